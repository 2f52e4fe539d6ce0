/*
 * Shows one picture per page, inflating each page once and keeping it in viewCache by position for
 * reuse. A new page loads the picture into a zoomable PhotoView through Glide, with the thumb URL
 * as thumbnail and a GrlayBitmapTarget that caps the bitmap at screen size. It also loads the same
 * URL into a SubsamplingScaleImageView for long images. Taps on either view go to the
 * GrlayClickListener set with setListener.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.photoview.OnViewTapListener;
import com.dalvivio.zlapp.custom.photoview.PhotoView;
import com.dalvivio.zlapp.custom.photoview.PhotoViewAttacher;
import com.dalvivio.zlapp.custom.scannerimg.SubsamplingScaleImageView;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.List;

public class GrlayImageAdapter extends PagerAdapter {
    private List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> pictures;
    private Context context;
    /**
     * Set to the first container passed to instantiateItem and kept after that.
     */
    private ViewGroup container;
    /**
     * Pages built so far, keyed by position; entries are never removed, so destroyItem only
     * detaches a view and a later instantiateItem adds the same one back.
     */
    private SparseArray<View> viewCache;
    GrlayClickListener listener;

    public GrlayImageAdapter(Context context, List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> pictures) {
        this.context = context;
        this.pictures = pictures;
        viewCache = new SparseArray<>(pictures.size());
    }

    public void setListener(GrlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (this.container == null) {
            this.container = container;
        }
        // A cached view is reused as is, skipping inflation and both image loads.
        View view = viewCache.get(position);
        if (null == view) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_cui_vp_image, container, false);
            view.setTag(position);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
            PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            com.bumptech.glide.BitmapTypeRequest<String> thumbRequest = Glide.with(context).load(pictures.get(position).getThumb()).asBitmap();
            // The thumb request shows until the full bitmap arrives; the current drawable is the
            // placeholder, banner_default the error image, and the result goes to
            // GrlayBitmapTarget so it can be resized before display.
            Glide.with(context).load(pictures.get(position).getUrl())
                    .asBitmap()
                    .dontAnimate()
                    .thumbnail(thumbRequest)
                    .placeholder(imageView.getDrawable())
                    .error(R.mipmap.banner_default)
                    .into(new GrlayBitmapTarget(attacher));
            // The listener field is read at tap time, so it may be set after pages are built.
            attacher.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(ImageView view, float x, float y) {
                    if (null != listener) {
                        listener.onImageTap();
                    }
                }
            });
            // Cached before the long-image setup, so the page is kept even if that setup throws.
            viewCache.put(position, view);
            try {
                SubsamplingScaleImageView largeImage = (SubsamplingScaleImageView) view.findViewById(R.id.imageView);
                ImageLoader.loadLongImage(context, pictures.get(position).getUrl(), largeImage);
                largeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onImageTap();
                        }
                    }
                });
            } catch (Exception e) {

            }

        }
        // Runs for new and cached views alike.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, and the rebuilt pages come
        // back from viewCache.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Caps the picture to the screen, scaling both axes by the same factor so the aspect ratio is
     * kept.
     */
    private class GrlayBitmapTarget extends SimpleTarget<Bitmap> {

        private PhotoViewAttacher attacher;

        public GrlayBitmapTarget(PhotoViewAttacher attacher) {
            this.attacher = attacher;
        }

        @Override
        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
            int imageWidth = resource.getWidth();
            int imageHeigh = resource.getHeight();
            // context is cast to Activity, so the adapter needs an Activity context.
            int screenWidth = ScreenUtils.getInstance().getScreenWidth((Activity) context);
            int screenHeigh = ScreenUtils.getInstance().getScreenHeight((Activity) context);
            // Each screen dimension becomes the smaller of it and the image's.
            screenWidth = imageWidth <= screenWidth ? imageWidth : screenWidth;
            screenHeigh = imageHeigh <= screenHeigh ? imageHeigh : screenHeigh;
            if (screenWidth == imageWidth && screenHeigh == imageHeigh) {
                attacher.getImageView().setImageBitmap(resource);
                attacher.update();
                return;
            }
            float scaleWidth = ((float) screenWidth) / imageWidth;
            float scaleHeigh = ((float) screenHeigh) / imageHeigh;
            Matrix matrix = new Matrix();
            // Example: an 800x3000 picture on a 1080x1920 screen gives caps 800 and 1920, ratios
            // 1.0 and 0.64, so scale 0.64 and a 512x1920 bitmap.
            float scale = Math.min(scaleWidth, scaleHeigh);
            matrix.postScale(scale, scale);
            Bitmap newBit = Bitmap.createBitmap(resource, 0, 0, imageWidth, imageHeigh, matrix, true);
            // update lets the attacher refit its zoom to the new bitmap.
            attacher.getImageView().setImageBitmap(newBit);
            attacher.update();
        }
    }

    interface GrlayClickListener {
        void onImageTap();
    }
}
