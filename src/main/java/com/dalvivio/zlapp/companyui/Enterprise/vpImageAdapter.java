/*
 * Supplies ViewPager pages that each show one image URL in a zoomable view. instantiateItem
 * inflates a page once per position and loads the URL with Glide into ScaledBitmapTarget, which
 * shrinks oversized bitmaps to the screen size before handing them to the PhotoViewAttacher. The
 * page is then cached in viewCache, and later calls for that position re-add the cached view.
 * Tapping a photo finishes the hosting activity, so the context must be an Activity.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class vpImageAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;
    private SparseArray<View> viewCache;
    private ViewGroup container;

    public vpImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.imageUrls = images;
        // The list size is only an initial capacity; pages are added to the cache as they are
        // first shown.
        viewCache = new SparseArray<>(images.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and re-instantiate all pages on
        // notifyDataSetChanged; the cache then returns the previously built view for each position
        // already seen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (this.container == null) this.container = container;
        // Views are cached per position and never evicted; destroyItem only detaches them, so a
        // cached view must be detached before it can be added again here.
        View zoomView = viewCache.get(position);
        if (null == zoomView) {
            zoomView = LayoutInflater.from(context).inflate(R.layout.item_cui_vp_image1, container, false);
            zoomView.setTag(position);
            ImageView ivPic = (ImageView) zoomView.findViewById(R.id.image);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(ivPic);
            // FIT_CENTER shows the whole image inside the page before any zoom.
            attacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context)
                    .load(imageUrls.get(position))
                    .asBitmap()
                    .placeholder(R.mipmap.app_loading)
                    .error(R.mipmap.banner_default)
                    .into(new ScaledBitmapTarget(attacher));

            //点击图片，退出相册
            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    ((Activity)context).finish();
                }
            });
            viewCache.put(position, zoomView);
        }
        container.addView(zoomView);
        return zoomView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    private class ScaledBitmapTarget extends SimpleTarget<Bitmap> {
        private PhotoViewAttacher photoView;

        public ScaledBitmapTarget(PhotoViewAttacher photoView) {
            this.photoView = photoView;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // The full screen size serves as the page bounds, so the scale factor can only shrink:
            // with 800x3000 on a 1080x1920 screen, w stays 800 and h becomes 1920, giving wscale 1
            // and hscale 0.64, so the bitmap is redrawn at 512x1920.
            int originW = resource.getWidth();
            int originH = resource.getHeight();
            int ivWidth = ScreenUtils.getInstance().getScreenWidth((Activity) context);
            int ivHeight = ScreenUtils.getInstance().getScreenHeight((Activity) context);
            int w, h;
            // Each side is clamped separately, then the smaller ratio is applied to both sides so
            // the aspect ratio is kept: a 2000x1000 bitmap on a 1080x1920 screen becomes 1080x540.
            if (originW > ivWidth) {
                w = ivWidth;
            } else {
                w = originW;
            }
            if (originH > ivHeight) {
                h = ivHeight;
            } else {h = originH;}

            // A bitmap that already fits is shown as is, with no copy.
            if (w == originW && h == originH){
                photoView.getImageView().setImageBitmap(resource);
                photoView.update();

            } else {
                float wscale = (float) w / originW;
                float hscale = (float) h / originH;
                Matrix m = new Matrix();
                float scale = Math.min(wscale, hscale);
                m.postScale(scale, scale);
                // The filter flag smooths the downscaled copy, and update lets the attacher
                // recompute its matrix for the new drawable.
                Bitmap newBm = Bitmap.createBitmap(resource, 0, 0, originW, originH, m, true);
                photoView.getImageView().setImageBitmap(newBm);
                photoView.update();
            }

        }

    }


}
