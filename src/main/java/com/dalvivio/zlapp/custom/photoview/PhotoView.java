package com.dalvivio.zlapp.custom.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable ImageView (the photoview library's PhotoView).
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
