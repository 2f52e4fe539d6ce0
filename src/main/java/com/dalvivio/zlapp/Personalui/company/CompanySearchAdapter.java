/*
 * List adapter that shows company search results as title rows, coloring the first occurrence of
 * the current keyword in each company name and hiding the info line. getView reads the keyword on
 * every row, so setKeyword must be called before the list draws.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.company.CompanySearckBean;

import java.util.List;

public class CompanySearchAdapter extends BaseListAdapter2 {
    /**
     * Text to highlight. A null value makes name.contains throw NullPointerException, so it has to
     * be set before any row is bound.
     */
    private String keyword;

    public CompanySearchAdapter(Context context, List<? extends Object> items) {
        super(context, items);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // Rows are reused. A new row is inflated only when none is passed in, and its holder is
        // stored in the view tag so later bindings skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_of_presearch, null, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // The info line is hidden on every bind, so a reused row never shows it.
        holder.infoView.setVisibility(View.GONE);
        CompanySearckBean companySearckBean = (CompanySearckBean) items.get(position);
        if (companySearckBean != null) {
            String name = companySearckBean.getC_name();
            if (name.contains(keyword)) {
                SpannableString ss = new SpannableString(name);
                // Only the first match is colored. For example, the name "ABCAB" with keyword "AB"
                // gives start 0 and end 2, so the second "AB" stays plain.
                int start = name.indexOf(keyword);
                int end = start + keyword.length();
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#13B7F6")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.titleView.setText(ss);
            } else {
                holder.titleView.setText(name);
            }
        }
        return convertView;
    }

    class ViewHolder2 {
        TextView titleView, infoView;

        public ViewHolder2(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            infoView = (TextView) view.findViewById(R.id.tv_info);
        }
    }
}
