package com.dalvivio.zlapp.custom.photoview;

import android.widget.ImageView;

/**
 * Told when the zoomable image view is tapped, with the tap's position in the view.
 */
public interface OnViewTapListener {
    void onViewTap(ImageView view, float x, float y);
}
