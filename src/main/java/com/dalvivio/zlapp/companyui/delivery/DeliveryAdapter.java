/*
 * Fills one row of item_cui_delivery from a DataBean2, reading almost everything from its resume
 * box. convert first sets the avatar, sex icon, name, time, years, education and age. It then
 * fills job, pay and area from the first wish entry, and last the status block with the former
 * job. For avatar, sex, age, wish and status, each branch sets a default, blank or hidden state,
 * so a reused row does not keep an earlier item's values.
 */
package com.dalvivio.zlapp.companyui.delivery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.delivery.DataBean2;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

public class DeliveryAdapter extends SuperBaseAdapter<DataBean2> {
    private Context context;

    public DeliveryAdapter(Context context, List<DataBean2> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean2 item, int position) {
        //联系人头像
        if (!StringUtils.isEmpty((CharSequence) item.getResumeBox().getAvatar())) {
            // The avatar is loaded only when a URL is present; with none, the default icon is
            // shown.
            ImageLoader.loadProductImageTransform(context, item.getResumeBox().getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
        } else {
            ((ImageView) holder.getView(R.id.img_avatar)).setImageResource(R.mipmap.app_icon);
        }
        // Sex 1 and 2 pick different icons; any other value clears the icon.
        if (item.getResumeBox().getUsex() == 1) {
            ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex0);
        } else if (item.getResumeBox().getUsex() == 2) {
            ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex1);
        } else {
            ((ImageView) holder.getView(R.id.img_sex)).setImageDrawable(null);
        }
        // The unread marker is hidden for every row of this list.
        holder.getView(R.id.tv_read_no).setVisibility(View.GONE);
        holder.setText(R.id.tv_name, item.getResumeBox().getRealname());
        if (!StringUtils.isEmpty((CharSequence) item.getIntime())) {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, item.getIntime());
        }
        // Concatenating with an empty string turns these values into text for setText.
        holder.setText(R.id.tv_work_year, "" + item.getResumeBox().getNianxian());
        holder.setText(R.id.tv_work_study, "" + item.getResumeBox().getXueli());
        // A positive age is shown with the 岁 suffix, so 25 gives 25岁. Zero or less hides the view.
        if (item.getResumeBox().getAge() > 0) {
            holder.setText(R.id.tv_work_age, item.getResumeBox().getAge() + "岁");
            holder.setVisible(R.id.tv_work_age, true);
        } else {
            holder.setVisible(R.id.tv_work_age, false);
        }
        // Only the first wish entry is shown. A null or empty list blanks all three fields.
        if (item.getResumeBox().getYixiang() != null && !item.getResumeBox().getYixiang().isEmpty()) {
            holder.setText(R.id.tv_to_job, item.getResumeBox().getYixiang().get(0).getZhiwei());
            // For paylow 8 and payhight 12 the text is ¥8k - 12k, and the same range without the ¥
            // sign, 8k - 12k, is passed as the part to highlight.
            holder.setText(R.id.tv_to_money, AppUtils.highlightRegexRed("¥" + item.getResumeBox().getYixiang().get(0).getPaylow() + "k" + " - " + item.getResumeBox().getYixiang().get(0).getPayhight() + "k", item.getResumeBox().getYixiang().get(0).getPaylow() + "k" + " - " + item.getResumeBox().getYixiang().get(0).getPayhight() + "k"));
            holder.setText(R.id.tv_work_area, item.getResumeBox().getYixiang().get(0).getAddStr() + "");
        } else {
            holder.setText(R.id.tv_to_job, "");
            holder.setText(R.id.tv_to_money, "");
            holder.setText(R.id.tv_work_area, "");
        }
        // The former-job block appears only when the status text is non-empty. Its second line
        // joins position and company with a spaced bar.
        if (item.getResumeBox().getStatus_str() != null && !StringUtils.isEmpty((CharSequence) item.getResumeBox().getStatus_str())) {
            holder.getView(R.id.ll_ever).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_evernow_job, item.getResumeBox().getStatus_str());
            holder.setText(R.id.tv_ever_job, item.getResumeBox().getZhiwei() + "  |  " + item.getResumeBox().getGongsi());
        } else {
            holder.getView(R.id.ll_ever).setVisibility(View.GONE);
        }

    }

    @Override
    protected int getItemLayout(int position, DataBean2 item) {
        // Every row uses the same layout, whatever its position or item.
        return R.layout.item_cui_delivery;
    }
}
