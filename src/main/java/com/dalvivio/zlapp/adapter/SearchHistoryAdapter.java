/*
 * Fills every row with the same keyword text and search logo, and hides the row's container. The
 * items list only decides how many rows there are. The keyword comes from setKeyword, and each
 * inflated row keeps a HistoryViewHolder in its tag.
 */
package com.dalvivio.zlapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

import java.util.List;

/**
 * 描述： 搜索历史TAB Adapter
 */
public class SearchHistoryAdapter extends BaseListAdapter2 {

    private String keyword;

    public SearchHistoryAdapter(Context context, List<? extends Object> items) {
        super(context, items);
    }

    public void setKeyword(String keyword){
        // Does not refresh the list. Visible rows show the new keyword only after they are bound
        // again, for example after notifyDataSetChanged.
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seachhistory, null, false);
            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (HistoryViewHolder) convertView.getTag();
        }
        holder.container.setVisibility(View.GONE);
        holder.title.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_reachlogo), null, null, null);
        holder.title.setText(keyword);
        return convertView;
    }

    class HistoryViewHolder {
        TextView title;
        LinearLayout container;

        /**
         * Looks up the title and the container once for each inflated row.
         */
        public HistoryViewHolder(View view){
            this.title = (TextView) view.findViewById(R.id.text1);
            this.container = (LinearLayout) view.findViewById(R.id.image);
        }
    }
}
