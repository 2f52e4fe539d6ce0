/*
 * Binds each DataBean row of the communion list into item_of_communion. Name, update time, job
 * title and avatar go straight into their views. Pay range, nianxian, xueli and the place text of
 * the first yixiang entry are joined with "|" into one line, and the pay range in it is colored
 * red. Any exception while reading that entry falls back to the plain joined text built so far.
 */
package com.dalvivio.zlapp.companyui.communion;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.communion.DataBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunionAdapter extends SuperBaseAdapter<DataBean> {

    /**
     * Kept for ImageLoader, which needs a Context to load the avatar.
     */
    private Context context;

    public CommunionAdapter(Context context, List<DataBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean o, int position) {

        holder.setText(R.id.tv_name_of_communion, o.getResume_info().getRealname());
        holder.setText(R.id.tv_time_of_communion, o.getUptime());
        // Cleared first because row views are reused, so a row without yixiang would otherwise
        // keep the previous row's job name.
        holder.setText(R.id.tv_jobname_of_communion, "");
        // Stays empty unless yixiang exists, so the catch block can still show it. Example: paylow
        // 8 and payhight 12 give "¥8k-12k|…".
        String all = "";
        try {

            if (o.getResume_info().getYixiang() != null) {
                holder.setText(R.id.tv_jobname_of_communion, o.getResume_info().getYixiang().get(0).getZhiwei());
                //薪资|年限|学历|工作地点
                all = "¥" + o.getResume_info().getYixiang().get(0).getPaylow() + "k-" + o.getResume_info().getYixiang().get(0).getPayhight() + "k";
                all = all + "|" + o.getResume_info().getNianxian();
                all = all + "|" + o.getResume_info().getXueli();
                all = all + "|" + o.getResume_info().getYixiang().get(0).getAddStr();
            }

            // Removes a leading separator so the line never starts with "|".
            if (all.startsWith("|")) {
                all = all.substring(1, all.length());
            }
            SpannableStringBuilder spd = new SpannableStringBuilder(all);
            // Rebuilds the pay text as a case-insensitive pattern. If yixiang is null, this get(0)
            // throws and the catch shows the empty all instead.
            Pattern pattern = Pattern.compile("¥" + o.getResume_info().getYixiang().get(0).getPaylow() + "k-" + o.getResume_info().getYixiang().get(0).getPayhight() + "k", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(all);
            int position2 = 0;
            while (matcher.find()) {
                // position2 stays 0, so start and end are the bounds of the whole match, which is
                // each occurrence of the pay text.
                int start = matcher.start(position2);
                int end = matcher.end(position2);
                spd.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.tv_profession_edubg, spd);
        } catch (Exception e) {
            holder.setText(R.id.tv_profession_edubg, all);
        }
        // Runs outside the try, so the avatar still loads when the text block failed; app_icon is
        // the placeholder.
        ImageLoader.loadProductImageTransform(context, o.getResume_info().getAvatar(), (ImageView) holder.getView(R.id.iv_headimg_resume), R.mipmap.app_icon, 1);
    }

    @Override
    protected int getItemLayout(int viewType, DataBean o) {
        return R.layout.item_of_communion;
    }

}
