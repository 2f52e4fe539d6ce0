package com.dalvivio.zlapp.custom.scannerimg;

import android.graphics.PointF;

/**
 * Scale and centre (in image pixels) a SubsamplingScaleImageView starts at; the image is shown
 * in its own orientation.
 */
public class ImageViewState {

    private final float scale;
    private final PointF center;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
    }

    float getScale() {
        return scale;
    }

    PointF getCenter() {
        return center;
    }
}
