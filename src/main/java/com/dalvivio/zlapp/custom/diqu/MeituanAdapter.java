package com.dalvivio.zlapp.custom.diqu;

import android.content.Context;

import com.dalvivio.zlapp.R;

import java.util.List;

/**
 * Rows of the city picker: one city name per row.
 */
public class MeituanAdapter extends CommonAdapter<City> {

    public MeituanAdapter(Context context, int layoutId, List<City> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, City city) {
        holder.setText(R.id.tvCity, city.getAreaName());
    }
}
