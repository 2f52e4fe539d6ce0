package com.dalvivio.zlapp.custom.photoview;

import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-zoom, pan and double-tap zoom for an ImageView: the photoview library's attacher, with
 * the view-tap listener the gallery uses.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public interface OnPhotoTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    }

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    public void setOnViewTapListener(final com.dalvivio.zlapp.custom.photoview.OnViewTapListener listener) {
        super.setOnViewTapListener(listener == null ? null : new uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onViewTap((ImageView) view, x, y);
            }
        });
    }
}
