/*
 * Wraps Glide image loading in static helpers, each of which builds one Glide request (cache
 * strategy, placeholder, scaling, transformation) and hands it to an ImageView or other target.
 * Most helpers run only on the main thread and swallow any exception, so a failed or skipped load
 * just leaves the view unchanged. A second group shows large or long images in a
 * SubsamplingScaleImageView: it takes a file from Glide's disk cache or downloads one, sizes the
 * initial zoom with computeFitScale, and brackets the work with a shared loading dialog.
 * buildLayoutParams is a separate pure size calculation.
 */
package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.CircleCropTransformation;
import com.dalvivio.zlapp.custom.RoundedCornersTransformation;
import com.dalvivio.zlapp.custom.scannerimg.ImageSource;
import com.dalvivio.zlapp.custom.scannerimg.ImageViewState;
import com.dalvivio.zlapp.custom.scannerimg.SubsamplingScaleImageView;

import java.io.File;

/**
 * Stateless apart from the two static dialog fields, so every helper is static and any thread can
 * call it; the Glide helpers decide for themselves whether to run on the calling thread.
 */
public class ImageLoader {

    /**
     * The one loading dialog that showLoading and hideLoading share; it stays referenced after
     * dismissal so the next call can reuse it.
     */
    static LoadingDialog dialog;
    /**
     * The context the current dialog was built with; showLoading compares it by reference to
     * decide whether the dialog can be reused.
     */
    static Context dialogContext;

