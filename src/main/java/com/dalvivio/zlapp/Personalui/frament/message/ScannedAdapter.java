/*
 * Fills each row of the item_of_collected layout from a ScannedInfoBean and its nested JobBoxBean.
 * The text shown depends on the session's user type: type "3" puts cname in the content field,
 * while any other type puts the nickname in the company field and a summary built from the pay
 * range, diqu, nianxian and xueli in the content field. The avatar is loaded into the head image
 * for every row.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.JobBoxBean;
import com.dalvivio.zlapp.bean.message.ScannedInfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.List;

public class ScannedAdapter extends SuperBaseAdapter<ScannedInfoBean> {
    private Context context;

    public ScannedAdapter(Context context, List<ScannedInfoBean> list) {
        super(context, list);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ScannedInfoBean item, int position) {
        viewHolder.setText(R.id.tv_time_message, item.getIntime());
        int is_view = item.getIs_view();
        // Only is_view 1 hides the tips view; 0 or any other value shows it, and both branches are
        // needed because rows are recycled.
        if (is_view == 1) {
            viewHolder.getView(R.id.tv_tips_message).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.tv_tips_message).setVisibility(View.VISIBLE);
        }
        JobBoxBean jobInfo = item.getJobInfo();
        viewHolder.setText(R.id.tv_name_message, jobInfo.getRealname());
        // Compared as "3".equals, so a null user type takes the else branch.
        if ("3".equals(UserSession.getUtype2())) {
            viewHolder.setText(R.id.tv_content_message, jobInfo.getCname());
        } else {
            viewHolder.setText(R.id.tv_companyname_message, jobInfo.getNickName());
            viewHolder.setText(R.id.tv_content_message, "\uffe5" + jobInfo.getPaylow() + "K" + "-" + jobInfo.getPayhight() + "K" + " | "
                    + jobInfo.getDiqu() + " | " + jobInfo.getNianxian() + " | " + jobInfo.getXueli());
        }
        String logo = jobInfo.getAvatar();
        // Loads the avatar into iv_head with app_icon as the fallback image.
        ImageLoader.loadProductImageTransform(context,logo,(ImageView) viewHolder.getView(R.id.iv_head),R.mipmap.app_icon, 1);
    }

    /**
     * Looks up the same ids convert fills, plus iv_vip; convert itself reaches its views through
     * BaseViewHolder.
     */
    class ItemViewHolder {
        TextView timeText;
        TextView nameText;
        TextView companyText;
        TextView tipsText;
        TextView contentText;
        ImageView headImage;
        ImageView vipImage;

        public ItemViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.tv_name_message);
            companyText = (TextView) view.findViewById(R.id.tv_companyname_message);
            timeText = (TextView) view.findViewById(R.id.tv_time_message);
            contentText = (TextView) view.findViewById(R.id.tv_content_message);
            tipsText = (TextView) view.findViewById(R.id.tv_tips_message);
            headImage = (ImageView) view.findViewById(R.id.iv_head);
            vipImage = (ImageView) view.findViewById(R.id.iv_vip);

        }
    }

    /**
     * Every row uses the same layout regardless of position or item.
     */
    @Override
    protected int getItemLayout(int position, ScannedInfoBean item) {
        return R.layout.item_of_collected;
    }


}
