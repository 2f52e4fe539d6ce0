/*
 * Fills each ad list row with the title, a status label and colour picked from ad_status, optional
 * info text, and images. One picture is shown in a single image view and exactly three in a
 * horizontal RecyclerView; any other count, or no picture list, hides both image areas. Rows are
 * recycled, so every branch sets the visibility of both image areas and of the detail text.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.tuiguang.fb.GalleryAdapter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.tgbean.TgmorelbBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TgmorelbADP extends SuperBaseAdapter<TgmorelbBean.DataBeanX.DataBean> {

    public TgmorelbADP(Context mContext, List<TgmorelbBean.DataBeanX.DataBean> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * Replaced with a new horizontal manager on each bind of a three-picture row.
     */
    LinearLayoutManager layoutManager;
    /**
     * One list is reused by every three-picture row: it is cleared and refilled with that row's
     * URLs on each such bind.
     */
    ArrayList<String> picUrls = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder holder, TgmorelbBean.DataBeanX.DataBean item, int position) {

        holder.setText(R.id.tv_title, item.getTitle());
        // Statuses 0, 1, 2 and -1 get their own label and colour. Any other value, such as the 9
        // that the list screen's filter sends, falls to the default label with base_title_bg.
        switch (item.getAd_status()) {
            case 0:
                holder.setText(R.id.tv_status, "审核中");
                ((TextView)holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.black99));
                break;
            case 1:
                holder.setText(R.id.tv_status, "未通过");
                ((TextView)holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 2:
                holder.setText(R.id.tv_status, "已暂停");
                ((TextView)holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.orange));
                break;
            case -1:
                holder.setText(R.id.tv_status, "创建中");
                ((TextView)holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.black99));
                break;
            default:
                holder.setText(R.id.tv_status, "投放中");
                ((TextView)holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.base_title_bg));
                break;
        }
        // When info text is present the detail view is shown; null hides it with GONE so it takes
        // no space.
        if (item.getAd_info().getInfo() != null) {
            holder.setText(R.id.tv_detail, item.getAd_info().getInfo());
            (holder.getView(R.id.tv_detail)).setVisibility(View.VISIBLE);
        } else {
            (holder.getView(R.id.tv_detail)).setVisibility(View.GONE);
        }

        if(item.getAd_info().getPic_array()!=null) {

            // Example: two pictures match neither 1 nor 3, so the else branch hides both image
            // areas.
            if(1==item.getAd_info().getPic_array().size()) {
                holder.getView(R.id.llt_more).setVisibility(View.GONE);
                ImageLoader.loadImageSource(item.getAd_info().getPic_array().get(0).getUrl(),mContext,(ImageView)holder.getView(R.id.iv_oneimg));
                holder.getView(R.id.iv_oneimg).setVisibility(View.VISIBLE);
            }else if(3==item.getAd_info().getPic_array().size()) {
                picUrls.clear();
                for (int itemImg = 0; itemImg < item.getAd_info().getPic_array().size(); itemImg++) {
                    picUrls.add(item.getAd_info().getPic_array().get(itemImg).getUrl());
                }
                holder.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                (holder.getView(R.id.llt_more)).setVisibility(View.VISIBLE);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.id_recyclerview_horizontal);
                // A fresh layout manager and GalleryAdapter are set on the row's inner
                // RecyclerView every time it is bound.
                layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(layoutManager);
                GalleryAdapter galleryAdapter = new GalleryAdapter(mContext, picUrls,R.layout.item_of_activity_recycler_tgmore);
                rv.setAdapter(galleryAdapter);
                galleryAdapter.notifyDataSetChanged();
            }else{
                holder.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                holder.getView(R.id.llt_more).setVisibility(View.GONE);
            }
        }else{
            holder.getView(R.id.iv_oneimg).setVisibility(View.GONE);
            holder.getView(R.id.llt_more).setVisibility(View.GONE);
        }
    }

    /**
     * Every row uses the same layout whatever its view type.
     */
    @Override
    protected int getItemLayoutId(int viewType, TgmorelbBean.DataBeanX.DataBean tgData) {
        return R.layout.item_of_tgmorelbadp;
    }
}
