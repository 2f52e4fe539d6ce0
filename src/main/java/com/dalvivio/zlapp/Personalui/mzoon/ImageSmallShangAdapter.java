/*
 * Lists image URL strings in the same small row layout as ImageSmallAdapter but loads each URL
 * with Glide directly into the row's ImageView, reusing rows through the tagged ImageHolder.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.untils.StringUtils;

public class ImageSmallShangAdapter extends BaseListAdapter<String> {
    public ImageSmallShangAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_image_small, null);
            holder = new ImageHolder(view);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        // Empty URLs start no load.
        if (!StringUtils.isEmpty(items.get(i))) {
            // Glide.with(context) ties the request to that context; loading into a recycled
            // ImageView replaces the request it had before.
            Glide.with(context).load(items.get(i)).into(holder.img);
        }
        return view;
    }

    static class ImageHolder {

        @BindView(R.id.img)
        ImageView img;

        public ImageHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
