/*
 * Static helpers that keep user session data and app settings in string preferences through
 * SpUtils, each addressed by a preference file name and a key. The logged-in user is stored as
 * JSON under file "tel_login" and key "tel_login": setTelLogin writes it, getBeanValue parses it
 * into InfoBean or UInfoBean, and the routing methods read its WanchengBean completion flags to
 * pick the next page. Each opener checks flags in a fixed order and starts the first page whose
 * flag is "0"; when nothing is missing, it clears the "fastper" preferences and passes an identity
 * number to StartupRouter. handleLogoutStatus records the phone and avatar, then branches on
 * server status codes. The static lastClickTime is the only in-memory state, shared by every
 * showBigText caller.
 */
package com.dalvivio.zlapp.untils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.StartupRouter;
import com.dalvivio.zlapp.Personalui.fastperfects.CurrentstateActivity;
import com.dalvivio.zlapp.Personalui.fastperfects.EdugroundAty;
import com.dalvivio.zlapp.Personalui.fastperfects.JobintensionAty;
import com.dalvivio.zlapp.Personalui.fastperfects.PerfeperfectsUseraty;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.fastperfects.UserInfoNewAty;
import com.dalvivio.zlapp.Personalui.fastperfects.WorkAty;
import com.dalvivio.zlapp.Personalui.frament.message.Bigtextaty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.money.ModifyPayPassActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.login.WanchengBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.fastper.PerCompanyAty;
import com.dalvivio.zlapp.companyui.fastper.PerfeperAty;
import com.dalvivio.zlapp.partjob.part.pre.UserInfoaty;
import com.dalvivio.zlapp.tim.chat.LoginManager;
import com.tencent.imsdk.TIMCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户会话管理工具类
 * 统一管理 SharedPreferences 的各种存取操作
 */
public class UserSession {

    // ================= 双击打开大文本 =================

    static long lastClickTime = 0;

