package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageLoader under the name some screens use, with their names for its calls.
 */
public class ImageUtils extends ImageLoader {

    /** Loads url into view, keeping the picture it shows until the new one is ready. */
    public static void loadBackground(String url, Context context, Drawable current, ImageView view) {
        loadImageWithDrawable(url, context, current, view);
    }

    /** Loads url into view with resId shown meanwhile and on failure; type 1 crops to a circle. */
    public static void loadImage(Context context, String url, ImageView view, int resId, int type) {
        loadImageTransformed(context, url, resId, resId, view, type);
    }
}
