/*
 * Fills each row of a list adapter from a DataBean and its resume info, always using the
 * item_of_collected layout. convert sets the time, the unread badge, the job name, a content line
 * and the avatar. UserSession.getUtype2() decides whether the name gets a sex icon and which
 * content format is used.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned.ResumeInfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.List;

public class ScannedAdapterC extends SuperBaseAdapter<DataBean> {
    private Context context;

    public ScannedAdapterC(Context context, List<DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean item, int position) {
        holder.setText(R.id.tv_time_message, item.getIntime());
        // The badge is shown only when is_view differs from 1.
        if (item.getIs_view() ==1) {
            holder.getView(R.id.tv_tips_message).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_tips_message).setVisibility(View.VISIBLE);
        }
        ResumeInfoBean bean = item.getResume_info();
        // The VIP icon is hidden on every row.
        holder.getView(R.id.iv_vip).setVisibility(View.GONE);
        holder.setText(R.id.tv_name_message, "");
        holder.setText(R.id.tv_name_message, item.getJob_name());
        // user type "4" shows the sex icon, years and height
        if ("4".equals(UserSession.getUtype2())) {
            // usex 2 selects app_sex1; any other value selects app_sex0.
            if (bean.getUsex() == 2) {
                ((TextView) holder.getView(R.id.tv_name_message)).setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.app_sex1), null);
            } else {
                ((TextView) holder.getView(R.id.tv_name_message)).setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.app_sex0), null);
            }

            // Example: nianxian 3 and shengao 175 give "3年 | 175cm".
            holder.setText(R.id.tv_content_message,bean.getNianxian() + "年 | " + bean.getShengao() + "cm");
        } else {

            holder.setText(R.id.tv_companyname_message, bean.getRealname());

            // In this branch the company-name view shows the resume's realname, and content joins
            // years and education, e.g. "X | Y".
            holder.setText(R.id.tv_content_message,bean.getNianxian() + " | " + bean.getXueli());
        }

        String avatar = bean.getAvatar();
        // app_icon is passed as the fallback image for the avatar.
        ImageLoader.loadProductImageTransform(context, avatar, (ImageView) holder.getView(R.id.iv_head), R.mipmap.app_icon, 1);
    }


    @Override
    protected int getItemLayout(int position, DataBean item) {
        return R.layout.item_of_collected;
    }
}