    /**
     * 1 秒内连点两次时打开大文本查看页
     *
     * @param context 上下文
     * @param text    要显示的文本
     */
    public static void showBigText(Context context, String text) {
        // Detects a double tap. The first call only records the time, and a second call within
        // 1000 ms opens the viewer. Example: a tap at 5000 stores 5000, and a tap at 5600 gives
        // 600, which is not over 1000, so the else branch runs.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
        } else {
            // Resetting to 0 makes a third quick tap count as a new first tap. Example: at 5900,
            // 5900 minus 0 is over 1000, so it only records the time.
            lastClickTime = 0;
            Bundle bundle = new Bundle();
            bundle.putString("str", text);
            Intent intent = new Intent(context, Bigtextaty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.scale_in, R.anim.fade_out);
        }
    }

    // ================= 登录状态管理 =================

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn() {
        // A missing token and an empty token are both treated as logged out, so only a non-empty
        // stored token returns true.
        if (SpUtils.getString("tel_login", "token") == null) {
            return false;
        }
        return !StringUtils.isEmpty(SpUtils.getString("tel_login", "token"));
    }

    /**
     * 是否已保存 firstfuchuang 标记
     */
    public static boolean isGuideShown() {
        return !StringUtils.isEmpty(SpUtils.getString("tel_login", "firstfuchuang"));
    }

    /**
     * 保存 firstfuchuang 标记
     */
    public static void setGuideShown(String value) {
        // The array passed to SpUtils.putString holds the file name, key and value in that order,
        // the same pattern used by every setter here.
        SpUtils.putString(new String[]{"tel_login", "firstfuchuang", value});
    }

    /**
     * 获取当前 Token
     */
    public static String getToken() {
        String s = SpUtils.getString("tel_login", "token");
        // Empty or absent tokens become "", so keys built as "savetsmsg" plus the token still form
        // a fixed string when no one is logged in.
        if (StringUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    /**
     * 获取当前用户 UID
     */
    public static String getUid2() {
        // Reads the stored user JSON and falls back to "0" when uid is empty.
        InfoBean infoBean = getBeanValue("tel_login", InfoBean.class);
        String s = infoBean.getUid();
        if (StringUtils.isEmpty(s)) {
            return "0";
        } else {
            return s;
        }
    }

    /**
     * 获取当前用户类型
     */
    public static String getUtype2() {
        // Same fallback as getUid2: an empty utype is reported as "0".
        InfoBean infoBean = getBeanValue("tel_login", InfoBean.class);
        String s = infoBean.getUtype();
        if (StringUtils.isEmpty(s)) {
            return "0";
        } else {
            return s;
        }
    }

    /**
     * 获取完成信息
     */
    public static WanchengBean getWanchengInfo() {
        InfoBean infoBean = getBeanValue("tel_login", InfoBean.class);
        return infoBean.getWancheng();
    }

    // ================= 设置缓存 =================

    /**
     * 保存 savecurtishi 值
     */
    public static void setCurtishi(String newangle) {
        SpUtils.putString(new String[]{"tel_login", "savecurtishi", newangle});
    }

    /**
     * 读取 savecurtishi 值，无法解析时重置为 10
     */
    public static int getCurtishi() {
        // An absent value defaults to "0", which parses to 0. A stored non-numeric value such as
        // "abc" throws, is overwritten with "10", and returns 10, so later reads parse cleanly.
        String s = SpUtils.getStringOrDefault("tel_login", "savecurtishi", "0");
        try {
            return Integer.parseInt(s);
        } catch (Exception ignored) {
            SpUtils.putString(new String[]{"tel_login", "savecurtishi", "10"});
            return 10;
        }
    }

    /**
     * 设置图片时间
     */
    public static void setImgTime(String newangle) {
        SpUtils.putString(new String[]{"tel_login", "saveimgtime", newangle});
    }

    /**
     * 获取图片时间
     */
    public static String getImgTime() {
        // Returns the stored string as is. The default is "0" when nothing was saved.
        return SpUtils.getStringOrDefault("tel_login", "saveimgtime", "0");
    }

    /**
     * 设置 TEL_LOGIN 缓存
     */
    public static void putTelValue(String key, String value) {
        // Generic writer into the "tel_login" file. Pair it with getTelValue, which returns "0"
        // for a key that was never set.
        SpUtils.putString(new String[]{"tel_login", key, value});
    }

    /**
     * 获取 TEL_LOGIN 缓存
     */
    public static String getTelValue(String key) {
        return SpUtils.getStringOrDefault("tel_login", key, "0");
    }

    public static void setQalStatus(String value) {
        // Kept in the "get_seting" file rather than "tel_login". The getter's default is "", not
        // "0".
        SpUtils.putString(new String[]{"get_seting", "saveQalstatus", value});
    }

    public static String getQalStatus() {
        return SpUtils.getStringOrDefault("get_seting", "saveQalstatus", "");
    }

    /**
     * 设置全局设置缓存：消息数量
     */
    public static void setMsgNum(String value) {
        // Stored as a string. getMsgNum returns "0" when nothing was saved.
        SpUtils.putString(new String[]{"get_seting", "saveMsgnum", value});
    }

    public static String getMsgNum() {
        return SpUtils.getStringOrDefault("get_seting", "saveMsgnum", "0");
    }

    public static void setSoud(String value) {
        // The getter returns "" when nothing was saved.
        SpUtils.putString(new String[]{"get_seting", "savesoud", value});
    }

    public static String getSoud() {
        return SpUtils.getStringOrDefault("get_seting", "savesoud", "");
    }

    /**
     * 按当前 Token 保存 savetsmsg 值
     */
    public static void setTsMsg(String value) {
        // The key carries the current token, so each token gets its own slot. Example: token "t1"
        // writes key "savetsmsgt1", and getTsMsg finds it only while the token is still "t1".
        SpUtils.putString(new String[]{"tel_login", "savetsmsg" + getToken(), value});
    }

    /**
     * 读取 get_seting 中的 getZQ 值
     */
    public static String getZQ() {
        // Reads file "get_seting" with default "0".
        return SpUtils.getStringOrDefault("get_seting", "getZQ", "0");
    }

    /**
     * 将当前时间写入 tel_login 中的 getZQ
     */
    public static void updateZQTime() {
        // Stores epoch milliseconds as a decimal string in file "tel_login".
        SpUtils.putString(new String[]{"tel_login", "getZQ", String.valueOf(System.currentTimeMillis())});
    }

    /**
     * 按当前 Token 读取 savetsmsg 值
     */
    public static String getTsMsg() {
        // Must run under the same token as setTsMsg to see its value, because the key suffix comes
        // from getToken.
        return SpUtils.getStringOrDefault("tel_login", "savetsmsg" + getToken(), "");
    }

    public static void setTgmMsg(String value) {
        SpUtils.putString(new String[]{"tel_login", "savetgmmsg", value});
    }

    public static String getTgmMsg() {
        return SpUtils.getStringOrDefault("tel_login", "savetgmmsg", "");
    }

    /**
     * 保存登录信息 JSON
     */
    public static void setTelLogin(String value) {
        // Writes the same file and key pair that getBeanValue("tel_login", ...) reads, so this
        // call replaces the stored user every other method reads.
        SpUtils.putString(new String[]{"tel_login", "tel_login", value});
    }

    public static void setLoginJz(String value) {
        SpUtils.putString(new String[]{"tel_login", "saveloginjz", value});
    }

    public static String getLoginJz() {
        // Returns "" when nothing was saved.
        return SpUtils.getStringOrDefault("tel_login", "saveloginjz", "");
    }

    public static void setCircleMsg(String value) {
        // getCircleMsg reads this "CIRclemsg" key back, with "" as its default.
        SpUtils.putString(new String[]{"tel_login", "CIRclemsg", value});
    }

    public static void setJid(String value) {
        SpUtils.putString(new String[]{"tel_login", "jid", value});
    }

    public static String getJid() {
        // Returns "0", not "", when no jid was saved.
        return SpUtils.getStringOrDefault("tel_login", "jid", "0");
    }

    public static void setMoveOk(String value) {
        SpUtils.putString(new String[]{"tel_login", "ismoveok", value});
    }

    public static String getMoveOk() {
        // Returns "" when nothing was saved.
        return SpUtils.getStringOrDefault("tel_login", "ismoveok", "");
    }

    public static void setCircleRe(String value) {
        SpUtils.putString(new String[]{"tel_login", "circlere", value});
    }

    public static String getCircleRe() {
        return SpUtils.getStringOrDefault("tel_login", "circlere", "");
    }

    /**
     * 记录当前时间到 circleresc
     */
    public static void updateCircleRescTime() {
        // Stores epoch milliseconds as a decimal string. getCircleRescTime reads it back through
        // SpUtils.readString.
        SpUtils.putString(new String[]{"tel_login", "circleresc", String.valueOf(System.currentTimeMillis())});
    }

    public static String getCircleRescTime() {
        return SpUtils.readString("tel_login", "circleresc");
    }

    public static void setGuanji(String value) {
        SpUtils.putString(new String[]{"tel_login", "setguanji", value});
    }

    public static String getGuanji() {
        return SpUtils.getStringOrDefault("tel_login", "setguanji", "");
    }

    public static String getCircleMsg() {
        return SpUtils.getStringOrDefault("tel_login", "CIRclemsg", "");
    }

    public static void setGseting(String uid, String iid) {
        // One slot per uid. Example: uid "42" writes key "Gseting42".
        SpUtils.putString(new String[]{"tel_login", "Gseting" + uid, iid});
    }

    public static String getGseting(String uid) {
        return SpUtils.getStringOrDefault("tel_login", "Gseting" + uid, "");
    }

    public static void setGsetingC(String uid, String iid) {
        // Same per-uid scheme under a separate "GsetingC" prefix, so the two values for one uid
        // never collide.
        SpUtils.putString(new String[]{"tel_login", "GsetingC" + uid, iid});
    }

    public static String getGsetingC(String uid) {
        return SpUtils.getStringOrDefault("tel_login", "GsetingC" + uid, "");
    }

    public static void setYqSmsMsg(String value) {
        SpUtils.putString(new String[]{"tel_login", "yqsmsmsg", value});
    }

    public static String getYqSmsMsg() {
        // Read through SpUtils.getString with no default, unlike most getters here, which pass
        // one.
        return SpUtils.getString("tel_login", "yqsmsmsg");
    }

    public static void setNowTime(String value) {
        SpUtils.putString(new String[]{"tel_login", "nowtime", value});
    }

    public static String getNowTime() {
        // Returns "" when nothing was saved.
        return SpUtils.getStringOrDefault("tel_login", "nowtime", "");
    }

    /**
     * Z 值缓存
     */
    public static void setZValue(String key, String value) {
        // The key gets the suffix "z". Example: "abc" is stored as "abcz", so the P and circle
        // variants with the same base key stay separate.
        SpUtils.putString(new String[]{"tel_login", key + "z", value});
    }

    public static String getZValue(String key) {
        return SpUtils.getString("tel_login", key + "z");
    }

    /**
     * P 值缓存
     */
    public static void setPValue(String key, String value) {
        // The key gets the suffix "p". Example: "abc" is stored as "abcp".
        SpUtils.putString(new String[]{"tel_login", key + "p", value});
    }

    public static String getPValue(String key) {
        return SpUtils.getString("tel_login", key + "p");
    }

    /**
     * Circle 缓存
     */
    public static void setCircle(String key, String value) {
        // The key gets the suffix "circle". Example: "abc" is stored as "abccircle".
        SpUtils.putString(new String[]{"tel_login", key + "circle", value});
    }

    public static String getCircle(String key) {
        return SpUtils.getString("tel_login", key + "circle");
    }

    public static void setZhiliaoMsg(String value) {
        SpUtils.putString(new String[]{"tel_login", "zhiliaosavezlmsg", value});
    }

    public static String getZhiliaoMsg() {
        // Returns "" when nothing was saved.
        return SpUtils.getStringOrDefault("tel_login", "zhiliaosavezlmsg", "");
    }

    // ================= 个人信息完善状态检测与跳转 =================

    /**
     * 打开个人入口：根据完善流程跳转
     */
    public static void openPersonalEntry(Context context) {
        InfoBean infoBean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean bean = infoBean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        // With no completion data the user is sent to login and nothing else runs.
        if (bean == null) {
            context.startActivity(new Intent(context, LoginAty.class));
            return;
        }
        // isJobInfoComplete re-reads the stored user. The quick resume page opens only when a
        // basic, status or intention flag is "0" and the settings bean's fast_resume equals 1.
        // Otherwise the fastper data is cleared and routing continues with identity 0.
        if (!isJobInfoComplete() && 1 == getBeanValue("get_seting", SetingAllBean.class).getFast_resume()) {
            context.startActivity(new Intent(context, UserInfoNewAty.class));
        } else {
            clearAllPrefs("fastper");
            StartupRouter.routeByUserType(0, context);
        }
    }

    /**
     * 打开完善信息页面
     */
    public static void openPerfectInfo(Context context) {
        InfoBean bean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean wancheng = bean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        if (wancheng == null) {
            context.startActivity(new Intent(context, LoginAty.class));
            return;
        }
        // Flags are checked in the order basic info, current status, job intention, and the first
        // "0" decides the page. Only the basic info branch also calls
        // finishAllExceptTopWithTransition.
        if ("0".equals(wancheng.getU_xinxi())) {
            Intent intent = new Intent(context, PerfeperfectsUseraty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            Zlapp.getInstance().finishAllExceptTopWithTransition();
        } else if ("0".equals(wancheng.getU_zhuangtai())) {
            Intent intent = new Intent(context, CurrentstateActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("0".equals(wancheng.getU_yixiang())) {
            Intent intent = new Intent(context, JobintensionAty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            // When all three flags are set, no page is started and only the other activities are
            // finished.
            Zlapp.getInstance().finishAllExceptMain();
        }
    }

    /**
     * 检测所有信息是否完善
     */
    public static boolean isAllInfoComplete() {
        InfoBean bean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean wancheng = bean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        // Only the literal "0" counts as incomplete, so a null or any other flag value passes. All
        // five flags must pass for true.
        if ("0".equals(wancheng.getU_xinxi())) {
            return false;
        } else if ("0".equals(wancheng.getU_zhuangtai())) {
            return false;
        } else if ("0".equals(wancheng.getU_yixiang())) {
            return false;
        } else if ("0".equals(wancheng.getU_gongzuo())) {
            return false;
        } else if ("0".equals(wancheng.getU_jiaoyu())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测基本 + 求职信息是否完善
     */
    public static boolean isJobInfoComplete() {
        InfoBean bean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean wancheng = bean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        // Checks the first three of the five flags used by isAllInfoComplete. Work and education
        // are ignored here.
        if ("0".equals(wancheng.getU_xinxi())) {
            return false;
        } else if ("0".equals(wancheng.getU_zhuangtai())) {
            return false;
        } else if ("0".equals(wancheng.getU_yixiang())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测基本信息是否完善
     */
    public static boolean isBaseInfoComplete() {
        InfoBean bean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean wancheng = bean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        // Null or any value other than "0" counts as complete.
        return !"0".equals(wancheng.getU_xinxi());
    }

    /**
     * 打开企业信息页面
     */
    public static void openCompanyInfo(Context context, String type) {
        InfoBean bean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean wancheng = bean.getWancheng();
        Bundle bundle = new Bundle();
        // This caller-supplied type reaches no started page: both branches below overwrite it with
        // "0", and the final branch never attaches the bundle.
        bundle.putString("type", type);
        if (wancheng == null) {
            context.startActivity(new Intent(context, LoginAty.class));
            return;
        }
        // Company info comes first. A company is missing only when cid is "0" and c_bind also
        // reads "0". Concatenating with "" compares c_bind as text, so a numeric 0 becomes "0" and
        // matches.
        if ("0".equals(wancheng.getC_xinxi())) {
            bundle.putString("type", "0");
            Intent intent = new Intent(context, PerfeperAty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("0".equals(bean.getCid()) && "0".equals("" + bean.getC_bind())) {
            bundle.putString("type", "0");
            Intent intent = new Intent(context, PerCompanyAty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            clearAllPrefs("fastper");
            // Identity 1 is passed to StartupRouter for the company side.
            StartupRouter.routeByUserType(1, context);
        }
    }

    /**
     * 打开兼职页面
     */
    public static void openPartTimeInfo(Context context, String type) {
        // Reads the same stored JSON as UInfoBean, whose jz_cid is numeric. A value of 0 means the
        // part-time company profile is still needed.
        UInfoBean infoBean = getBeanValue("tel_login", UInfoBean.class);
        WanchengBean wancheng = infoBean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if (wancheng == null) {
            context.startActivity(new Intent(context, LoginAty.class));
            return;
        }
        if (infoBean.getJz_cid() == 0) {
            bundle.putString("type", "0");
            Intent intent = new Intent(context, UserInfoaty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            clearAllPrefs("fastper");
            // Identity 4 is passed to StartupRouter for this part-time flow.
            StartupRouter.routeByUserType(4, context);
        }
    }

    /**
     * 打开求兼职页面
     */
    public static void openWantPartInfo(Context context, String type) {
        InfoBean bean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean wancheng = bean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if (wancheng == null) {
            context.startActivity(new Intent(context, LoginAty.class));
            return;
        }
        // Only the part-time user info flag is checked. This UserInfoaty comes from the wantpart
        // package, not the one imported at the top.
        if ("0".equals(wancheng.getJz_u_xinxi())) {
            bundle.putString("type", "0");
            Intent intent = new Intent(context, com.dalvivio.zlapp.partjob.wantpart.pre.UserInfoaty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            clearAllPrefs("fastper");
            StartupRouter.routeByUserType(3, context);
        }
    }

    /**
     * 打开简历完善流程
     */
    public static void openResumeFlow(Context context, String type) {
        InfoBean bean = getBeanValue("tel_login", InfoBean.class);
        WanchengBean wancheng = bean.getWancheng();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if (wancheng == null) {
            context.startActivity(new Intent(context, LoginAty.class));
            return;
        }
        // Walks all five flags in the same order as isAllInfoComplete and forwards the caller's
        // type to whichever page is first incomplete.
        if ("0".equals(wancheng.getU_xinxi())) {
            Intent intent = new Intent(context, PerfeperfectsUseraty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("0".equals(wancheng.getU_zhuangtai())) {
            Intent intent = new Intent(context, CurrentstateActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("0".equals(wancheng.getU_yixiang())) {
            Intent intent = new Intent(context, JobintensionAty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("0".equals(wancheng.getU_gongzuo())) {
            Intent intent = new Intent(context, WorkAty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("0".equals(wancheng.getU_jiaoyu())) {
            Intent intent = new Intent(context, EdugroundAty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            clearAllPrefs("fastper");
            // Type "2" keeps the existing main activity and finishes the rest. Any other type
            // finishes everything and starts a fresh MainActivity_new.
            if ("2".equals(type)) {
                Zlapp.getInstance().finishAllExceptMain();
            } else {
                Intent intent = new Intent(context, MainActivity_new.class);
                Zlapp.getInstance().finishAllActivities();
                context.startActivity(intent);
            }
        }
    }

    /**
     * 处理 JSON 结果 + 登录状态
     */
    public static void handleJsonResult(Context context, String result) {
        try {
            // The result must be JSON containing result_status and result_str. If either is
            // missing, getString throws, and the caught exception skips any step not yet done. The
            // status is handled before the toast, so a missing result_str still lets the redirect
            // happen.
            JSONObject jsonObject = new JSONObject(result);
            handleLogoutStatus(context, jsonObject.getString("result_status"));
            UiUtils.showToast(jsonObject.getString("result_str"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存登出手机号与头像记录，并按状态码跳转登录、支付密码或身份选择页面
     */
    public static void handleLogoutStatus(Context context, String result) {
        String tel = "";
        String logo = "";
        // Each getBeanValue call parses the stored JSON again. Phone and avatar fall back to ""
        // when absent.
        if (getBeanValue("tel_login", InfoBean.class).getUtel() != null) {
            tel = getBeanValue("tel_login", InfoBean.class).getUtel();
        }
        if (getBeanValue("tel_login", InfoBean.class).getAvatar() != null) {
            logo = getBeanValue("tel_login", InfoBean.class).getAvatar();
        }
        // These writes happen for every status code, including codes matched by no branch below.
        // The "history" file maps the phone number to the avatar.
        SpUtils.putString(new String[]{"lout", "louttel", tel});
        SpUtils.putString(new String[]{"history", tel, logo});
        // Codes 1008 and 1007 sign out of the IM service and open login right away. The callback
        // bodies are empty, so the sign-out result changes nothing.
        if (result.equals("1008") || result.equals("1007")) {
            LoginManager.logout2(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                }
            });
            context.startActivity(new Intent(context, LoginAty.class));
        } else if (result.equals("1169")) {
            // Code 1169 opens the pay password page with the extra "paypass" set to 1113.
            Intent intent = new Intent(context, ModifyPayPassActivity.class);
            intent.putExtra("paypass", 1113);
            context.startActivity(intent);
        } else if (result.equals("1399")) {
            LoginManager.logout2(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                }
            });
            // Code 1399 signs out of IM, sets utype to 0 and saves the user back through
            // setTelLogin before opening identity selection. The JSON is rebuilt from UInfoBean,
            // so only the fields that class maps are written back.
            Intent intent = new Intent(context, SelectidentityAty.class);
            Gson gson = new Gson();
            UInfoBean info = getBeanValue("tel_login", UInfoBean.class);
            info.setUtype(0);
            setTelLogin(gson.toJson(info));
            context.startActivity(intent);
        }
    }

    // ================= 通用 Gson 读写封装 =================

    /**
     * 通用获取字符串值
     */
    public static String getRawValue(String key) {
        // The same string is used as both the file name and the key, matching the file and key
        // pair setTelLogin uses. An empty value returns null.
        String str = SpUtils.getString(key, key);
        if (StringUtils.isEmpty(str)) {
            return null;
        } else {
            return str;
        }
    }

    /**
     * 通用获取 Bean 对象
     */
    public static <T> T getBeanValue(String key, Class<T> clazz) {
        // Returns null when nothing is stored. Callers that call getWancheng or getUid on the
        // result directly depend on a saved login.
        String str = SpUtils.getString(key, key);
        if (StringUtils.isEmpty(str)) {
            return null;
        } else {
            return GsonHelper.fromJson(str, clazz);
        }
    }

    /**
     * 清空指定名称的全部 SharedPreferences
     */
    public static void clearAllPrefs(String... names) {
        // Clears each named file. With no names, the loop does nothing and only SpUtils.reset
        // runs.
        for (int i = 0; i < names.length; i++) {
            // commit() writes synchronously, so the files are already empty when SpUtils.reset()
            // runs.
            Zlapp.getInstance().getSharedPreferences(names[i], Context.MODE_PRIVATE).edit().clear().commit();
        }
        // Called once, after every file has been cleared.
        SpUtils.reset();
    }

    // ================= 表情 Map 缓存 =================

    /**
     * 保存表情
     */
    public static void saveEmotionMap(LinkedHashMap<String, Integer> map) {
        try {
            // An empty map is not saved, so any earlier saved map stays. Gson writes a
            // LinkedHashMap in insertion order.
            if (map.size() > 0) {
                SpUtils.putString(new String[]{"get_seting", "saveEmotion", GsonHelper.getGson().toJson(map).toString()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取存储的表情
     */
    public static Map<String, Integer> getEmotionMap() {
        Map<String, Integer> immap = new LinkedHashMap<>();
        try {
            String bigtext = SpUtils.getStringOrDefault("get_seting", "saveEmotion", "");
            // A missing value reads as "" with length 0, so the empty map is returned. immap is
            // replaced only after parsing succeeds, so a failed parse also returns the empty map.
            if (bigtext.length() > 0) {
                immap = GsonHelper.fromJsonIntMap(bigtext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return immap;
    }

    // ================= 城市与推送缓存 =================

    public static void setXcity(String euid, String value) {
        // One slot per euid. Example: euid "7" writes key "saveXcity7".
        SpUtils.putString(new String[]{"tel_login", "saveXcity" + euid, value});
    }

    public static String getXcity(String euid) {
        return SpUtils.getStringOrDefault("tel_login", "saveXcity" + euid, "");
    }

    public static void setPush(String value) {
        SpUtils.putString(new String[]{"tel_login", "savePush", value});
    }

    public static String getPush() {
        // Returns "" when nothing was saved.
        return SpUtils.getStringOrDefault("tel_login", "savePush", "");
    }
}
