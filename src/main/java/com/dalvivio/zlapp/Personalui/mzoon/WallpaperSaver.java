/*
 * Fetches the image at imageUrl through Glide, blocking until it arrives, then writes the decoded
 * bitmap as a JPEG into a zlappbg folder under the app root and asks the media scanner to index
 * it. When decoding yields no bitmap, it falls back to Glide's downloaded file and scans that
 * instead. The finally block in run then picks one callback: onFileReady for the fallback file,
 * onBitmapReady when saveBitmap left a file on disk, otherwise onFailure.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.untils.ImageFileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

// 在后台线程下载图片，保存到 zlappbg 目录并通知媒体扫描
public class WallpaperSaver implements Runnable {
    String imageUrl;
    private WallpaperSaver.SaveCallback callback;
    private Context context;
    /**
     * Set by saveBitmap; run checks that it exists before reporting the bitmap as ready.
     */
    private File savedFile;

    public WallpaperSaver(Context context, String url,
                          WallpaperSaver.SaveCallback callback) {
        this.callback = callback;
        this.context = context;
        this.imageUrl = url;
    }

    @Override
    public void run() {

        Bitmap bitmap = null;
        File file = null;
        try {
            // get() blocks until Glide finishes, so run must execute off the main thread;
            // Integer.MIN_VALUE for both sizes asks for the image at its original dimensions.
            bitmap = Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            // The raw download is tried only when decoding returned null; if the first get throws,
            // control jumps to catch and no fallback happens.
            if (bitmap == null)
            {
                file = Glide.with(context)
                        .load(imageUrl)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
            }

            if(null!=bitmap)
            {
                saveBitmap(context,bitmap);
            }
            if(null!=file) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(file.getPath()))));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (file != null) {
                callback.onFileReady(file);
            }else {
                // A bitmap alone is not success: the JPEG written by saveBitmap must also exist.
                if (bitmap != null&&savedFile.exists()) {
                    callback.onBitmapReady(bitmap);
                }else
                {
                    callback.onFailure();
                }
            }
        }

    }
    public void saveBitmap(Context context, Bitmap bm) {
        File root = ImageFileUtils.getAppRootDir();
        File dir = new File(root, "zlappbg");
        ImageFileUtils.ensureDirExists(dir);
        // The name is the text after the last slash, with .jpg added unless already present:
        // pic.png becomes pic.png.jpg, photo.jpg stays as is, and an existing file of that name is
        // overwritten.
        String[] strArray = imageUrl.split("/");
        String  fileName = strArray[strArray.length-1];

        if (!fileName.endsWith(".jpg")) {
            fileName += ".jpg";
        }
        savedFile = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(savedFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sent whether or not the write above succeeded.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(savedFile.getPath()))));
    }
    /**
     * Called on whichever thread executes run, not switched to the main thread.
     */
    public static interface SaveCallback {

        public void onBitmapReady(Bitmap bm);

        public void onFileReady(File file);
        public void onFailure();

    }
}
