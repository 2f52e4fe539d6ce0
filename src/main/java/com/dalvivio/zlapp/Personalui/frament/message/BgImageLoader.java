/*
 * Loads one background image on whatever thread runs it, saves it as a JPEG in the "zlappbg"
 * folder under the app root, and reports the outcome through a DownloadCallback. run first asks
 * Glide for a decoded bitmap and falls back to a raw file download only when that yields null.
 * saveBitmap writes the bitmap, points the bean's pic_url at the saved file and asks the media
 * scanner to index it. The callbacks are invoked on the worker thread, and one load can trigger
 * onFileReady followed by onFailed.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.bean.chatgb.DataBean1;
import com.dalvivio.zlapp.untils.ImageFileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BgImageLoader implements Runnable {

    public interface DownloadCallback {
        void onFileReady(File file);
        void onBitmapReady(Bitmap bitmap);
        void onFailed();
    }

    private DownloadCallback callback;

    private Context context;
    DataBean1 bean;
    private File savedFile;


    public BgImageLoader(Context context, DataBean1 bean1, DownloadCallback callback) {
        this.callback = callback;
        this.context = context;
        this.bean = bean1;
    }

    @Override
    public void run() {
        File file = null;
        Bitmap resource = null;
        // A "0000" URL has nothing to load, so only onFailed is reported and Glide is never
        // called.
        if ("0000".equals(bean.getPic_url())) {
            callback.onFailed();
            return;
        }
        try {
            // Integer.MIN_VALUE asks Glide for the original size, and get() blocks until the load
            // finishes, which is why run must not be on the main thread.
            try {
                //使用Glide同步加载
                resource = Glide.with(context)
                        .load(bean.getPic_url())
                        .asBitmap()
                        .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                if (resource == null) {
                    file = Glide.with(context)
                            .load(bean.getPic_url())
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                }
                if (null != resource) {
                    saveBitmap(context, resource);
                }
                // A downloaded file is used in place, without copying into "zlappbg"; pic_url is
                // rewritten before the callbacks run so receivers see the local path.
                if (null != file) {
                    bean.setPic_url(file.getAbsolutePath());
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(file.getPath()))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (null != file) {
                callback.onFileReady(file);
            }

            // The null check short-circuits first, because savedFile is set only by saveBitmap,
            // which runs only for a non-null bitmap.
            if (null != resource && savedFile.exists()) {
                callback.onBitmapReady(resource);
            } else {
                callback.onFailed();
            }
        }


    }

    /**
     * The file name is the last "/" segment of pic_url, so two URLs ending in the same name share
     * one file. Write errors are only printed, and pic_url is still rewritten afterwards.
     */
    public void saveBitmap(Context context, Bitmap bm) {
        File baseDir = ImageFileUtils.getAppRootDir();
        File newDir = new File(baseDir, "zlappbg");
        if (!newDir.exists()) {
            newDir.mkdirs();
        }
        String[] s = bean.getPic_url().split("/");
        String fileName = s[s.length - 1];
        savedFile = new File(newDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savedFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        bean.setPic_url(savedFile.getAbsolutePath());
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(savedFile.getPath()))));
    }
}
