/*
 * Shows each complaint phrase's text in a row with a checkbox, which is made invisible (keeping
 * its space) for entries whose id is "0". Rows are inflated anew on every call.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter;
import com.dalvivio.zlapp.bean.Stringbean;

import java.util.List;

/**
 * 投诉语适配器
 */
public class ComplainAdapter extends BaseListAdapter<Stringbean> {

    /**
     * Holds only the checkbox of the most recently bound row.
     */
    private CheckBox checkBox;

    public ComplainAdapter(Context context, List<Stringbean> data) {
        super(context, data);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<Stringbean> dataList, LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.item_of_complain, null, false);
        String content = dataList.get(position).getText();
        TextView textView = (TextView)convertView.findViewById(R.id.tv_content);
        textView.setText(content);
        checkBox = (CheckBox)convertView.findViewById(R.id.cb_edit);
        checkBox.setTag(position);
        // A focusable child in a list row takes clicks away from the row itself, so the checkbox
        // is made non-focusable.
        checkBox.setFocusable(false);
        if ("0".equals(dataList.get(position).getId())) {
            checkBox.setVisibility(View.INVISIBLE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
