/*
 * Feeds a list view with location search results, drawing each entry's name and address with the
 * current keyword highlighted. The adapter reads the list it was given directly, so the owner
 * changes that list and then calls notifyDataSetChanged. setKeyword must run before that refresh
 * so that rebuilt rows use the new term.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.area.LocationBean;
import com.dalvivio.zlapp.untils.AppUtils;

import java.util.List;

public class AreaResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LocationBean> locations;
    private String keyword = "";
    private final Context context;

    public AreaResultAdapter(Context context, List<LocationBean> poiInfos) {
        this.locations = poiInfos;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Counts the caller's list at call time, so rows added or cleared by the owner appear
        // after notifyDataSetChanged without building a new adapter.
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View v, ViewGroup group) {
        AreaResultHolder holder = null;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only once for each inflated row.
        if (v == null) {
            v = inflater.inflate(R.layout.item_cui_poi_arearesult, group, false);
            holder = new AreaResultHolder();

            holder.nameView = (TextView) v.findViewById(R.id.tv_poi_name);
            holder.addressView = (TextView) v.findViewById(R.id.tv_poi_address);


            v.setTag(holder);
        } else {
            holder = (AreaResultHolder) v.getTag();
        }

        // Both name and address are set on every bind because a recycled row still shows the text,
        // and the keyword, of the position it displayed before.
        AppUtils.setHighlightedText(holder.nameView, locations.get(position).getLocName(), keyword);
        AppUtils.setHighlightedText(holder.addressView, locations.get(position).getAddStr(), keyword);

        return v;
    }

    static class AreaResultHolder {
        TextView nameView;
        TextView addressView;
        ImageView thumbView;
        ImageView checkView;
    }
}
