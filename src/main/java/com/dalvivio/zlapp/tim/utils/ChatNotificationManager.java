/*
 * Turns incoming instant messages and server push payloads into system notifications and screen
 * launches. The single instance registers with ImMessageHub when the class loads. Each message
 * passed to update is filtered in showNotification, which fills the sender, senderName, content,
 * currentMessage and conversationType fields. createTargetIntent then reads those fields to pick
 * the screen a tap should open, so it must run after they are set. The static push helpers work
 * apart from that state: handlePush parses JSON and hands the result to PushNotifier on a new
 * thread, and openPushTarget maps an action code and user type to an activity, or goes through
 * SplashActivity with a saved pending push when no main activity exists.
 */
package com.dalvivio.zlapp.tim.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dalvivio.zlapp.Personalui.SplashActivity;
import com.dalvivio.zlapp.Personalui.allcircle.MessagelistAty;
import com.dalvivio.zlapp.Personalui.allcircle.WenzhanglistAty_new;
import com.dalvivio.zlapp.Personalui.delivery.DeliveryAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.Personalui.frament.message.CollectedActivity;
import com.dalvivio.zlapp.Personalui.frament.message.MYattentionAty;
import com.dalvivio.zlapp.Personalui.frament.message.NoticeActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.NeiPushBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.push.PushBean;
import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.companyui.WEbActivity1;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeDetailsActivity_new;
import com.dalvivio.zlapp.companyui.frament.message.ChatActivityC;
import com.dalvivio.zlapp.companyui.frament.message.CollectedCActivity;
import com.dalvivio.zlapp.companyui.frament.message.MYattentionCAty;
import com.dalvivio.zlapp.companyui.frament.mine.CurrMessageDAty;
import com.dalvivio.zlapp.iservice.PushNotifier;
import com.dalvivio.zlapp.partjob.part.frament.message.ChatActivityCJ;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.ChatActivityW;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.tim.unread.UnreadCounter;
import com.dalvivio.zlapp.tim.message.ImMessageHub;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.tim.message2.CustomMessageItem;
import com.dalvivio.zlapp.tim.message2.MessageConverter;
import com.dalvivio.zlapp.untils.AppUpdater;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as a process-wide singleton built in the static block, and the instance fields below hold
 * the state of the message most recently processed. A later message overwrites that state, and any
 * value it does not reach keeps its value from before.
 */
public class ChatNotificationManager implements Observer {
    /**
     * The id is fixed at 1, so each new chat notification replaces the one already shown instead
     * of stacking, and cancelNotification removes whichever one is current.
     */
    private final int notificationId = 1;
    /**
     * Within this class the flag is only ever set, and always to true, by handlePush.
     */
    public static boolean pushEnabled = true;
    private static ChatNotificationManager instance;

    /**
     * Returns the instance created in the static initializer, so the result is non-null once the
     * class has loaded.
     */
    public static ChatNotificationManager getInstance() {
        return instance;
    }

    /**
     * The static counter is only written here, by resetUnreadCount. The visible unread count is
     * changed through UnreadCounter instead.
     */
    private static int unreadCount;

    static {
        // Runs once on first use of the class. Because the constructor registers with
        // ImMessageHub, touching the class, for example through getInstance, is what turns on chat
        // notifications.
        instance = new ChatNotificationManager();
    }

    private ChatNotificationManager() {
        // After this call ImMessageHub delivers each observed message to update on this instance.
        ImMessageHub.getInstance().addObserver(this);
    }

    /**
     * The annotation only silences the API-level check, so callers must guard on SDK 26 or higher
     * themselves, as showNotification does.
     */
    @TargetApi(26)
    public static void createChannel(NotificationManager notificationManager, String channelId, String channelName, int importance) {

        // On API 26 and later, the importance given here sets how the channel alerts. Calling this
        // again with the same id does not create a second channel.
        NotificationChannel channel = new NotificationChannel(channelId,channelName,importance);
        notificationManager.createNotificationChannel(channel);

    }
    /**
     * These are filled by showNotification and read by createTargetIntent. On the very first
     * message they start as empty strings. If extraction fails on a later message, they still hold
     * the previous message's sender and name.
     */
    String sender="";
    String senderName="";
    String content;
    NotificationManager notificationManager;