    /**
     * Loads the URL as a static bitmap, so an animated source shows only its first frame. It
     * caches the downloaded source data on disk and shows the banner_default image if the load
     * fails.
     */
    public static void loadImageSource(String imageUrl, Context context, ImageView imageView) {
        try {
            // Off the main thread the method does nothing at all; the caller gets no error and the
            // view keeps its old content.
            if (Util.isOnMainThread()) {
                Glide.with(context).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.banner_default).into(imageView);
            }
        } catch (Exception e) {
            // Catches failures that Glide.with throws while the request is being set up, such as a
            // start against a destroyed Activity.
            e.printStackTrace();
        }
    }

    /**
     * Same request as loadImageSource, but center-cropped so the bitmap fills the view and the
     * overflow is cut off.
     */
    public static void loadImageCrop(String imageUrl, Context context, ImageView imageView) {
        try {
            if (Util.isOnMainThread()) {
                Glide.with(context).load(imageUrl).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.banner_default).into(imageView);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Kept as a second entry point; it delegates entirely to loadImageSource.
     */
    public static void loadImageDefault(String imageUrl, Context context, ImageView imageView) {

        loadImageSource(imageUrl, context, imageView);
    }

    /**
     * Fit-centres the bitmap without an animation and sets no error image, so a failed load leaves
     * the placeholder state that Glide applies by default.
     */
    public static void loadImageNoMemory(String imageUrl, Context context, ImageView imageView) {

        try {
            if (Util.isOnMainThread()) {
                Glide.with(context).load(imageUrl).asBitmap().dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }


    /**
     * Like loadImageNoMemory but with no explicit disk cache strategy, so Glide's default disk
     * caching applies.
     */
    public static void loadImageNoAnimate(String imageUrl, Context context, ImageView imageView) {

        try {
            if (Util.isOnMainThread()) {

                Glide.with(context).load(imageUrl).asBitmap().dontAnimate().fitCenter().into(imageView);
            }
        } catch (Exception e) {

            System.out.println(e.toString());
        }
    }

    /**
     * Loads as a drawable rather than a bitmap, so a crossfade can run, and it shows
     * R.drawable.loading only when the load fails.
     */
    public static void loadImageWithLoading(String imageUrl, Context context, ImageView imageView) {

        try {
            if (Util.isOnMainThread()) {

                Glide.with(context).load(imageUrl).error(R.drawable.loading).fitCenter().crossFade().into(imageView);
            }
        } catch (Exception e) {

            System.out.println(e.toString());
        }
    }


    /**
     * Drawable request with a crossfade and source disk caching, and with no placeholder or error
     * image.
     */
    public static void loadImageBare(String imageUrl, Context context, ImageView imageView) {

        try {
            if (Util.isOnMainThread()) {

                Glide.with(context).load(imageUrl).fitCenter().crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
        } catch (Exception e) {

            System.out.println(e.toString());
        }
    }


    /**
     * The caller's Drawable is shown while the load runs; with dontAnimate the final bitmap
     * replaces it at once.
     */
    public static void loadImageWithDrawable(String url, Context context, Drawable placeholder, ImageView imageView) {
        try {
            if (Util.isOnMainThread()) {
                Glide.with(context).load(url).asBitmap().placeholder(placeholder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
        } catch (Exception e) {
            // 处理异常
            System.out.println(e.toString());
        }
    }

    /**
     * The caller picks the bitmap DecodeFormat, which sets how the pixels are decoded. Here the
     * passed Drawable is used only as the error image, not as a placeholder.
     */
    public static void loadImageWithOptions(String url, Context context, Drawable placeholder, ImageView imageView, com.bumptech.glide.load.DecodeFormat options) {
        try {
            if (Util.isOnMainThread()) {
                Glide.with(context).load(url).asBitmap().format(options).error(placeholder).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
        } catch (Exception e) {
            // 处理异常
            System.out.println(e.toString());
        }
    }


    /**
     * Takes the placeholder as a resource id and fades from it to the loaded image.
     */
    public static void loadImageWithPlaceholder(String url, Context context, int placeholderResId, ImageView imageView) {
        try {
            if (Util.isOnMainThread()) {
                Glide.with(context).load(url).placeholder(placeholderResId).crossFade().fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
        } catch (Exception e) {
            // 处理异常
            System.out.println(e.toString());
        }
    }

    /**
     * type chooses the shape: 0 gives a circle crop and 1 gives rounded corners with radius
     * argument 5. With any other value no request starts and the view keeps whatever it showed
     * before.
     */
    public static void loadImageTransformed(Context mContext, String url, int placeholder, int defultholder, ImageView imageView, int type) {
        try {
            if (Util.isOnMainThread()) {
                if (type == 0) {
                    Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeholder).transform(new CircleCropTransformation(mContext)).into(imageView);
                } else if (1 == type) {
                    Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeholder).transform(new RoundedCornersTransformation(mContext, 5)).into(imageView);
                }
            }
        } catch (Exception e) {
            // 处理异常
            System.out.println(e.toString());
        }
    }


    /**
     * Same type switch as loadImageTransformed, with the fixed app_productimg placeholder; type 1
     * fit-centres the image before the rounding transform is applied.
     */
    public static void loadProductImage(Context mContext, String url, ImageView imageView, int type) {
        try {
            // A null context skips the load entirely instead of reaching Glide.with, and the empty
            // catch hides every other failure.
            if (Util.isOnMainThread() && mContext != null) {
                if (type == 0) {
                    Glide.with(mContext).load(url).placeholder(R.mipmap.app_productimg).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .transform(new CircleCropTransformation(mContext)).into(imageView);
                } else if (1 == type) {
                    Glide.with(mContext).load(url).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.app_productimg).transform(new RoundedCornersTransformation(mContext, 5)).into(imageView);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same as loadProductImage but with Glide's default disk caching and no fitCenter in either
     * branch.
     */
    public static void loadProductThumb(Context mContext, String url, ImageView imageView, int type) {
        try {
            if (Util.isOnMainThread() && mContext != null) {
                if (type == 0) {
                    Glide.with(mContext).load(url).placeholder(R.mipmap.app_productimg).transform(new CircleCropTransformation(mContext)).into(imageView);
                } else if (1 == type) {
                    Glide.with(mContext).load(url).placeholder(R.mipmap.app_productimg).transform(new RoundedCornersTransformation(mContext, 5)).into(imageView);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * w goes to placeholder(int), so it must be a drawable resource id and not a pixel size.
     */
    public static void loadProductImageSized(Context mContext, String url, int w, ImageView imageView, int type) {
        try {
            if (Util.isOnMainThread() && mContext != null) {
                if (type == 0) {
                    Glide.with(mContext).load(url).placeholder(w).transform(new CircleCropTransformation(mContext)).into(imageView);
                } else if (1 == type) {
                    Glide.with(mContext).load(url).placeholder(w).transform(new RoundedCornersTransformation(mContext, 5)).into(imageView);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Circle-crops into a caller-built GlideDrawableImageViewTarget, so the caller controls how
     * the result is displayed. Unlike the helpers above, this one has no main-thread check.
     */
    public static void loadProductImageTarget(Context mContext, String url, com.bumptech.glide.request.target.GlideDrawableImageViewTarget target) {
        try {
            Glide.with(mContext).load(url).placeholder(R.mipmap.app_productimg).transform(new CircleCropTransformation(mContext)).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The type 0 path uses the app_productimg placeholder, while the type 1 path uses bitdp as the
     * placeholder resource id.
     */
    public static void loadProductImageTransform(Context mContext, String url, ImageView imageView, int bitdp, int type) {
        try {
            if (Util.isOnMainThread() && mContext != null) {
                if (type == 0) {
                    Glide.with(mContext).load(url).placeholder(R.mipmap.app_productimg).transform(new CircleCropTransformation(mContext)).into(imageView);
                } else if (1 == type) {
                    Glide.with(mContext).load(url).placeholder(bitdp).transform(new RoundedCornersTransformation(mContext, 5)).into(imageView);
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * For type 1 the same Drawable serves as both placeholder and error image, so a failed load
     * looks the same as one still in progress.
     */
    public static void loadProductImageWithDrawable(Context context, String url, ImageView imageView, Drawable drawable, int type) {

        try {
            if (Util.isOnMainThread() && context != null) {
                if (type == 0) {
                    Glide.with(context).load(url).placeholder(R.mipmap.app_productimg).transform(new CircleCropTransformation(context)).into(imageView);
                } else if (1 == type) {
                    Glide.with(context).load(url).placeholder(drawable).error(drawable).transform(new RoundedCornersTransformation(context, 5)).into(imageView);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * resId works as the shape selector here (0 circle, 1 rounded), and corner sets the rounding
     * radius passed to RoundedCornersTransformation.
     */
    public static void loadProductImageCustom(Context context, String url, ImageView imageView, int resId, int corner) {

        try {
            if (Util.isOnMainThread() && context != null) {
                if (resId == 0) {
                    Glide.with(context).load(url).placeholder(R.mipmap.app_productimg).transform(new CircleCropTransformation(context)).into(imageView);
                } else if (1 == resId) {
                    Glide.with(context).load(url).placeholder(R.mipmap.app_productimg).transform(new RoundedCornersTransformation(context, corner)).into(imageView);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The same as loadProductImageCustom, except that baolen is passed through as a third argument
     * to RoundedCornersTransformation.
     */
    public static void loadProductImageOption(Context context, String url, ImageView imageView, int resId, int corner, boolean baolen) {

        try {
            if (Util.isOnMainThread() && context != null) {
                if (resId == 0) {
                    Glide.with(context).load(url).placeholder(R.mipmap.app_productimg).transform(new CircleCropTransformation(context)).into(imageView);
                } else if (1 == resId) {
                    Glide.with(context).load(url).placeholder(R.mipmap.app_productimg).transform(new RoundedCornersTransformation(context, corner, baolen)).into(imageView);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Neither thread nor exception is guarded here, and the error argument is the one used as the
     * placeholder.
     */
    public static void loadImageSimple(String imageUrl, Context context, ImageView imageView, int palceholder, int error) {

        Glide.with(context).load(imageUrl).placeholder(error).into(imageView);
    }

    /**
     * Loads the image and resizes the view's height to keep the image's aspect ratio.
     */
    public static void loadImageScaledHeightSized(Context mContext, String url, int w, final ImageView imageview) {
        Glide.with(mContext).load(url).placeholder(w).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (imageview == null) {
                    return false;
                }
                // FIT_XY makes the drawable stretch to exactly the height computed below; under
                // another scale type the view would letterbox or crop instead.
                if (imageview.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageview.getLayoutParams();
                // Height follows from the view's content width. For example, content width 1080
                // and an image of 540x300 give scale 2.0 and height 600, and vertical padding is
                // then added back. If the view has not been laid out, getWidth() is 0 and the
                // height comes out as padding only.
                int vw = imageview.getWidth() - imageview.getPaddingLeft() - imageview.getPaddingRight();
                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                int vh = Math.round(resource.getIntrinsicHeight() * scale);
                params.height = vh + imageview.getPaddingTop() + imageview.getPaddingBottom();
                imageview.setLayoutParams(params);
                // Returning false leaves Glide to put the drawable into the view itself; the
                // listener only resizes the view.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(imageview);
    }

    /**
     * Same aspect-ratio resize as loadImageScaledHeightSized, with the fixed app_productimg
     * placeholder. The placeholder is set after the listener, which does not change the result
     * because the builder applies both before into().
     */
    public static void loadImageScaledHeight(Context mContext, String url, final ImageView imageview) {


        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                if (imageview == null) {
                    return false;
                }
                if (imageview.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageview.getLayoutParams();
                int vw = imageview.getWidth() - imageview.getPaddingLeft() - imageview.getPaddingRight();
                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                int vh = Math.round(resource.getIntrinsicHeight() * scale);
                params.height = vh + imageview.getPaddingTop() + imageview.getPaddingBottom();
                imageview.setLayoutParams(params);
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                return false;
            }
        }).placeholder(R.mipmap.app_productimg).into(imageview);
    }


    /**
     * Turns an image size into LinearLayout params whose sides are scaled down toward maxSz and
     * then enlarged to at least 360. Examples: w=1000, h=500, maxSz=720 scales by 0.72 to 720x360.
     * w=800, h=1440 scales by 0.5 to 400x720. w=200, h=300 (both within maxSz) grows to 360x540.
     */
    public static LinearLayout.LayoutParams buildLayoutParams(int w, int h, int maxSz) {
        // 360 is the minimum side; each branch raises the short side to it and scales the other
        // side by the same ratio.
        int initsz = 360;
        if (w > maxSz || h > maxSz) {
            if (w > maxSz) {
                double sz = maxSz;
                double orign = w;
                double scale = sz / orign;
                double vh = scale * h;
                double vw;
                // Scaling to the width limit can leave the height still above maxSz; in that case
                // the height is clamped and the width is shrunk by the inverse ratio.
                if (vh > maxSz) {
                    vw = maxSz / vh * maxSz;
                    vh = maxSz;
                } else {
                    vw = maxSz;
                }
                // initsz / vw divides as double because vw is double, so the ratio keeps its
                // fraction.
                if (vw < initsz) {
                    vh = vh * (initsz / vw);
                    vw = initsz;
                }
                if (vh > maxSz) {
                    vh = maxSz;
                    vw = initsz;
                }
                if (vh < initsz) {
                    vw = vw * (initsz / vh);
                    vh = initsz;
                }
                return new LinearLayout.LayoutParams((int) vw, (int) vh);

            } else if (h > maxSz) {
                double sz = maxSz;
                double orign = h;
                double scale = sz / orign;
                double vw = scale * w;
                double vh = sz;

                if (vw > maxSz) {
                    vw = maxSz;
                    vh = initsz;
                }
                if (vw < initsz) {
                    vh = vh * (initsz / vw);
                    vw = initsz;
                }

                if (vh < initsz) {
                    vw = vw * (initsz / vh);
                    vh = initsz;
                }

                return new LinearLayout.LayoutParams((int) vw, (int) vh);
            }
            double vw = maxSz;
            double vh = maxSz;
            if (vw < initsz) {
                vh = vh * (initsz / vw);
                vw = initsz;
            }
            if (vh < initsz) {
                vw = vw * (initsz / vh);
                vh = initsz;
            }
            return new LinearLayout.LayoutParams((int) vw, (int) vh);
        } else {
            // Both sides already fit within maxSz, so only the minimum-size growth applies.
            // Fractions are dropped by the int casts at the return.
            double vw = w;
            double vh = h;
            if (vw < initsz) {
                vh = vh * (initsz / vw);
                vw = initsz;
            }
            if (vh < initsz) {
                vw = vw * (initsz / vh);
                vh = initsz;
            }
            return new LinearLayout.LayoutParams((int) vw, (int) vh);
        }
    }

    /**
     * The caller picks the disk cache strategy; no thread check or exception handling is applied.
     */
    public static void loadImageWithStrategy(String imageUrl, Context context, ImageView imageView, DiskCacheStrategy strategy) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(strategy).into(imageView);
    }

    /**
     * The flag goes straight to skipMemoryCache: true makes this request bypass Glide's memory
     * cache, false keeps the default.
     */
    public static void loadImageWithFlag(String imageUrl, Context context, ImageView imageView, boolean asGif) {
        Glide.with(context).load(imageUrl).skipMemoryCache(asGif).into(imageView);
    }

    public static void loadImageWithStrategyFlag(String imageUrl, Context context, ImageView imageView, DiskCacheStrategy strategy, boolean asGif) {
        Glide.with(context).load(imageUrl).skipMemoryCache(asGif).diskCacheStrategy(strategy).into(imageView);
    }

    /**
     * Glide requires clearMemory to run on the main thread.
     */
    public static void clearMemoryCache(Context mContext) {

        Glide.get(mContext).clearMemory();
    }

    /**
     * Glide requires clearDiskCache to run on a background thread, so callers must not invoke this
     * from the UI thread.
     */
    public static void clearDiskCache(Context mContext) {

        Glide.get(mContext).clearDiskCache();
    }

    /**
     * Passes the caller's Priority to Glide, which uses it to order pending requests; nothing else
     * differs from a default load.
     */
    public static void loadImageWithPriority(String imageUrl, Context context, ImageView imageView, Priority priority) {
        Glide.with(context).load(imageUrl).priority(priority).into(imageView);
    }


    /**
     * One static dialog is shared by all callers. It is reused while callers pass the same context,
     * and created again when a call passes a different context.
     */
    public static void showLoading(Context context) {
        // 显示加载动画
        try {
            // Context is compared by identity, so a different Activity, even of the same class,
            // gets a new dialog. Any old dialog that is still showing is dismissed first, so it
            // does not stay on screen.
            if (dialog == null || dialogContext != context) {
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                dialog = new LoadingDialog(context);
                dialogContext = context;
            }
            // Building the dialog can happen on any thread, but show runs only on the main thread;
            // elsewhere the call quietly does nothing.
            if (!dialog.isShowing() && Util.isOnMainThread()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭加载动画
    public static void hideLoading() {
        // 隐藏加载动画
        try {
            // Dismisses without clearing the static reference, so a later showLoading with the
            // same context shows this same instance again.
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Opens a disk LRU cache in Glide's photo cache directory and looks up a key built from the
     * URL and an empty signature; a non-null file counts as cached. No network request is made.
     */
    public static boolean isImageCached(Context context, String imageUrl) {
        return com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 262144000).get(new CompositeSignature(imageUrl, com.bumptech.glide.signature.EmptySignature.obtain())) != null;
    }

    public static void loadLongImage(final Context context, final String imageUrl, final SubsamplingScaleImageView imageView) {
        try {

            imageView.setMinimumScaleType(3);
            // The dialog is posted 50 ms later through the view's message queue, so the rest of
            // this method returns before it appears.
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoading(context);
                }
            }, 50);

            // A cached file is shown at once. Otherwise loadLongImageFile downloads the file and
            // shows it when the download completes.
            File file = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 262144000).get(new CompositeSignature(imageUrl, com.bumptech.glide.signature.EmptySignature.obtain()));
            if (file != null) {
                float fitscale = computeFitScale(file.getAbsolutePath());
                // The initial state places the image at the fit scale with its top-left corner at
                // the origin. The zoom range then runs from that fit scale up to two more than it.
                imageView.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(fitscale, new PointF(0, 0), 0));
                imageView.setMaxScale(fitscale + 2);
                imageView.setMinScale(fitscale);
                // Cached path: the dialog is hidden after 200 ms, which is 150 ms after it
                // appeared.
                imageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 200);
            } else {
                loadLongImageFile(context, imageUrl, imageView);
            }
            // Posted on both paths, so the dialog closes after 400 ms even if the download has not
            // finished yet.
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, 400);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Order of preference: a cached primary file, then a cached fallback file (shown while the
     * primary downloads), then a plain download of the primary. Dialog timing matches
     * loadLongImage.
     */
    public static void loadLongImageWithFallback(final Context context, final String primaryImageUrl, final String fallbackImageUrl, final SubsamplingScaleImageView imageView) {
        try {
            imageView.setMinimumScaleType(3);
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoading(context);
                }
            }, 50);

            File primaryFile = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 262144000).get(new CompositeSignature(primaryImageUrl, com.bumptech.glide.signature.EmptySignature.obtain()));

            if (primaryFile != null) {
                float fitscale = computeFitScale(primaryFile.getAbsolutePath());
                imageView.setImage(ImageSource.uri(Uri.fromFile(primaryFile)), new ImageViewState(fitscale, new PointF(0, 0), 0));
                imageView.setMaxScale(fitscale + 2);
                imageView.setMinScale(fitscale);
                imageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 200);
            } else {
                // Looked up only after the primary is not found in the cache, using the same cache
                // directory and key scheme.
                File fallbackFile = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 262144000).get(new CompositeSignature(fallbackImageUrl, com.bumptech.glide.signature.EmptySignature.obtain()));
                if (fallbackFile != null) {
                    float fitscale = computeFitScale(fallbackFile.getAbsolutePath());
                    imageView.setImage(ImageSource.uri(Uri.fromFile(fallbackFile)), new ImageViewState(fitscale, new PointF(0, 0), 0));
                    imageView.setMaxScale(fitscale + 2);
                    imageView.setMinScale(fitscale);
                    // The fallback is shown first. Its ImageSource is then passed as the extra
                    // argument to the private loadLongImage, which downloads the primary and sets
                    // it with the fallback alongside.
                    loadLongImage(context, primaryImageUrl, imageView, ImageSource.uri(Uri.fromFile(fallbackFile)));
                } else {
                    // Neither file is cached, so this re-enters the public loadLongImage, which
                    // posts its own show and hide calls on top of the ones already queued here.
                    loadLongImage(context, primaryImageUrl, imageView);
                }
            }
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, 400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {

    }


    /**
     * Returns the zoom that makes the image as wide as the screen. For example, a screen 1080 wide
     * and an image of 540x4000 give 2.0. The size comes from Zlapp's static screen fields, and an
     * image exactly as tall as the screen but narrower matches no branch and keeps 1.
     */
    public static float computeFitScale(final String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixel memory,
            // so even very long images can be measured cheaply.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            float fillscale = 1;
            int screenWidth = Zlapp.screenWidth;
            int screenHeight = Zlapp.screenHeight;
            int imageWidht = options.outWidth;
            int imageHeight = options.outHeight;
            //横屏
            if (imageWidht > screenWidth && imageHeight <= screenHeight) {
                fillscale = 1.0f * screenWidth / imageWidht;
            }
            //长图
            if (imageWidht <= screenWidth && imageHeight > screenHeight) {
                fillscale = 1.0f * screenWidth / imageWidht;
            }
            //小图
            if (imageWidht < screenWidth && imageHeight < screenHeight) {
                fillscale = 1.0f * screenWidth / imageWidht;
            }
            //大图
            if (imageWidht > screenWidth && imageHeight > screenHeight) {
                fillscale = 1.0f * screenWidth / imageWidht;
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            return fillscale;
        } catch (Exception e) {

        }
        // Reached only when an exception occurs above; 1 means the image is shown at its own size.
        return 1;
    }


    /**
     * downloadOnly gives back a local file instead of a decoded bitmap. SubsamplingScaleImageView
     * then reads from that file, and the image is set only once the download is ready.
     */
    private static void loadLongImageFile(final Context context, final Object imageUrl, final SubsamplingScaleImageView imageView) {
        Glide.with(context).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> glideAnimation) {
                float fitscale = computeFitScale(resource.getAbsolutePath());
                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(fitscale, new PointF(0, 0), 0));
                imageView.setMaxScale(fitscale + 2);
                imageView.setMinScale(fitscale);
            }
        });
    }

    /**
     * Measures the downloaded file's bounds and passes them to ImageSource.dimensions together
     * with the supplied imageSource. The zoom range is set up the same way as in the other
     * long-image paths.
     */
    private static void loadLongImage(final Context context, final Object imageUrl, final SubsamplingScaleImageView imageView, final ImageSource imageSource) {
        Glide.with(context).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> glideAnimation) {
                float fitscale = computeFitScale(resource.getAbsolutePath());
                int width = 0;
                int height = 0;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                width = options.outWidth;
                height = options.outHeight;
                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)).dimensions(width, height), imageSource, new ImageViewState(fitscale, new PointF(0, 0), 0));

                imageView.setMaxScale(fitscale + 2);
                imageView.setMinScale(fitscale);
            }
        });
    }


    /**
     * Downloads and shows the image like loadLongImageFile, then hands the second view to
     * AnimUtils.animate. No loading dialog is involved here.
     */
    public static void loadLongImageAndScroll(final Context context, final Object imageUrl, final SubsamplingScaleImageView imageView, final SubsamplingScaleImageView scrollView) {
        Glide.with(context).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(final File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> glideAnimation) {
                float fitscale = computeFitScale(resource.getAbsolutePath());
                int width = 0;
                int height = 0;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                width = options.outWidth;
                height = options.outHeight;
                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(fitscale, new PointF(0, 0), 0));
                imageView.setMaxScale(fitscale + 2);
                imageView.setMinScale(fitscale);
                // Posting with a 50 ms delay lets the queue process the image just set before the
                // animation starts.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnimUtils.animate(scrollView);
                    }
                }, 50);
            }
        });
    }
}
