package com.dalvivio.zlapp.companyui;

import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.fillCompany;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.open;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.opened;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.post;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.postAs;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.recruiterOnMainScreen;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.returnResult;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.seeker;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.tap;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.tapPopupSure;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.changecompany.CCompanyAllNameActivity;
import com.dalvivio.zlapp.companyui.changecompany.CPerCompanyAty;
import com.dalvivio.zlapp.companyui.communion.CommunionAty;
import com.dalvivio.zlapp.companyui.ctouch.CTouchAty;
import com.dalvivio.zlapp.companyui.ctouch.CTouchinAty;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeDetailsActivity_new;
import com.dalvivio.zlapp.companyui.frament.mine.CompanyRenZhengActivity;
import com.dalvivio.zlapp.companyui.frament.mine.GmCurrAty;
import com.dalvivio.zlapp.companyui.frament.mine.SettingActivity;
import com.dalvivio.zlapp.companyui.person.BindUserActivity;
import com.dalvivio.zlapp.companyui.person.PersonalManageActivity;
import com.dalvivio.zlapp.companyui.person.PersonalUnbindActivity;
import com.dalvivio.zlapp.tim.ChatJobsTest;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The recruiter's company around them: contacts by position category, HR users, changing company, certification, résumé packages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // lists get what their screens' bars leave of the height
public class CompanyTeamJobsTest extends BackendJobs {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.dalvivio.zlapp.base.AppConstants.requiredPermissions);
    }

    @After
    public void tearDown() {
        RecruiterJobsTest.removeMyJobs(server);
    }

    private static String phone() {
        return RecruiterJobsTest.newPhone();
    }

    @Test
    public void positionContactsListSeekersOfACategoryOnceJoined() {
        String name = "孙" + phone().substring(8);
        seeker(server, phone(), name); // wants Android开发
        Activity main = recruiterOnMainScreen(server, phone());
        Users.tapTab(main, "探索");
        Activity touch = open(main, R.id.circle_touch, CTouchAty.class);
        View tags = touch.findViewById(R.id.wrap_layout_skills);
        assertTrue(Screens.waitFor(() -> Screens.withText(tags, "Android开发") != null, 5000));
        Screens.withText(tags, "Android开发").performClick();
        Activity in = opened(CTouchinAty.class);
        TextView join = in.findViewById(R.id.msg_mine_vip);
        ClickableSpan link = ((Spanned) join.getText()).getSpans(0, join.length(), ClickableSpan.class)[0];

        // joining needs a published position of that category
        link.onClick(join);
        Screens.waitFor(() -> shown("您还没有发布Android开发职位") != null, 5000);
        View refusal = shown("您还没有发布Android开发职位"); // a dialog that offers to publish one
        if (refusal != null) assertTrue(refusal.findViewById(R.id.img_close).performClick());
        assertEquals(0, post(server, "/api/touch/get_list", "class_id", "101").getAsJsonObject("data").get("is_add").getAsInt());
        post(server, "/api/job/fast_add_job", "job_name", "安卓工程师", "big_class_id", "1", "small_class_id", "101",
                "paylow", "5000", "payhight", "8000", "p", "0", "c", "0", "q", "0", "add_str", "中山东路1号",
                "bd_lat", "38.04", "bd_lng", "114.51");
        link.onClick(join);
        View list = in.findViewById(R.id.cusetlist);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(list).contains(name), 5000));
        assertFalse(join.isShown()); // the join banner gives way to the list
    }

    @Test
    public void contactExchangeRowOpensTheSeekersResume() {
        String name = "周" + phone().substring(8);
        String token = seeker(server, phone(), name);
        Activity main = recruiterOnMainScreen(server, phone());
        String resumeId = postAs(server, token, "/api/setting/my_resume").getAsJsonObject("data").getAsJsonObject("u_info").get("uid").getAsString();
        post(server, "/api/xiaoxi/say_hi", "resume_id", resumeId); // the résumé detail's greeting
        Screens.waitFor(() -> false, 500);
        tap(main, R.id.ll_comunication_mine);
        Activity exchanged = opened(CommunionAty.class);
        View root = exchanged.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(root).contains(name), 5000));
        InterviewJobsTest.tappable(root, name).performClick();
        Intent next = Screens.awaitStarted(5000);
        assertEquals(ResumeDetailsActivity_new.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.parseInt(resumeId), next.getExtras().getInt("id"));
    }

    @Test
    public void bindAnHrUserBySmsCodeThenUnbind() {
        Users.User hr = Users.create(server, "2", null);
        Activity main = recruiterOnMainScreen(server, phone());
        Users.tapTab(main, "我的");
        Activity manage = RecruiterJobsTest.openWhenLoaded(main, R.id.ll_director_manage_mine, PersonalManageActivity.class);
        Activity bind = RecruiterJobsTest.openWhenLoaded(manage, R.id.btn_bind, BindUserActivity.class);
        type(bind, R.id.et_tel_modifytel, hr.phone);
        tap(bind, R.id.tv_getmsg_modifytel);
        assertTrue(Screens.waitFor(() -> server.store.lastCodeFor(hr.phone) != null, 5000));
        type(bind, R.id.et_msg_modifytel, "000000".equals(server.store.lastCodeFor(hr.phone)) ? "000001" : "000000");
        tap(bind, R.id.btn_ensure_modifytel);
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        type(bind, R.id.et_msg_modifytel, server.store.lastCodeFor(hr.phone));
        tap(bind, R.id.btn_ensure_modifytel);
        returnResult(manage, bind);
        ListView users = manage.findViewById(R.id.list_recruit);
        assertTrue(Screens.waitFor(() -> users.getCount() == 1, 5000));
        String cid = post(server, "/api/setting/my_setting").getAsJsonObject("data").getAsJsonObject("u_info").get("cid").getAsString();
        assertEquals(cid, user(hr).get("cid").getAsString());

        // the user's page unbinds them once confirmed
        users.performItemClick(users.getChildAt(0), 0, 0);
        Activity unbind = opened(PersonalUnbindActivity.class);
        assertTrue(Screens.waitFor(() -> !"".contentEquals(((TextView) unbind.findViewById(R.id.tv_bind_time)).getText()), 5000));
        tap(unbind, R.id.base_top_text2);
        assertTrue(Screens.dialog().findViewById(R.id.btn_unbind).performClick());
        returnResult(manage, unbind);
        assertTrue(Screens.waitFor(() -> users.getCount() == 0, 5000));
        assertEquals("0", user(hr).get("cid").getAsString());
    }

    /** 我的 → 设置 → 更换公司: types the new company's full name and goes on to its form. */
    private static Activity newCompanyForm(Activity main, String newName) {
        Users.tapTab(main, "我的");
        Activity settings = open(main, R.id.ll_setting_mine, SettingActivity.class);
        Activity allName = open(settings, R.id.ll_change_setting, CCompanyAllNameActivity.class);
        type(allName, R.id.et_input, newName);
        tap(allName, R.id.base_top_text2);
        return opened(CPerCompanyAty.class);
    }

    @Test
    public void changeToANewCompanyFromTheSettings() {
        String phone = phone();
        Activity main = recruiterOnMainScreen(server, phone);
        String newName = "远山" + phone.substring(7) + "咨询有限公司";
        Activity form = newCompanyForm(main, newName);
        fillCompany(form, "远山" + phone.substring(7));
        assertTrue(Screens.waitFor(() -> RecruiterJobsTest.company(server, newName) != null, 5000));
        String cid = RecruiterJobsTest.company(server, newName).get("id").getAsString();
        assertEquals(cid, post(server, "/api/setting/my_setting").getAsJsonObject("data").getAsJsonObject("u_info").get("cid").getAsString());
    }

    @Test
    public void aFinancingStageTakenBackIsNotSent() {
        String phone = phone();
        Activity main = recruiterOnMainScreen(server, phone);
        String newName = "远川" + phone.substring(7) + "咨询有限公司";
        Activity form = newCompanyForm(main, newName);
        // financed: 天使轮 is picked from the stages, then the recruiter answers "no" after all
        ((RadioButton) form.findViewById(R.id.rb_ok)).setChecked(true);
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView stages = WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]).findViewById(R.id.listview);
        stages.performItemClick(null, 1, 1);
        ((RadioButton) form.findViewById(R.id.rb_no)).setChecked(true);
        fillCompany(form, "远川" + phone.substring(7));
        assertTrue(Screens.waitFor(() -> RecruiterJobsTest.company(server, newName) != null, 5000));
        assertEquals(1, RecruiterJobsTest.company(server, newName).get("rongzi_id").getAsInt());
    }

    @Test
    public void certificationRequestShowsPending() throws Exception {
        Activity main = recruiterOnMainScreen(server, phone());
        Users.tapTab(main, "我的");
        View mine = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(mine, "免费认证享VIP福利") != null, 5000));
        Activity cert = open(main, R.id.tv_resumepersent_mine, CompanyRenZhengActivity.class);
        // the licence picture, picked from the album
        tap(cert, R.id.img_licence_llt);
        assertTrue(Screens.dialog().findViewById(R.id.del_img).performClick());
        Intent picker = Screens.awaitStarted(5000);
        shadowOf(cert).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(RecruiterJobsTest.picture("licence").getPath()))));
        assertTrue(Screens.waitFor(() -> (int) org.robolectric.util.ReflectionHelpers.getField(cert, "licenceImageId") > 0, 5000));
        tap(cert, R.id.login_ok);
        assertTrue(Screens.waitFor(cert::isFinishing, 5000));

        // the "mine" tab, shown again, reads the request as pending
        Activity again = Screens.launch(new Intent(main, MainActivity_new.class));
        Users.tapTab(again, "我的");
        View shown = again.getWindow().getDecorView();
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.withText(shown, "免费认证审核中") != null, 5000));
    }

    @Test
    public void resumePackagesAreListedAndABuyStaysUnpaid() {
        Activity main = recruiterOnMainScreen(server, phone());
        String uid = post(server, "/api/setting/my_setting").getAsJsonObject("data").getAsJsonObject("u_info").get("uid").getAsString();
        // the chat's "buy résumés" button opens this screen
        Activity buy = Screens.launch(new Intent(main, GmCurrAty.class));
        GridView grid = buy.findViewById(R.id.gridview);
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3, 5000));
        // the pay panel opens once a package is picked
        assertFalse(buy.findViewById(R.id.llt_close).isShown());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(buy.findViewById(R.id.llt_close).isShown());
        assertEquals("10份简历", ((TextView) buy.findViewById(R.id.cz_textview)).getText().toString());
        tap(buy, R.id.llt_zfb);
        tap(buy, R.id.tc_tgcz);
        assertTrue(Screens.waitFor(() -> order(uid) != null, 5000));
        Screens.waitFor(() -> false, 1000);
        assertEquals(0, order(uid).get("order_status").getAsInt());
        assertEquals("30.00", order(uid).get("jine").getAsString());
        assertFalse(buy.isFinishing());
    }

    @Test
    public void sharingAPositionEarnsAFreeResumeOnceADay() {
        Activity main = recruiterOnMainScreen(server, phone());
        post(server, "/api/job/fast_add_job", "job_name", "分享专员", "big_class_id", "2", "small_class_id", "201",
                "paylow", "5000", "payhight", "8000", "p", "0", "c", "0", "q", "0", "add_str", "中山东路1号",
                "bd_lat", "38.04", "bd_lng", "114.51");
        android.content.pm.PackageInfo weixin = new android.content.pm.PackageInfo();
        weixin.packageName = com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN.getClientPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        Users.tapTab(main, "我的");
        Activity share = open(main, R.id.mfjl_llt, com.dalvivio.zlapp.companyui.frament.mine.SharPositionActivity.class);
        View root = share.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(root).contains("分享专员"), 5000));
        for (int day = 0; day < 2; day++) {
            InterviewJobsTest.tappable(root, "分享专员").performClick();
            android.app.AlertDialog board = (android.app.AlertDialog) Screens.dialog();
            board.getListView().performItemClick(board.getListView().getChildAt(0), 0, 0);
            Screens.waitFor(() -> false, 1000);
        }
        // the first share brought one résumé; the second the same day none
        assertTrue(ShadowToast.showedToast("恭喜您1份简历到手"));
        assertEquals(1, post(server, "/api/v_resume/chongzhi_log").getAsJsonObject("data").get("total_count").getAsInt());
    }

    /** The view showing this text in any window (screen, dialog or popup), or null. */
    private static View shown(String text) {
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = android.view.WindowManagerGlobal.getInstance().getRootView(name);
            if (Screens.withText(root, text) != null) return root;
        }
        return null;
    }

    private JsonObject order(String uid) {
        if (server.store.records("orders") == null) return null;
        for (JsonElement e : server.store.records("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(o.get("uid").getAsString()) && "v_resume".equals(o.get("kind").getAsString())) return o;
        }
        return null;
    }

    private JsonObject user(Users.User u) {
        return Users.call("/api/user/pw_login", "phone", u.phone, "pw_str", u.password).getAsJsonObject("data").getAsJsonObject("info");
    }
}
