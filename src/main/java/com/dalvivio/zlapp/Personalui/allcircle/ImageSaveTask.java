/*
 * Loads an image from a URL with Glide at its original size, writes it as a JPEG into the app's
 * cache directory, and reports the result through a SaveCallback. run calls saveBitmap, which
 * records the written file in the savedFile field. The finally block in run then reads that field,
 * so the two methods share state and each task should run only once. The Glide get() calls block
 * until loading ends, so run belongs on a background thread.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dalvivio.zlapp.untils.ImageFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveTask implements Runnable {

    private Context context;
    String url;
    private SaveCallback callback;
    private File savedFile;

    public ImageSaveTask(Context context, String url, SaveCallback callback) {
        this.callback = callback;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        Bitmap srcBitmap = null;
        File file = null;
        try {
            srcBitmap = Glide.with(context).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (srcBitmap == null) {
                // Only reached when the decoded bitmap is null; the raw download lands in Glide's
                // cache, and that file, not a JPEG copy, is what gets reported.
                file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            }
            if (srcBitmap != null) {
                saveBitmap(context, srcBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block decides the single final callback; saveBitmap only writes the
            // file and leaves the reporting to this block.
            if (file != null) {
                callback.onFileSaved(file);
            } else {
                // Success needs both a bitmap and a file that saveBitmap left in place; an
                // exception during loading leaves both null, so onFailed fires.
                if (srcBitmap != null && savedFile != null && savedFile.exists()) {
                    callback.onFileSaved(savedFile);
                } else {
                    callback.onFailed();
                }
            }
        }
    }

    public void saveBitmap(Context context, Bitmap bitmap) {
        //创建本地目录
        File saveDir = new File(ImageFileUtils.getAppRootDir(), ImageFileUtils.cacheDirName);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        //创建文件
        String[] split = url.split("/");
        String filename = split[split.length - 1];
        savedFile = new File(saveDir, filename);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savedFile);
            //通过文件输出流将bitmap压缩成文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            // Clearing savedFile makes the finally block in run report onFailed instead of a
            // half-written file.
            savedFile = null;
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface SaveCallback {

        void onFileSaved(File file);

        void onBitmapLoaded(Bitmap b);

        void onFailed();

    }
}
