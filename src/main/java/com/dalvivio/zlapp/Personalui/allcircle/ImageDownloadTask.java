/*
 * Fetches every picture in the list through Glide, stores each as a JPEG in the secondary cache
 * directory under the app root, and hands the collected paths to the callback once the loop ends.
 * Each picture is first decoded to a bitmap and written out. If the write fails, or no bitmap
 * comes back, the path of Glide's downloaded file is used instead. If any step throws, the
 * picture's URL is recorded in its place. Glide's get() blocks until loading finishes, so run
 * should execute off the UI thread.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.untils.ImageFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ImageDownloadTask implements Runnable {

    private DownloadCallback callback;//下载图片接口
    private File dir;//保存图片的路径
    private Context context;
    List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> pics;
    /**
     * Never cleared, so running the same task twice appends a second set of paths after the first.
     */
    ArrayList<String> savedPaths=new ArrayList<>();

    /**
     * @param pics     原始图片的路径
     * @param callback 回调接口
     */
    public ImageDownloadTask(Context context, List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> pics, DownloadCallback callback) {
        this.callback = callback;
        this.context = context;
        this.pics = pics;
    }

    @Override
    public void run() {
        File rootDir = ImageFileUtils.getAppRootDir();
        File saveDir = new File(rootDir, ImageFileUtils.secondaryCacheDirName);
        if(!saveDir.exists() && !saveDir.isDirectory()){
            saveDir.mkdirs();
        }
        String name;
        for(int i =0;i<pics.size();i++) {
            // Each name joins the loop index and the current time to the second, e.g. index 2
            // gives "2" followed by yyyyMMdd_hhmmss.jpg, so pictures saved within the same second
            // still get different names.
            name = DateFormat.format("yyyyMMdd_hhmmss",
                    Calendar.getInstance(Locale.CHINA)) + ".jpg";
               String filaName =  saveDir + "/"+i + name;
        try {
            Bitmap originResult=null;
            File originFile=null;
            // Integer.MIN_VALUE for width and height is Glide's original-size value, so the bitmap
            // is not scaled down.
            originResult = Glide.with(context).load(pics.get(i).getUrl()).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if(originResult==null){
                originFile=Glide.with(context).load(pics.get(i).getUrl()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            }
            if(originResult!=null) {
                if(ImageFileUtils.saveBitmapAsJpeg(originResult, filaName)) {
                    savedPaths.add(filaName);
                }else {
                    File file = Glide.with(context).load(pics.get(i).getUrl()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    savedPaths.add(file.getPath());
                }
            }else if(originFile !=null){
                savedPaths.add(originFile.getPath());
            }

        } catch (Exception e) {
            // fall back to the remote address when the picture cannot be stored locally
            savedPaths.add(pics.get(i).getUrl());
        }
        }
        callback.onSuccess(savedPaths);
    }
    /**
     * 图片保存的回调接口
     */
    public interface DownloadCallback {
        public void onFailure();
        public void onSuccess(ArrayList<String> paths);
    }
}
