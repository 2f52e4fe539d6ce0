/*
 * Binds each job-list row into the item_wpart_curritemtop layout. Only the row at position 0 shows
 * the search bar, which opens CurrsearchAty. That row also shows the UltraViewPager carousel
 * container, but only when topItems is non-empty. Every row starts with its ad image and carousel
 * container hidden. Each row then shows an ad image when the item carries one, and the job details
 * when job_info is present. topItems is read on every bind of row 0, so replacing it through
 * setTopItems changes what row 0 shows the next time that row is bound.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.job;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.WPART.joblist.JoblistBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CUltraPagerAdapter;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼职类型的适配器
 */
public class JobRecyclertopAdapter extends SuperBaseAdapter<JoblistBean.DataBeanX.DataBean> {

    /**
     * Replaced by the constructor argument, so the list passed in must be non-null, because
     * convert calls size() on it for row 0.
     */
    List<JoblistBean.DataBeanX.DataBean> topItems = new ArrayList();

    boolean dataChanged = false;
    CUltraPagerAdapter pagerAdapter = null;
    private Context context;

    public JobRecyclertopAdapter(Context context, List<JoblistBean.DataBeanX.DataBean> lstData, List<JoblistBean.DataBeanX.DataBean> lstTopData) {
        super(context, lstData);
        this.context = context;
        this.topItems = lstTopData;


    }

    /**
     * Swaps the reference without notifying the adapter, so the new top items appear only when row
     * 0 is rebound.
     */
    public void setTopItems(List<JoblistBean.DataBeanX.DataBean> lstTopData) {
        this.topItems = lstTopData;
        this.dataChanged = true;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final JoblistBean.DataBeanX.DataBean item, int pos) {
        UltraViewPager viewPager;
        // Hidden on every bind so a recycled view does not keep showing the carousel. Only row 0
        // with top items turns it back on.
        viewHolder.getView(R.id.view_llt).setVisibility(View.GONE);
        if (pos == 0) {

            viewPager = (UltraViewPager) viewHolder.getView(R.id.myviewpager);
            viewHolder.getView(R.id.rl_search).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CurrsearchAty.class));
                }
            });
            if (this.topItems.size() > 0) {//有置顶数据时显示UltraViewPager

                viewHolder.getView(R.id.view_llt).setVisibility(View.VISIBLE);

                // These defaults suit a single page: auto-scroll 0 stays off. The multi-page
                // branch below overrides this with a 3000 ms loop.
                viewPager.setInfiniteRatio(100);
                viewPager.setAutoScroll(0);

                if (this.topItems.size() > 1) {

                    viewPager.setInfiniteLoop(true);
                    viewPager.setAutoScroll(3000);
                    viewPager.initIndicator();
                    //Initialize scroll indicator
                    viewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.GREEN)
                            .setNormalColor(Color.WHITE).setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.topItems.size(), context.getResources().getDisplayMetrics()));
                    viewPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    viewPager.getIndicator().build();
                } else {
                    // With exactly one top item there is nothing to page between, so no indicator
                    // is drawn.
                    viewPager.disableIndicator();//单个页面滚动已关闭
                }
            }
        } else {
            // Rows other than 0 hide the search bar and get an empty click listener. This replaces
            // the search listener a recycled row-0 view may still carry.
            viewHolder.getView(R.id.rl_search).setVisibility(View.GONE);
            viewHolder.getView(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });

        }

        // The ad image is reset on each bind (empty listener, then GONE) so a recycled view keeps
        // no previous ad or click target.
        viewHolder.getView(R.id.img_guanggao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        viewHolder.getView(R.id.img_guanggao).setVisibility(View.GONE);
        //////广告类型大于0，且ad有内容时，展示广告。反之，不展示
        if (item.getAd_type() > 0 && item.getAd() != null && item.getAd().size() > 0) {
            // The ad shows only when ad_type is positive and the ad list is non-empty. Only the
            // first ad's image and jump_url are used, and the text block is hidden.
            viewHolder.getView(R.id.count_llt).setVisibility(View.GONE);
            viewHolder.getView(R.id.img_guanggao).setVisibility(View.VISIBLE);
            ImageLoader.loadImageNoMemory(item.getAd().get(0).getAd_img(), context, ((ImageView) viewHolder.getView(R.id.img_guanggao)));
            viewHolder.getView(R.id.img_guanggao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openWebPage(context, item.getAd().get(0).getJump_url());

                }
            });
        }
        /////////当job_info存在的时候，加载图文
        if (item.getJob_info() != null) {
            // This runs after the ad check. An item with both an ad and job_info therefore shows
            // the image and the text block together.
            viewHolder.getView(R.id.count_llt).setVisibility(View.VISIBLE);
            ////有图片加载
            if (!StringUtils.isEmpty(item.getAvatar())) {
                // A non-empty avatar URL is loaded with app_icon as placeholder. An empty or null
                // one shows app_icon directly.
                ImageLoader.loadProductImageTransform(context, item.getAvatar(), (ImageView) viewHolder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
            } else {
                ((ImageView) viewHolder.getView(R.id.img_avatar)).setImageResource(R.mipmap.app_icon);
            }
            //没有图片的显示默认头像
            viewHolder.setText(R.id.tv_name, item.getRealname());//发布人姓名
            // Concatenating with "" turns a null title into the text "null".
            viewHolder.setText(R.id.tv_title, item.getJob_info().getTitle() + "");//标题
            viewHolder.setText(R.id.money_tv, item.getJob_info().getW_pay());//时薪
            viewHolder.setText(R.id.class_tv, item.getJob_info().getClass_name());//分类
            viewHolder.setText(R.id.tv_work_area, item.getJob_info().getAdd_str());//地点
            // Only the exact string "1" selects the "时间范围" label. Any other value, including null,
            // shows "长期接受报名".
            if ("1".equals(item.getJob_info().getIs_changqi())) {
                viewHolder.setText(R.id.tv_work_year, "时间范围");
            } else {
                viewHolder.setText(R.id.tv_work_year, "长期接受报名");
            }
            viewHolder.setText(R.id.gongsi_tv, item.getJob_info().getC_name());//公司
            // Uptime arrives as a Unix timestamp and is formatted by DateUtils before display.
            viewHolder.setText(R.id.time_tv, DateUtils.formatUnixTime(item.getJob_info().getUptime_unix()));
        }
    }

    @Override
    protected int getItemLayout(int pos, JoblistBean.DataBeanX.DataBean entity) {

        // One layout serves every position, so the search and carousel views exist in every row
        // and convert hides them outside row 0.
        return R.layout.item_wpart_curritemtop;
    }
}
