/*
 * Runs the app's main tabbed screen. It builds four pages and a bottom navigator from the user
 * type stored in UserSession, asks for permissions, and, for types 1 and 3, starts periodic
 * location reporting through the presenter. It also uploads push registration values, reacts to
 * local broadcasts, and checks the server version to offer an update. The fragments list, the
 * navTabs list and the navigator adapter are index-aligned. Callbacks change navTabs and then call
 * navigator.notifyDataSetChanged() to redraw titles and badges. Receivers, the location client and
 * the scheduled poll are torn down in releaseResources when the activity finishes.
 */
package com.dalvivio.zlapp.Personalui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.AllcircleAty_new;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.CircleFragment;
import com.dalvivio.zlapp.Personalui.frament.job.JobFragment;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MessageFragmentW;
import com.dalvivio.zlapp.Personalui.frament.mine.MineFragment;
import com.dalvivio.zlapp.Personalui.company.FragmentAdapter;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.BaseFragmentRefresh;
import com.dalvivio.zlapp.base.UiCallback;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.AppvarBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.push.PushBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrFragment;
import com.dalvivio.zlapp.companyui.frament.message.MessageFragmentC;
import com.dalvivio.zlapp.companyui.frament.mine.MineFragmentC;
import com.dalvivio.zlapp.custom.UpdateDialog.UpdateDialogBuilder;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.FloatIdleTimer;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.FloatWindowManager;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.button.FloatingButtonManager;
import com.dalvivio.zlapp.custom.magicindicator.MagicIndicator;
import com.dalvivio.zlapp.custom.magicindicator.ViewPagerHelper;
import com.dalvivio.zlapp.custom.magicindicator.buildins.UIUtil;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.partjob.part.frament.CurrFragmentJ;
import com.dalvivio.zlapp.partjob.part.frament.MineFragmentJ;
import com.dalvivio.zlapp.partjob.part.frament.message.MessageFragmentCJ;
import com.dalvivio.zlapp.partjob.wantpart.frament.JobFragmentW;
import com.dalvivio.zlapp.partjob.wantpart.frament.MineFragmentW;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MessageFragmentW;
import com.dalvivio.zlapp.service.ServiceOne;
import com.dalvivio.zlapp.service.ServiceTwo;
import com.dalvivio.zlapp.tim.utils.ChatNotificationManager;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.AppVersionUtils;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.IntentUtil;
import com.dalvivio.zlapp.untils.PushHelper;
import com.dalvivio.zlapp.untils.RingtonePlayer;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the presenter's UiCallback, the CircleFragment top-state listener and the fragments'
 * LoadStateListener, so badge and navigation-bar changes from child pages all arrive here.
 */
