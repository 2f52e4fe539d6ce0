/*
 * Turns a list of time-slot entries into list rows. Each row shows the entry's time label and,
 * when the entry has sub-slots, a formatted summary of them. Rows are recycled through a
 * ViewHolder kept in the row's tag, so inflation and view lookup happen only for new rows.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.tgbean.TgxzsdBean;
import com.dalvivio.zlapp.untils.AppUtils;

import java.util.List;

public class TgxzsdAdp extends BaseListAdapter2 {
    public TgxzsdAdp(Context context, List<TgxzsdBean.Tgxzsd> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_of_tgxzsdaty,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast assumes every element is a TgxzsdBean.Tgxzsd, as the constructor's parameter
        // type requires.
        TgxzsdBean.Tgxzsd bean= (TgxzsdBean.Tgxzsd) items.get(position);
        holder.tvTitle.setText(bean.getTime_str());
        // Both branches set the color and the subtitle because a recycled row still carries the
        // previous entry's values. For example, a row reused for an entry with no sub-slots would
        // otherwise keep the old highlight color and summary.
        if (bean.getTime_data().size()>0) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.base_title_bg));
            holder.tvSubtitle.setText(AppUtils.formatTimeRanges(24,bean.getTime_data()));
        }else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvSubtitle.setText("");
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.llt_ggtitle)
        LinearLayout lltGgtitle;


        ViewHolder(View view ) {
            ButterKnife.bind(this, view);
        }
    }
}
