/*
 * Adapts a list of String arrays into rows that each show a label and a delete control. Recycled
 * rows reuse a ViewHolder kept in the view tag. A tap on delete reports the row position to the
 * listener set through setOnDeleteListener, and that listener decides what to remove.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;

public class DatetimeAdp extends BaseListAdapter<String[]> {
    /**
     * Optional; taps on delete are ignored while it is null.
     */
    OnDeleteListener deleteListener;

    public DatetimeAdp(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and tags a holder only for new rows. Recycled rows reuse the tagged holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_of_datetimeadp, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String[] ss = items.get(position);
        // One element shows as is, and two or more show the first two joined. Example: {"09:00",
        // "12:00"} becomes "09:00 - 12:00", and any third element is ignored. An empty array
        // leaves the text untouched, so a recycled row keeps its old label.
        if (ss.length > 0) {
            if (ss.length > 1)
                holder.text.setText(ss[0] + " - " + ss[1]);
            else
                holder.text.setText(ss[0]);
        }
        // Set on every bind so that the captured position matches the row currently shown, not the
        // row the view first held.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null)
                    deleteListener.onDelete(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.del)
        LinearLayout del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    interface OnDeleteListener {
        void onDelete(int position);
    }
}