public class MainActivity_new extends BaseAty1<UiCallback, ZlmsgPresenter> implements View.OnClickListener, CircleFragment.OnTopStateListener, LoadStateListener, UiCallback {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.rlt_circle)
    RelativeLayout rltCircle;
    @BindView(R.id.ll_navigation_main)
    LinearLayout llNavigationMain;

    /**
     * Registered in initViews for the connectivity-change action and unregistered in
     * releaseResources.
     */
    NetworkChangeReceiver networkReceiver;
    /**
     * Remembers whether the rltCircle overlay should show again when the user returns to page 0.
     * The showone_zd broadcast sets it; either overlay click clears it.
     */
    boolean circleVisible;
    /**
     * Default set, kept for user types 2 and 4. initTabs replaces it with a location-inclusive set
     * for types 1 and 3.
     */
    String[] requiredPermissions = {//所需要的权限数组
            Manifest.permission.READ_EXTERNAL_STORAGE,//读写存储卡权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Explanation text paired with requiredPermissions in setPermissionRationale. initTabs chooses
     * a storage or a location wording per user type.
     */
    String rationaleText;

    /**
     * Used as a Runnable rather than started as a thread. onMessage posts it to handler with a
     * 7200000 ms (2 hour) delay, so run() executes on the handler's thread and re-uploads the push
     * tokens.
     */
    Thread pollThread = new Thread() {
        @Override
        public void run() {
            super.run();
            try {
                // Skips the upload when no presenter exists, since uploadPushTokens would have
                // nowhere to send the map.
                if (presenter != null) {
                    uploadPushTokens();
                }
            } catch (Exception e) {
                this.interrupt();
            }
        }
    };
    PushReceiver pushReceiver;
    /**
     * Dispatches two message codes. 101 re-uploads push tokens. 4 is sent from onResume when
     * AppConstants.permissionsGranted is set, and runs the daily avatar or floating-button prompt.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 101) {
                uploadPushTokens();
            }
            if (msg.what == 4) {
                try {
                    // Triggers PushReceiver, which registers for "getpush" and calls
                    // presenter.syncConfig when ChatNotificationManager.pushEnabled is true.
                    sendBroadcastAction("getpush");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    UInfoBean curInfot = UserSession.getBeanValue("tel_login", UInfoBean.class);
                    // Neither prompt appears until the profile is complete.
                    if (!UserSession.isJobInfoComplete()) {
                        return;
                    }
                    // The avatar prompt and the floating button share the one ImgTime timestamp,
                    // so at most one of the two appears per calendar day. Example: if the stored
                    // time is earlier today, both branches return. If it is yesterday or unset,
                    // the matching action runs and the timestamp becomes now.
                    if (curInfot.getAvatar().contains("defaultpic")) {
                        if (!StringUtils.isEmpty(UserSession.getImgTime()) &&
                                DateUtils.isToday(new Date(Long.parseLong(UserSession.getImgTime())))) {
                            return;
                        }
                        // Stamped before the dialog opens, so dismissing it without choosing an
                        // avatar still uses up today's prompt.
                        UserSession.setImgTime(String.valueOf(System.currentTimeMillis()));
                        dialogShow.showAvatarDialog(MainActivity_new.this, new DialogShow.ResultCallback() {
                            @Override
                            public void onResult2(String result) {
                                startActivityPlain(TouxiangActivity.class);
                            }
                        });
                    } else {
                        if (!StringUtils.isEmpty(UserSession.getImgTime()) &&
                                DateUtils.isToday(new Date(Long.parseLong(UserSession.getImgTime())))) {
                            return;
                        }
                        // Only reached when the avatar is not the default picture and nothing was
                        // prompted today. The timestamp is written right after showing.
                        FloatingButtonManager.getInstance().show(currentActivity);
                        UserSession.setImgTime(String.valueOf(System.currentTimeMillis()));
                    }
                } catch (Exception e) {
                }

            }
        }
    };

    /**
     * Delegates to createPresenter, so there is one place that decides the presenter type.
     */
    protected ZlmsgPresenter newPresenter() {
        return createPresenter();
    }

    protected ZlmsgPresenter createPresenter() {
        return new ZlmsgPresenter();
    }

    /**
     * Cleans up only when the activity is actually finishing. A pause caused by opening another
     * screen keeps receivers, location and the scheduled poll alive.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            releaseResources();
        }
    }

    /**
     * Each teardown step has its own try block, so a failure in one, such as unregistering a
     * receiver that was never registered, does not skip the rest.
     */
    public void releaseResources() {

        try {
            FloatWindowManager.getInstance().hide(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // locationClient stays null for user types that never started location, hence the
            // check.
            if (locationClient != null) {
                locationClient.stop();
            }
        } catch (Exception e) {
        }

        try {
            if (pollThread != null && pollThread.isAlive()) {
                pollThread.interrupt();
                pollThread.stop();
            }

        } catch (Exception e) {
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The surrounding catch absorbs that.
        try {
            if (pushReceiver != null)
                unregisterReceiver(pushReceiver);

        } catch (Exception e) {
        }
        try {
            if (networkReceiver != null)
                unregisterReceiver(networkReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Drops any pending two-hour post scheduled by onMessage, so the Runnable cannot fire
            // after the activity is gone.
            handler.removeCallbacks(pollThread);
            pollThread = null;
        } catch (Exception e) {
        }
    }

    /**
     * Starts both background services through their own startWork entry points. A failure in
     * either is only logged.
     */
    public void startServices() {
        try {
            ServiceOne.startWork(MainActivity_new.this, new Intent());
            ServiceTwo.startWork(MainActivity_new.this, new Intent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the services reported by ActivityManager and returns true on the first exact
     * class-name match. It returns false when nothing matches or any exception occurs.
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        try {
            ActivityManager activityManager = (ActivityManager)
                    mContext.getSystemService(Context.ACTIVITY_SERVICE);
            ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(Integer.MAX_VALUE);
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).service.getClassName().toString().equals(className) == true) {
                    isRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return isRunning;
    }

    /**
     * Page order matches navTabs and the pager: index 0 is the refreshable main page, 1 the circle
     * page, 2 messages and 3 the profile page. initNavigator relies on these positions.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Each entry supplies a title and badge count for one navigator tab. onTopStateChanged
     * replaces index 1 and onProgress replaces index 2.
     */
    private List<NavTab> navTabs;


    /**
     * 加载待处理的推送信息
     */
    public void loadPendingPush() {
        String jsonPush = "";
        try {
            jsonPush = UserSession.getPush();
            // An empty stored value means no pending push, and nothing opens. Otherwise the JSON
            // is parsed to a PushBean and its fields decide which screen openPushTarget shows.
            if (!StringUtils.isEmpty(jsonPush)) {
                PushBean pushBeanM = GsonHelper.fromJson(jsonPush, PushBean.class);
                ChatNotificationManager.openPushTarget(this, pushBeanM.getTitle(), pushBeanM.getDes(), pushBeanM.getP1(),
                        pushBeanM.getP2(), pushBeanM.getA());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field, including ivImgclose declared
        // further down, is null until this call.
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarDark(this, true);
        try {
            networkReceiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            // Listens for the platform connectivity broadcast. The handling lives in
            // NetworkChangeReceiver.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, filter);
        } catch (Exception e) {
        }
        loadPendingPush();
        // Adds this activity to the application-wide activity stack kept by Zlapp.
        Zlapp.getInstance().pushActivity(this);
        // Opens the all-circle screen with no transition animation. The overlay is hidden 100 ms
        // later through a post on rltCircle rather than immediately, and circleVisible is cleared
        // so switching back to page 0 will not re-show it.
        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(AllcircleAty_new.class);
                overridePendingTransition(0, 0);
                rltCircle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rltCircle.setVisibility(View.GONE);
                        circleVisible = false;
                    }
                }, 100);

            }
        });

        // Hides the overlay without navigating. Clearing the flag matters because onPageSelected
        // re-shows the overlay on page 0 whenever circleVisible is true.
        ivImgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltCircle.setVisibility(View.GONE);
                circleVisible = false;

            }
        });

        // Builds pages, navigator and permission handling. It must run before any callback that
        // indexes navTabs or fragments.
        initTabs();
        uploadPushTokens();
        // A non-empty stored value is parsed as a Uri and handed to ZlmsgAty as intent data.
        if (UserSession.getZhiliaoMsg().length() > 0) {
            startActivityWithData(ZlmsgAty.class, null, Uri.parse(UserSession.getZhiliaoMsg()));
        }
    }

    /**
     * Bound by the ButterKnife.bind call at the start of initViews, even though it is declared
     * here.
     */
    @BindView(R.id.iv_imgclose)
    LinearLayout ivImgclose;

    /** The QR scan (AppNavigator.startQrScan, request 1234) is started from here for the first tab, which reads its result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The isEmpty guard keeps a result that arrives before initTabs has filled the list from
        // throwing IndexOutOfBoundsException.
        if (requestCode == 1234 && !fragments.isEmpty()) fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Collects up to four push registration values stored under the "tuisong" preference group,
     * each under its own server key. Missing values are left out, so the map may be partial or
     * empty. It is called from initViews, handler code 101, pollThread and PushReceiver.
     */
    public void uploadPushTokens() {
        try {
            Map<String, String> map = new HashMap<>();
            if (SpUtils.get("tuisong", "channelId") != null) {
                map.put("bd_regid", SpUtils.get("tuisong", "channelId"));
            }
            if (SpUtils.get("tuisong", "cmdArg1") != null) {
                map.put("xiaomi_regid", SpUtils.get("tuisong", "cmdArg1"));
            }
            if (SpUtils.get("tuisong", "belongId") != null) {
                map.put("huawei_regid", SpUtils.get("tuisong", "belongId"));
            }
            if (SpUtils.get("tuisong", "XGPush") != null) {
                map.put("xg_token", SpUtils.get("tuisong", "XGPush"));
            }
            // onMessage, a UiCallback method, reposts pollThread, which calls this method again
            // two hours later.
            if (presenter != null)
                presenter.fetchDetail(map);

        } catch (Exception e) {
        }

    }

    /**
     * Two independent checks that may each show a dialog, one for notification permission and one
     * driven by UserSession.getZQ(). Both can appear back to back.
     */
    public void checkPermissionSettings() {
        if (!PushHelper.isNotificationEnabled(this)) {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("请打开通知权限，方便及时获取通知！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // On SDK 26 and later this opens the app's notification settings page,
                            // with the package name passed as an extra. Earlier levels fall back
                            // to the general app details page.
                            if (Build.VERSION.SDK_INT >= 26) {
                                //跳到App通知设置页面
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", currentActivity.getPackageName());
                            } else {
                                // FLAG_ACTIVITY_NEW_TASK is added only on the pre-26 branch.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Build.VERSION.SDK_INT >= 9) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= 8) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

                                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                }
                            }
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();

        }
        // Any stored ZQ value longer than one character triggers the auto-start prompt.
        // updateZQTime runs right after the dialog is shown, whatever the user picks.
        if (UserSession.getZQ().length() > 1) {

            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请打开自启动权限，保证相关联动功能正常！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IntentUtil.openAutoStartSettings(MainActivity_new.this);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            UserSession.updateZQTime();
        }
    }

    @Override
    public void initData() {
        try {
            // Posted with a 200 ms delay on the pager, so the dialogs open after initData returns
            // rather than during setup.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPermissionSettings();
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Key events from the floating idle timer are forwarded to onKeyDown, so a back press
            // there also counts toward the double-back exit. Returning true consumes the event at
            // the source.
            FloatIdleTimer.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    onKeyDown(i, keyEvent);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        //注册广播接收者
        pushReceiver = new PushReceiver();
        //为Intent添加action
        IntentFilter intentFilter = new IntentFilter();
        // Only these four actions reach PushReceiver. It acts on showone, showone_zd and getpush.
        intentFilter.addAction("groupush");
        intentFilter.addAction("showone");
        intentFilter.addAction("getpush");
        intentFilter.addAction("showone_zd");
        //注册
        try {
            registerReceiver(pushReceiver, intentFilter);
        } catch (Exception e) {
        }
        // No null check on presenter here, unlike uploadPushTokens, so the presenter must already
        // exist when initData runs.
        presenter.syncConfig();
        presenter.loadSettings();
        // The request runs on the IO scheduler and delivers to the main thread, because
        // handleVersionResponse may show a dialog. onError is empty, so a failed request simply
        // offers no update.
        ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAppVersion(UserSession.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String body) {
                        try {
                            handleVersionResponse(body);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onLoadStateChanged(boolean isLoading) {
        if (llNavigationMain.getAnimation() != null && llNavigationMain.getAnimation().hasStarted()) {
            return; // 动画进行中
        }
        llNavigationMain.clearAnimation();
        if (isLoading) {
            // Already hidden, so the hide animation is not replayed.
            if (llNavigationMain.getVisibility() == View.GONE) {
                return;
            }
            llNavigationMain.setVisibility(View.GONE);
            llNavigationMain.setAnimation(AnimUtils.createHideAnimation());
        } else {
            if (llNavigationMain.getVisibility() == View.VISIBLE) {
                return;
            }
            // The bar stays GONE while the show animation starts and becomes VISIBLE only in
            // onAnimationEnd, after the animation is cleared.
            llNavigationMain.setAnimation(AnimUtils.createShowAnimation(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    llNavigationMain.setVisibility(View.GONE);
                }

                public void onAnimationEnd(Animation animation) {
                    llNavigationMain.clearAnimation();
                    llNavigationMain.setVisibility(View.VISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            }));
        }
    }

    @Override
    protected void onResume() {
        try {
            if (AppConstants.permissionsGranted) {
                handler.sendEmptyMessage(4);
            }
            AppConstants.permissionsGranted = false;
        } catch (Exception e) {
        }
        super.onResume();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onTopStateChanged(int state) {
        if (1 == state) {
            navTabs.set(1, new NavTab("探索", 1));
        } else {
            navTabs.set(1, new NavTab("探索", 0));
        }
        navigator.notifyDataSetChanged();
    }

    @Override
    public void onProgress(int count) {
        NavTab navTab = new NavTab("消息", 0);
        if (count > 0) {
            // 超过99条统一记为100，显示为"99+"
            if (count > 99) {
                navTab.setBadgeCount(100);
            } else {
                navTab.setBadgeCount(count);
            }
        } else {
            navTab.setBadgeCount(0);
        }
        navTabs.set(2, navTab);
        navigator.notifyDataSetChanged();
    }

    @Override
    public void onReset() {

    }

    /**
     * Chooses four page/tab pairs by the numeric user type, always in the order main, explore,
     * messages, mine. A type outside 1 to 4 leaves both lists empty, and the navigator then
     * reports zero tabs.
     */
    private void initTabs() {
        navTabs = new ArrayList<>();
        rationaleText = "为了您可以正常使用，" + "\n" +
                "请点击\"设置\"-\"权限\"-打开 \"存储权限\" 权" +
                "限。" + "\n" +
                "最后点击两次后退按钮，即可返回。";
        switch (Integer.parseInt(UserSession.getUtype2())) {
            case 1:
                fragments.add(new JobFragment());
                navTabs.add(new NavTab("职位", 0));
                fragments.add(new CircleFragment());
                navTabs.add(new NavTab("探索", 0));
                fragments.add(new MessageFragmentW());
                navTabs.add(new NavTab("消息", 0));
                fragments.add(new MineFragment());
                navTabs.add(new NavTab("我的", 0));
                // Types 1 and 3 need location as well as storage, and their rationale text
                // switches to the location wording.
                requiredPermissions = new String[]{//所需要的权限数组
                        Manifest.permission.ACCESS_FINE_LOCATION,//定位权限
                        Manifest.permission.ACCESS_COARSE_LOCATION,//定位权限
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读取存储卡权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE//读写存储卡权限
                };
                // The background location permission is appended only when the SDK level is
                // 29 or higher. On lower levels the array keeps its four entries.
                if (Build.VERSION.SDK_INT >= 29) {
                    List<String> permissions = new ArrayList<>(Arrays.asList(requiredPermissions));
                    permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    requiredPermissions = permissions.toArray(new String[permissions.size()]);
                }
                rationaleText = "为了您可以正常使用，" + "\n" +
                        "请点击\"设置\"-\"权限\"-打开 \"定位权限\" 权" +
                        "限。" + "\n" +
                        "最后点击两次后退按钮，即可返回。";
                break;
            case 2:
                fragments.add(new CurrFragment());
                navTabs.add(new NavTab("简历", 0));
                fragments.add(new CircleFragment());
                navTabs.add(new NavTab("探索", 0));
                fragments.add(new MessageFragmentC());
                navTabs.add(new NavTab("消息", 0));
                fragments.add(new MineFragmentC());
                navTabs.add(new NavTab("我的", 0));
                break;
            case 3:
                fragments.add(new JobFragmentW());
                navTabs.add(new NavTab("职位", 0));
                fragments.add(new CircleFragment());
                navTabs.add(new NavTab("探索", 0));
                fragments.add(new MessageFragmentW());
                navTabs.add(new NavTab("消息", 0));
                fragments.add(new MineFragmentW());
                navTabs.add(new NavTab("我的", 0));
                requiredPermissions = new String[]{//所需要的权限数组
                        Manifest.permission.ACCESS_FINE_LOCATION,//定位权限
                        Manifest.permission.ACCESS_COARSE_LOCATION,//定位权限
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读取存储卡权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE//读写存储卡权限
                };
                if (Build.VERSION.SDK_INT >= 29) {
                    List<String> permissions = new ArrayList<>(Arrays.asList(requiredPermissions));
                    permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    requiredPermissions = permissions.toArray(new String[permissions.size()]);
                }
                rationaleText = "为了您可以正常使用，" + "\n" +
                        "请点击\"设置\"-\"权限\"-打开 \"定位权限\" 权" +
                        "限。" + "\n" +
                        "最后点击两次后退按钮，即可返回。";
                break;
            case 4:
                fragments.add(new CurrFragmentJ());
                navTabs.add(new NavTab("简历", 0));
                fragments.add(new CircleFragment());
                navTabs.add(new NavTab("探索", 0));
                fragments.add(new MessageFragmentCJ());
                navTabs.add(new NavTab("消息", 0));
                fragments.add(new MineFragmentJ());
                navTabs.add(new NavTab("我的", 0));
                break;
        }
        // FragmentAdapter serves the fragments in list order, so pager positions equal navTabs
        // indices.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        initNavigator();
        // A limit of 4 on each side covers every other page of a four-page pager, so no page
        // fragment is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // Rationale and callback are configured before checkPermissions is invoked. The update
        // dialog later replaces both with storage-only settings.
        setPermissionRationale(requiredPermissions, rationaleText);//设置额外的一些说明（权限申请前后都可以用的上）
        setPermissionCallback(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean isSuccess) {
                if (isSuccess) {
                    // Location starts only for the same types that requested location permissions
                    // in the switch above.
                    if ("1".equals(UserSession.getUtype2()) || "3".equals(UserSession.getUtype2())) {//只有这组用户才需要定位
                        startLocation();
                    }
                } else {
                    UiUtils.showToast("因缺少必要的权限，部分功能暂不能使用");
                }
            }
        });
        checkPermissions();
    }


    /**
     * Kept as a field so onTopStateChanged and onProgress can call notifyDataSetChanged and have
     * every title view rebuilt from navTabs.
     */
    CommonNavigator navigator;

    private void initNavigator() {
        navigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the full width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return navTabs == null ? 0 : navTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Each title view is a ColorTransitionPagerTitleView wrapped in a
                // BadgePagerTitleView. The index selects the top icon and whether a badge can
                // appear.
                NavTab navTab = navTabs.get(index);
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                final SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(navTab.getTitle());
                titleView.setTexsizem(DensityUtils.spToPx(context, 14));
                titleView.setCompoundDrawablePadding(2);
                badgePagerTitleView.setBadgeView(null);

                switch (index) {
                    case 0:
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_job_img_selector), null, null);
                        break;
                    case 1:
                        // Both badge tabs anchor the badge 12 dp left of the title's right edge.
                        // Index 1 uses an image dot, while index 2 uses a text view with the
                        // count.
                        BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 12));
                        badgePagerTitleView.setXBadgeRule(badgeRule);
                        if (navTab.getBadgeCount() > 0) {
                            ImageView badgeTextView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_of_badgetextsmall, null);
                            badgePagerTitleView.setBadgeView(badgeTextView);
                        } else {
                            badgePagerTitleView.setBadgeView(null);// don't show badge
                        }
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_circle_img_selector), null, null);
                        break;
                    case 2:
                        BadgeRule badgeRule1 = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 12));
                        badgePagerTitleView.setXBadgeRule(badgeRule1);
                        if (navTab.getBadgeCount() > 0) {
                            TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_of_badgetext, null);
                            // 100 is the value onProgress stores for any count above 99, so it is
                            // shown as "99+" instead of the number.
                            if (navTab.getBadgeCount() == 100) {
                                badgeTextView.setText("99+");
                            } else {
                                badgeTextView.setText(String.valueOf(navTab.getBadgeCount()));
                            }
                            badgePagerTitleView.setBadgeView(badgeTextView);
                        } else {
                            badgePagerTitleView.setBadgeView(null);// don't show badge
                        }
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_message_img_selector), null, null);
                        break;
                    case 3:
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_mine_img_selector), null, null);
                        break;
                    // Positions beyond the four known tabs get no icons at all.
                    default:
                        titleView.setTopselectdrawer(0);
                        titleView.setTopnormaldrawer(0);
                        titleView.setCompoundDrawables(null, null, null, null);
                        break;
                }

                titleView.setNormalColor(Color.parseColor("#666787"));
                titleView.setSelectedColor(getResources().getColor(R.color.base_title_bg));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP_EDGE_CENTER_Y, 0));
                badgePagerTitleView.setInnerPagerTitleView_new(titleView);
                // Tapping the already-selected first tab asks fragment 0 to refresh, which
                // requires every type's first page to extend BaseFragmentRefresh. Tapping an
                // unselected tab plays a sound. Either way the pager jumps without smooth
                // scrolling.
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleView.isSelected()) {
                            if (index == 0)
                                ((BaseFragmentRefresh) fragments.get(0)).refresh();
                        } else {
                            RingtonePlayer.playResourceSound(context, getAssets());
                        }
                        viewPager.setCurrentItem(index, false);
                    }
                });
                // Badges are not cleared by selecting the tab. They change only when navTabs is
                // updated and the navigator is notified.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Leaving page 0 hides the overlay and forces the navigation bar back into view, so a
        // hidden bar from a loading page cannot persist. Returning to page 0 restores the overlay
        // only if circleVisible is still set.
        ViewPagerHelper.bind(magicIndicator, viewPager, new ViewPagerHelper.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != 0) {
                    rltCircle.setVisibility(View.GONE);
                    onLoadStateChanged(false);
                } else {
                    if (circleVisible)
                        rltCircle.setVisibility(View.VISIBLE);
                    else {
                        rltCircle.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * The scan interval defaults to 60000 ms. A server setting in seconds, stored under
     * "get_seting", overrides it. Example: location_time "30" gives 30 * 1000 = 30000 ms.
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption option = new LocationClientOption();
        option.setEnableSimulateGps(false);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(60000);
        // 有服务端配置的定位间隔（秒）时优先使用
        if (UserSession.getBeanValue("get_seting", SetingAllBean.class) != null
                && UserSession.getBeanValue("get_seting", SetingAllBean.class).getLocation_time() != null) {
            option.setScanSpan(Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getLocation_time()) * 1000);
        }
        // Address and location description are requested so LocationReceiver can read province,
        // city, country and street from each fix.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Null until startLocation runs. onStart, onStop and releaseResources all check it, so only
     * user types 1 and 3 ever start or stop a client.
     */
    LocationClient locationClient;

    /**
     * Updated on every fix and readable by other code holding this activity.
     */
    public double latitude;
    public double longitude;

    /**
     * Handles each fix. It stores the coordinates as strings under "lan" and "lon", then sends
     * coordinates and address parts to the presenter through submit. A null fix is ignored.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            // Both keys are blanked first and rewritten a few lines below with the new values.
            SpUtils.put(null, "lan", "");
            SpUtils.put(null, "lon", "");
            // 经纬度
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            // 省份、城市、国家
            String province_name = bdLocation.getProvince();
            String city_name = bdLocation.getCity();
            String country_name = bdLocation.getCountry();
            // 详细地址（街道，门牌号）
            String street = bdLocation.getAddrStr();
            SpUtils.put(null, "lan", latitude + "");
            SpUtils.put(null, "lon", longitude + "");
            Map<String, String> map = new HashMap<>();
            map.put("bd_lat", latitude + "");
            map.put("bd_lng", longitude + "");
            map.put("p_name", province_name);
            map.put("c_name", city_name);
            map.put("q_name", country_name);
            map.put("add_st", street);
            presenter.submit(map);
        }

        public void onLocation(BDLocation bdLocation) {
        }
    }

    public LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * Compares the server's version code with the installed one and offers a download. The title,
     * message and force flag are read from the AppvarBean that handleVersionResponse stores under
     * "get_ver" before constructing this dialog.
     */
    public class UpdateDialog {
        private Dialog dialog;
        private Context context;
        private String versionName;
        private int versionCode = 0;
        private String url;
        private ProgressBar progressBar; // 下载进度条

        public UpdateDialog(Context context, String versionName, int versionCode, String url) {
            this.context = context;
            this.versionName = versionName;
            this.url = url;
            this.versionCode = versionCode;
        }

        /**
         * Example: server code 12 against installed 11 gives true. Equal or lower codes give
         * false, and no dialog is shown.
         */
        public boolean isUpdateAvailable() {
            return versionCode > AppVersionUtils.getVersionCode(MainActivity_new.this);
        }

        public void showDialog() {
            // 使用自定义的Builder创建对话框
            UpdateDialogBuilder builder = new UpdateDialogBuilder(MainActivity_new.this);
            builder.setTitle("最新版本" + UserSession.getBeanValue("get_ver", AppvarBean.class).getVer());
            builder.setMessage(UserSession.getBeanValue("get_ver", AppvarBean.class).getVer_info());


            // 根据是否强制升级设置按钮
            if (UserSession.getBeanValue("get_ver", AppvarBean.class).getIs_up() == 0) {
                builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 非强制更新取消对话框
                    }
                });
            }
            // Resets the activity's permission rationale and callback to storage-only settings,
            // replacing the ones from initTabs. The download service starts with the stored URL
            // only if the check succeeds.
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    final Intent intent = new Intent(MainActivity_new.this, DownApkservice.class);
                    intent.putExtra("Key_Down_Url", url);
                    String[] requiredPermissions = {//所需要的权限数组
                            Manifest.permission.READ_EXTERNAL_STORAGE,//读写存储卡权限
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    setPermissionRationale(requiredPermissions,"为了您可以正常使用更新功能，" + "\n" +
                            "请点击\"设置\"-\"权限\"-打开 \"读写手机存储\" 权" +
                            "限。" + "\n" +
                            "最后点击两次后退按钮，即可返回。");//设置额外的一些说明（权限申请前后都可以用的上）
                    setPermissionCallback(new PermissionCallback() {
                                              @Override
                                              public void onPermissionResult(boolean isSuccess) {
                                                  if (isSuccess) {
                                                      startService(intent);
                                                  } else {
                                                      UiUtils.showToast("因缺少必要的权限，更新功能暂不能使用");
                                                  }
                                              }
                                          }
                    );
                    checkPermissions();

                }
            });

            // 创建并显示对话框
            Dialog dialog = builder.create();
            // 版本更新对话框不能点击空白处取消
            dialog.setCancelable(false);
            // Together with setCancelable(false), neither a back press nor an outside tap closes
            // the dialog. Without a "later" button, the update button is the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    // 接收推送相关广播
    class PushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action decides the effect. showone jumps to the first page. showone_zd also
            // shows the overlay and sets circleVisible so it survives page switches. getpush
            // re-syncs config only when push is enabled.
            if ("tuisong".equals(intent.getAction())) {
                uploadPushTokens();
            }
            if ("showone".equals(intent.getAction())) {
                viewPager.setCurrentItem(0);
            }
            if ("showone_zd".equals(intent.getAction())) {
                viewPager.setCurrentItem(0);
                rltCircle.setVisibility(View.VISIBLE);
                circleVisible = true;
            }
            if ("getpush".equals(intent.getAction())) {
                if (ChatNotificationManager.pushEnabled) {
                    presenter.syncConfig();
                }
            }


        }
    }

    @Override//定义监听方法,回调方法返回成功请求到的数据
    public void onMessage(String json) {
        MsgBean zlmsg = GsonHelper.fromJson(json, MsgBean.class);
        if (zlmsg.getResult_status() == 1) {
            UiUtils.showToast(zlmsg.getData().toString());
        }
        handler.postDelayed(pollThread, 7200000);

    }

    @Override
    protected void onStart() {
        // Restarts location only if startLocation has already created the client. Paired with
        // onStop, location runs only while the activity is visible.
        super.onStart();
        if (null != locationClient && !locationClient.isStarted()) {
            locationClient.start();
        }
    }

    @Override
    public void onStop() {
        if (null != locationClient) {
            locationClient.stop();
        }
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    /**
     * Processes the version response. With result_status 1, the raw data object is stored under
     * "get_ver", and its ver, if non-empty, and url are stored under "up". An UpdateDialog is
     * built and isup is set to "1" (dialog shown) or "0". A missing "data" or "ver" throws
     * JSONException, which the caller catches.
     */
    private void handleVersionResponse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        if (json.optInt("result_status") == 1) {
            SpUtils.put("get_ver", "get_ver", json.getString("data"));
            latestVersion = json.getJSONObject("data").getString("ver");

            if (latestVersion != null && latestVersion.length() > 0) {
                SpUtils.put("up", "content_ver", latestVersion);
                SpUtils.put("up", "isupurl", json.getJSONObject("data").getString("url"));
                // The version code comes from the bean stored three lines above, so it reflects
                // this same response. The URL uses optString, which yields "" if absent, while the
                // stored isupurl used getString.
                UpdateDialog updateDialog = new UpdateDialog(MainActivity_new.this, latestVersion, UserSession.getBeanValue("get_ver", AppvarBean.class).getVcode(), json.getJSONObject("data").optString("url"));
                if (updateDialog.isUpdateAvailable()) {
                    SpUtils.put("up", "isup", "1");
                    updateDialog.showDialog();
                } else {
                    SpUtils.put("up", "isup", "0");
                }
            }
        }
    }

    String latestVersion;

    /**
     * One navigator tab: a title and a badge count. A count of 0 hides the badge, any positive
     * count shows the dot on index 1 or the number on index 2, and 100 means "99+". id is not set
     * by the constructor and stays 0 unless setId is called.
     */
    public static class NavTab implements Serializable {
        private int id;
        private String title;
        private int badgeCount;

        public NavTab(String title, int badgeCount) {
            this.title = title;
            this.badgeCount = badgeCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBadgeCount() {
            return badgeCount;
        }

        public void setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
        }
    }

}
