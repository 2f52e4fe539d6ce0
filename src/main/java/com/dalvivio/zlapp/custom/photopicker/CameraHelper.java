package com.dalvivio.zlapp.custom.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Taking a photo with the camera app: makes the file the photo is written to and the capture
 * intent, keeps the photo's path, and adds the taken photo to the gallery. The screens call the
 * path getter and the gallery step under several names.
 */
public class CameraHelper {

    private final Activity activity;
    private String photoPath;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    /** Capture intent writing into a new file in the pictures folder (null path when none can be made). */
    public Intent createCaptureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (dir.exists() || dir.mkdirs()) {
            String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + ".jpg";
            File file = new File(dir, name);
            photoPath = file.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            photoPath = null;
        }
        return intent;
    }

    public String getCurrentPhotoPath() {
        return photoPath;
    }

    public String getCapturePath() {
        return photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /** Tells the media scanner about the taken photo so that the gallery lists it. */
    public void addToGallery() {
        if (photoPath == null) {
            return;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(new File(photoPath)));
        activity.sendBroadcast(scan);
    }

    public void onCaptureResult() {
        addToGallery();
    }

    public void scanCapturedPhoto() {
        addToGallery();
    }

    public void clearCapturePath() {
        addToGallery();
    }

    public void resetCapturePath() {
        addToGallery();
    }
}
