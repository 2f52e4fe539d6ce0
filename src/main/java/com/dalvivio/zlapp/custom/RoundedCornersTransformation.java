package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds all corners of the image by a radius in dp; with topOnly set,
 * only the top two corners are rounded.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final float radius;
    private final boolean topOnly;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        this(context, radiusDp, false);
    }

    public RoundedCornersTransformation(Context context, int radiusDp, boolean topOnly) {
        super(context);
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        this.topOnly = topOnly;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return RoundedCornersTransform.round(pool, source, radius, topOnly);
    }

    @Override
    public String getId() {
        return getClass().getName() + radius + topOnly;
    }
}
