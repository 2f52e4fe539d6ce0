/*
 * Splash screen that runs initSplash from initData. It registers a receiver that reacts to the
 * actions "0" to "5", starts the user-info and version-setting requests on the LoginPresenter, and
 * resets some stored session values. After a two-second delay it may show a privacy dialog, based
 * on the stored "get_seting" settings, and then calls navigateNext. navigateNext either calls
 * checkLogin, which refreshes the profile from the server, or routes straight from the cached
 * "tel_login" profile through StartupRouter. The receiver is created in initSplash and
 * unregistered in onPause once the activity is finishing.
 */
package com.dalvivio.zlapp.Personalui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginPresenter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.tim.unread.UnreadCounter;
import com.dalvivio.zlapp.tim.utils.NetworkUtils;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.IntentCallback;
import com.dalvivio.zlapp.untils.OneBroadcastReceiverUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseAty1 implements LoginView {

    /**
     * Set in initSplash and unregistered only in onPause when the activity is finishing, so it
     * stays registered while the splash is merely covered.
     */
    OneBroadcastReceiverUtils receiver;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // initSplash casts presenter to LoginPresenter, so an override of createLoginPresenter
        // must still return one.
        return createLoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initSplash() {
        StatService.start(this);
        // Actions "0", "1", "3" and "4" open MainActivity_new and "5" opens SelectidentityAty. The
        // filter below admits only these five actions, so every delivered intent starts a screen
        // before the existing activities are finished.
        receiver = new OneBroadcastReceiverUtils(new IntentCallback() {
            @Override
            public void onIntentResult(Intent intent) {
                if ("0".equals(intent.getAction())) {
                    startActivityPlain(MainActivity_new.class);
                } else if ("1".equals(intent.getAction())) {
                    startActivityPlain(MainActivity_new.class);
                } else if ("3".equals(intent.getAction())) {
                    startActivityPlain(MainActivity_new.class);
                } else if ("4".equals(intent.getAction())) {
                    startActivityPlain(MainActivity_new.class);
                } else if ("5".equals(intent.getAction())) {
                    startActivityPlain(SelectidentityAty.class);
                }
                Zlapp.getInstance().finishAllActivities();
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("0");
        intentFilter.addAction("1");
        intentFilter.addAction("3");
        intentFilter.addAction("4");
        intentFilter.addAction("5");
        // A registration failure is only printed, and the splash carries on without the receiver.
        try {
            registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((LoginPresenter) presenter).getUserInfo();
        // Resets per-launch state before settings are fetched again: the unread count becomes 0,
        // and the listed preference entries are cleared, emptied or set to "0".
        UnreadCounter.getInstance(currentActivity).setCount(0);
        UserSession.setGuanji("");
        UserSession.clearAllPrefs(new String[]{"fastper"});
        SpUtils.save(new String[]{"tel_login", "minebgimg", ""});
        SpUtils.save(new String[]{"up", "isup", "0"});
        ((LoginPresenter) presenter).getVersionSetting();
        try {
            // The 2000 ms delay is the splash display time. If the R.id.aaa view is missing, the
            // resulting exception is caught below and navigateNext runs at once.
            findViewById(R.id.aaa).postDelayed(new Runnable() {
                @Override
                public void run() {
                    int type;
                    // Any failure reading the stored settings, such as none being stored yet,
                    // falls back to type 0, which takes the default branch and navigates directly.
                    try {
                        type = UserSession.getBeanValue("get_seting", SetingAllBean.class).getAlert_type();
                    } catch (Exception e) {
                        type = 0;
                    }

                    // Example: type 1 with Alert_type "1" navigates at once, type 1 with "0" shows
                    // the dialog, type 2 always shows it, and any other value navigates.
                    switch (type) {
                        case 1:
                            String telValue = UserSession.getTelValue("Alert_type");
                            // A missing Alert_type value (null) is not equal to "0", so it
                            // navigates without the dialog.
                            if (!"0".equals(telValue)) {
                                navigateNext();
                                break;
                            }
                            // while Alert_type is "0" the dialog of case 2 is shown
                        case 2:
                            // The title and message are read again from the stored settings, so
                            // this step relies on the same "get_seting" bean that supplied the
                            // type.
                            dialogShow.showPrivacyDialog(SplashActivity.this,
                                    UserSession.getBeanValue("get_seting", SetingAllBean.class).getAlert_title(),
                                    UserSession.getBeanValue("get_seting", SetingAllBean.class).getAlert_message(),
                                    "取消", "同意", new DialogShow.ResultCallback() {
                                        @Override
                                        public void onResult2(String advuy) {
                                            // The first callback clears the flags and finishes all
                                            // activities, then kills the process one second later
                                            // so the finishing can run first.
                                            AppConstants.permissionsGranted = false;
                                            UserSession.setGuanji("");
                                            Zlapp.getInstance().finishAllActivities();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    android.os.Process.killProcess(android.os.Process.myPid());
                                                    System.exit(0);
                                                }
                                            }, 1000);
                                        }
                                    }, new DialogShow.ResultCallback() {
                                        @Override
                                        public void onResult2(String result) {
                                            // Storing "1" makes a later launch with alert type 1
                                            // skip the dialog.
                                            UserSession.putTelValue("Alert_type", "1");
                                            navigateNext();
                                        }
                                    });

                            break;
                        default:
                            navigateNext();
                            break;
                    }

                }
            }, 2000);
        } catch (Exception e) {
            navigateNext();
        }

    }

    /**
     * Example: offline, logged in and with "get_ver" stored, the user is routed from the cached
     * "tel_login" profile without a network call. Online, or with no "get_ver" stored, checkLogin
     * runs instead.
     */
    private void navigateNext() {
        if (NetworkUtils.isNetworkConnected(this) || UserSession.getRawValue("get_ver") == null) {
            checkLogin();
        } else if (UserSession.isLoggedIn()) {
            StartupRouter.route(this, UserSession.getBeanValue("tel_login", InfoBean.class));
        } else {
            // Only this branch finishes the splash itself.
            AppNavigator.startActivity(this, LoginAty.class);
            finish();
        }
    }

    @Override
    public void initData() {
        initSplash();
    }

    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }


    @Override
    protected void onPause() {
        // Unregistering a receiver that was never registered throws, so the exception is caught
        // and printed.
        super.onPause();
        try {
            dismissLoading();
            if (isFinishing()) {
                if (receiver != null) {
                    unregisterReceiver(receiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are handed to exitOnDoubleBack, and returning false for every key leaves
        // the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            exitOnDoubleBack();
        return false;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void showResult(String result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    /**
     * With no session or no stored "tel_login", the user goes to login. A utype of "0" opens
     * SelectidentityAty. Any other type fetches fresh user info with the token and routes through
     * StartupRouter.
     */
    public void checkLogin() {
        if ((!UserSession.isLoggedIn()) || (UserSession.getRawValue("tel_login") == null)) {
            AppNavigator.startActivity(currentActivity, LoginAty.class);
        } else {
            try {
                // A missing or unreadable bean throws here, and the catch below clears "tel_login"
                // and opens login.
                String utype = UserSession.getBeanValue("tel_login", InfoBean.class).getUtype();
                if ("0".equals(utype)) {
                    Intent intent = new Intent(SplashActivity.this,
                            SelectidentityAty.class);
                    startActivityPlain(SelectidentityAty.class);
                    finish();
                } else {
                    // The request runs on the io scheduler and is observed on the main thread, so
                    // the callbacks can touch the UI.
                    ServiceLocator.getInstance().create(ZlappApiService.class).getUserInfo(UserSession.getToken()).
                            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a network error the cached profile is used, so an offline-ish
                            // failure still reaches a start screen.
                            dismissLoading();
                            InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                            StartupRouter.route(SplashActivity.this, infoBean);
                        }

                        @Override
                        public void onNext(Object result) {
                            onResponse((String) result);
                        }

                        public void onResponse(String result) {
                            dismissLoading();
                            try {
                                JSONObject obj = new JSONObject(result);
                                int status = obj.optInt("result_status");
                                if (status == 1) {
                                    // The fresh data is stored first and then read back, so
                                    // StartupRouter sees the server copy.
                                    UserSession.setTelLogin(obj.getString("data"));
                                    InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                    StartupRouter.route(SplashActivity.this, infoBean);

                                } else {
                                    // Any status other than 1 is handed, as a string, to
                                    // handleLogoutStatus instead of routing.
                                    UserSession.handleLogoutStatus(SplashActivity.this,"" + obj.getInt("result_status"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Unparsable JSON falls back to the cached profile, like a network
                                // error.
                                InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                StartupRouter.route(SplashActivity.this, infoBean);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                UserSession.clearAllPrefs(new String[]{"tel_login"});
                AppNavigator.startActivity(this, LoginAty.class);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions are checked on every resume, not only on first start.
        checkPermissions();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splashaty;
    }

    @Override
    public void showUpdateResult(String result) {

    }
}
