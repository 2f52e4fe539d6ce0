/*
 * Feeds a list view with found locations, showing each entry's name and address, plus a check mark
 * on entries whose selection flag is set. It reads the owner's list directly, so a changed flag or
 * changed list contents appear only after the owner calls notifyDataSetChanged.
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

import java.util.List;

public class PoiResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LocationBean> locations;
    private final Context context;

    public PoiResultAdapter(Context context, List<LocationBean> poiInfos) {
        this.locations = poiInfos;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(int position, View v, ViewGroup group) {
        PoiResultHolder holder = null;
        // A row is inflated only when no recycled view is offered; otherwise the holder stored in
        // the view's tag is reused.
        if (v == null) {
            v = inflater.inflate(R.layout.item_cui_poi_result, group, false);
            holder = new PoiResultHolder();

            holder.nameView = (TextView) v.findViewById(R.id.tv_poi_name);
            holder.addressView = (TextView) v.findViewById(R.id.tv_poi_address);
            holder.thumbView = (ImageView) v.findViewById(R.id.img_poi);
            holder.checkView = (ImageView) v.findViewById(R.id.img_pois);

            v.setTag(holder);
        } else {
            holder = (PoiResultHolder) v.getTag();
        }

        // Both branches must set visibility because rows are recycled: without the else, a reused
        // row would keep the check mark of an entry it showed earlier. INVISIBLE keeps the icon's
        // space reserved, so the row layout does not shift when the selection changes.
        if (locations.get(position).iselect()) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        holder.nameView.setText(locations.get(position).getLocName());
        holder.addressView.setText(locations.get(position).getAddStr());

        return v;
    }

    static class PoiResultHolder {
        TextView nameView;
        TextView addressView;
        ImageView thumbView;
        ImageView checkView;
    }
}
