/*
 * Abstract base activity that sets up each screen and holds the cross-screen helpers: keyboard and
 * window dimming, permission prompts, photo capture and cropping, sharing, Alipay and WeChat
 * payment, and the phone-link popup. onCreate runs a fixed sequence: status bar colour,
 * registration with the app stack and tracker, presenter creation and binding, the layout from
 * getLayoutId, then initViews, the phone-link listener and initData, and any exception in the last
 * part finishes the activity. Several values are static and shared by every instance:
 * currentActivity, keyboardVisible, keyboardListener and isPermissionDialogShowing. Permission
 * flows need setPermissionRationale and setPermissionCallback before checkPermissions, and each
 * activity has one callback slot that the last setter replaces. Photo flows pass state through
 * photoPath and cropOutputPath and use request codes 110 (camera), 120 (gallery), 130 (crop) and
 * 10 (picker), which a subclass's onActivityResult must match.
 */
package com.dalvivio.zlapp.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.mzoon.weight.CommentListView;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.payorder.HashStrBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.custom.emoji.emotin.fragment.EmotionMainFragment;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.FloatIdleTimer;
import com.dalvivio.zlapp.custom.photopicker.PhotoPickMode;
import com.dalvivio.zlapp.custom.photopicker.intent.PhotoPickerIntent;
import com.dalvivio.zlapp.custom.popuwindow.CameraAlbumPopup;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper2;
import com.dalvivio.zlapp.custom.popuwindow.MessageActionPopup;
import com.dalvivio.zlapp.custom.restart.AppRestarter;
import com.dalvivio.zlapp.custom.swipeback.SwipeBackHelper;
import com.dalvivio.zlapp.tim.event.ImStateNotifier;
import com.dalvivio.zlapp.tim.state.ConnectionState;
import com.dalvivio.zlapp.untils.ActivityTracker;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.PermissionHelper;
import com.dalvivio.zlapp.untils.PermissionUtils;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import rx.Subscriber;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Activity基类
 * 提供统一的生命周期管理、权限处理、分享、支付、照片选择等功能
 */
@SuppressWarnings("ALL")
public abstract class BaseAty1<V, T extends WeakReferenceHolder<V>> extends AppCompatActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback,View.OnClickListener {
    // ===== 核心成员 =====

    protected T presenter;
    /**
     * Built in onCreate right after setContentView, so it is null for any code that runs before
     * that point.
     */
    public DialogShow dialogShow;
    /**
     * First child of the android.R.id.content frame, meaning the root of the layout from
     * getLayoutId; it is valid only after setContentView in onCreate.
     */
    public View rootView;
    public boolean pendingDismiss = false;
    /**
     * Remains null unless a subclass calls initSwipeBack, and onPostCreate checks for that before
     * forwarding.
     */
    private SwipeBackHelper swipeBackHelper = null;
    /**
     * Assigned by registerWxPay; each call replaces the previous instance.
     */
    public BaseAty1<V, T>.WxPayReceiver wxPayReceiver;
    /**
     * Created on the thread that builds the activity, which is the main thread, so payWithAlipay's
     * worker thread can post the result Map here and payCallback runs on the UI thread. A status
     * other than "9000", or a null payCallback, produces no call at all, so failures and
     * cancellations are never reported.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 支付宝返回状态为9000时回调
            if (((String) ((HashMap) msg.obj).get("resultStatus")).equals("9000") && payCallback != null) {
                payCallback.onAlipaySuccess();
            }
        }
    };
    // ===== View 容器 =====

    public ViewGroup contentGroup;

    // ===== 状态标记 =====

    public boolean pendingFlag;

    public boolean actionFlag = false;


    /**
     * Must be called during onCreate (for example from initViews) because the helper's
     * onPostCreate only runs when swipeBackHelper already exists at that stage.
     */
    public void initSwipeBack() {
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.init();
    }
    /**
     * Sends an implicit broadcast that carries only the action string, with no extras and no
     * target package.
     */
    public void sendBroadcastAction(String action){
        sendBroadcast(new Intent().setAction(action));
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 在 onPostCreate 中给 SwipeBackHelper 设置 view
        if (swipeBackHelper != null) {
            swipeBackHelper.onPostCreate();
        }
    }

