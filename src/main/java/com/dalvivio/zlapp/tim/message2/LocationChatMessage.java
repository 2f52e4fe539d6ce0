/*
 * Wraps a location chat message, either around a received TIMMessage or built from a location
 * bean, a thumbnail path and extra data. A locally built message holds three elements in order:
 * the location, the map thumbnail as an image, and a custom element with the extra data as JSON.
 */
package com.dalvivio.zlapp.tim.message2;

import android.content.Context;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.message.LocationBeanmsg;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;

public class LocationChatMessage extends BaseChatMessage {
    private static final String TAG = "LocationMessage";

    public LocationChatMessage(TIMMessage message) {
        this.message = message;
    }

    public LocationChatMessage(Object extroInfo,String narrowImgPath, LocationBeanmsg locationBeanmsg) {
        message = new TIMMessage();
        //地图短信息
        TIMLocationElem locationElem = new TIMLocationElem();
        locationElem.setLatitude(locationBeanmsg.getLatitude());
        locationElem.setLongitude(locationBeanmsg.getLongitude());
        locationElem.setDesc(locationBeanmsg.getTitle());
        // Adding the location first matters because MessageConverter picks the wrapper class from
        // element 0, so converting this message yields a LocationChatMessage rather than an image
        // message.
        message.addElement(locationElem);
        //地图缩略图
        TIMImageElem imgElem = new TIMImageElem();
        imgElem.setPath(narrowImgPath);
        imgElem.setLevel(0);
        message.addElement(imgElem);

        TIMCustomElem customElem = new TIMCustomElem();
         String data = GsonHelper.getGson().toJson(extroInfo);
        customElem.setData(data.getBytes());
        message.addElement(customElem);
    }

    @Override
    public void bindView(BaseViewHolder holder,Context context,ViewActionListener listener,int position) {
        clearClickListener(holder);
        // Follows the same binding order as the image message: stale listeners are cleared,
        // binding stops early when shouldShowRemind is true, and otherwise the body is filled by
        // bindLocation.
        if (shouldShowRemind(holder)) return;

        hideAllViews(holder);

        loadAvatar(context);

        bindLocation(holder, context, listener, position);

        getBubbleView(holder);

    }

    @Override
    public String getTypeName() {
        String res = getRevokeText(true);
        if (res != null)
            return res;
        return Zlapp.getInstance().getString(R.string.summary_location);
    }

    @Override
    public String getSummary() {
        return Zlapp.getInstance().getString(R.string.summary_location);
    }

    @Override
    public void refresh() {

    }

}
