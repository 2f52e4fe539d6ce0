package com.dalvivio.zlapp.custom.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.dalvivio.zlapp.custom.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Intent that opens the photo preview at one photo; the photos left after deleting come back as
 * "preview_result". The screens name the setters in several ways.
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context context) {
        super(context, PhotoPreviewActivity.class);
    }

    public void setCurrentItem(int position) {
        putExtra(PhotoPreviewActivity.EXTRA_POSITION, position);
    }

    public void setCurrentPosition(int position) {
        setCurrentItem(position);
    }

    public void setPosition(int position) {
        setCurrentItem(position);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    public void setImagePaths(ArrayList<String> paths) {
        setPhotoPaths(paths);
    }

    public void setImageList(ArrayList<String> paths) {
        setPhotoPaths(paths);
    }
}
