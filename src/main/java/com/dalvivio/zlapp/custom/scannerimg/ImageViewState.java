package com.dalvivio.zlapp.custom.scannerimg;

import android.graphics.PointF;

/**
 * Scale and centre (in image pixels) a SubsamplingScaleImageView starts at.
 */
public class ImageViewState {

    private final float scale;
    private final PointF center;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }

    float getScale() {
        return scale;
    }

    PointF getCenter() {
        return center;
    }

    int getOrientation() {
        return orientation;
    }
}
