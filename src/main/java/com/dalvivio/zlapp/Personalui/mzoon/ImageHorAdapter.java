/*
 * Shows a list of image URL strings, one ImageView per row loaded through ImageLoader without
 * animation. Rows are recycled through the ImageHolder stored in each view's tag. When built with
 * a non-zero imageSize every image is forced to an imageSize square stretched with FIT_XY;
 * imageSize 0 keeps the layout's own size.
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

public class ImageHorAdapter extends BaseListAdapter<String> {
    private int imageSize = 0;//图片的大小

    public ImageHorAdapter(Context context) {
        super(context);
    }

    public ImageHorAdapter(Context context, int imageSize) {
        super(context);
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        // Row count comes straight from getItems(), so every URL gets a row.
        return getItems().size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_image, null);
            holder = new ImageHolder(view);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        // Rows with an empty URL start no load.
        if (!StringUtils.isEmpty(items.get(i))) {
            ImageLoader.loadImageNoAnimate(items.get(i), context, holder.img);
        }
        // For example imageSize 120 sets width and height to 120 pixels whatever the bitmap's
        // shape.
        if (imageSize != 0) {
            ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            holder.img.setLayoutParams(layoutParams);
            holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return view;
    }

    static class ImageHolder {

        @BindView(R.id.imageView)
        ImageView img;

        public ImageHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
