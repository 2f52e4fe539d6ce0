/*
 * Binds each delivery record to a row of the delivery list. The job title, pay range, location,
 * experience and education tags, name, title, refresh time and avatar all come from the record's
 * JobBoxBean. Rows whose job is stopped or deleted show a stop panel and a chat button that does
 * nothing. On other rows the chat button opens a one-to-one chat. The exception is a signed-in
 * user of type "1" with incomplete job info, who gets a dialog that leads to the completion screen
 * instead.
 */
package com.dalvivio.zlapp.Personalui.delivery;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.delivery.DeliveryBean;
import com.dalvivio.zlapp.bean.JobBoxBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.BubbleLayoutHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class DeliveryAdapter extends SuperBaseAdapter<DeliveryBean> {
    /**
     * Kept in a field so the click listeners, which run later, can build dialogs and open screens
     * with it.
     */
    private Context context;

    public DeliveryAdapter(Context context, List<DeliveryBean> items) {
        super(context, items);
        this.context = context;
    }

    /**
     * Every row uses the same layout, whatever its position or record.
     */
    @Override protected int getItemLayout(int position, DeliveryBean obj) {
        return R.layout.item_of_delivery;
    }

    @Override protected void convert(BaseViewHolder holder, final DeliveryBean obj, int position) {
        // Every bound field comes from job_box, so a record with a null job_box throws
        // NullPointerException on the first getter.
        final JobBoxBean resume = obj.getJob_box();
        holder.setText(R.id.tv_name_of_job_resume, resume.getJobName());
        // Pay is shown as a range in thousands. For example, paylow 8 and payhight 12 give
        // "￥8K-12K".
        holder.setText(R.id.tv_arrange_of_pay_resume, "￥" + resume.getPaylow() + "K-" + resume.getPayhight() + "K");
        holder.setText(R.id.tv_location_resume, resume.getDiqu());
        BubbleLayoutHelper.setTextOrHide(resume.getNianxian(), (TextView) holder.getView(R.id.tv_exp_resume));
        BubbleLayoutHelper.setTextOrHide(resume.getXueli(), (TextView) holder.getView(R.id.tv_edu_resume));
        holder.setText(R.id.tv_name_resume, resume.getRealname());
        holder.setText(R.id.tv_duty_resume, resume.getZhiwei() + " | " + resume.getNickName());
        holder.setText(R.id.tv_freshstate_resume, resume.getUptime());
        // The reply marker is hidden on every row of this list.
        holder.getView(R.id.tv_reply_resume).setVisibility(View.INVISIBLE);
        // A job counts as stopped or deleted when the matching flag equals 1. Either case swaps
        // the normal body for the stop panel.
        if (1 == resume.getIsStop() || 1 == resume.getIsDel()) {
            (holder.getView(R.id.re_llt)).setVisibility(View.GONE);
            (holder.getView(R.id.llt_stop)).setVisibility(View.VISIBLE);
            // A listener is still set, replacing whatever an earlier item bound to this reused
            // holder, so tapping chat on a closed job does nothing.
            holder.getView(R.id.ll_chat_resume).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                }
            });
        } else {
            (holder.getView(R.id.re_llt)).setVisibility(View.VISIBLE);
            (holder.getView(R.id.llt_stop)).setVisibility(View.GONE);
            holder.getView(R.id.ll_chat_resume).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Reads the user type from the stored "tel_login" bean. Only users of type "1"
                    // whose job info is incomplete are stopped before the chat opens.
                    if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype()) && !UserSession.isJobInfoComplete()) {
                        // Any failure while building or showing the dialog is caught and printed,
                        // so the tap then has no visible effect.
                        try {
                            ConfirmDialog customDialog = new ConfirmDialog(context);
                            customDialog.setTitle("温馨提示:");
                            customDialog.setMessage("请先完善简历");
                            customDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完善简历", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog first, then opens the completion screen
                                    // with the adapter's context.
                                    UserSession.openPerfectInfo(context);
                                }
                            });
                            customDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            customDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Opens a C2C conversation addressed by the record's hxId. The TukzBean
                        // carries the record's name, avatar, id and uid.
                        ConversationHelper.openChat(new TukzBean(resume.getRealname(), resume.getAvatar(), resume.getId(), resume.getUid()),
                            TIMConversationType.C2C, resume.getHxId(), context);
                    }
                }
            });
        }
        // Runs on every path, stopped or not, so a reused row always shows the current record's
        // avatar.
        ImageLoader.loadProductImageTransform(context, resume.getAvatar(), (ImageView) holder.getView(R.id.iv_headimg_resume), R.mipmap.app_icon, 1);
    }
}
