package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows the work date ranges {start, end} in milliseconds as "yyyy.MM.dd - yyyy.MM.dd"; an entry
 * whose end is null is a single day. Uses the row layout of DatetimeAdp.
 */
public class DatetimelongAdp extends BaseListAdapter<Long[]> {
    DeleteListener deleteListener;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public DatetimelongAdp(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list, so removals made by the caller show after notifyDataSetChanged.
     */
    public void setDates(List<Long[]> dates) {
        setItems(dates);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DatetimeAdp.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_of_datetimeadp, null);
            holder = new DatetimeAdp.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DatetimeAdp.ViewHolder) convertView.getTag();
        }
        Long[] range = items.get(position);
        String text = dateFormat.format(new Date(range[0]));
        if (range.length > 1 && range[1] != null) {
            text += " - " + dateFormat.format(new Date(range[1]));
        }
        holder.text.setText(text);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null)
                    deleteListener.onDelete(position);
            }
        });
        return convertView;
    }

    public void setDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }

    public interface DeleteListener {
        void onDelete(int position);
    }
}
