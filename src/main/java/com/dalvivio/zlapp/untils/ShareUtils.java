/*
 * Offers a Umeng share board with five platforms plus an extra copy-link button, for either a
 * UMImage or plain text. Both board methods store the calling activity in the static context, and
 * the text method also stores its text in shareText. Every platform share reports to the one
 * static shareListener, which reads that state to show toasts, call the global shareCallback on
 * success, and fall back to QQ plus the clipboard when the chosen platform rejects plain text.
 * Because all of this state is static, a later share overwrites what an earlier one stored.
 */
package com.dalvivio.zlapp.untils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

public class ShareUtils {
    /**
     * Last Context passed to setContext or to either board method. Every toast in shareListener
     * and the QQ fallback in onError use it, so it must be set before a share callback fires.
     */
    static Context context;
    /**
     * Only shareTextWithBoard writes this. onError reads it for the QQ-and-clipboard fallback, so
     * after shareMediaWithBoard that fallback sends the text of the most recent text share.
     */
    static String shareText = "";
    /**
     * Single callback shared by all shares. onResult calls it before its success toast, and each
     * setShareCallback call replaces the previous one.
     */
    static BaseAty1.ShareCallback shareCallback;

    // 设置全局分享回调，分享成功后调用
    public static void setShareCallback(BaseAty1.ShareCallback shareCallback) {
        ShareUtils.shareCallback = shareCallback;
    }

    public static void setContext(Context context1) {
        context = context1;
    }

    /**
     * Opens the board for an image share. url is used only by the copy-link button, while every
     * platform entry shares media through shareListener.
     */
    public static void shareMediaWithBoard(final String url, final Activity activity, final UMImage media) {
        try {
            ShareUtils.context = activity;
            ShareAction shareAction = new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .addButton("复制链接", "复制链接", "app_frilj", "app_frilj")
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // The extra button has no platform of its own, so it is recognised by
                            // comparing snsPlatform.b with the label passed to addButton. The
                            // method then returns early so no share is started.
                            if (snsPlatform.b.equals("复制链接")) {
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(url);
                                Toast toast = Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            // Only QZONE and SINA get an extra media.a(...) call before sharing;
                            // every other platform shares media as it was passed in.
                            if (share_media == SHARE_MEDIA.QZONE)
                                media.a("3秒找到好工作!" + AppConstants.appName + "拉近距离！");
                            if (share_media == SHARE_MEDIA.SINA) {
                                media.a(media.f() + "\n" + media.a());
                            }

                            // A fresh ShareAction is built for each click and sends to the chosen
                            // platform, with results going to the static shareListener.
                            new ShareAction(activity).withMedia(media).setPlatform(share_media).setCallback(shareListener).share();
                        }
                    });
            // Board styling and open run inside the try, so an exception here or during setup is
            // only printed and no board appears.
            ShareBoardConfig config = new ShareBoardConfig();
            config.f(ShareBoardConfig.d);
            config.e(ShareBoardConfig.c);
            config.c(true);
            config.d(activity.getResources().getColor(R.color.share_bg));
            config.d(false);
            shareAction.open(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same board as shareMediaWithBoard, but text serves both as the clipboard value for the copy
     * button and as the body sent to any chosen platform.
     */
    public static void shareTextWithBoard(final String text, final Activity activity) {
        try {
            shareText = text;
            context = activity;
            ShareAction shareAction = new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .addButton("复制链接", "复制链接", "app_frilj", "app_frilj")
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            if (snsPlatform.b.equals("复制链接")) {
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(text);
                                // context was set to activity just above, so this toast appears on
                                // the same screen that opened the board.
                                UiUtils.showCenteredToast(context, "复制成功");
                                return;
                            }
                            new ShareAction(activity).withText(text).setPlatform(share_media).setCallback(shareListener).share();
                        }
                    });
            ShareBoardConfig config = new ShareBoardConfig();
            config.f(ShareBoardConfig.d);
            config.e(ShareBoardConfig.c);
            config.c(true);
            config.d(activity.getResources().getColor(R.color.share_bg));
            config.d(false);
            shareAction.open(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            UiUtils.showCenteredToast(context, "正在启动");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            try {
                if (shareCallback != null)
                    shareCallback.onShareSuccess();
                UiUtils.showCenteredToast(context, "分享成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            try {
                // When the error's string contains this phrase, the text goes to QQ through an
                // explicit intent and is also put on the clipboard, with no failure toast. Any
                // other error shows the failure toast instead.
                if (t.toString().contains("该平台不支持纯文本分享")) {
                    shareToQQ(context, shareText);
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(shareText);
                } else {
                    UiUtils.showCenteredToast(context, "分享失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            try {
                UiUtils.showCenteredToast(context, "取消分享");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 直接调用QQ分享
    public static void shareToQQ(Context c, String str) {
        // FLAG_ACTIVITY_NEW_TASK lets c be any Context, not only an Activity. If neither QQ
        // package is found, a long toast is shown instead.
        if (isQQInstalled(c)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, str);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(comp);
            c.startActivity(intent);
        } else {
            Toast.makeText(c, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A zero-length path falls back to the bundled logo resource, and any other string is passed
     * to UMImage as is. A null path throws NullPointerException at length().
     */
    public static UMImage createMedia(String path, Context context) {
        UMImage media = null;
        if (path.length() < 1) {
            media = new UMImage(context, R.mipmap.logo121);
        } else {
            media = new UMImage(context, path);
        }
        return media;
    }

    /**
     * Walks every installed package and returns true on the first case-insensitive match of either
     * QQ package name. A null list counts as not installed.
     */
    public static boolean isQQInstalled(Context c) {
        List<PackageInfo> pInfos = c.getPackageManager().getInstalledPackages(0);
        if (pInfos != null) {
            for (int i = 0; i < pInfos.size(); i++) {
                String packageName = pInfos.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.qqlite") || packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
