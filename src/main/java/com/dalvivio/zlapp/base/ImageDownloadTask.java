/*
 * Fetches one image URL on the thread that calls run, saves it, asks the media scanner to index
 * it, and then reports through one of three callback methods. run first loads a decoded bitmap and
 * downloads the raw file only when that bitmap is null. saveBitmap writes the bitmap and records
 * its path in savedFile, which run's finally block checks when choosing the callback.
 */
package com.dalvivio.zlapp.base;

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

public class ImageDownloadTask implements Runnable {

    /**
     * 图片下载回调接口
     */
    public interface ImageLoadCallback {
        /**
         * 回调方法
         *
         * @param bitmap 图片
         */
        void onBitmapLoaded(Bitmap bitmap);

        /**
         * Receives Glide's downloaded file when the bitmap load returned null; run chooses this
         * callback ahead of onBitmapLoaded.
         */
        void onFileLoaded(File file);

        /**
         * 回调方法
         */
        void onFailure();

    }

    private ImageLoadCallback callback;

    private Context context;
    /**
     * Set by saveBitmap to the output path and read by run afterwards, so it stays null until a
     * bitmap has gone through saveBitmap.
     */
    private File savedFile;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param callback 回调实例
     */
    public ImageDownloadTask(Context context, String imgUrl, ImageLoadCallback callback) {
        this.callback = callback;
        this.context = context;
        this.imageUrl = imgUrl;
    }

    String imageUrl;


    @Override
    public void run() {

        File file = null;
        Bitmap bitmap = null;

        try {
            // Both Glide get() calls block until the load finishes, so run belongs on a background
            // thread; Integer.MIN_VALUE for width and height asks for the original size. Any
            // exception leaves bitmap and file null, which leads to onFailure.
            try {

                // 先以位图加载，为空时再下载原文件
                bitmap = Glide.with(context).load(imageUrl).asBitmap()
                        .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                if (bitmap == null) {
                    file = Glide.with(context).load(imageUrl)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                }

                if (bitmap != null) {
                    saveBitmap(context, bitmap);
                }
                if (file != null) {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(file.getPath()))));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            if (file != null) {
                callback.onFileLoaded(file);
            } else {
                // A bitmap is reported only when savedFile exists on disk; otherwise, including
                // when both loads failed, onFailure is called.
                if (bitmap != null && savedFile.exists()) {
                    callback.onBitmapLoaded(bitmap);

                } else {
                    callback.onFailure();
                }
            }
        }

    }

    public void saveBitmap(Context context, Bitmap bitmap) {

        File rootDir = ImageFileUtils.getAppRootDir();

        File mPhotoSaveDir = new File(rootDir, "zlappbg");
        if (!mPhotoSaveDir.exists()) {
            mPhotoSaveDir.mkdirs();
        }

        // The file name is the last path segment of the URL: .../a/b.png gives b.png and .../a/pic
        // gives pic.jpg.
        String[] urllist = imageUrl.split("/");
        String photoName = urllist[urllist.length - 1];
        if (-1 == photoName.lastIndexOf(".")) {
            // 无后缀的场合，加上.jpg后缀
            photoName = photoName + ".jpg";
        }

        savedFile = new File(mPhotoSaveDir, photoName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(savedFile);
            // Written as JPEG at quality 100 whatever the name's suffix; write errors are only
            // printed, and the stream is closed in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The scan broadcast goes out after the stream is closed, so the scanner sees the finished
        // file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(savedFile.getPath()))));
    }
}
