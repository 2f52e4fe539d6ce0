/*
 * Binds each curriculum row into one layout through the convert hook that SuperBaseAdapter calls
 * for every visible row. Row 0 also carries a search bar that opens CurrsearchAty and an
 * UltraViewPager, which is set up from the size of a separate items list, not from the rows passed
 * to the base adapter. Every row then resets its views and may show an ad image that opens its
 * jump URL, and a profile block with avatar, name, class, area, years, height and sex icon. Views
 * are reset on each bind because holders are reused between positions.
 */
package com.dalvivio.zlapp.partjob.part.frament.curr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.FPART.currlist.CurrListBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CUltraPagerAdapter;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class CurRecyclertopAdapter extends SuperBaseAdapter<CurrListBean.DataBeanX.DataBean> {
    /**
     * Entries for the row-0 pager, kept apart from the rows given to super; only its size is read
     * here, to choose how the pager and its indicator behave.
     */
    List<CurrListBean.DataBeanX.DataBean> items = new ArrayList<>();
    boolean dataChanged = false;
    CUltraPagerAdapter pagerAdapter = null;
    private Context context;

    public CurRecyclertopAdapter(Context context, List<CurrListBean.DataBeanX.DataBean> data,List<CurrListBean.DataBeanX.DataBean> data1) {
        super(context, data);
        this.context=context;
        this.items=data1;
    }

    /**
     * Replaces the pager list reference and sets dataChanged; nothing here triggers a rebind, so
     * the new size is only used the next time row 0 is converted.
     */
    public void updateItems(List<CurrListBean.DataBeanX.DataBean> items) {
        this.items = items;
        dataChanged = true;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CurrListBean.DataBeanX.DataBean bean, int position) {
        // Hidden first because a reused holder may come from row 0; only row 0 with a non-empty
        // items list shows this block again.
        holder.getView(R.id.view_llt).setVisibility(View.GONE);
        if (position == 0) {
            final UltraViewPager pager = (UltraViewPager) holder.getView(R.id.myviewpager);
            holder.getView(R.id.rl_search).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //搜索
                    context.startActivity(new Intent(context, CurrsearchAty.class));
                }
            });

            // Three cases by items size: 0 leaves the block hidden and the pager untouched, 1
            // disables the indicator, and 2 or more turns on infinite looping, auto-scroll every
            // 3000 ms and a built indicator.
            if (items.size() > 0) {
                holder.getView(R.id.view_llt).setVisibility(View.VISIBLE);
                if (items.size() > 1) {
                    pager.setInfiniteLoop(true);
                    pager.setAutoScroll(3000);
                    pager.initIndicator();
                    // The indicator radius is the entry count taken as dp and converted to pixels,
                    // so 4 entries on a density 2.0 screen give a radius of 8 px.
                    pager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.GREEN).setNormalColor(Color.WHITE).setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, items.size(),
                            context.getResources().getDisplayMetrics()));
                    pager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    pager.getIndicator().build();
                } else {
                    pager.disableIndicator();

                }
            }
        } else {
            holder.getView(R.id.rl_search).setVisibility(View.GONE);
            // An empty listener replaces the search click that a reused row-0 holder may still
            // carry.
            holder.getView(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        }

        // Reset on every bind so that a reused holder does not keep the previous row's ad.
        holder.getView(R.id.img_guanggao).setVisibility(View.GONE);
        // Only the first ad of a row with ad_type above 0 and a non-empty ad list is shown; it
        // hides the profile block and opens its jump_url when tapped.
        if (bean.getAd_type() > 0) {
            if (bean.getAd() != null && bean.getAd().size() > 0) {
                holder.getView(R.id.count_llt).setVisibility(View.GONE);
                holder.getView(R.id.img_guanggao).setVisibility(View.VISIBLE);
                ImageLoader.loadImageNoMemory(bean.getAd().get(0).getAd_img(), context, (ImageView) holder.getView(R.id.img_guanggao));
                holder.getView(R.id.img_guanggao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigator.openWebPage(context,bean.getAd().get(0).getJump_url());
                    }
                });
            }
        }
        // A non-null yx_class shows the profile block again, even if the ad branch above has just
        // hidden it.
        if (bean.getYx_class() != null) {
            holder.getView(R.id.count_llt).setVisibility(View.VISIBLE);

            // An empty avatar skips loading and shows the default icon.
            if (!StringUtils.isEmpty(bean.getAvatar())) {
                ImageLoader.loadProductImageTransform(context, bean.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
            } else {
                ((ImageView) holder.getView(R.id.img_avatar)).setImageResource(R.mipmap.app_icon);
            }
            holder.setText(R.id.tv_name, bean.getRealname());
            holder.setText(R.id.class_tv, bean.getYx_class());
            holder.setText(R.id.tv_work_area, bean.getAdd_str());
            // Years and height are shown with fixed unit suffixes, so a height of 170 reads
            // "170cm".
            holder.setText(R.id.tv_work_year, bean.getNianxian() + "年");
            holder.setText(R.id.tv_work_study, bean.getShengao() + "cm");

            // Only values 1 and 2 set an icon; any other value clears the icon.
            if (bean.getUsex() == 1) {
                ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex0);
            } else if (bean.getUsex() == 2) {
                ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex1);
            } else {
                ((ImageView) holder.getView(R.id.img_sex)).setImageDrawable(null);
            }
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, CurrListBean.DataBeanX.DataBean bean) {
        return R.layout.item_part_curritemtop;
    }
}