    /**
     * Cleared to empty at the start of every onResume, so any value a subclass stores here lasts
     * only until the activity returns to the foreground.
     */
    public String lastResult = "";
    /**
     * Stays null if onCreate throws before building it, and onResume then skips reinstalling it.
     */
    private PhoneLinkifier.PhoneClickListener phoneClickListener;
    /**
     * Runs three back-from-background steps before super.onResume: it takes back the static
     * phone-link handler for this activity, sends the "getpush" broadcast once per return from
     * background, and restarts the app if the stored background timestamp is more than an hour
     * old.
     */
    @Override
    protected void onResume() {
        lastResult = "";
        if (phoneClickListener != null) {
            PhoneLinkifier.setPhoneClickListener(phoneClickListener);
        }
        if (AppConstants.permissionsGranted) {
            try {
                sendBroadcastAction("getpush");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            currentActivity = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConstants.permissionsGranted = false;
        // 处理应用回到前台时的关机状态
        String guanji = UserSession.getGuanji();
        // The stored timestamp is cleared before it is examined, so each background period is
        // evaluated exactly once.
        UserSession.setGuanji("");
        if (guanji != null && guanji.length()>0){
            // Example: stored "1000" with now at 3,601,001 gives 3,600,001 ms, which is above
            // 3,600,000 (one hour) and triggers a restart, while 3,600,000 exactly does not.
            long time = System.currentTimeMillis() - Long.parseLong(guanji);
            if (time>3600000){
                // Sets the same marker value that isImOffline writes for a dropped connection, so
                // the first isImOffline call after restart sees 2 already and does not notify
                // again.
                ConnectionState.ConnectionFlags.lastCode=2;
                AppRestarter.restartApp(this);
            }
        }
        super.onResume();
    }

    /**
     * onStop of the outgoing activity runs after the next screen is visible, so a switch within
     * the app still finds the process in the foreground and clears both markers. Only a real move
     * to the background stores the current time and raises permissionsGranted for the next
     * onResume.
     */
    @Override
    protected void onStop() {
        // 处理应用进入后台或退出至桌面的状态标记
        if (isAppInForeground()) {
            AppConstants.permissionsGranted = false;
            UserSession.setGuanji("");
        } else {
            try {
                UserSession.setGuanji(System.currentTimeMillis()+"");
            } catch (Exception e) {}
            AppConstants.permissionsGranted = true;
        }
        super.onStop();
    }

    /**
     * Looks for a process whose name equals the package name with importance 100, which is
     * RunningAppProcessInfo.IMPORTANCE_FOREGROUND. A null process list, or a process with a
     * different name, gives false.
     */
    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager)this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = this.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if(processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.processName.equals(packageName) && processInfo.importance == 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * The callback is told when the phone-link popup opens and closes; it stays null unless a
     * subclass sets it.
     */
    public void setPopupCallback(PopupCallback callback) {
        this.popupCallback = callback;
    }

    /**
     * Activity创建时初始化
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads statusBarColor before super.onCreate, so a subclass must set that field in its
        // initializer or constructor; a value assigned in initViews comes too late.
        ScreenUtils.setStatusBarColor(this, statusBarColor);
        super.onCreate(savedInstanceState);
        Zlapp.getInstance().pushActivity(this);
        //注册
        ActivityTracker.register(this);
        currentActivity=this;
        try {
            // Key events from the floating idle timer are sent to this activity's onKeyDown and
            // always reported as consumed, so a back key from that source finishes this activity.
            FloatIdleTimer.setKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    onKeyDown(i,keyEvent);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // currentActivity was just set to this, so the layout listener attaches to this window
            // and resets the idle timer each time the keyboard opens.
            addKeyboardListener(currentActivity, new KeyboardListener() {
                @Override
                public void onKeyboardChanged(boolean isVisible) {
                   if (isVisible)FloatIdleTimer.resetTimer();
                }
            });
        } catch (Exception e) {
        }
        // createPresenter must return a non-null object because setReferent runs on it at once and
        // onDestroy later calls clearReferent on it.
        presenter = createPresenter();
        presenter.setReferent((V) this);
        int layoutId = getLayoutId();
        setContentView(layoutId);
        dialogShow = new DialogShow(this);
        contentGroup = (ViewGroup)findViewById(android.R.id.content);
        //获取根layout对象
        rootView = contentGroup.getChildAt(0);

        // The portrait lock applies unless the bottom activity on the stack has "SplashActivity"
        // in its class name. An empty stack throws inside the try, so orientation is left
        // unchanged.
        try {
            if(!Zlapp.getInstance().activityStack.get(0).getLocalClassName().contains("SplashActivity")){
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the saved state to the share library so it can resume an auth flow, and
        // onSaveInstanceState supplies that bundle. All four callbacks are empty, so any result
        // that comes back is ignored.
        try {
            //登录分享
            UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
            initViews();
            // Set again after initViews because code that initViews calls (showShareBoard,
            // showCompleteResumeDialog) can write the static field.
            currentActivity=this;
            // The phone-link handler is static, so the last activity created or resumed owns it.
            // Its callbacks use that activity's window and popup callback.
            phoneClickListener = new PhoneLinkifier.PhoneClickListener() {
                @Override
                public void onPhoneClick(final String phoneNumber, final Context context) {
                    if (popupCallback != null) {
                        popupCallback.onPopupShow();
                    }

                    // Static and shared by all activities; it is reset only in the dismiss branch
                    // and the denied branch below.
                    isPermissionDialogShowing = true; // 增加标志位
                    // Looked up again at tap time, and this local rootView shadows the field of
                    // the same name.
                    final ViewGroup contentView = ((ViewGroup)findViewById(android.R.id.content));
                    final View rootView = contentView.getChildAt(0);

                    try {
                        // The context from PhoneLinkifier has to be an Activity; anything else
                        // throws ClassCastException, which the catch below prints.
                        Window window = ((Activity)context).getWindow();
                        final View decorView = window.peekDecorView();
                        if (decorView != null) {
                            setKeyboardMode(decorView, MODE_HIDE);
                        }

                        String[] permissions = {
                                "android.permission.SEND_SMS",       // 发送短信
                                "android.permission.READ_CONTACTS",  // 读取联系人
                                "android.permission.WRITE_CONTACTS", // 写联系人
                                "android.permission.CALL_PHONE"      // 拨打电话
                        };

                        // 号码不为空时准备弹窗并检查权限
                        if (!StringUtils.isEmpty(phoneNumber)) {
                            final MessageActionPopup popupWindow = new MessageActionPopup(context, phoneNumber);
                            setPermissionRationale(permissions, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话,通讯录和短信\" 权限。\n最后点击两次后退按钮，即可返回。");

                            // 注册结果回调
                            setPermissionCallback(new PermissionResultListener() {
                                @Override
                                public void onPermissionResult(boolean isGranted) {
                                    if (isGranted) {
                                        if (decorView != null) {
                                            setKeyboardMode(decorView, MODE_HIDE);
                                        }
                                        // The dismiss listener is attached after showing; it
                                        // undoes both the dim and the static flag.
                                        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                if (popupCallback != null) {
                                                    popupCallback.onPopupDismiss();
                                                }
                                                restoreWindowAlpha(context);
                                                isPermissionDialogShowing = false;
                                            }
                                        });
                                        // Animates this activity's window alpha from 1.0 to 0.5
                                        // over 300 ms, and restoreWindowAlpha reverses it on
                                        // dismiss.
                                        dimWindow(context);
                                    } else {
                                        if (popupCallback != null) {
                                            popupCallback.onPopupDismiss();
                                        }
                                        isPermissionDialogShowing = false; // 权限未授予，强制重置
                                    }
                                }
                            });

                            // When permission is already held, the popup is shown inside this
                            // call, before the delayed runnable below fires.
                            checkPermissions(); // 检查权限

                            // 确保在弹窗显示前收起键盘
                            if (decorView != null) {
                                // After 100 ms the keyboard is hidden again, since it can reappear
                                // during the tap, and then readyCallback, if set, is told the
                                // popup sequence has started.
                                decorView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setKeyboardMode(decorView, MODE_HIDE);
                                        if (readyCallback != null) {
                                            readyCallback.onReady();
                                        }
                                    }
                                }, 100);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            PhoneLinkifier.setPhoneClickListener(phoneClickListener);
            initData();
        }catch (Exception e){
            e.printStackTrace();
            // Any failure during view or data setup closes the screen instead of leaving it half
            // built.
            finish();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Only the back key gets special handling: the window is restored, backListener runs, the
     * keyboard hides and finish is called, and then the event still goes to super. Other keys go
     * straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//返回键监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 窗口处于置灰状态时先恢复亮度
            if (getWindow().getAttributes().alpha < 1.0f) {
                // brightenWindow always starts its animation at 0.5, so a window dimmed only to
                // 0.7 first drops to 0.5 and then rises to 1.0.
                brightenWindow();
            }
            View mView = getWindow().peekDecorView();
            if (null != backListener)backListener.GOback();
            if (mView != null) {
                setKeyboardMode(mView, MODE_HIDE);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The single listener runs on back before finish, which lets a screen react to leaving.
     */
    public interface BackListener{
        void GOback();
    }

    BackListener backListener = null;

    /**
     * Replaces any previous listener; null turns the hook off.
     */
    public void setBackListener(BackListener listener) {
        this.backListener=listener;
    }
    // 定义回调接口

    public interface ImeActionListener {
        void onImeAction(); // 用户点击 Enter 或 Send 时触发
    }
    ImeActionListener imeCallback = null;
    /**
     * The callback fires 100 ms after a phone-link tap, as set up in onCreate.
     */
    public void setReadyCallback(ReadyCallback callback) {
        this.readyCallback = callback;
    }
    /**
     * 监听 EditText 的回车键行为（Enter 或 Send）
     * @param editText 目标输入框
     * @param imeFlag 输入法标志（EditorInfo.IME_ACTION_SEND 或 IME_ACTION_SEARCH）
     * @param listener 回调接口
     */
    public void setImeAction(final EditText editText, int imeFlag, final ImeActionListener listener) {
        editText.setImeOptions(imeFlag);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the focused view's window, and hideKeyboardFor
                    // then repeats this with the EditText's own window token.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 隐藏键盘
                    hideKeyboardFor(editText);
                    // 执行回调
                    listener.onImeAction();
                }
                return false;
            }
        });
    }

    /**
     * 轻微置灰窗口
     */
    public void brightenWindowSlightly() {
        // 1.0 -> 0.7：轻微置灰（70% 可见，30% 透明）
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.7f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = value;
                getWindow().setAttributes(lp);
            }
        });
        animator.start();
    }

    /**
     * 全局弹窗透明度控制（置灰，使用动画实现平滑过渡）
     */
    public void dimWindow(final Context context) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
                    lp.alpha = value;
                    ((Activity)context).getWindow().setAttributes(lp);
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复窗口透明度
     */
    public void restoreWindowAlpha(final Context context) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
                    lp.alpha = value;
                    ((Activity)context).getWindow().setAttributes(lp);
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Brings this activity's own window from 0.5 to 1.0 over 300 ms. onKeyDown and
     * showPhotoSourcePopup use it to undo dimming.
     */
    public void brightenWindow() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = value;
                getWindow().setAttributes(lp);
            }
        });
        animator.start();
    }
    /**
     * Routes the click through exitActivity, so a subclass that overrides exitActivity changes
     * what every top back button does.
     */
    public void topBack(View view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitActivity();
            }
        });
    }
    /**
     * 抽离出来的退出activity
     */
    public void exitActivity() {
        finish();
    }

    /**
     * Hides the soft keyboard before the screen loses focus, only when the decor view already
     * exists.
     */
    @Override
    protected void onPause() {

        View view = getWindow().peekDecorView();//用来判断是否存在虚拟键盘view
        if(view!=null)
            setKeyboardMode(view, MODE_HIDE);

        super.onPause();
    }

    /**
     * Detaches the presenter from this view and releases the share API instance for this activity.
     * The keyboard is hidden before super.onDestroy tears the window down.
     */
    @Override
    protected void onDestroy() {
        presenter.clearReferent();//取消订阅
        //注销
        ActivityTracker.unregister(this);
        View mView = getWindow().peekDecorView();//用来判断是否存在虚拟键盘view
        UMShareAPI.get(this).release();//分享、登录
        if (mView != null)
            setKeyboardMode(mView, MODE_HIDE);

        super.onDestroy();
    }

    /**
     * 启动Activity并传递数据
     */
    public void startActivityWithData(Class<?> cls, Bundle extras, Uri data) {
        Intent intent = new Intent(this, cls);
        if (null != extras)
            intent.putExtras(extras);
        if (null != data)
            intent.setData(data);
        startActivity(intent);
    }

    /**
     * 启动带回调的Activity
     */
    public void startActivityForResultSafe(Intent intent, int requestCode) {
        // Direct pass-through to startActivityForResult; the result comes back through
        // onActivityResult, which also forwards it to the share API.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 启动Activity
     */
    public void startActivitySafe(Intent intent) {
        // Direct pass-through to startActivity with no extra handling.
        startActivity(intent);
    }

    /**
     * 按类名启动Activity
     */
    public void startActivityByClass(Class<? extends Activity> clazz) {
        // Explicit intent to the given class with no extras.
        Intent intent = buildIntent(clazz, null);
        startActivity(intent);
    }

    /**
     * 按类名启动Activity并传递Bundle
     */
    public void startActivityWithBundle(Class<? extends Activity> clazz, Bundle bundle) {
        // A null bundle is allowed and gives an intent without extras.
        Intent intent = buildIntent(clazz, bundle);
        startActivity(intent);
    }

    /**
     * 按类名启动带回调的Activity并传递Bundle
     */
    public void startActivityWithBundleForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        // The result arrives in onActivityResult with the same requestCode.
        Intent intent = buildIntent(clazz, bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 按类名启动带回调的Activity
     */
    public void startActivityForResultByClass(Class<? extends Activity> clazz, int requestCode) {
        Intent intent = buildIntent(clazz, null);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 启动带回调的Activity
     */
    public void startActivityForResultCompat(Intent intent, int requestCode) {
        // Same behaviour as startActivityForResultSafe, kept as a second entry point.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 构建Intent
     */
    public Intent buildIntent(Class<? extends Context> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (null != extras)
            intent.putExtras(extras);
        return intent;
    }

    /**
     * 启动Activity传递Bundle（仅extras版本）
     */
    public void startActivityWithExtras(Class<?> cls, Bundle extras) {
        // Shorthand for startActivityWithData without a data Uri.
        startActivityWithData(cls, extras, null);
    }

    /**
     * 启动Activity无数据传递
     */
    public void startActivityPlain(Class<?> cls) {
        // Shorthand for startActivityWithData with neither extras nor data.
        startActivityWithData(cls, null, null);
    }

    /**
     * 为 View 设置焦点
     */
    public void getFocus(View view) {
        // requestFocus only succeeds on a focusable view, so both focusable flags have to be set
        // first; the return values of requestFocus and findFocus are not checked.
        view.setFocusable(true);//这个和下面这个命令必须要设置了，才能得到焦点
        view.setFocusableInTouchMode(true);//这个和下面这个命令必须要设置了，才能得到焦点
        view.requestFocus();//请求得到焦点
        view.findFocus();//获取焦点
    }

    /**
     * Called once in onCreate after super.onCreate and before the layout is set, so the presenter
     * cannot use views yet.
     */
    protected abstract T createPresenter();

    /**
     * The id passed to setContentView in onCreate; rootView and contentGroup depend on it.
     */
    public abstract int getLayoutId();

    /**
     * Runs after the layout and presenter exist, and an exception here finishes the activity.
     */
    public abstract void initViews();

    /**
     * Runs last in onCreate after the phone-link listener is installed, and it is under the same
     * finish-on-exception rule.
     */
    public abstract void initData();

    public ConfirmDialog dialog;
    /**
     * Absolute path of the camera output file, set by takePhoto before the camera starts and read
     * by cropCapturedPhoto and cropCapturedPhotoSize.
     */
    public String photoPath;
    /**
     * Absolute path where the crop activity writes its JPEG; the crop methods set it, and
     * takePhoto and the gallery openers clear it.
     */
    public String cropOutputPath;
    /**
     * Created by dismissSharePopup when null and set back to null by its own touch listener.
     */
    public PopupWindow sharePopup;

    /**
     * 显示Loading
     */
    public void showLoading(String message) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        if (null == message || message.length() == 0) {
            loadingDialog.setMessage("正在加载");
        } else {
            loadingDialog.setMessage(message);
        }
        try {
            if(!loadingDialog.isShowing() && com.bumptech.glide.util.Util.isOnMainThread()){
                //显示loadding
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏Loading
     */
    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if(null != loadingDialog){
            loadingDialog.dismiss();
        }
    }

    /**
     * 刷新数据完成
     */
    public void finishRefresh(int refreshType, PullToRefreshView refreshView){
        // Type 1 ends the header refresh and type 2 the footer; any other value leaves the view as
        // it is.
        switch (refreshType){
            case 1:
                refreshView.onHeaderRefreshComplete();
                break;
            case 2:
                refreshView.onFooterRefreshComplete();
                break;
        }

    }
    //两个都停止刷新
    public void finishRefreshAll(PullToRefreshView mPullRefreshListener) {
        // Ends both directions, for when the caller does not track which one started.
        mPullRefreshListener.onHeaderRefreshComplete();
        mPullRefreshListener.onFooterRefreshComplete();
    }



    /**
     * 隐藏键盘
     */
    public void hideKeyboardFor(EditText editText) {
        // Hides the keyboard tied to the EditText's window token, so the field does not need
        // focus.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 上次按返回键的时间，用于双击退出
     */
    private long touchTime = 0;

    /**
     * 连续按两次返回键退出应用
     */
    public void exitOnDoubleBack() {
        // Example: a press at t=10,000 ms shows the toast and stores 10,000; a press at 11,500
        // gives 1,500, which is within 2,000, so the app exits. A press at 12,001 shows the toast
        // again.
        if ((System.currentTimeMillis() - touchTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            touchTime = System.currentTimeMillis();
        } else {
            // 完全退出应用，避免后台残留进程占用
            AppConstants.permissionsGranted = false;
            UserSession.setGuanji("");
            Zlapp.getInstance().finishAllActivities();
            // The process is killed after a one-second delay so that the activities finished just
            // before can complete first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }, 1000);
        }
    }

    // 键盘显示模式
    public static final int MODE_HIDE = 0;
    /**
     * Values accepted by setKeyboardMode; any other int does nothing there.
     */
    public static final int MODE_SHOW = 1;
    public static final int MODE_TOGGLE = 2;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View mView = getWindow().peekDecorView();//用来判断是否存在虚拟键盘view
        if (mView != null)
            setKeyboardMode(mView, MODE_HIDE);
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Uses peekDecorView so no decor view gets created just to hide the keyboard.
        View mView = getWindow().peekDecorView();//用来判断是否存在虚拟键盘view
        if (mView != null)
            setKeyboardMode(mView, MODE_HIDE);
    }

    /**
     * 设置键盘模式
     */
    public void setKeyboardMode(View mView, int visibility) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (visibility) {
            case MODE_HIDE://隐藏
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
                break;
            case MODE_SHOW://显示键盘
                imm.showSoftInput(mView, InputMethodManager.SHOW_FORCED);
                break;
            case MODE_TOGGLE:
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);//键盘切换
                break;
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissionsCompat(String... permission) {
        // Always uses request code 100, so the result goes through onRequestPermissionsResult with
        // whichever permissionCallback and rationale were last set.
        ActivityCompat.requestPermissions(this, permission, 100);
    }
    /**
     * 设置权限回调
     */
    public void setPermissionCallback(PermissionResultListener callback) {
        this.permissionCallback = callback;
    }
    /**
     * 权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            return;
        }
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                // 首个权限为后台定位时，拒绝仍视为通过
                allGranted = permissions[0].equals("android.permission.ACCESS_BACKGROUND_LOCATION");
                break;
            }
        }
        if (null != permissionCallback) {
            if (allGranted) {
                permissionCallback.onPermissionResult(allGranted);
            } else if (permissionRationale.length() > 0) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(permissionRationale)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The Settings path does not call the callback, so the requesting
                                // screen only learns the outcome from a later check.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                                needSettingsRedirect = true;
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (null != permissionCallback) {
                                    permissionCallback.onPermissionResult(false);
                                }
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Called with true when the keyboard appears and false when it hides.
     */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean isVisible);
    }
    /**
     * Global extra listener that every window's layout watcher notifies in addition to its own
     * listener.
     */
    public static KeyboardListener keyboardListener;
    /**
     * Shared by all activities' watchers, so a change is reported only when it differs from the
     * last state recorded by any of them.
     */
    static boolean keyboardVisible = false;

    /**
     * On each global layout, compares the visible display frame height with the decor height, and
     * a ratio below 0.8 means the keyboard is open. Example: decor 2000 px with visible height
     * 1400 gives 0.7 (open), and 1700 gives 0.85 (closed). The listener is added for every call
     * and is never removed.
     */
    public static void addKeyboardListener(final Activity activity, final KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        int visibleHeight = r.bottom - r.top;
                        // Both values are the full decor height; heightDiff is used for the
                        // keyboard height and mKeyH as the ratio denominator.
                        int heightDiff = decorView.getHeight();
                        int mKeyH = decorView.getHeight();
                        boolean isKeyOpen = (double) visibleHeight / mKeyH < 0.8;
                        if (isKeyOpen!=keyboardVisible) {
                            listener.onKeyboardChanged(isKeyOpen);
                            if(keyboardListener!=null){
                                keyboardListener.onKeyboardChanged(isKeyOpen);
                            }
                        }
                        //抓取高度
                        if (isKeyOpen!=keyboardVisible) {
                            if(isKeyOpen){
                                try {
                                    // Saved only when the keyboard goes from closed to open.
                                    // Example: decor 2000 px with visible bottom 1300 stores 700
                                    // under "soft_input_height" in the "EmotionKeyboard"
                                    // preferences.
                                    int KeyHeight = heightDiff - r.bottom;
                                    //弹出高度保存
                                    activity.getSharedPreferences("EmotionKeyboard", Activity.MODE_PRIVATE).edit().putInt("soft_input_height", KeyHeight).apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Written after both checks, so the transition tests above compare against
                        // the previous layout pass.
                        keyboardVisible=isKeyOpen;
                    }
                });
    }
    /**
     * Uses the top of the visible frame, which is 0 before the window is laid out or when it is
     * full screen. In that case it falls back to reading the status_bar_height dimen id from
     * com.android.internal.R$dimen by reflection, and a failure there returns 0. The context must
     * be an Activity.
     */
    public static int getStatusBarHeight(Context context) {
        Rect rect = new Rect();

        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        if (statusBarHeight == 0){
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            }catch (Exception e){e.printStackTrace();}
        }
        return statusBarHeight;
    }
    public void setTipText(TextView tipText, String msg) {
        // setTextSize with no unit uses sp, while the padding values are raw pixels.
        tipText.setTextSize(14);
        tipText.setText(msg);
        tipText.setPadding(30, 15, 30, 15);
    }

    /**
     * 关闭分享弹窗，弹窗不存在时创建
     */
    public void dismissSharePopup() {
        // When no popup exists this only creates one through showSharePopup and does not show it.
        // Because the touch handler nulls sharePopup, the next call creates a new one.
        if (null != sharePopup)
            sharePopup.dismiss();
        else
            showSharePopup();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the share library's state so that fetchAuthResultWithBundle in onCreate can pick
        // it up after recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * 隐藏分享弹窗
     */
    public void hideSharePopup() {
        // Delegates to dismissSharePopup, so it also creates the popup when none exists.
        dismissSharePopup();
    }

    /**
     * 创建分享弹窗
     */
    private void showSharePopup() {
        // Full-screen focusable popup. Any touch on its root dismisses it and clears the field,
        // and returning false lets the children's clicks still reach onClick, which subclasses
        // implement through View.OnClickListener.
        View sharePopupMenu = getLayoutInflater().inflate(R.layout.tip_share_content, null, false);
        sharePopup = new PopupWindow(sharePopupMenu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        sharePopupMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != sharePopup) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                        sharePopup =null;
                    }
                }
                return false;
            }
        });
        sharePopupMenu.findViewById(R.id.rl_sina_share).setOnClickListener(this);
        sharePopupMenu.findViewById(R.id.rl_wechat_share).setOnClickListener(this);
        sharePopupMenu.findViewById(R.id.rl_wechat_circle_share).setOnClickListener(this);
        sharePopupMenu.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the share API after super, so a subclass override has to
        // call super for share and login callbacks to finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享回调接口
     */
    public interface ShareCallback {
        /**
         * Called only on a successful share, after the success toast.
         */
        void onShareSuccess();
    }
    ShareCallback shareCallback = null;
    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    /**
     * Written by onCreate, onResume, showShareBoard and showCompleteResumeDialog. The share
     * toasts, the photo picker and the comment menu all use it as their context, so it points at
     * whichever activity wrote it last.
     */
    public static Activity currentActivity;
    /**
     * Toasts go through currentActivity rather than this instance, so they appear on whichever
     * screen last set it.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            UiUtils.showCenteredToast(currentActivity,"正在启动");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            try {
                UiUtils.showCenteredToast(currentActivity,"分享成功");
                if (null!=shareCallback)
                shareCallback.onShareSuccess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UiUtils.showCenteredToast(currentActivity,"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UiUtils.showCenteredToast(currentActivity,"取消分享");
        }
    };

    /**
     * 显示分享面板
     */
    public void showShareBoard(final String content, Activity activity,final UMWeb web) {
        try {
            // Sets the static to the activity that opens the board, which is the one the toasts
            // and ShareAction later use.
            currentActivity = activity;

            ShareAction mShare = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE).addButton("复制链接", "复制链接", "app_frilj", "app_frilj");
            mShare.setShareboardclickCallback(new ShareBoardlistener() {

                @Override
                public void onclick(SnsPlatform item, SHARE_MEDIA platform) {

                    try {
                        if (item.b.equals("复制链接")) {
                            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                            cm.setText(content);
                            UiUtils.showCenteredToast(currentActivity,"复制成功");
                        } else {
                            // QZONE and SINA modify the shared web object before sending, and the
                            // change stays on it for any later tap on the same board.
                            if (platform == SHARE_MEDIA.QZONE) {
                                web.a("3秒找到好工作!" + AppConstants.appName + "拉近距离！");
                            }
                            if (platform == SHARE_MEDIA.SINA) {
                                web.a(web.f() + "\n" + web.a());
                            }
                            new ShareAction(currentActivity).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            ShareBoardConfig config = new ShareBoardConfig();
            config.f(ShareBoardConfig.d);
            config.e(ShareBoardConfig.c);
            config.c(true);
            config.d(getResources().getColor(R.color.share_bg));
            config.d(false);
            mShare.open(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建可分享媒体对象
     */
    public UMWeb createShareMedia(UMImage image, String string,String title,String description) {
        // The string argument becomes the link of the web media, and the thumbnail is attached as
        // given.
        UMWeb web = new UMWeb(string);
        web.b(title);
        web.setThumb(image);
        web.a(description);
        return web;
    }
    /**
     * Starts empty, and checkPermissions returns at once without calling any callback until
     * setPermissionRationale supplies a list.
     */
    private String[] permissions = new String[0]; // 默认空数组
    /**
     * Null until setPermissionRationale runs, and both onRequestPermissionsResult and
     * checkPermissions show it as the dialog message.
     */
    private String permissionRationale; // 权限被拒绝后的提示信息
    private boolean needSettingsRedirect = true; // 跳转系统设置标记
    /**
     * One slot per activity; the last setPermissionCallback wins, and both checkPermissions and
     * onRequestPermissionsResult report to it.
     */
    private PermissionResultListener permissionCallback;
    /**
     * Non-static inner class, so each receiver reads the payCallback of the activity that created
     * it.
     */
    public class WxPayReceiver extends BroadcastReceiver{
        WxPayReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "wechatpay_action" broadcast reports success; any other action that reaches
            // this receiver is ignored.
            if ("wechatpay_action".equals ( intent.getAction() )){
                if (null!=payCallback)payCallback.onPaySuccess();
            }
        }
    }
    /**
     * 支付回调接口
     */
    public interface PayCallback {
        /**
         * onPaySuccess comes from the WeChat broadcast receiver, and onAlipaySuccess from
         * payHandler when the status is "9000".
         */
        void onPaySuccess();
        void onAlipaySuccess();
    }
    /**
     * 权限回调接口
     */
    public interface PermissionResultListener {
        /**
         * true means granted, which includes the background-location exception in
         * onRequestPermissionsResult.
         */
        void onPermissionResult(boolean isGranted);
    }
    /** PermissionResultListener under the name many screens implement. */
    public interface PermissionCallback extends PermissionResultListener {
    }
    /**
     * Single slot per activity and null until setPayCallback, in which case both payment paths do
     * nothing on success.
     */
    PayCallback payCallback;

    /**
     * Compares the fully qualified class name of the top activity in the most recent task.
     * activityName must include the package, and an empty task list gives false.
     */
    public static boolean isTopActivity(Context context, String activityName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0) {
            String name = runningTasks.get(0).topActivity.getClassName();
            if (activityName.equals(name)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Notified by the phone-link popup on open and close, and also when permission is refused.
     */
    public PopupCallback popupCallback = null;

    /**
     * 提示先完善简历
     */
    public void showCompleteResumeDialog() {
        // Set before the dialog so that the positive button opens the profile screen from this
        // activity.
        currentActivity = this;
        try {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitle("温馨提示:");
            confirmDialog.setMessage("请先完善简历");
            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完善简历", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    UserSession.openPerfectInfo(currentActivity);
                }
            });
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示表情面板
     */
    public void showEmotionPanel(View view, boolean isShow,boolean isShowvideo,boolean isShowVaio,boolean isShowJingxuan,boolean isShowlicense,boolean isShourezhaohu) {
        // Fills the flags the emotion fragment reads, binds it to the given content view and
        // replaces the fragment in R.id.fl_emotionview_main, which the subclass layout must
        // contain. Each call adds a back-stack entry.
        Bundle bundle = new Bundle();
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", false);
        bundle.putBoolean("hideimg", isShow);
        bundle.putBoolean("hidevideo", false);
        bundle.putBoolean("hidevoice", false);
        bundle.putBoolean("hidered", isShowJingxuan);
        bundle.putBoolean("hidelocation", isShowlicense);
        bundle.putBoolean("hidezhaohu", isShourezhaohu);
        emotionFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionFragment.bindToContentView(view);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_emotionview_main, emotionFragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }
    public EmotionMainFragment emotionFragment;

    /**
     * 获取已安装的地图应用
     * @return 应用名称列表
     */
    public ArrayList getInstalledMapApps() {
        // Every call adds all installed package names to the field installedPackages again, and
        // isAppInstalled relies on that list. The result lists display names for four map packages
        // in a fixed order, and only those that are present.
        ArrayList<String> mapApps = new ArrayList<>();
        PackageManager packageManager= Zlapp.getInstance().getPackageManager();
        // 获取手机中已经安装的所有软件信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            // 获取已安装应用包名并保存在集合当中
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                installedPackages.add(packageName);
            }
        }
        //百度包名
        if (isAppInstalled("com.baidu.BaiduMap")) {
            mapApps.add("百度地图");
        }
        //腾讯包名
        if (isAppInstalled("com.tencent.map")) {
            mapApps.add("腾讯地图");
        }
        //谷歌包名
        if (isAppInstalled("com.google.android.apps.maps")) {
            mapApps.add("谷歌地图");
        }
        //高德包名
        if (isAppInstalled("com.autonavi.minimap")) {
            mapApps.add("高德地图");
        }
        return mapApps;
    }
    /**
     * Filled only by getInstalledMapApps, so isAppInstalled returns false for everything before
     * the first call.
     */
    List<String> installedPackages=new ArrayList<>();
    /**
     * 判断是否已安装指定包名的应用
     * @param packageName 包名
     */
    private boolean isAppInstalled(String packageName) {
        //通过包名判断是否存在这个app
        return installedPackages.contains(packageName);
    }

    /**
     * Reads the system dimen by name instead of measuring the window, so unlike getStatusBarHeight
     * it does not depend on layout. It returns 0 when the resource is missing.
     */
    public int getStatusBarHeightRes() {
        int result = 0;
        Resources res = this.getResources();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resId  > 0) {
            result = res.getDimensionPixelSize(resId);
        }
        return result;
    }
       /**
     * 弹窗状态回调接口
     */
    public interface PopupCallback {
        /**
         * 弹窗显示时的回调
         */
        void onPopupShow();
        /**
         * 弹窗消失时的回调
         */
        void onPopupDismiss();
    }

    /**
     * 添加指定颜色和高度的占位条
     *
     * @param activity 需要设置的activity
     * @param color    背景颜色
     * @param height   占位条高度
     */
    public void addStatusBarPlaceholder(Activity activity, int color, int height) {
        // The bar is added as the last child of the content frame, so it draws on top of the
        // existing layout at its top edge. The height is in pixels.
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        statusBarView.setBackgroundColor(color);
        //添加占位条
        contentView.addView(statusBarView, lp);
    }

    /**
     * Applies the flag only to the first child of the content frame and returns early on SDK below
     * 14 or when no layout is set.
     */
    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindow) {
        if (Build.VERSION.SDK_INT < 14){
            return;
        }
        ViewGroup mContentFrameLayout = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        //得到contentFrameLayout的第一个子view
        View mContentChildView = mContentFrameLayout.getChildAt(0);
        if (mContentChildView == null){
            return;
        }
        mContentChildView.setFitsSystemWindows(fitSystemWindow);

    }

    /**
     * 根据音量等级显示对应图片
     */
    public void showVolumeLevel(ImageView view, double level) {
        // The level is truncated toward zero before the switch: 2.9 becomes 2 and shows amp3.
        // Values of 10 or more, and levels of -1.0 or below, fall to amp7.
        switch ((int) level) {
            case 0:
                view.setImageResource(R.drawable.amp1);
                break;
            case 1:
                view.setImageResource(R.drawable.amp2);
                break;
            case 2:
                view.setImageResource(R.drawable.amp3);
                break;
            case 3:
            case 4:
                view.setImageResource(R.drawable.amp4);
                break;
            case 5:
            case 6:
            case 7:
                view.setImageResource(R.drawable.amp5);
                break;
            case 8:
            case 9:
                view.setImageResource(R.drawable.amp6);
                break;
            default:
                view.setImageResource(R.drawable.amp7);
                break;
        }
    }

    /**
     * 根据较大范围的音量等级显示对应图片
     */
    public void showVolumeLevelInWideRange(ImageView view, double level) {
        // Wider bands for a larger scale: 0-2 amp1, 3-6 amp2, 7-10 amp3, 11-14 amp4, 15-18 amp5,
        // 19-21 amp6, 22 and up amp7. Example: 12.7 truncates to 12 and shows amp4.
        switch ((int) level) {
            case 0:
            case 1:
            case 2:
                view.setImageResource(R.drawable.amp1);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                view.setImageResource(R.drawable.amp2);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                view.setImageResource(R.drawable.amp3);
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                view.setImageResource(R.drawable.amp4);
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                view.setImageResource(R.drawable.amp5);
                break;
            case 19:
            case 20:
            case 21:
                view.setImageResource(R.drawable.amp6);
                break;
            default:
                view.setImageResource(R.drawable.amp7);
                break;
        }
    }

    /**
     * 即时通讯状态为0时标记为断开并通知，返回是否断开
     */
    public boolean isImOffline() {
        // State 0 counts as offline. The notifier fires only when lastCode changes to 2, so
        // repeated checks while offline stay quiet. Any other state records 1 and returns false.
        if (ConnectionState.getInstance().getState() == 0) {
            if (ConnectionState.ConnectionFlags.lastCode == 2) {
                return true;
            }
            ConnectionState.ConnectionFlags.lastCode = 2;
            ImStateNotifier.notifyStateChanged();
            return true;
        }
        ConnectionState.ConnectionFlags.lastCode = 1;
        return false;
    }

    /**
     * 注册微信并监听微信支付结果广播
     */
    public void registerWxPay() {
        // Registers the app with the WeChat SDK and listens for the "wechatpay_action" broadcast
        // that reports success. It must run before payWithWechat for onPaySuccess to be reachable.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").registerApp("YOUR_WECHAT_APP_ID");
        IntentFilter filter = new IntentFilter();
        filter.addAction("wechatpay_action");
        wxPayReceiver = new WxPayReceiver();
        if (Build.VERSION.SDK_INT >= 33) {
            // Context.RECEIVER_NOT_EXPORTED：仅接收本应用发出的广播
            registerReceiver(wxPayReceiver, filter, 4);
        } else {
            // 无该标志时以签名级权限限定发送方，仅本应用（及同签名应用）的广播可达
            registerReceiver(wxPayReceiver, filter, getPackageName() + ".permission.PAY_RESULT", null);
        }
    }

    /**
     * 支付宝支付
     */
    public void payWithAlipay(final String orderInfo, final Activity activity) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread, and the result
        // map is handed to payHandler on the main thread. what=1 is set but payHandler does not
        // check it.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                payHandler.sendMessage(message);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * 微信支付
     */
    public void payWithWechat(HashStrBean bean) {
        // Copies the server-signed order fields one to one into the PayReq. The outcome is not
        // returned here; it arrives later through WxPayReceiver.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        wxApi.sendReq(req);
    }

    public void setPayCallback(PayCallback callback) {
        this.payCallback = callback;
    }

    /**
     * 设置权限被拒绝后的提示信息
     */
    public void setPermissionRationale(String[] newPermissions, String rationale) {
        // Sets the list that checkPermissions checks and the message shown after a refusal; it
        // must be called before checkPermissions.
        this.permissionRationale = rationale;
        this.permissions = newPermissions;
    }
    /**
     * 检查并请求权限
     */
    public void checkPermissions() {
        // With every permission held, the callback gets true synchronously, after a separate
        // background-location request when that permission is listed. If permissions are missing
        // and all of them need a rationale, a dialog offers settings, but only when a callback is
        // set. Otherwise the system request is made and the answer arrives in
        // onRequestPermissionsResult.
        if (permissions.length == 0) return;
        boolean hasPermissions = !PermissionUtils.lacksPermissions(this, permissions);

        if (hasPermissions) {
            if (Arrays.asList(permissions).contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                PermissionUtils.requestBackgroundLocation(this);
            }
            if (null != permissionCallback) {
                permissionCallback.onPermissionResult(true);
            }
        } else {
            // 需要说明时引导用户去设置页，否则直接申请
            if (PermissionUtils.allShouldShowRationale(this, permissions)) {
                if (null != permissionCallback) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage(permissionRationale)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    intent.setData(uri);
                                    startActivity(intent);
                                    needSettingsRedirect = true;
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (null != permissionCallback) {
                                        permissionCallback.onPermissionResult(false);
                                    }
                                }
                            })
                            .show();
                }
            } else {
                PermissionUtils.requestPermissions(this, permissions);
            }
        }
    }

    public static final int REQUEST_CODE = 193;

    /**
     * 打开相册选择照片
     */
    public void openGalleryForImage() {
        try {
            //防止垃圾图片
            deleteOldPhotos();
            cropOutputPath = "";
            photoPath = "";
            // The two branches differ only in the action, and both return through request code
            // 120.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                Intent intent = new Intent(Intent.ACTION_PICK,null);
                intent.setType("image/*");
                startActivityForResult(intent,120);
            }else{
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT,null);
                intent.setType("image/*");
                startActivityForResult(intent,120);
            }
        } catch (Exception e) {

        }
    }
    /**
     * 打开相册选择照片
     */
    public void openGallery() {
        // Same as openGalleryForImage but always uses ACTION_PICK; errors are discarded.
        try {
            //防止垃圾图片
            deleteOldPhotos();
            cropOutputPath = "";
            photoPath = "";
            Intent intent = new Intent(Intent.ACTION_PICK,null);
            intent.setType("image/*");
            startActivityForResult(intent,120);
        } catch (Exception e) {

        }
    }
    /**
     * 从选择图片中获得路径，进行裁剪
     * @param data
     */
    public void cropPickedImage(Intent data) {

        try {
            //裁剪结果保存到缓存目录
            File storageDir = ImageFileUtils.getAppRootDir();
            File file = new File(storageDir,ImageFileUtils.cacheDirName);
            if (!file.exists() && !file.isDirectory()) {
                file.mkdirs();
            }
            final Calendar c = Calendar.getInstance(Locale.CHINA);
            // hh is the 12-hour field, so crops made at 03:00:00 and at 15:00:00 on the same day
            // get the same file name.
            String photoBaseName = DateFormat.format("yyyyMMdd_hhmmss", c) + ".jpg";
            File image = new File(file+"/" + photoBaseName);
            Intent intent = new Intent();
            intent.setAction("com.android.camera.action.CROP");
            intent.setDataAndType(data.getData(), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 2);
            intent.putExtra("outputX", 1000);
            intent.putExtra("outputY", 1000);
            intent.putExtra("return-data", false);
            intent.putExtra("circleCrop", false);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("noFaceDetection", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                Uri uri = Uri.fromFile(image);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            cropOutputPath = image.getAbsolutePath();
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 130);
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showToast("裁剪失败");
        }
    }
    /**
     * 防止临时文件占用空间，
     * 缓存文件夹中文件数大于50时，删除其中所有文件
     */
    public void deleteOldPhotos() {
        try {
            // With a limit of 50, a 51st file in the cache folder triggers deletion of every file
            // there.
            trimCacheDir(ImageFileUtils.cacheDirName,50);
        } catch (Exception e) {

        }
    }

    /**
     * 目录中文件数超过上限时删除其中的文件
     */
    public void trimCacheDir(String dirName, int maxCount) {
        // This deletes every plain file, not just the oldest, but only when the count is strictly
        // above maxCount. Example: with maxCount 50, 51 files leave the folder empty and 50 files
        // leave it untouched. Subfolders are kept, and a missing folder returns immediately.
        try {
            File rootDir = ImageFileUtils.getAppRootDir();
            File dir = new File(rootDir, dirName);
            if (!dir.exists() && !dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files != null && files.length > maxCount) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        deleteFile(files[i].getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 裁剪拍摄照片（尺寸可自定义）
     */
    public void cropCapturedPhotoSize(int i, int i2) {
        // Crops the camera photo at photoPath at a 5:2 aspect to the given size, for example
        // 1000x400, and the result returns under code 130. On N and above the input goes through
        // the app's FileProvider with read and write grants. Unlike the other crop methods it has
        // no try block, so exceptions reach the caller.
        final File avatar;
        File file = ImageFileUtils.getAppRootDir();
        File file_media = new File(file,ImageFileUtils.cacheDirName);
        if (!file_media.exists() && !file_media.isDirectory()) {
            file_media.mkdirs();
        }
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        String photoBaseName = DateFormat.format("yyyyMMdd_hhmmss", c) + ".jpg";
        avatar = new File(file_media+"/" + photoBaseName);
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, photoPath);
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Uri uri2 = FileProvider.getUriForFile(this, "com.dalvivio.zlapp"+".fileProvider", new File(photoPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (null == uri2) {
                UiUtils.showToast("裁剪失败");
                return;
            }
            intent.setDataAndType(uri2, "image/*");
        } else {
            if (photoPath == null || StringUtils.isEmpty(photoPath)) {
                UiUtils.showToast("裁剪失败");
                return;
            }
            Uri uri2 = Uri.fromFile(new File(photoPath));
            intent.setDataAndType(uri2, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", i);
        intent.putExtra("outputY", i2);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, avatar.getAbsolutePath());
            Uri uri1 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        } else {
            Uri uri1 = Uri.fromFile(avatar);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropOutputPath = avatar.getAbsolutePath();
        startActivityForResult(intent, 130);
    }
    /**
     * 裁剪拍摄照片
     */
    public void cropCapturedPhoto() {
        // Square 800x800 version of cropCapturedPhotoSize; it reads photoPath from takePhoto and
        // shows a toast on any failure.
        final File avatar;
        try {
            File file = ImageFileUtils.getAppRootDir();
            File file_media = new File(file,ImageFileUtils.cacheDirName);
            if (!file_media.exists() && !file_media.isDirectory()) {
                file_media.mkdirs();
                file_media.mkdir();
            }
            final Calendar c = Calendar.getInstance(Locale.CHINA);
            String photoBaseName = DateFormat.format("yyyyMMdd_hhmmss", c) + ".jpg";
            avatar = new File(file_media+"/" + photoBaseName);
            Intent intent = new Intent();
            intent.setAction("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoPath);
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Uri uri2 = FileProvider.getUriForFile(this, "com.dalvivio.zlapp"+".fileProvider", new File(photoPath));

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (null == uri2) {
                    UiUtils.showToast("裁剪失败");
                    return;
                }
                intent.setDataAndType(uri2, "image/*");
            } else {
                if (photoPath == null || StringUtils.isEmpty(photoPath)) {
                    UiUtils.showToast("裁剪失败");
                    return;
                }
                Uri uri2 = Uri.fromFile(new File(photoPath));
                intent.setDataAndType(uri2, "image/*");
            }
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 800);
            intent.putExtra("outputY", 800);

            intent.putExtra("return-data", false);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("noFaceDetection", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, avatar.getAbsolutePath());
                Uri uri1 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
            } else {
                Uri uri1 = Uri.fromFile(avatar);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
            }
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            cropOutputPath = avatar.getAbsolutePath();
            startActivityForResult(intent, 130);
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showToast("裁剪失败");
        }
    }

    /**
     * Read by onCreate before super.onCreate, so it only takes effect when set before onCreate
     * runs.
     */
    public int statusBarColor = 0;
    /**
     * 拍照获取图像
     */
    public void takePhoto() {
        //防止垃圾图片
        deleteOldPhotos();

        cropOutputPath = "";
        photoPath = "";
        File file = ImageFileUtils.getAppRootDir();
        File file_media = new File(file, ImageFileUtils.cacheDirName);
        if (!file_media.exists()) {
            file_media.mkdirs();
        }
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        String photoBaseName = DateFormat.format("yyyyMMdd_hhmmss", c) + ".jpg";
        File avatar = new File(file_media + "/" + photoBaseName);
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, avatar.getAbsolutePath());
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, "com.dalvivio.zlapp" + ".fileProvider",avatar));
        } else {
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatar));
        }
        photoPath = avatar.getAbsolutePath();
        startActivityForResult(takePhotoIntent, 110);
    }
    /**
     * Same as cropPickedImage with a 5:2 aspect and caller-given output size; screenWidth 1000
     * with screenHight 400 matches the ratio exactly.
     */
    public void cropPickedImageSize(Intent data, final int screenWidth, final int screenHight) {

        try {
            //裁剪结果保存到缓存目录
            final File storageDir = ImageFileUtils.getAppRootDir();
            File file = new File(storageDir,ImageFileUtils.cacheDirName);
            if (!file.exists() && !file.isDirectory()) {
                file.mkdirs();
            }
            final Calendar c = Calendar.getInstance(Locale.CHINA);
            String photoBaseName = DateFormat.format("yyyyMMdd_hhmmss", c) + ".jpg";
            File image = new File(file+"/" + photoBaseName);
            Intent intent = new Intent();
            intent.setAction("com.android.camera.action.CROP");
            intent.setDataAndType(data.getData(), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 5);
            intent.putExtra("aspectY", 2);
            intent.putExtra("outputX", screenWidth);
            intent.putExtra("outputY", screenHight);
            intent.putExtra("return-data", false);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("noFaceDetection", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                Uri uri = Uri.fromFile(image);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            cropOutputPath = image.getAbsolutePath();
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 130);
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showToast("裁剪失败");
        }
    }
    /**
     * 显示选择图库或照相的窗口
     */
    public void showPhotoPickDialog() {
        // The gallery and camera buttons both close the dialog first. If any required permission
        // is denied, they only request permissions with code 100 and do not continue afterwards;
        // otherwise the gallery opens the single-pick picker and the camera calls takePhoto.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, 4);
        final String[] permission = AppConstants.requiredPermissions;
        final PermissionHelper permissionHelper = new PermissionHelper(this);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        View view = getLayoutInflater().inflate(R.layout.activity_imagedigo1, null);
        view.findViewById(R.id.cancel_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        view.findViewById(R.id.del_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (permissionHelper.anyPermissionDenied(permission)) {
                    requestPermissionsCompat(permission);
                } else {
                    pickPhotos(1, false);
                }
            }
        });
        view.findViewById(R.id.set_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (permissionHelper.anyPermissionDenied(permission)) {
                    requestPermissionsCompat(permission);
                } else {
                    takePhoto();
                }
            }
        });
        confirmDialog.setView(view);
        confirmDialog.show();
    }

    /**
     * Static, so one flag covers every activity; the phone-link flow sets it and clears it.
     */
    public static boolean isPermissionDialogShowing; // 标志位

    /**
     * 以单选模式显示照片来源选择弹窗
     */
    public void showSinglePhotoSourcePopup() {
        // Single-pick mode with the picker's camera button hidden.
        showPhotoSourcePopup(1, false);
    }

    /**
     * 请求照片权限
     * @param type 上传类型
     */
    public void requestPhotoPermission(final int type, final boolean isDigo) {
        // Installs the photo rationale and a callback that opens the source popup on grant, then
        // checks. This replaces any permission callback set earlier.
        setPermissionRationale(AppConstants.requiredPermissions, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n" +
                "最后点击两次后退按钮，即可返回。");
        setPermissionCallback(new PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean isGranted) {
                if (isGranted) {
                    showPhotoSourcePopup(type, isDigo);
                } else {
                    UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                }
            }
        });
        checkPermissions();
    }

    /**
     * 显示照片来源选择弹窗
     * @param type 上传类型
     * @param isDigo 是否显示拍照按钮
     */
    public void showPhotoSourcePopup(final int type, final boolean isDigo) {
        // Anchors at the layout root and lowers the window to 0.7 while the popup is open, and
        // dismissal brings it back to 1.0. The camera choice calls takePhoto, and the album choice
        // passes type and isDigo to pickPhotos.
        final ViewGroup contentView = ((ViewGroup)findViewById(android.R.id.content));
        final View rootView = contentView.getChildAt(0);
        CameraAlbumPopup cameraAlbumPopup = new CameraAlbumPopup(this);
        cameraAlbumPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        brightenWindowSlightly();
        cameraAlbumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                brightenWindow();
            }
        });
        cameraAlbumPopup.setListener(new CameraAlbumPopup.CameraAlbumCallback() {
            @Override
            public void onCameraClick() {
                // 相机
                takePhoto();
            }

            @Override
            public void onAlbumClick() {
                // 相册
                pickPhotos(type, isDigo);

            }
        });
    }

    protected LoadingDialog loadingDialog;

    /**
     * 选择照片
     * @param selectMode 选择模式
     * @param isShowCamera 是否显示拍照按钮
     */
    public void pickPhotos(final int selectMode, boolean isShowCamera) {
        // maxCount 0 is passed unchanged to the picker.
        openPhotoPickerWith(selectMode, isShowCamera, 0);
    }

    /**
     * 打开照片选择器
     * @param selectMode 选择模式
     * @param isShowCamera 是否显示拍照按钮
     * @param maxCount 最大可选数量
     */
    public void openPhotoPickerWith(final int selectMode, boolean isShowCamera, int maxCount) {
        // Mode 1 means single pick and any other value means multi, and the same number also goes
        // to setSelectType. The intent is built with currentActivity as context but started from
        // this activity with request code 10.
        PhotoPickerIntent intent = new PhotoPickerIntent(currentActivity);
        if (selectMode == 1) {
            intent.setPickMode(PhotoPickMode.SINGLE);
        } else {
            intent.setPickMode(PhotoPickMode.MULTI);
        }
        intent.setMaxCount(maxCount);
        intent.setShowCamera(isShowCamera);
        intent.setSelectType(selectMode);
        intent.setSelectedPaths((ArrayList) null);
        startActivityForResult(intent, 10);
    }
    public  boolean isOutsideBounds(float x, float y, int bottom) {
        // Only y matters: with bottom 1000, y below 700 or above 1300 is outside and anything from
        // 700 to 1300 is inside.
        if (y < bottom - 300 || y > bottom + 300) {
            return true;
        } else {
            return false;
        }
    }

    public void showCommentMenu(View itemView, final PinglunListBean commentBean,final int position, final int moduleType, final CommentListView contentCommentListView, final List<PinglunListBean> commentList) {

        // A comment counts as the user's own when its uid equals the uid of the UInfoBean stored
        // under "tel_login"; that flag is the popup's final argument.
        final int copyUserId = commentBean.getUid();
       final  boolean isLoginUser=copyUserId==(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());

        ChatPopupHelper2.showChatPopupWithCancel(
                itemView,
                currentActivity,
                "复制",
                new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {
                        // 复制功能
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) BaseAty1.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the comment body text to the clipboard.
                        clipboard.setText(commentBean.getN_body());
                    }
                },
                new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {
                        // 删除功能
                        showLoading("");
                        TokenApiService tokenApiService = new TokenApiService();
                        Observable<String> observable;
                        // 1 deletes a resume comment; any other value a zone comment.
                        switch (moduleType) {
                            case 1:
                                observable = tokenApiService.deleteResumeComment(commentBean.getId());
                                break;
                            case 2:
                                observable = tokenApiService.deleteKongjianComment(commentBean.getId());
                                break;
                            default:
                                observable = tokenApiService.deleteKongjianComment(commentBean.getId());
                                break;
                        }
                        if (observable != null) {
                            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                    dismissLoading();
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    dismissLoading();
                                }

                                @Override
                                public void onNext(String s) {
                                    MsgBean bean = GsonHelper.fromJson(s, MsgBean.class);
                                    if (bean.getResult_status() == 1) {
                                        // 删除成功后移除数据并刷新列表
                                        commentList.remove(position);
                                        contentCommentListView.setDatas(commentList);
                                    } else {
                                        UiUtils.showToast(bean.getResult_str());
                                    }
                                }
                            });
                        }
                    }
                },
                isLoginUser
        );


    }

    /**
     * Fired once per phone-link tap, 100 ms later, after the keyboard is hidden.
     */
    public interface ReadyCallback{
        void onReady();
    }

    ReadyCallback readyCallback = null;
}