    /**
     * currentMessage holds the converted form of the message being notified, and conversationType
     * holds its conversation type. createTargetIntent reads both when it builds the chat extras
     * and asks for history.
     */
    BaseChatMessage currentMessage;
    TIMConversationType conversationType;
    /**
     * 显示一条聊天消息通知
     */
    private void showNotification(TIMMessage timMessage) {

        // The checks below run in order and each one can end the call. A null message, an app in
        // the foreground, a muted conversation, a conversation that is neither Group nor C2C, the
        // user's own message, missing permissions, and custom messages all produce no
        // notification.
        if (timMessage == null) {
            return;
        }
        //判断是否需要屏蔽通知
        if (NotifySettings.getInstance().isForeground()) {
            return;
        }

        // 当消息被设置为接收不提醒时不做提醒
        if (timMessage.getConversation().getType() == TIMConversationType.Group) {
            // 群组消息
            if (timMessage.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
                return;
            }
        } else if (timMessage.getConversation().getType() == TIMConversationType.C2C) {
            // 当消息被设置为接收不提醒时不做提醒
            if (timMessage.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
                return;
            }
        }
        else {
            return;
        }
        // The user's own outgoing messages, echoed back through the hub, never raise a
        // notification.
        if (timMessage.isSelf()) {
            return;
        }
        // This path requires AppConstants.permissionsGranted to be true, whereas handleCommand
        // acts only while it is false.
        if (!AppConstants.permissionsGranted){
            return;
        }
        // Messages that convert to a CustomMessageItem are skipped entirely, before the unread
        // counter is touched.
        if (MessageConverter.convert(timMessage) instanceof CustomMessageItem){
            return;
        }
        // The unread counter grows by one before the converted message is checked for null below,
        // so a message that converts to null is still counted but not shown. A failure here is
        // only printed, and processing goes on.
        try {
            //更新未读计数
            UnreadCounter.getInstance(Zlapp.getInstance()).update(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        conversationType = timMessage.getConversation().getType();

        //将消息存入currentMessage；
        currentMessage = MessageConverter.convert(timMessage);
        if (currentMessage == null) {
            return;
        }
        // The sender id comes from the SDK message, and the display name comes from the custom
        // bean inside the converted message. updateDraft is also called here. Any exception in
        // this block is swallowed, so the notification is still posted, with an empty or stale
        // title as described on the fields.
        try {
            sender = timMessage.getSender();
            TmkzBean customMessageBean = ConversationHelper.extractCustomBean(currentMessage);
            senderName = customMessageBean.getRealname();

            ConversationHelper.updateDraft(currentMessage);
        } catch (Exception ee) {

        }
         // The body line is the converted message's type name, not the raw message text. The same
         // value feeds the ticker.
         content = (currentMessage.getTypeName());

        //发送系统通知栏消息
        notificationManager = (NotificationManager) (Zlapp.getInstance().getSystemService(Zlapp.getInstance().NOTIFICATION_SERVICE));

        //创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The channel id "notif" must match the id given to the builder below. On versions
            // before API 26 the builder's channel id is ignored.
            createChannel(notificationManager,"notif",AppConstants.chatName+"消息",NotificationManager.IMPORTANCE_HIGH);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(Zlapp.getInstance(), "notif");
        //跳转到到Activity
       Intent intent = createTargetIntent();
        // When the target activity is already on top it is reused, and activities above an
        // existing instance are cleared instead of a duplicate being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_CANCEL_CURRENT, the pending intent of the previous
        // notification is cancelled and replaced. Only the latest notification's tap target stays
        // live, which matches the single notification id.
        PendingIntent pendingIntent = PendingIntent.getActivity(Zlapp.getInstance(),
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        //配置通知栏

        builder.setContentTitle(senderName)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setTicker("" + senderName + ":" + content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.mipmap.logo121);

        Notification notification = builder.build();
        // The auto-cancel flag makes the notification disappear once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);

    }

    /**
     * Entry point for raw push JSON. It returns as soon as the work is handed off and does not
     * wait for the notification.
     */
    public static void handlePush(String json) {

        pushEnabled = true;
        NeiPushBean bean;
        try {
            bean = GsonHelper.fromJson(json, NeiPushBean.class);
            // Only a result_status of 1 with non-null data goes on. Any other status, a missing
            // data field or a parse error ends here without a notification.
            if (bean.getResult_status() == 1) {
                if (bean.getData() == null) {
                    return;
                }
                // PushNotifier receives the parsed bean and runs on a fresh thread for each push,
                // so display work stays off the calling thread.
                PushNotifier noti = new PushNotifier(bean);
                Thread tTread = new Thread(noti);
                tTread.start();
            }

        } catch (Exception e) {

            // A malformed payload, or a null bean from the parser, ends in this catch, and the
            // stack trace is only printed.
            e.printStackTrace();
        }

    }

    /**
     * Builds the tap intent from the fields set by showNotification. A non-admin sender returns
     * straight from the first try: a chat screen when a main activity exists and the user is
     * logged in, otherwise SplashActivity. The sender "admin" only renames the title and then
     * falls through to the msg_type switch below.
     */
    public Intent createTargetIntent() {
        InfoBean userBean;
        Intent intent = new Intent();
        try {
            // The stored login bean supplies utype. If reading it throws, the outer catch returns
            // a SplashActivity intent.
            userBean = UserSession.getBeanValue("tel_login", InfoBean.class);
            if ("admin".equals(sender)) {
                senderName="系统通知";
            } else if (Zlapp.getInstance().hasMainActivity() && UserSession.isLoggedIn()) {
                try {
                    // The SDK is asked asynchronously for up to five messages of the conversation.
                    // The callbacks do nothing with the result, so the intent is built without
                    // waiting for it. A null currentMessage throws here and is caught locally.
                    new TIMConversationExt(currentMessage.getMessage().getConversation()).getMessage(5, null, new TIMValueCallBack() {

                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess(Object o) {
                            List<TIMMessage> msgs = (List<TIMMessage>) o;
                            onHistoryLoaded(msgs);

                        }

                        public void onHistoryLoaded(List<TIMMessage> list) {
                        }
                    });
                } catch (Exception e) {
                }
                // The chat screen receives "ttt" set to "1", the conversation type under "type",
                // and the peer id under "identify".
                Bundle bundle = new Bundle();
                bundle.putString("ttt", "1");
                intent.putExtra("type", conversationType);
                intent.putExtra("identify", sender);
                intent.putExtras(bundle);
                // A utype of "1" opens the personal chat, "3" and "4" open the part-job chats.
                // Every other value, including null, opens the company chat.
                if ("1".equals(userBean.getUtype())) {
                    //个人端聊天
                    intent.setClass(Zlapp.getInstance(), ChatActivity.class);
                } else if ("3".equals(userBean.getUtype())) {
                    //普工端聊天
                    intent.setClass(Zlapp.getInstance(), ChatActivityW.class);
                } else if ("4".equals(userBean.getUtype())) {
                    //普工单位端聊天
                    intent.setClass(Zlapp.getInstance(), ChatActivityCJ.class);
                } else {
                    //企业端聊天
                    intent.setClass(Zlapp.getInstance(), ChatActivityC.class);
                }
                return intent;
            } else {

                try {
                    new TIMConversationExt(currentMessage.getMessage().getConversation()).getMessage(5, null, new TIMValueCallBack() {

                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess(Object o) {
                            List<TIMMessage> msgs = (List<TIMMessage>) o;
                            onHistoryLoaded(msgs);

                        }

                        public void onHistoryLoaded(List<TIMMessage> list) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no main activity, or with no logged-in user, the tap opens SplashActivity
                // with no extras.
                intent.setClass(Zlapp.getInstance(), SplashActivity.class);

                return intent;
            }
        } catch (Exception e) {
            //出错时打开闪屏
            intent.setClass(Zlapp.getInstance(), SplashActivity.class);
            return intent;
        }
        try {
            // Reached only for the sender "admin". If extracting the custom bean throws, the empty
            // catch at the end returns the intent as it stood, with no class set.
            TmkzBean customMessageBean = ConversationHelper.extractCustomBean(currentMessage);
            Bundle bundle = new Bundle();
            // msg_type picks the screen. Codes 1 to 20 open the message list. Codes 21 to 25 open
            // the collected or delivery screens, or the message list, depending on utype. Code 30
            // opens chat, 51 a job and 52 a résumé. Any unlisted code opens SplashActivity only
            // when no main activity exists.
            switch (customMessageBean.getMsg_type()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    // Every code from 1 through 20 falls through to the same message-list target
                    // in a new task.
                    intent.setClass(Zlapp.getInstance(), MessagelistAty.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 21:
                    // For code 21, a personal user (utype "1") gets CollectedActivity with state
                    // "scanned", and every other utype gets the message list with the same extra.
                    if ("1".equals(userBean.getUtype())) {
                        intent.setClass(Zlapp.getInstance(), CollectedActivity.class);
                    } else {
                        intent.setClass(Zlapp.getInstance(), MessagelistAty.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("state", "scanned");
                    break;
                case 22:
                    // Codes 22 and 23 open CollectedCActivity only for utype "2". They differ only
                    // in the state extra, "scanned" or "collected".
                    if ("2".equals(userBean.getUtype())) {
                        intent.setClass(Zlapp.getInstance(), CollectedCActivity.class);
                    } else {
                        intent.setClass(Zlapp.getInstance(), MessagelistAty.class);
                    }

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("state", "scanned");
                    break;
                case 23:
                    if ("2".equals(userBean.getUtype())) {
                        intent.setClass(Zlapp.getInstance(), CollectedCActivity.class);
                    } else {
                        intent.setClass(Zlapp.getInstance(), MessagelistAty.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("state", "collected");
                    //收藏消息跳转
                    break;

                case 24:
                    // For code 24, utype "2" opens DeliveryAty with an empty "num" extra, and
                    // other users get the message list.
                    if ("2".equals(userBean.getUtype())) {
                        bundle.putString("num", "");
                        intent.setClass(Zlapp.getInstance(), DeliveryAty.class);
                    } else {
                        intent.setClass(Zlapp.getInstance(), MessagelistAty.class);
                    }
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 25:
                    if ("1".equals(userBean.getUtype())) {
                        intent.setClass(Zlapp.getInstance(), CollectedActivity.class);
                    } else {
                        intent.setClass(Zlapp.getInstance(), MessagelistAty.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("state", "collected");
                    //收藏消息跳转
                    break;

                case 30:
                    // Without a main activity, code 30 goes through SplashActivity and records a
                    // pending push with p1 set to the sender and action 30. With one, it opens the
                    // chat screen chosen by utype, and a utype outside "1" to "4" leaves the class
                    // unset.
                    if (!Zlapp.getInstance().hasMainActivity()) {
                        intent.setClass(Zlapp.getInstance(), SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        bundle.putString("title", "");
                        bundle.putString("des", "");
                        bundle.putString("p2", "");
                        bundle.putString("p1", sender);
                        bundle.putInt("a", 30);
                        // 保存跳转信息
                        savePendingPush("", "", sender, "", 30);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        bundle.putString("ttt", "1");
                        intent.putExtra("type", conversationType);
                        intent.putExtra("identify", sender);
                        intent.putExtras(bundle);
                        //跳转聊天
                        if ("1".equals(userBean.getUtype())) {
                            //个人端聊天
                            intent.setClass(Zlapp.getInstance(), ChatActivity.class);
                        } else if ("2".equals(userBean.getUtype())) {
                            //企业端聊天
                            intent.setClass(Zlapp.getInstance(), ChatActivityC.class);
                        
                        } else if ("3".equals(userBean.getUtype())) {
                            //普工端聊天
                            intent.setClass(Zlapp.getInstance(), ChatActivityW.class);
                        } else if ("4".equals(userBean.getUtype())) {
                            //普工单位端聊天
                            intent.setClass(Zlapp.getInstance(), ChatActivityCJ.class);
                        }
                    }
                    break;
                case 50:
                    // For code 50, only utype "2" gets a target class. Other users get an intent
                    // with flags and the state extra but no class.
                    if ("2".equals(userBean.getUtype())) {
                        intent.setClass(Zlapp.getInstance(), CurrMessageDAty.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("state", "scanned");
                    break;
                case 51:
                    // Without a main activity, code 51 saves the job id as p2 of a pending push
                    // and opens SplashActivity. With one, it opens JobDetailActivity_new with the
                    // job id as an int extra "id".
                    if (!Zlapp.getInstance().hasMainActivity()) {
                        //进入SpActivity启动页跳转
                        intent.setClass(Zlapp.getInstance(), SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            bundle.putString("title","");
                            bundle.putString("des","");
                            bundle.putString("p2",customMessageBean.getJob_id()+"");
                            bundle.putString("p1","");
                            bundle.putInt("a", 51);
                            savePendingPush("", "",
                                    "",  customMessageBean.getJob_id()+"", 51);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            intent.setClass(Zlapp.getInstance(), JobDetailActivity_new.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("id", customMessageBean.getJob_id());
                            intent.putExtras(bundle2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 52:
                    // Code 52 works like 51 but reads the id from the bean's data string. For
                    // example, data "42" yields id 42. If data is not a number, parseInt throws
                    // after the class is set, so the intent opens ResumeDetailsActivity_new with
                    // no "id" extra.
                    if (!Zlapp.getInstance().hasMainActivity()) {
                        try {
                            bundle.putString("title","");
                            bundle.putString("des","");
                            bundle.putString("p2",customMessageBean.getData());
                            bundle.putString("p1","");
                            bundle.putInt("a", 52);
                            savePendingPush("", "",
                                    "",  customMessageBean.getData()+"", 52);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //进入SpActivity启动页跳转
                        intent.setClass(Zlapp.getInstance(), SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        try {
                            intent.setClass(Zlapp.getInstance(), ResumeDetailsActivity_new.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("id", Integer.parseInt(customMessageBean.getData()));
                            intent.putExtras(bundle2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    // For an unlisted code with a main activity, no class is set here.
                    if (!Zlapp.getInstance().hasMainActivity()) {
                        intent.setClass(Zlapp.getInstance(), SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;

            }
        } catch (Exception e) {

        }
        return intent;

    }

    /**
     * Resets only the static counter in this class, not the counter kept by UnreadCounter.
     */
    public static void resetUnreadCount() {
        unreadCount = 0;

    }

    /**
     * Removes the chat notification posted under the fixed id, if one is showing. It has no effect
     * otherwise.
     */
    public void cancelNotification() {
        ((NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a TIMMessage coming from ImMessageHub is handled, and other observables or argument
        // types are ignored. A passing instanceof check already means the argument is non-null.
        if (o instanceof ImMessageHub && arg instanceof TIMMessage) {
            TIMMessage message = (TIMMessage)arg;
            if (message != null ) {
                    showNotification((TIMMessage) arg);
            }
        }
    }

    /**
     * Command 150 starts an update check, but only while AppConstants.permissionsGranted is false.
     * Other commands, and any exception from the check, are ignored.
     */
    public static void handleCommand(int command) {
        try {
            if (!AppConstants.permissionsGranted) {
                switch (command) {
                    case 150:
                        //检查更新
                        AppUpdater.checkUpdate();
                        break;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Serializes the five push values to JSON through PushBean and stores them with
     * UserSession.setPush. openPushTarget overwrites the stored value with an empty string once a
     * main activity exists.
     */
    public static void savePendingPush(String title, String des, String p1, String p2, int action) {
        PushBean cmbean = new PushBean();
        cmbean.setA(action);
        cmbean.setDes(des);
        cmbean.setP1(p1);
        cmbean.setP2(p2);
        cmbean.setTitle(title);
        UserSession.setPush(GsonHelper.toJson(cmbean));
    }


    /**
     * 打开推送消息对应的页面
     *
     * @param context
     * @param title
     * @param des
     * @param action =30  聊天消息（p1 对方标识）
     *               =150 检查更新
     *               =151 跳转指定url页面（p1 网址）
     *               =160 文章页面（p1 网址，p2 id）
     */
    public static void openPushTarget(Context context, String title, String des, String p1, String p2, int action) {

        // The unread counter is updated with 0 before the login check, so this runs even for a
        // logged-out user, who then gets no screen.
        UnreadCounter.getInstance(context).update(0);
        if (!UserSession.isLoggedIn()) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        InfoBean userBean;
        try {
            userBean = UserSession.getBeanValue("tel_login", InfoBean.class);
            // Without a main activity, the push is saved and SplashActivity is started with
            // "title", "des", "p1", "p2" and "a" as extras, so both the stored copy and the extras
            // carry the same values.
            if (!Zlapp.getInstance().hasMainActivity()) {
                //进入启动页跳转
                savePendingPush(title, des, p1, p2, action);
                intent.setClass(context.getApplicationContext(), SplashActivity.class);
                bundle.putString("title", title);
                bundle.putString("des", des);
                bundle.putString("p2", p2);
                bundle.putString("p1", p1);
                bundle.putInt("a", action);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else {
                // A main activity already exists, so any stored pending push is cleared before the
                // action is dispatched.
                UserSession.setPush("");
                switch (action) {
                    case 30:
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            intent.setClass(context.getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        } else {
                            // Utype "1" to "4" each select their own chat screen, and any other
                            // value leaves the intent without a class. The bundle is still empty
                            // at this point, and the peer id travels only as "identify" from p1.
                            if ("1".equals(userBean.getUtype())) {
                                intent.setClass(context.getApplicationContext(), ChatActivity.class);
                            } else if ("2".equals(userBean.getUtype())) {
                                intent.setClass(context.getApplicationContext(), ChatActivityC.class);
                            }
                            if ("3".equals(userBean.getUtype())) {
                                intent.setClass(Zlapp.getInstance(), ChatActivityW.class);
                            } else if ("4".equals(userBean.getUtype())) {
                                intent.setClass(Zlapp.getInstance(), ChatActivityCJ.class);
                            }
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("identify", p1);
                            context.getApplicationContext().startActivity(intent);
                        }

                        break;
                    case 160:
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            intent.setClass(context.getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        } else {
                            // A non-empty p1 is passed as "url", and p2 is parsed as "id". For
                            // example, p2 "17" gives 17, while "abc" or null falls back to 0. The
                            // article list starts first, and then the same intent, with the same
                            // extras, is retargeted to WEbActivity1 and started again. An empty p1
                            // opens the article list alone.
                            if (p1.length() > 0) {
                                bundle.putString("url", p1);
                                try {
                                    bundle.putInt("id", Integer.parseInt(p2));
                                } catch (Exception e) {
                                    bundle.putInt("id", 0);
                                }
                                intent.putExtras(bundle);
                                intent.setClass(context.getApplicationContext(), WenzhanglistAty_new.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(intent);
                                intent.setClass(context.getApplicationContext(), WEbActivity1.class);
                            } else {
                                intent.setClass(context.getApplicationContext(), WenzhanglistAty_new.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        //会话列表
                        intent.setClass(context.getApplicationContext(), MessagelistAty.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(intent);
                        break;

                    case 21:
                        // Actions 21 to 25 choose their screens by utype exactly as the same
                        // msg_type codes do in createTargetIntent.
                        if ("1".equals(userBean.getUtype())) {
                            intent.setClass(context.getApplicationContext(), CollectedActivity.class);
                        } else {
                            intent.setClass(context.getApplicationContext(), MessagelistAty.class);
                        }


                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("state", "scanned");
                        context.getApplicationContext().startActivity(intent);
                        break;
                    case 22:
                        if ("2".equals(userBean.getUtype())) {
                            intent.setClass(context.getApplicationContext(), CollectedCActivity.class);
                        } else {
                            intent.setClass(context.getApplicationContext(), MessagelistAty.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("state", "scanned");
                        context.getApplicationContext().startActivity(intent);
                        break;
                    case 23:
                        if ("2".equals(userBean.getUtype())) {
                            intent.setClass(context.getApplicationContext(), CollectedCActivity.class);
                        } else {
                            intent.setClass(context.getApplicationContext(), MessagelistAty.class);
                        }

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("state", "collected");
                        context.getApplicationContext().startActivity(intent);
                        //收藏消息跳转
                        break;

                    case 24:
                        if ("2".equals(userBean.getUtype())) {
                            bundle.putString("num", "");
                            // This uses the DeliveryAty class from the companyui package, given by
                            // its full name because a different DeliveryAty is imported at the
                            // top.
                            intent.setClass(context.getApplicationContext(), com.dalvivio.zlapp.companyui.delivery.DeliveryAty.class);
                        } else {
                            intent.setClass(context.getApplicationContext(), MessagelistAty.class);
                        }
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(intent);

                        break;
                    case 25:
                        if ("1".equals(userBean.getUtype())) {
                            intent.setClass(context.getApplicationContext(), CollectedActivity.class);
                        } else {
                            intent.setClass(context.getApplicationContext(), MessagelistAty.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("state", "collected");
                        context.getApplicationContext().startActivity(intent);
                        //收藏消息跳转
                        break;

                    case 50:
                        // The class is set only for utype "2", and the intent with the "scanned"
                        // state is started whatever the utype. When permissions are granted, a
                        // confirm dialog also shows p1 as its message, and its callback opens
                        // CurrMessageDAty in a new task.
                        if ("2".equals(userBean.getUtype())) {
                            intent.setClass(context.getApplicationContext(), CurrMessageDAty.class);
                        }
                        if (AppConstants.permissionsGranted){
                            DialogShow.showConfirmDialog(context.getApplicationContext(), "温馨提示", p1, "查看", "取消", new DialogShow.ResultCallback() {
                                @Override
                                public void onResult2(String string) {
                                    Intent intent = new Intent(Zlapp.getInstance(), CurrMessageDAty.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("state", "scanned");
                                    Zlapp.getInstance().startActivity(intent);
                                }
                            });
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("state", "scanned");
                        context.getApplicationContext().startActivity(intent);
                        break;

                    case 51:
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            //进入SpActivity启动页跳转
                            intent.setClass(context.getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        } else {
                            // p2 must parse as an int, for example "88" gives id 88. A parse
                            // failure is printed and nothing starts, because startActivity comes
                            // after parseInt.
                            try {
                                Bundle bundle2 = new Bundle();
                                intent.setClass(context.getApplicationContext(), JobDetailActivity_new.class);
                                bundle2.putInt("id", Integer.parseInt(p2));
                                intent.putExtras(bundle2);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 52:
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            //进入SpActivity启动页跳转
                            intent.setClass(context.getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        } else {
                            // This follows the same pattern as action 51 but opens
                            // ResumeDetailsActivity_new, and a p2 that is not numeric starts no
                            // screen.
                            try {
                                intent.setClass(context.getApplicationContext(), ResumeDetailsActivity_new.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("id", Integer.parseInt(p2));
                                intent.putExtras(bundle2);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Action 150 starts the update check from AppUpdater and opens no screen.
                    case 150:
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            intent.setClass(context.getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }else{
                            //App检查更新
                            AppUpdater.checkUpdate();
                        }
                        break;

                    case 151:
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            intent.setClass(context.getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        } else {
                            // A non-empty p1 first starts NoticeActivity without extras, then
                            // retargets the intent to WEbActivity1, adds p1 as "url" and starts it
                            // again. An empty p1 opens NoticeActivity only. A null p1 throws and
                            // ends in the outer catch.
                            if (p1.length() > 0) {
                                bundle.putString("url", p1);
                                intent.setClass(context.getApplicationContext(), NoticeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(intent);
                                intent.setClass(context.getApplicationContext(), WEbActivity1.class);
                                intent.putExtras(bundle);
                            } else {
                                intent.setClass(context.getApplicationContext(), NoticeActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }
                        break;
                    case 152:
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            intent.setClass(context.getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        } else {
                            // Utype "2" opens MYattentionCAty, and every other utype, including
                            // null, opens MYattentionAty.
                            if ("2".equals(userBean.getUtype())) {
                                intent.setClass(context.getApplicationContext(), MYattentionCAty.class);
                            } else {
                                intent.setClass(context.getApplicationContext(), MYattentionAty.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }
                        break;
                    default:
                        // An unlisted action does nothing while a main activity exists.
                        if (!Zlapp.getInstance().hasMainActivity()) {
                            intent.setClass(Zlapp.getInstance(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }
                        break;
                }
            }
        } catch (Exception e) {

            //出错时打开闪屏
            if (!Zlapp.getInstance().hasMainActivity()) {
                intent.setClass(context.getApplicationContext(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            }
        }
    }


    /**
     * Sends an implicit broadcast that carries only the action string, with no extras or target
     * package. Receivers registered for that action receive it.
     */
    public static void sendBroadcastAction(Context context, String action) {

        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

}
