package com.dalvivio.zlapp.custom.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.dalvivio.zlapp.custom.photopicker.PhotoPickMode;
import com.dalvivio.zlapp.custom.photopicker.PhotoPickerActivity;

import java.util.ArrayList;

/**
 * Intent that opens the photo picker; the picked paths come back as "select_result".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setPickMode(PhotoPickMode mode) {
        putExtra(PhotoPickerActivity.EXTRA_MODE, mode.name());
    }

    public void setMaxCount(int maxCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, maxCount);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** 1 picks one photo; any other value picks several (as the pick mode). */
    public void setSelectType(int selectType) {
        putExtra(PhotoPickerActivity.EXTRA_MODE, (selectType == 1 ? PhotoPickMode.SINGLE : PhotoPickMode.MULTI).name());
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED, paths);
    }
}
