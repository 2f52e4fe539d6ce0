/*
 * Turns one pushed message into a system notification. It raises the unread counter, registers the
 * "msg" channel on Android 8.0 and later, and builds a tap intent that opens WEbActivity1 with the
 * push url. It then fills a custom layout with the push title, summary and picture. Glide fetches
 * the picture synchronously, so run blocks and belongs on a worker thread, and any load failure
 * falls back to the app logo. The push id serves as both the pending-intent request code and the
 * notification id.
 */
package com.dalvivio.zlapp.iservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.NeiPushBean;
import com.dalvivio.zlapp.companyui.WEbActivity1;
import com.dalvivio.zlapp.tim.unread.UnreadCounter;
import com.dalvivio.zlapp.tim.utils.ChatNotificationManager;

public  class PushNotifier implements Runnable {
    NotificationManager notificationManager;
    /**
     * Every step of run reads pushBean.getData(), so the bean and its data must be non-null, or
     * run throws after the unread count has already been raised.
     */
    NeiPushBean pushBean;

    public PushNotifier(NeiPushBean pushBean) {
        this.pushBean = pushBean;
    }

    @Override
    public void run() {
            // A failure of the counter is only logged, so the notification is still posted.
            try {
                UnreadCounter.getInstance(Zlapp.getInstance()).add(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

            // 适配 Android 8.0 及以上设备的通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This must match the channel id given to the builder below, or the notification
                // has no channel on Android 8.0 and later.
                String id = "msg";  // 通知渠道ID
                int importance = NotificationManager.IMPORTANCE_HIGH;
                ChatNotificationManager.createChannel(notificationManager, id, AppConstants.chatName + "通知", importance);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(Zlapp.getInstance(), "msg");

            Intent intent = new Intent();
//将Bundle添加到intent
            Bundle bundle = new Bundle();
            bundle.putString("url", pushBean.getData().getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(Zlapp.getInstance(), WEbActivity1.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The push id is the request code, so CANCEL_CURRENT only voids the pending intent of
            // a push with the same id and each shown notification keeps its own url.
            PendingIntent pi = PendingIntent.getActivity(Zlapp.getInstance(), pushBean.getData().getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            RemoteViews mRemoteViews = new RemoteViews(Zlapp.getInstance().getPackageName(), R.layout.item_of_nbpush);
            mRemoteViews.setTextViewText(R.id.tv_title, pushBean.getData().getTitle());
            mRemoteViews.setTextViewText(R.id.tv_detail, pushBean.getData().getJianjie());
            try {
                // Integer.MIN_VALUE requests the image at its original size
                Bitmap futureTarget = Glide.with(Zlapp.getInstance()).load(pushBean.getData().getDefaultpic()).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                mRemoteViews.setImageViewBitmap(R.id.iv_head_mine, futureTarget);
            } catch (Exception e) {
                // Any failure of the load, including a missing or unreachable picture url, puts
                // the app logo in place of the picture.
                mRemoteViews.setImageViewResource(R.id.iv_head_mine, R.mipmap.logo121);
            }
            builder.setContent(mRemoteViews).setContentIntent(pi).setTicker((CharSequence) pushBean.getData().getTitle()).setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_ALL);
            builder.setSmallIcon(R.mipmap.logo121);
            Notification notification = builder.build();
            // The notification is removed once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // A later push with the same id replaces this notification, while pushes with
            // different ids appear as separate entries.
            notificationManager.notify(pushBean.getData().getId(), notification);
    }
}
