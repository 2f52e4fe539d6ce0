package com.dalvivio.zlapp.custom.picView;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvivio.zlapp.custom.photoview.PhotoView;

/**
 * Zoomable gallery image that the exit animation moves and scales; reset() puts it back to its
 * own size and place first.
 */
public class DragPhotoView extends PhotoView {

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
    }
}
