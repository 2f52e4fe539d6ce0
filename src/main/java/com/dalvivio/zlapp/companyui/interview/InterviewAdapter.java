/*
 * Binds each interview row: name, time, job name, address, avatar, a status label, and a date
 * header shown only at the start of each run of equal dates. The fragments pass rows already
 * flattened in date-group order, so comparing each row with the one above is enough to group them
 * by date. The status label's text and background are chosen from the row's numeric status.
 */
package com.dalvivio.zlapp.companyui.interview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.invitation.DetailBean1;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class InterviewAdapter extends SuperBaseAdapter<DetailBean1> {
    /**
     * Used to read string resources and to load the avatar.
     */
    private Context context;

    public InterviewAdapter(Context context, List<DetailBean1> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected int getItemLayout(int position,DetailBean1 bean) {
        // Every row uses the same layout; the date header is part of each row and is shown or
        // hidden per row.
        return R.layout.item_of_interview2;
    }
    /**
     * The date of the row before the one being bound, read from the list at bind time, so headers
     * do not depend on the order in which rows bind.
     */
    String lastDate="";
    @Override
    protected void convert(BaseViewHolder holder,DetailBean1 bean,int position) {
        // The first row always shows its date header.
        if(position==0){
            holder.getView(R.id.iv_time_interview).setVisibility(View.VISIBLE);
            lastDate=bean.getDate_str();
            holder.setText(R.id.iv_time_interview,lastDate);
        }else {
            // mData is the inherited row list. A header appears only when this row's date differs
            // from the row above, so dates A, A, B show headers on rows 0 and 2.
            lastDate=mData.get(position-1).getDate_str();
            if (lastDate.equals(bean.getDate_str())){
                holder.getView(R.id.iv_time_interview).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.iv_time_interview).setVisibility(View.VISIBLE);
                lastDate=bean.getDate_str();
                holder.setText(R.id.iv_time_interview,lastDate);
            }
        }
        holder.setText(R.id.tv_name_interview, bean.getRealname());
        holder.setText(R.id.tv_time_interview, bean.getMTime());
        holder.setText(R.id.tv_companyname_interivew, bean.getJobName());
        holder.setText(R.id.tv_location_of_interview, bean.getJobAdd());
        ImageLoader.loadProductImage(context,bean.getUAvatar(),((ImageView) holder.getView(R.id.iv_head_interview)),1);


        // Status codes pick the label: 1 uses confirm_now1, 2 uses interview_agree, 3 and 20 use
        // interview_cancled, and 5 and 10 use interview_end, each with its matching background.
        int state = bean.getZhuangtai();
        switch (state) {
            case 1:
                holder.setText(R.id.tv_state_interview, context.getResources().getString(R.string.confirm_now1));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_needconfirm);
                break;
            case 2:
                holder.setText(R.id.tv_state_interview, context.getResources().getString(R.string.interview_agree));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_agree);
                break;
            case 3:
            case 20:
                holder.setText(R.id.tv_state_interview, context.getResources().getString(R.string.interview_cancled));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_cancle);
                break;

            case 5:
            case 10:
                holder.setText(R.id.tv_state_interview, context.getResources().getString(R.string.interview_end));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_end);
                break;
            // Any other code leaves the status view's text and background as they were from the
            // previous binding.
            default:
                break;
        }

    }
}
