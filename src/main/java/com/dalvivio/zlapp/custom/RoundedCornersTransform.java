package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners of the image by a radius in dp: all four, or only
 * the top two.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    private final float radius;
    private final CornerType cornerType;

    public RoundedCornersTransform(Context context, float radiusDp, CornerType cornerType) {
        super(context);
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return round(pool, source, radius, cornerType == CornerType.TOP);
    }

    static Bitmap round(BitmapPool pool, Bitmap source, float radius, boolean topOnly) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        if (topOnly) {
            // square off the bottom corners again
            canvas.drawRect(new RectF(0, h - radius, w, h), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + radius + cornerType;
    }
}
