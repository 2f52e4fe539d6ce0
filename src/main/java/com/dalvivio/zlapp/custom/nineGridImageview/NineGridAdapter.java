package com.dalvivio.zlapp.custom.nineGridImageview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Supplies the cells of an LQRNineGridImageView: makes each cell's ImageView and shows one item
 * (an image address) in it.
 */
public abstract class NineGridAdapter<T> {

    protected void displayImage(Context context, ImageView imageView, T item) {
        onDisplayImage(context, imageView, item);
    }

    /** The name some screens give displayImage. */
    protected void onDisplayImage(Context context, ImageView imageView, T item) {
    }

    protected ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
