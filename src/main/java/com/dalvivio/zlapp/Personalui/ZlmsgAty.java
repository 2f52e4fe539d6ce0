/*
 * Entry screen for an incoming data Uri. If no main activity is running, it stores the Uri string
 * and starts SplashActivity. Otherwise it clears the stored message and dispatches on the Uri
 * host, where only "wenzhang" opens the article list and a web page built from the path. The
 * activity finishes itself after 100 ms, or at once if anything throws.
 */
package com.dalvivio.zlapp.Personalui;

import android.net.Uri;
import android.view.View;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.UiCallback;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.UserSession;

public class ZlmsgAty extends BaseAty1 implements UiCallback {
    @Override
    protected WeakReferenceHolder createPresenter() {
        return createZlmsgPresenter();
    }

    @Override
    public void initData() {
        try {
            Uri data = getIntent().getData();
            if (!Zlapp.getInstance().hasMainActivity()) {
                // A null Uri throws here and is caught below, finishing at once.
                UserSession.setZhiliaoMsg(data.toString());
                startActivityPlain(SplashActivity.class);
            } else {
                UserSession.setZhiliaoMsg("");
                if (data != null) {
                    String evt = data.getHost();
                    String payload = data.getPath();
                    // Example: a path of "/abc" becomes "abc", and that is passed to openWebPage.
                    if (payload.startsWith("/")) {
                        payload = payload.substring(1, payload.length());
                    }
                    if ("wenzhang".equals(evt)) {
                        AppNavigator.openArticleList(currentActivity, 0);
                        AppNavigator.openWebPage(currentActivity, payload);
                    } else if ("job".equals(evt)) {
                    } else if ("resume".equals(evt)) {
                    } else if ("company".equals(evt)) {

                    }
                }
            }
            // The short delay lets the started screens open before this one finishes.
            findViewById(R.id.constrain).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 100);
        } catch (Exception e) {
            finish();
        }
    }


    protected ZlmsgPresenter createZlmsgPresenter() {
        return new ZlmsgPresenter();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hwpushaty;
    }
}
