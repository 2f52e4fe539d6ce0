/*
 * Shows each pre-search entry as a centred line of text. The two switch entries are drawn in the
 * title colour with a leading icon. The TextView itself is stored as the view's tag, so recycled
 * rows skip the lookup.
 */
package com.dalvivio.zlapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

import java.util.List;

/**
 * 描述： 预搜索列表Adapter
 */
public class PreSearchAdapter extends BaseListAdapter2 {

    public PreSearchAdapter(Context context, List<? extends Object> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_of_presearch1, null, false);
            holder = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (TextView) convertView.getTag();
        }

        String searchItem;
        try {
            // Items come from a raw list and are cast here. A non-String item throws
            // ClassCastException and falls to the catch, which shows an empty line.
            searchItem = (String) items.get(position);
            holder.setText(searchItem);
            holder.setGravity(Gravity.CENTER);

            if ("切换求职意向".equals(searchItem) || "切换招聘职位".equals(searchItem)) {
                holder.setTextColor(context.getResources().getColor(R.color.base_title_bg));
                holder.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_jobslistch), null, null, null);
            }else{
                // Resets the colour and icon, since a recycled view may have shown one of the
                // switch entries.
                holder.setTextColor(context.getResources().getColor(R.color.black));
                holder.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            searchItem = "";
            holder.setText(searchItem);
        }

        return convertView;
    }
}
