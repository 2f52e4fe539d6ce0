/*
 * Wraps an image chat message, either around a received TIMMessage or built locally with an image
 * element at index 0, followed by a custom element that carries the extra data as JSON. bindView
 * fills a list row and the two summary methods give list text. refresh downloads the original-size
 * image into the cache and adds it to the device gallery.
 */
package com.dalvivio.zlapp.tim.message2;

import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.tim.utils.ChatImageUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 图片消息体
 */
public class FileChatMessage extends BaseChatMessage {

    private static final String TAG = "ImageMessage";

    private boolean pending;

    public FileChatMessage(TIMMessage message) {
        this.message = message;
    }

    public FileChatMessage(String imgPath) {
        // Passes null extra info, which Gson serializes as the text "null", so the custom element
        // is still added.
        this(imgPath, false,null);
    }

    public FileChatMessage(String imgPath, boolean original,Object extroInfo) {
        message = new TIMMessage();
        TIMImageElem imageElem = new TIMImageElem();//消息主体
        imageElem.setPath(imgPath);
        imageElem.setLevel(original ? 0 : 1);
        message.addElement(imageElem);

        //自定义消息元素
        TIMCustomElem customElem = new TIMCustomElem();
        String data = GsonHelper.getGson().toJson(extroInfo);
        customElem.setData(data.getBytes());
        message.addElement(customElem);
    }

    @Override
    public void bindView(BaseViewHolder holder, Context context, ViewActionListener listener, int position) {
        // Listeners are cleared first because the holder may still carry ones from another
        // position; when shouldShowRemind reports true, the row is left in that state and no image
        // is bound.
        clearClickListener(holder);
        if (shouldShowRemind(holder)) return;
        hideAllViews(holder);
        loadAvatar(context);
        bindImage(holder, context, listener, position);
        getBubbleView(holder);

    }


    @Override
    public String getTypeName() {
        // A non-null revoke text takes precedence over the image label, while getSummary skips
        // this check and always gives the label.
        String res = getRevokeText(true);
        if (res != null)
            return res;
        return Zlapp.getInstance().getString(R.string.summary_image);
    }

    @Override
    public String getSummary() {
        return Zlapp.getInstance().getString(R.string.summary_image);
    }

    @Override
    public void refresh() {
        // The cast holds for locally built messages, which add the image first, and for converted
        // ones, since MessageConverter creates this type only when element 0 is an Image.
        TIMImageElem imageElement = (TIMImageElem) message.getElement(0);
        List<TIMImage> tishitiao = imageElement.getImageList();
        for (TIMImage timImage : tishitiao)
            if (timImage.getType() == TIMImageType.Original){
                final String imgName = timImage.getUuid();
                // The cached file is named by the image's uuid plus .jpg, so if that file exists
                // the already-saved toast is shown and the method ends without downloading.
                if(ChatImageUtils.isCacheFileExist(imgName + ".jpg")){
                    Toast.makeText(Zlapp.getInstance(), Zlapp.getInstance().getString(R.string.save_exist),Toast.LENGTH_SHORT).show();
                    return;
                }

                timImage.getImage(ChatImageUtils.getCacheFilePath(imgName + ".jpg"), new TIMCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e(TAG, "getFile failed. code: " + code + " errmsg: " + msg);
                    }

                    @Override
                    public void onSuccess() {

                        Toast.makeText(Zlapp.getInstance(), Zlapp.getInstance().getString(R.string.save_succ),Toast.LENGTH_SHORT).show();
                        // Copies the downloaded cache file into the system image store, with its
                        // path also used as the title; a missing file only prints a stack trace.
                        try {
                            MediaStore.Images.Media.insertImage(Zlapp.getInstance().getContentResolver(),ChatImageUtils.getCacheFilePath(imgName + ".jpg"),ChatImageUtils.getCacheFilePath(imgName + ".jpg"),null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

    }






}
