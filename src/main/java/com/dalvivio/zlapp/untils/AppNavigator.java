/*
 * Static helpers that start app screens, send broadcasts through the application instance, and run
 * the QR-scan flow. The startActivity overloads and most open* shortcuts funnel into the
 * four-argument startActivity, which adds FLAG_ACTIVITY_NEW_TASK. The chat helpers read the
 * logged-in InfoBean that UserSession stores under "tel_login", and openChatForUser also reads the
 * static jobId set by setJobId. For scanning, startQrScan launches the scanner for result with
 * request code 1234, and the host activity's onActivityResult must forward its arguments to
 * handleScanResult, which checks for that same code.
 */
package com.dalvivio.zlapp.untils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dalvivio.zlapp.Personalui.allcircle.CircleMenuAty;
import com.dalvivio.zlapp.Personalui.allcircle.WenzhanglistAty_new;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperAty;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperAty;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperMeAty;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperMeAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.message.area.ReleaseAreaActivity;
import com.dalvivio.zlapp.Personalui.minebg.MIneBgAty;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.Personalui.setting.SucaiActicity;
import com.dalvivio.zlapp.Personalui.setting.SucaipagerAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.UiCallback;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.companyui.BmWEbActivity;
import com.dalvivio.zlapp.companyui.WEbActivity1;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeDetailsActivity_new;
import com.dalvivio.zlapp.custom.zxing.zxinglibrary.android.CaptureActivity;
import com.dalvivio.zlapp.custom.zxing.zxinglibrary.config.ZxingConfig;
import com.dalvivio.zlapp.partjob.part.frament.curr.CurrDetailAty;
import com.dalvivio.zlapp.partjob.part.frament.message.CuryxListAty;
import com.dalvivio.zlapp.partjob.wantpart.frament.job.JobDetailAty;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class AppNavigator {
    /**
     * Shared by setJobId and openChatForUser, which sends it as "jid" only for utype "2" or "4".
     * It is 0 until first set and keeps its last value across later chats until it is set again.
     */
    public static int jobId;

    /**
     * The null checks let the shorter overloads pass null for the bundle and data without adding
     * empty extras or a data URI.
     */
    public static void startActivity(Context context, Class<?> activityClass,
                                     Bundle bundle, Uri data) {
        Intent intent = new Intent(context, activityClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != data) {
            intent.setData(data);
        }
        //必须添加这个才能跳转到指定的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Because every launch here carries NEW_TASK, callers may pass an application Context, and
        // Android requires that flag to start an activity from a non-Activity Context.
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> activityClass,
                                     Bundle bundle) {
        startActivity(context, activityClass, bundle, null);
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        startActivity(context, activityClass, null, null);
    }

    /**
     * 发送广播
     *
     * @param intentAction
     */
    public static void sendBroadcastAction(String intentAction) {
        // Sends through the application instance, so the broadcast does not depend on the caller's
        // context and carries only the action, with no extras.
        final Intent intent = new Intent();
        intent.setAction(intentAction);
        Zlapp.getInstance().sendBroadcast(intent);
    }

    /**
     * 发送广播
     *
     * @param intentAction
     */
    public static void sendBroadcastAction(String intentAction, Bundle bundle) {
        final Intent intent = new Intent();
        intent.setAction(intentAction);
        intent.putExtras(bundle);
        Zlapp.getInstance().sendBroadcast(intent);
    }


    /**
     * Unlike startActivity, this adds no NEW_TASK flag, which suits the for-result launches below
     * because the result must return to the calling activity.
     */
    public static Intent createIntent(Context context, Class<? extends Context> cls,
                                      Bundle bundle) {
        final Intent intent = new Intent(context, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static void startActivityForResult3(Context context, Class<? extends Activity> cls,
                                               Bundle bundle, int requestCode) {
        // The context must be an Activity, or the cast throws ClassCastException. The result
        // arrives in that activity's onActivityResult with the same requestCode.
        final Activity that = (Activity) context;
        that.startActivityForResult(
                createIntent(context, cls, bundle),
                requestCode);
    }

    /**
     * 使用此方法启动,需要在调用Activity内重写 onActivityResult
     *
     * @param context
     * @param cls
     * @param requestCode
     */
    public static void startActivityForResult2(Context context, Class<? extends Activity> cls,
                                               int requestCode) {

        final Activity that = (Activity) context;
        that.startActivityForResult(
                createIntent(context, cls,null),
                requestCode);
    }

    /*******************************************
     * 以下是快捷跳转
     *******************************************/


    //打开自己的聊天列表
    public static  void openOwnChat(Context context) {
        // -1234 is the value openChat treats as opening the own-chat screen (ChatperMeAty), here
        // with an empty bundle.
        AppNavigator.openChat(context, new Bundle(), -1234);
    }

    //记录企业角色打开聊天时带上的职位id
    public static void setJobId(int jobId) {
        AppNavigator.jobId = jobId;
    }

    //点击某个用户去打开聊天界面
    public static void openChatForUser(Context context, int uid) {
        // "jid" defaults to -1 and is replaced by the stored jobId only for utype "2" or "4". For
        // example, utype "2" after setJobId(57) sends jid 57, and utype "1" sends -1. Any
        // exception, such as a missing session bean, is caught with nothing shown, so no screen
        // opens.
        Bundle bundle = new Bundle();
        try {
            InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
            bundle.putInt("jid", -1);
            if ("2".equals(bean.getUtype()) || "4".equals(bean.getUtype())) {
                bundle.putInt("jid", jobId);
            }
            bundle.putInt("uid", uid);
            AppNavigator.openChat(context, bundle, -1);
        } catch (Exception e) {
        }


    }

    // 打开圈子界面
    public static void openCircleMenu(Context context, int type) {
        // The int is passed to CircleMenuAty under the key "type".
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        AppNavigator.startActivity(context, CircleMenuAty.class, bundle);
    }

    //打开企业的招聘详情
    public static void openJobDetail(Context context, Bundle bundle) {
        // This wrapper and the ones after it pass the caller's bundle through unchanged, so the
        // caller must put in whatever keys the target screen reads.
        AppNavigator.startActivity(context, JobDetailActivity_new.class, bundle);
    }

    //打开简历详情
    public static void openResumeDetail(Context context, Bundle bundle) {
        AppNavigator.startActivity(context, ResumeDetailsActivity_new.class, bundle);
    }

    //打开个人兼职详情
    public static void openCurriculumDetail(Context context, Bundle bundle) {
        AppNavigator.startActivity(context, CurrDetailAty.class, bundle);
    }

    //打开个人兼职列表
    public static void openCurriculumList(Context context, Bundle bundle) {
        AppNavigator.startActivity(context, CuryxListAty.class, bundle);
    }

    //打开兼职详情
    public static void openPartJobDetail(Context context, Bundle bundle) {
        AppNavigator.startActivity(context, JobDetailAty.class, bundle);
    }

    //打开素材选择
    public static void openMaterialSelect(Context context, Bundle bundle) {
        AppNavigator.startActivity(context, SucaiActicity.class, bundle);
    }

    //打开素材发布
    public static void openMaterialPager(Context context, Bundle bundle) {
        AppNavigator.startActivity(context, SucaipagerAty.class, bundle);
    }

    //打开背景选择界面
    public static void openMineBackground(Context context, Bundle bundle) {
        AppNavigator.startActivity(context, MIneBgAty.class, bundle);
    }

    // 文章列表
    public static void  openArticleList(Context context, int id){
        // The id goes under the key "id" for WenzhanglistAty_new.
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        AppNavigator.startActivity(context, WenzhanglistAty_new.class, bundle);
    }

    // 打开WEB页面
    public static void openWebPage(Context context, String url) {
        // The URL goes under the key "url", the same key that openBmWebPage uses for
        // BmWEbActivity.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        AppNavigator.startActivity(context, WEbActivity1.class, bundle);
    }
    // 打开WEB页面
    public static void openBmWebPage(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        AppNavigator.startActivity(context, BmWEbActivity.class, bundle);
    }

    // 图片预览
    public static void openImageViewer(Activity context,View view, String url, String urlMid) {
        // Builds single-element lists so ScannImageActivity receives one image. "images" holds
        // url, "images1" holds urlMid, and left, top, height and width describe the tapped view's
        // on-screen bounds. "position" selects index 0.
        try {
            ArrayList<String> images1 = new ArrayList<>();
            ArrayList<String> images = new ArrayList<>();
            images.add(url);
            images1.add(urlMid);
            Intent intent = new Intent(context, ScannImageActivity.class);
            ArrayList<Integer> left = new ArrayList<Integer>();
            ArrayList<Integer> top = new ArrayList<Integer>();
            ArrayList<Integer> height = new ArrayList<Integer>();
            ArrayList<Integer> width = new ArrayList<Integer>();
            int[] location = new int[2];
            // getLocationOnScreen fills location with the view's x and y in screen coordinates. A
            // view that has not been laid out yet reports 0 for its height and width.
            view.getLocationOnScreen(location);
            left.add(location[0]);
            top.add(location[1]);
            height.add(view.getHeight());
            width.add(view.getWidth());
            intent.putStringArrayListExtra("images1", images1);
            intent.putStringArrayListExtra("images", images);
            intent.putIntegerArrayListExtra("left", left);
            intent.putIntegerArrayListExtra("top", top);
            intent.putIntegerArrayListExtra("height", height);
            intent.putIntegerArrayListExtra("width", width);
            intent.putExtra("position", 0);
            if (images.size() > 0) {
                context.startActivity(intent);
                // Passing 0, 0 turns off the default window animation for this launch, and it
                // takes effect only when called right after startActivity.
                context.overridePendingTransition(0, 0);
            }

        } catch (Exception e) {
            // A failure while building or starting the intent is only logged, and no viewer opens.
            e.printStackTrace();

        }
    }




    /**
     * 打开聊天窗口
     * @param context
     * @param bundle 带进聊天参数
     * @param uid  如果uid 为-1234 表示要打开自己的聊天列表
     */
    public static void openChat(Context context, Bundle bundle, int uid){

        // Utype "3" or "4" opens the same screens as the other roles. For each role, -1234 or the
        // user's own uid opens the own-chat screen, and any other uid opens the chat with that
        // person. A null bean or uid throws.
        InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
        if ("4".equals(bean.getUtype())||"3".equals(bean.getUtype())) {
            // The uid is compared with the session uid as a decimal string. For example, a session
            // uid of "15" and a uid of 15 give "15" == "15", which opens ChatperMeAty.
            if (  -1234==uid||bean.getUid().equals(String.valueOf(uid)))         {
                AppNavigator.startActivity(context, ChatperMeAty.class, bundle);
            }else
            {
                AppNavigator.startActivity(context, ChatperAty.class, bundle);
            }
        } else {
            if (-1234==uid ||bean.getUid().equals(String.valueOf(uid)))         {
                AppNavigator.startActivity(context, ChatperMeAty.class, bundle);
            }else {
                AppNavigator.startActivity(context, ChatperAty.class, bundle);
            }
        }

    }


    /**
     * AndPermission asks for CAMERA and READ_EXTERNAL_STORAGE together. When they are granted, it
     * opens CaptureActivity for result; when they are denied, it opens this app's system settings
     * page and shows a toast. Nothing is requested until start() is called at the end of the
     * chain.
     */
    public static void startQrScan(final Activity activity){


        com.yanzhenjie.permission.AndPermission.with(activity).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> list) {
                //去扫描
                Intent intent = new Intent(activity, CaptureActivity.class);

                // The colour setters receive R.color resource ids, not colour values. The scanner
                // shows the flashlight and album buttons, hides the bottom layout and tip, plays
                // no beep and vibrates.
                ZxingConfig config = new ZxingConfig();
                config.setShowFlashLight(true);
                config.setShowAlbum(true);
                config.setShowBottomLayout(false);
                config.setFrameBackgroundColor(R.color.white);
                config.setFrameColor(R.color.black1);
                config.setShowTip(false);
                config.setPlayBeep(false);
                config.setShake(true);

                intent.putExtra("zxingConfig", config);
                // 1234 must match the request code that handleScanResult checks, or the scan
                // result is ignored.
                activity.startActivityForResult(intent, 1234);
            }
        })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {    // action either Deny or Never Ask Again.
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        // A "package:" URI for this app opens its details page in system settings,
                        // where the user can grant the permissions by hand.
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        UiUtils.showToast("没有权限无法扫描");
                    }
                })
                .start();  //动态申请权限

    }


    public static void handleScanResult(int requestCode,int resultCode,Intent data,UiCallback callback){
        // Results with any other request code, or not RESULT_OK, are ignored, so this can be
        // called for every onActivityResult.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                String content = data.getStringExtra("codedContent");
                UiUtils.showToast("扫描结果为：" + content);

                // Every scanned text is shown in a toast, but only content that starts with
                // "zhiliao_" is sent to loginByQrCode. callback.onRefresh runs before the request,
                // and callback.onLoad runs once it completes or fails.
                if(content.startsWith("zhiliao_")){
                    TokenApiService api = new TokenApiService();

                    if(callback!=null)
                        callback.onRefresh();
                    Subscriber  subscriber=new Subscriber() {
                        @Override
                        public void onError(Throwable e) {
                            if(callback!=null)
                                callback.onLoad();
                        }

                        @Override
                        public void onCompleted() {
                            if(callback!=null)
                                callback.onLoad();
                        }

                        @Override
                        public void onNext(Object t) {
                            showScanResult((String)t);
                        }

                        public void showScanResult(String result){
                            UiUtils.showToast("返回结果为："+result);
                        }
                    };
                    // The request runs on the io scheduler, and results are delivered on the main
                    // thread, so the toasts and callback calls in the subscriber run on the UI
                    // thread.
                    api.loginByQrCode(content)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
            }
        }
    }


    /**
     * The context must be an Activity, and ReleaseAreaActivity's result returns to its
     * onActivityResult with requestCode.
     */
    public static  void openReleaseArea(final Context context, final Bundle bundle, final int requestCode){
        startActivityForResult3(context,ReleaseAreaActivity.class,bundle,requestCode);
    }

}
