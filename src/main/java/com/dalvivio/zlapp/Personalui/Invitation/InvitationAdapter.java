/*
 * Binds interview rows in a list. Each row shows the job, time, company, address, avatar and a
 * status badge, plus a date header shown only when the row's date differs from the row above. Rows
 * with status 1 make the badge call the registered OnConfirmListener with their item; every row
 * first gets a no-op badge listener.
 */
package com.dalvivio.zlapp.Personalui.Invitation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.invitation.DetailBean1;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class InvitationAdapter extends SuperBaseAdapter<DetailBean1>  {

    private Context context;
    /**
     * Holds the date of the row before the one being bound, read from the list at bind time, so
     * the result does not depend on the order in which rows bind.
     */
    String lastDate = "";

    public InvitationAdapter(Context context, List<DetailBean1> dataList) {
        super(context, dataList);
        this.context = context;
    }

    /**
     * Stays null until setOnConfirmListener is called; the null check runs at tap time, so the
     * listener can be set after rows are bound.
     */
    OnConfirmListener listener = null;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DetailBean1 item, int position) {
        // For rows dated A, A, B: position 0 shows A, position 1 matches the row above and hides
        // its header, and position 2 shows B.
        if (position == 0) {
            holder.getView(R.id.iv_time_interview).setVisibility(View.VISIBLE);
            lastDate = item.getDate_str();
            holder.setText(R.id.iv_time_interview,lastDate);
        } else {
            lastDate = mData.get(position - 1).getDate_str();
            if (lastDate.equals(item.getDate_str())) {
                holder.getView(R.id.iv_time_interview).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_time_interview).setVisibility(View.VISIBLE);
                lastDate = item.getDate_str();
                holder.setText(R.id.iv_time_interview,lastDate);
            }
        }
        holder.setText(R.id.tv_name_interview, item.getJobName());
        holder.setText(R.id.tv_time_interview, item.getMTime());
        holder.setText(R.id.tv_companyname_interivew, item.getCNickname());
        holder.setText(R.id.tv_location_of_interview, item.getJobAdd());
        ImageLoader.loadImageTransformed(context,item.getSAvatar(),R.mipmap.app_icon,R.mipmap.app_icon,(ImageView)holder.getView(R.id.iv_head_interview),1);
        final int zhuangtai = item.getZhuangtai();
        // Resets the badge listener, so a recycled view from a status-1 row does not keep the
        // confirm action.
        holder.setOnClickListener(R.id.tv_state_interview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Statuses 3 and 20 both show the cancelled badge, and 5 and 10 both show the ended one;
        // only status 1 adds a click action.
        switch (zhuangtai) {
            case 1://未确认
                holder.setText(R.id.tv_state_interview,context.getResources().getString(R.string.confirm_now));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_needconfirm);
                holder.setOnClickListener(R.id.tv_state_interview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onConfirm(item);
                        }
                    }
                });

                break;
            case 2://已确认
                holder.setText(R.id.tv_state_interview,context.getResources().getString(R.string.interview_agree));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_agree);

                break;
            case 3:
                holder.setText(R.id.tv_state_interview,context.getResources().getString(R.string.interview_cancled));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_cancle);

                break;
            case 20:
                holder.setText(R.id.tv_state_interview,context.getResources().getString(R.string.interview_cancled));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_cancle);

                break;
            case 5:
            case 10:
                holder.setText(R.id.tv_state_interview,context.getResources().getString(R.string.interview_end));
                holder.getView(R.id.tv_state_interview).setBackgroundResource(R.drawable.state_of_interview_end);

                break;
        }
    }


    @Override
    protected int getItemLayout(int position, DetailBean1 item) {
        return R.layout.item_of_interview1;
    }

    /**
     * Package-private callback through which a confirm tap on a row hands over that row's item.
     */
    interface OnConfirmListener {
        void onConfirm(DetailBean1 item);
    }


}
