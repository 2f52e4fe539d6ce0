package com.dalvivio.zlapp.custom.scannerimg;

import android.net.Uri;

/**
 * Where a SubsamplingScaleImageView takes its image from (a file or content Uri), with the
 * image's size when the caller knows it.
 */
public final class ImageSource {

    private final Uri uri;
    private int width;
    private int height;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    public ImageSource dimensions(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    Uri getUri() {
        return uri;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
