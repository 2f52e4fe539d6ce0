/*
 * Lists image URL strings in small image rows, loading each through ImageLoader.loadProductImage
 * and reusing rows via the ImageHolder kept in the view's tag.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

public class ImageSmallAdapter extends BaseListAdapter<String> {
    public ImageSmallAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageHolder holder;
        // A new row is inflated and its holder stored as the tag; a recycled row hands back that
        // same holder, so the tag must stay the ImageHolder.
        if (null == view) {
            view = inflater.inflate(R.layout.item_image_small, null);
            holder = new ImageHolder(view);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        // Empty URLs start no load.
        if (!StringUtils.isEmpty(items.get(i))) {
            ImageLoader.loadProductImage(context, items.get(i), holder.img, 1);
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
