// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize). The share service is not
// rebuilt: open() shows a plain board (a dialog listing the platforms and added buttons) and reports
// the pick to the board listener; share() hands the text of the share to the platform's client app
// with an ACTION_SEND intent when that app is installed and reports onStart then onResult to the
// caller's listener, or onError when the app is missing. Reports arrive on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<String> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        displayList.addAll(Arrays.asList(platforms));
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(showWord);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        final List<String> labels = new ArrayList<>();
        for (SHARE_MEDIA p : displayList) {
            labels.add(p.getLabel());
        }
        labels.addAll(buttons);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA picked = which < displayList.size() ? displayList.get(which) : null;
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(labels.get(which)), picked);
                        } else if (picked != null) {
                            setPlatform(picked).share();
                        }
                    }
                });
        if (config == null || config.cancelButton) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.create();
        if (config != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(config.backgroundColor));
            dialog.getWindow().setGravity(config.position == ShareBoardConfig.d ? Gravity.CENTER : Gravity.BOTTOM);
        }
        dialog.show();
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final String shareText = media != null ? media.toShareText() : text;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(target);
                }
                String pkg = target == null ? null : target.getClientPackage();
                boolean installed = false;
                if (pkg != null) {
                    try {
                        activity.getPackageManager().getPackageInfo(pkg, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                }
                if (!installed) {
                    if (listener != null) {
                        listener.onError(target, new Throwable("share client not installed: " + target));
                    }
                    return;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareText == null ? "" : shareText);
                    intent.setPackage(pkg);
                    activity.startActivity(intent);
                } catch (RuntimeException e) {
                    if (listener != null) {
                        listener.onError(target, e);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onResult(target);
                }
            }
        });
    }
}
