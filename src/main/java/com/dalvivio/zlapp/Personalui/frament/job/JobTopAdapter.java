/*
 * Binds the rows of a job list: each JoblistBean becomes either a promoted ad row or an ordinary
 * job card, all inside one shared item layout whose sections are shown or hidden. Only when the
 * adapter was built with showSearch does row 0 also get a search bar and, if setBannerList
 * supplied entries, a horizontal banner pager. Ad rows whose ad_type is not 200 show a single
 * image. Type 200 rows show text, one or three pictures, a publish button and a close button; the
 * close button reports the row position to the listener set through setCloseListener. convert
 * hides the optional sections first and each branch re-shows only what its bean needs, so a reused
 * row view does not keep the previous bean's layout.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.GalleryAdapter1;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.job.JoblistBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.BubbleLayoutHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.tmall.ultraviewpager.UltraViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class JobTopAdapter extends SuperBaseAdapter<JoblistBean> {

    /**
     * Used to start activities, load images and resolve resources; it is the same context handed
     * to the base adapter.
     */
    private Context context;
    /**
     * Set only by the three-argument constructor; while false, row 0 is rendered like any other
     * row.
     */
    boolean showSearch = false;
    /**
     * Starts as an empty list so the size checks in convert work before setBannerList is called.
     * setBannerList stores the caller's list itself and triggers no redraw, so the banner only
     * changes when row 0 is bound again.
     */
    List<JoblistBean> bannerList = new ArrayList<>();
    public void setBannerList(List<JoblistBean> bannerList) {
        this.bannerList = bannerList;
    }

    public JobTopAdapter(Context context, List<JoblistBean> dataList) {
        super(context, dataList);
        this.context = context;
    }

    /**
     * Passing true here is the only way to get the search bar and banner on row 0.
     */
    public JobTopAdapter(Context context, List<JoblistBean> dataList,boolean showSearch) {
        super(context, dataList);
        this.context = context;
        this.showSearch=showSearch;
    }
    @Override
    protected int getItemLayoutId(int position, JoblistBean o) {
        return R.layout.item_of_joblist_topitem;
    }

    @Override
    protected void convert(BaseViewHolder holder, final JoblistBean bean, final int position) {
        // Both sections start hidden: the banner block is re-shown only for row 0 with banners,
        // and the text-ad block only for type 200 ads.
        holder.getView(R.id.view_llt).setVisibility(View.GONE);
        holder.getView(R.id.count_llt1).setVisibility(View.GONE);
        // The search bar and banner belong only to the first row, and only when showSearch is
        // true.
        if(position==0&&showSearch){
            //处理banner广告
            holder.getView(R.id.rl_search).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CurrsearchAty.class));
                }
            });

            final UltraViewPager ultraViewPager = (UltraViewPager) holder.getView(R.id.myviewpager);
            // With an empty banner list the pager block stays hidden from the reset above, and no
            // pager adapter is created.
            if (bannerList.size() > 0) {
                holder.getView(R.id.view_llt).setVisibility(View.VISIBLE);
                // A fresh pager adapter is created each time row 0 is bound.
                JUltraPagerAdapter adapter = new JUltraPagerAdapter(bannerList, context);
                ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                ultraViewPager.setAdapter(adapter);
                //内置indicator初始化
                ultraViewPager.setInfiniteRatio(100);//设置无限滚动的比例
                // Auto-scroll is off by default, so a single banner stays still.
                ultraViewPager.setAutoScroll(0);
                // Looping, a 3000 ms auto-scroll and the page indicator are enabled only for two
                // or more banners; with exactly one banner the indicator is disabled.
                if (bannerList.size() > 1) {
                    ultraViewPager.setInfiniteLoop(true);
                    ultraViewPager.setAutoScroll(3000);
                    ultraViewPager.initIndicator();
                    //内置indicator的设置
                    ultraViewPager.getIndicator()
                            .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                            .setFocusColor(0xff00ff00)
                            .setNormalColor(0xff888888)
                            .setRadius((int) TypedValue
                                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                            bannerList.size(),
                                            context.getResources().getDisplayMetrics())

                            );
                    ultraViewPager.getIndicator()
                            .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

                    // build() must come after the orientation, colour, radius and gravity calls so
                    // the indicator uses those settings.
                    ultraViewPager.getIndicator().build();
                }else {
                    ultraViewPager.disableIndicator();
                }
                adapter.notifyDataSetChanged();
            }
        }else {
            // A no-op listener replaces any earlier one, so a recycled row-0 view stops opening
            // the search screen.
            holder.getView(R.id.rl_search).setVisibility(View.GONE);
            holder.getView(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        //图标 关闭
        holder.getView(R.id.img_guanggao).setVisibility(View.GONE);
         // A bean is rendered as an ad only when ad_type is positive and the ad list is non-null
         // and non-empty; only its first ad entry is used. Any other bean falls through to the job
         // card branch.
         if (bean.getAd_type()>0 && bean.getAd()!= null && bean.getAd().size()>0) {
             holder.getView(R.id.count_llt).setVisibility(View.GONE);
             // Any positive ad type other than 200 shows only the first ad's image.
             if (bean.getAd_type()!=200){
                 holder.getView(R.id.img_guanggao).setVisibility(View.VISIBLE);
                 ImageLoader.loadImageNoMemory(bean.getAd().get(0).getAd_img(), context, (ImageView) holder.getView(R.id.img_guanggao));
             }else {
                 holder.getView(R.id.count_llt1).setVisibility(View.VISIBLE);
                 if (bean.getAd().get(0).getInfo() !=null){
                     holder.setText(R.id.tv_detail,bean.getAd().get(0).getInfo());
                     holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                 }else {
                     holder.getView(R.id.tv_detail).setVisibility(View.GONE);
                 }
                 holder.getView(R.id.item_onethreat).setBackground(context.getResources().getDrawable(R.drawable.textview_white));
                 // The picture count picks the layout: exactly 1 shows the single image view,
                 // exactly 3 shows the horizontal gallery, and any other count (e.g. 2) or a null
                 // array hides both.
                 if (bean.getAd().get(0).getPic_array() != null){
                     if (1==bean.getAd().get(0).getPic_array().size()){
                         holder.getView(R.id.llt_more).setVisibility(View.GONE);
                         ImageLoader.loadImageSource(bean.getAd().get(0).getPic_array().get(0).getUrl(),context,(ImageView) holder.getView(R.id.iv_oneimg));
                         holder.getView(R.id.iv_oneimg).setVisibility(View.VISIBLE);
                     }else if (3==bean.getAd().get(0).getPic_array().size()){
                         // Collects the picture URLs in their original order for the gallery
                         // adapter.
                         List<String> imagelist = new ArrayList<String>();
                         for (int i=0;i<bean.getAd().get(0).getPic_array().size();i++){
                             imagelist.add(bean.getAd().get(0).getPic_array().get(i).getUrl());
                         }
                         holder.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                         holder.getView(R.id.llt_more).setVisibility(View.VISIBLE);
                         RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.id_recyclerview_horizontal);
                         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                         linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                         recyclerView.setLayoutManager(linearLayoutManager);
                         holder.getView(R.id.llt_more).measure(0,0);
                         // Turned off so the inner horizontal list does not take part in nested
                         // scrolling with the outer list.
                         recyclerView.setNestedScrollingEnabled(false);
                         // A new gallery adapter is built on each bind of this row.
                         GalleryAdapter1 photoaddAdapter = new GalleryAdapter1(context, imagelist,R.layout.item_of_activity_recycler_tgmore);
                         recyclerView.setAdapter(photoaddAdapter);
                         photoaddAdapter.setOnItemClickListener(new OnItemClickListener() {
                             @Override
                             public void onItemClick(View view, Object o, int position) {
                                 Intent intent = new Intent();
                                 Bundle bundle = new Bundle();
                                 // Every picture leads to the same target, chosen by the ad's
                                 // type_id: 1 opens job detail by job_id, 2 opens the ad URL as a
                                 // web page, 3 opens the template screen with the muban bean. Any
                                 // other id does nothing. The click's own position argument is not
                                 // used.
                                 switch (bean.getAd().get(0).getType_id()){
                                     case 1:
                                         bundle = new Bundle();
                                         bundle.putInt("id", bean.getAd().get(0).getJob_id());
                                         AppNavigator.openJobDetail(context, bundle);
                                         break;
                                     case 2:
                                         AppNavigator.openWebPage(context,bean.getAd().get(0).getUrl());
                                         break;
                                     case 3:
                                         bundle = new Bundle();
                                         bundle.putSerializable("bean",bean.getAd().get(0).getMuban());
                                         AppNavigator.startActivity(context, TgzjmbylAty1.class,bundle);
                                         break;
                                 }
                             }
                         });
                         photoaddAdapter.notifyDataSetChanged();
                     }else {
                         holder.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                         holder.getView(R.id.llt_more).setVisibility(View.GONE);
                     }
                 }else {
                     holder.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                     holder.getView(R.id.llt_more).setVisibility(View.GONE);
                 }
                 // Opens the screen for publishing one's own promotion.
                 holder.getView(R.id.tv_fbgg).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         context.startActivity(new Intent(context, TgmessageAty.class));
                     }
                 });
                 // Reports the position captured when this row was bound; without a listener set,
                 // the tap does nothing.
                 holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                            if (closeListener!=null){
                                closeListener.onPositionChanged(position);
                            }
                     }
                 });

             }
         }else{
        // Job card branch: job, salary, location, poster and freshness line.
        holder.getView(R.id.count_llt).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_name_of_job_resume, bean.getJob_name());
        // Example: paylow 8 and payhight 12 give "￥8K-12K".
        holder.setText(R.id.tv_arrange_of_pay_resume, "￥" + bean.getPaylow() + "K-" + bean.getPayhight() + "K");
        holder.setText(R.id.tv_location_resume, bean.getDiqu());
        BubbleLayoutHelper.setTextOrHide(bean.getNianxian(),(TextView) holder.getView(R.id.tv_exp_resume));
        BubbleLayoutHelper.setTextOrHide(bean.getXueli(),(TextView) holder.getView(R.id.tv_edu_resume));
        holder.setText(R.id.tv_name_resume, bean.getRealname());
        // Joined as title and nick name, e.g. "HR | Anna".
        holder.setText(R.id.tv_duty_resume, bean.getZhiwei() + " | " + bean.getNick_name());
        // A distance of 9999 or more shows only the update time; smaller distances are appended
        // after a separator.
        if (bean.getDistance() >= 9999) {
            holder.getView(R.id.tv_freshstate_resume).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_freshstate_resume, bean.getUptime());
        } else {
            holder.getView(R.id.tv_freshstate_resume).setVisibility(View.VISIBLE);
            // Above 1 km the distance is shown in km with two decimals, e.g. 3.5 gives "3.50km".
            // Up to 1 km it is shown in whole metres, e.g. 0.42 gives "420m" and exactly 1 gives
            // "1000m".
            if (bean.getDistance() > 1) {
                DecimalFormat df = new DecimalFormat("######0.00");
                holder.setText(R.id.tv_freshstate_resume, bean.getUptime() + "  |  " + df.format(bean.getDistance()) + "km");
            } else {
                DecimalFormat df = new DecimalFormat("######0");
                holder.setText(R.id.tv_freshstate_resume, bean.getUptime() + "  |  " + df.format(bean.getDistance() * 1000) + "m");
            }
        }
        ImageLoader.loadProductImageTransform(context, bean.getAvatar(), (ImageView) holder.getView(R.id.iv_headimg_resume), R.mipmap.app_icon, 1);}

    }


    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Null until setCloseListener is called; close taps are ignored while it is null.
     */
    PositionListener closeListener;
    public void setCloseListener(PositionListener closeListener){
        this.closeListener=closeListener;
    }
}
