/*
 * Pages through a list of log entries, each page holding an inner pager of that entry's pictures.
 * instantiateItem parses the entry's pics_str JSON into picture beans and gives them to a
 * GrlayImageAdapter. It relays that adapter's taps and the inner pager's selections to the one
 * GralyPageListener set with setListener. initialPosition and initialPage let one outer page open
 * on a chosen picture, and returning POSITION_NONE makes notifyDataSetChanged rebuild every page.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.MzoonGralyPager;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GralyAdapter extends PagerAdapter {
    /**
     * Entries behind the outer pages; position indexes it directly and getCount is its size.
     */
    private List<MzoonBean.DataBean.KongjianLogBean> items;
    private Context context;
    private ViewGroup container;
    /**
     * Shared by every page and read when a callback fires, so setting it later still reaches pages
     * already built.
     */
    GralyPageListener listener;
    int initialPage = 0;//默认显示的在页面
    int initialPosition = 0;//默认显示的条目

    public GralyAdapter(Context context, List<MzoonBean.DataBean.KongjianLogBean> items, int initialPosition, int initialPage) {
        this.context = context;
        this.items = items;
        this.initialPosition = initialPosition;
        this.initialPage = initialPage;
    }

    public void setListener(GralyPageListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_of_mzoongraly, container, false);
        view.setTag(position);
        ViewHolder holder = new ViewHolder(view);
        MzoonBean.DataBean.KongjianLogBean image = items.get(position);
        // Pictures are set up only when pics_str is non-null and not empty per StringUtils.
        if (image.getLog_info().getPics_str() != null && !StringUtils.isEmpty(image.getLog_info().getPics_str())) {
            List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> pictures = null;
            // pics_str holds a JSON array; each element becomes one PicsStrBean and one inner
            // page.
            pictures = GsonHelper.fromJsonArray(image.getLog_info().getPics_str(), MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean.class);
            final List<String> urls = new ArrayList<>();
            final List<Object> targets = new ArrayList<>();
            // URLs are copied in order, so urls.size() is the inner page count reported to the
            // listener.
            for (int j = 0; j < pictures.size(); j++) {
                urls.add(pictures.get(j).getUrl());
            }
            GrlayImageAdapter adapter = new GrlayImageAdapter(context, pictures);
            adapter.setListener(new GrlayImageAdapter.GrlayClickListener() {
                @Override
                public void onImageTap() {
                    if (null != listener) {
                        listener.onImageTap();
                    }
                }
            });
            holder.itemGralyPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int page) {
                    // position is the outer page captured when this page was built, page the newly
                    // selected picture index and urls.size() the picture count: selecting the
                    // third of five pictures on outer page 2 reports (2, 2, 5).
                    listener.onPageChanged(position, page, urls.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            holder.itemGralyPager.setAdapter(adapter);
            // Only the page at initialPosition moves to initialPage, and this comes after
            // setAdapter since a ViewPager without an adapter ignores setCurrentItem; with
            // initialPosition 3 and initialPage 2, page 3 opens on its third picture and the
            // others on their first.
            if (initialPosition == position) {
                holder.itemGralyPager.setCurrentItem(initialPage);
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view instantiateItem returned, so it is cast back and detached.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison
        // suffices.
        return view == object;
    }

    static class ViewHolder {
        @BindView(R.id.item_graly_pager)
        MzoonGralyPager itemGralyPager;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caps a loaded bitmap at screen size, scaling both axes by one ratio so aspect ratio is kept.
     */
    private class GralyBitmapTarget extends SimpleTarget<Bitmap> {

        private PhotoViewAttacher attacher;

        public GralyBitmapTarget(PhotoViewAttacher attacher) {
            this.attacher = attacher;
        }

        @Override
        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
            int imageWidth = resource.getWidth();
            int imageHeigh = resource.getHeight();
            // context is cast to Activity, so this needs the adapter built with an Activity.
            int screenWidth = ScreenUtils.getInstance().getScreenWidth((Activity) context);
            int screenHeigh = ScreenUtils.getInstance().getScreenHeight((Activity) context);
            screenWidth = imageWidth <= screenWidth ? imageWidth : screenWidth;
            screenHeigh = imageHeigh <= screenHeigh ? imageHeigh : screenHeigh;
            // An image already within the screen both ways is shown unscaled.
            if (screenWidth == imageWidth && screenHeigh == imageHeigh) {
                attacher.getImageView().setImageBitmap(resource);
                attacher.update();
                return;
            }
            // The smaller ratio is applied to both sides so the aspect ratio is kept: a 2160x1000
            // image on a 1080x1920 screen scales by 0.5 both ways.
            float scaleWidth = ((float) screenWidth) / imageWidth;
            float scaleHeigh = ((float) screenHeigh) / imageHeigh;
            Matrix matrix = new Matrix();
            float scale = Math.min(scaleWidth, scaleHeigh);
            matrix.postScale(scale, scale);
            Bitmap newBit = Bitmap.createBitmap(resource, 0, 0, imageWidth, imageHeigh, matrix, true);
            attacher.getImageView().setImageBitmap(newBit);
            attacher.update();
        }
    }

    /**
     * Callbacks to the host: inner page selections with outer position and picture count, and taps
     * on any picture.
     */
    interface GralyPageListener {
        void onPageChanged(int position, int pageItem, int pageCount);

        void onImageTap();
    }
}
