package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.fastperfects.CurrentstateActivity;
import com.dalvivio.zlapp.Personalui.fastperfects.EdugroundAty;
import com.dalvivio.zlapp.Personalui.fastperfects.JobintensionAty;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.fastperfects.UserInfoNewAty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.register.RegisterAty;
import com.dalvivio.zlapp.Personalui.collection.CollectionActivity;
import com.dalvivio.zlapp.Personalui.communion.CommunionAty;
import com.dalvivio.zlapp.Personalui.company.CompanyDeatilAty_new;
import com.dalvivio.zlapp.Personalui.company.CompanyListAty;
import com.dalvivio.zlapp.Personalui.delivery.DeliveryAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobAllLocationAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.job.JobOtherLocationAty;
import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.Personalui.myresume.EditResumeActivity;
import com.dalvivio.zlapp.Personalui.myresume.ExperienceokActivity;
import com.dalvivio.zlapp.Personalui.myresume.ManagePurposeActivity;
import com.dalvivio.zlapp.Personalui.myresume.PurposeokActivity;
import com.dalvivio.zlapp.Personalui.myresume.PerfeperfectsUserInfoaty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchresultAty;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The job seeker: identity and quick résumé to the main screen, the saved login, jobs (list, filter, search, detail, favourite, apply), companies, the résumé and the mine lists. */
@RunWith(RobolectricTestRunner.class)
public class SeekerJobsTest extends BackendJobs {

    private static int next = 1;

    private static String newPhone() {
        return String.format("137%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
    }

    private static void show(Activity a) {
        System.out.println("SCREEN " + a.getClass().getName() + " " + Screens.texts(a.getWindow().getDecorView()));
    }

    private Activity open(Intent next, Class<?> expected) {
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = Screens.launch(next);
        show(a);
        return a;
    }

    private Activity register() {
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        tap(login, R.id.tv_title_right_white);
        Activity reg = open(Screens.awaitStarted(5000), RegisterAty.class);
        String phone = newPhone();
        int before = server.store.outbox().size();
        type(reg, R.id.register_telnum, phone);
        tap(reg, R.id.register_hascheck);
        assertTrue(Screens.waitFor(() -> server.store.outbox().size() > before, 5000));
        type(reg, R.id.register_psd, "secret1");
        type(reg, R.id.register_cheacknum, server.store.lastCodeFor(phone));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        tap(reg, R.id.register_next);
        return open(Screens.awaitStarted(5000), SelectidentityAty.class);
    }

    /** Opens the screen a tap starts for a result, lets the test act on it, and hands its result back. */
    private Activity forResult(Activity parent, int tapId, java.util.function.Consumer<Activity> act) {
        tap(parent, tapId);
        Intent i = Screens.awaitStarted(5000);
        assertNotNull(i);
        Activity child = Screens.launch(i);
        show(child);
        act.accept(child);
        Screens.waitFor(child::isFinishing, 5000);
        org.robolectric.Shadows.shadowOf(parent).receiveResult(i,
                org.robolectric.Shadows.shadowOf(child).getResultCode(), org.robolectric.Shadows.shadowOf(child).getResultIntent());
        return child;
    }

    private static android.widget.PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a row that opens a wheel popup and confirms what the wheel shows. */
    private static void pick(Activity a, int rowId) {
        android.widget.PopupWindow before = popup();
        tap(a, rowId);
        assertTrue("no picker", Screens.waitFor(() -> popup() != before && popup() != null && popup().isShowing(), 5000));
        assertTrue(popup().getContentView().findViewById(R.id.btn_myinfo_sure).performClick());
        Screens.waitFor(() -> false, 300);
    }

    /** Registers, chooses the seeker identity and fills the quick résumé screens up to the seeker's main screen. */
    private MainActivity_new seekerAtMain(String name) {
        Activity sel = register();
        tap(sel, R.id.one_sf);
        Activity info = open(Screens.awaitStarted(5000), UserInfoNewAty.class);
        forResult(info, R.id.two_name_llt, n -> {
            type(n, R.id.name_name, name);
            tap(n, R.id.base_top_text2);
        });
        pick(info, R.id.two_time_llt);
        tap(info, R.id.login_ok);
        Activity state = open(Screens.awaitStarted(5000), CurrentstateActivity.class);
        pick(state, R.id.custaty_education_llt);
        pick(state, R.id.custaty_year_llt);
        tap(state, R.id.custaty_next);
        Activity intention = open(Screens.awaitStarted(5000), JobintensionAty.class);
        forResult(intention, R.id.jobintension_education_llt, n -> {
            type(n, R.id.name_name, "Java开发");
            tap(n, R.id.base_top_text2);
        });
        pick(intention, R.id.jobintension_year_llt);
        pick(intention, R.id.jobintension_adds_llt);
        tap(intention, R.id.jobintension_next);
        Activity edu = open(Screens.awaitStarted(5000), EdugroundAty.class);
        forResult(edu, R.id.edugroud_education_llt, n -> {
            type(n, R.id.name_name, "河北大学");
            tap(n, R.id.base_top_text2);
        });
        pick(edu, R.id.edugroud_year_llt);
        pick(edu, R.id.edugroud_edus_llt);
        forResult(edu, R.id.edugroud_zhuanye_llt, n -> {
            type(n, R.id.name_name, "软件工程");
            tap(n, R.id.base_top_text2);
        });
        tap(edu, R.id.edugroud_next);
        return (MainActivity_new) open(Screens.awaitStarted(5000), MainActivity_new.class);
    }

    /** The rows a list shows once it is given a phone screen's room (its layout stacks the screen's bound views around it). */
    private static List<View> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<View> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        return out;
    }

    /** The first row of a list that shows this text. */
    private static View row(View list, String text) {
        for (View r : rows(list)) if (Screens.withText(r, text) != null) return r;
        return null;
    }

    private String uid() {
        return UserSession.getBeanValue("tel_login", InfoBean.class).getUid();
    }

    /** The server's rows of a kind that belong to this user and hold this value under this key. */
    private List<JsonObject> stored(String kind, String uidKey, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        String uid = uid();
        // the server's handlers change the store while holding its lock
        synchronized (server.store) {
            JsonArray rows = server.store.records(kind);
            if (rows == null) return out;
            for (JsonElement e : rows) {
                JsonObject o = e.getAsJsonObject();
                if (uid.equals(str(o, uidKey)) && value.equals(str(o, key))) out.add(o);
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static android.app.Dialog consent() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_ok) != null && d.findViewById(R.id.tv_detail) != null) return d;
        }
        return null;
    }

    private static boolean toastSays(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekerIdentityQuickResumeOpensMain() {
        MainActivity_new main = seekerAtMain("张小明");
        assertEquals(1, stored("resumes", "uid", "realname", "张小明").size());
        assertEquals("本科", str(stored("resumes", "uid", "realname", "张小明").get(0), "xueli"));
        assertEquals(1, stored("yixiang", "uid", "zhiwei", "Java开发").size());
        assertEquals(1, stored("jiaoyu", "uid", "school", "河北大学").size());
        // the mine tab shows the name and how much of the résumé is filled (no work experience yet)
        assertTrue(Screens.waitFor(() -> Screens.withText(main.getWindow().getDecorView(), "简历完整度80%") != null, 5000));
        assertNotNull(Screens.withText(main.getWindow().getDecorView(), "张小明"));
    }

    @Test
    public void savedSeekerLoginStartsAtMain() {
        seekerAtMain("李小红");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Screens.launch(launcher);
        // the main screen behind may show its own dialog (the avatar prompt) on top: wait for the consent dialog itself
        assertTrue("no consent dialog", Screens.waitFor(() -> consent() != null, 8000));
        assertTrue(consent().findViewById(R.id.tv_ok).performClick());
        open(Screens.awaitStarted(8000), MainActivity_new.class);
    }

    @Test
    public void jobListDetailFavouriteApplyAndMineLists() {
        MainActivity_new main = seekerAtMain("王小刚");
        View list = main.findViewById(R.id.clv_job);
        assertTrue("the server's jobs are not listed", Screens.waitFor(() -> row(list, "Android开发工程师") != null, 5000));
        // a seeker with a complete quick résumé goes from a job to the chat with its recruiter, and from there to the job
        assertTrue(row(list, "Android开发工程师").performClick());
        Activity chat = open(Screens.awaitStarted(5000), ChatActivity.class);
        tap(chat, R.id.ll_zhiwei);
        Activity detail = open(Screens.awaitStarted(5000), JobDetailActivity_new.class);
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "负责App客户端开发与维护。") != null, 5000));
        String job = "9001";
        tap(detail, R.id.ll_collection);
        assertTrue(Screens.waitFor(() -> toastSays("收藏成功"), 5000));
        assertEquals(1, stored("fav_jobs", "uid", "job_id", job).size());
        tap(detail, R.id.ll_deliver);
        assertTrue("the application was not stored", Screens.waitFor(() -> stored("toudi", "uid", "job_id", job).size() == 1, 5000));
        assertNotNull(Screens.withText(root, "已投递"));
        // a second tap sends nothing more
        tap(detail, R.id.ll_deliver);
        assertTrue(toastSays("已经投递"));
        // the mine tab lists the saved job and the application
        Activity favs = openFrom(main, R.id.ll_collection_mine, CollectionActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(favs.getWindow().getDecorView(), "Android开发工程师") != null, 5000));
        Activity sent = openFrom(main, R.id.ll_sent_mine, DeliveryAty.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(sent.getWindow().getDecorView(), "Android开发工程师") != null, 5000));
    }

    @Test
    public void communicationsListShowsTheGreetedJobsPayAndRequirements() {
        Users.User me = Users.create(server, "1", "李小明");
        assertEquals(1, Users.call("/api/xiaoxi/say_hi", "token", me.token, "job_id", "9001").get("result_status").getAsInt());
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity talks = Users.open(main, R.id.ll_comunication_mine, CommunionAty.class);
        View list = talks.findViewById(R.id.lv_delivert);
        assertTrue(Screens.waitFor(() -> row(list, "Android开发工程师") != null, 5000));
        assertNotNull(Screens.withText(row(list, "Android开发工程师"), "¥15K-25K|3-5年|本科|杭州"));
    }

    @Test
    public void filterAndSearchJobs() {
        MainActivity_new main = seekerAtMain("孙小亮");
        View list = main.findViewById(R.id.clv_job);
        assertTrue(Screens.waitFor(() -> row(list, "Android开发工程师") != null, 5000));
        // the experience filter: only jobs for a fresh graduate
        tap(main, R.id.ll_exp_job);
        ListView options = main.findViewById(R.id.lv_filter);
        int fresh = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) if ("应届生".equals(options.getAdapter().getItem(i))) fresh = i;
        assertTrue("no 应届生 option", fresh >= 0);
        options.performItemClick(options.getAdapter().getView(fresh, null, options), fresh, fresh);
        assertTrue(Screens.waitFor(() -> row(list, "生产储备干部") != null && row(list, "Android开发工程师") == null, 5000));
        // the search screen: a word finds the jobs that name it
        tap(main, R.id.llt_sousuo);
        Activity search = open(Screens.awaitStarted(5000), CurrsearchAty.class);
        type(search, R.id.et_search_job, "课程");
        tap(search, R.id.tv_cancle);
        Activity result = open(Screens.awaitStarted(5000), CurrsearchresultAty.class);
        View found = result.findViewById(R.id.clv_job);
        assertTrue(Screens.waitFor(() -> row(found, "课程顾问") != null, 5000));
        assertNull(row(found, "Android开发工程师"));
    }

    @Test
    public void companyListAndDetail() {
        MainActivity_new main = seekerAtMain("钱小东");
        Activity companies = openFrom(main, R.id.tv_purpose_job1, CompanyListAty.class);
        View list = companies.findViewById(R.id.lv_delivert);
        assertTrue("the server's companies are not listed", Screens.waitFor(() -> row(list, "星河网络科技有限公司") != null, 5000));
        assertTrue(row(list, "星河网络科技有限公司").performClick());
        Activity company = open(Screens.awaitStarted(5000), CompanyDeatilAty_new.class);
        View root = company.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "星河网络科技有限公司") != null, 5000));
        assertTrue(Screens.withText(root, "招聘职位").performClick());
        assertTrue("the company's jobs are not shown", Screens.waitFor(() -> company.findViewById(R.id.clv_zhiwei) != null
                && row(company.findViewById(R.id.clv_zhiwei), "Android开发工程师") != null, 5000));
        assertNull(row(company.findViewById(R.id.clv_zhiwei), "课程顾问"));
    }

    @Test
    public void resumeEditsBasicInfo() {
        MainActivity_new main = seekerAtMain("吴小海");
        Activity resume = openFrom(main, R.id.ll_modifyresume_mine, EditResumeActivity.class);
        tap(resume, R.id.rl_personalinfo_editresume);
        Intent edit = Screens.awaitStarted(5000);
        Activity info = open(edit, PerfeperfectsUserInfoaty.class);
        forResult(info, R.id.two_name_llt, n -> {
            type(n, R.id.name_name, "吴大海");
            tap(n, R.id.base_top_text2);
        });
        assertTrue("the new name was not stored", Screens.waitFor(() -> stored("resumes", "uid", "realname", "吴大海").size() == 1, 5000));
        tap(info, R.id.base_top_left_btn);
        org.robolectric.Shadows.shadowOf(resume).receiveResult(edit, org.robolectric.Shadows.shadowOf(info).getResultCode(), null);
        assertTrue(Screens.waitFor(() -> Screens.withText(resume.getWindow().getDecorView(), "吴大海") != null, 5000));
    }

    @Test
    public void resumeAddsAnIntention() {
        MainActivity_new main = seekerAtMain("郑小文");
        Activity resume = openFrom(main, R.id.ll_modifyresume_mine, EditResumeActivity.class);
        Activity manage = openFrom(resume, R.id.ll_purpose_editresume, ManagePurposeActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(manage.getWindow().getDecorView(), "Java开发") != null, 5000));
        tap(manage, R.id.btn_addpurpose_manage);
        Intent add = Screens.awaitStarted(5000);
        Activity purpose = open(add, PurposeokActivity.class);
        tap(purpose, R.id.btn_complete_addpurpose);
        assertTrue(toastSays("请选择职位"));
        forResult(purpose, R.id.ll_job_purpose, n -> {
            type(n, R.id.name_name, "产品经理");
            tap(n, R.id.base_top_text2);
        });
        pick(purpose, R.id.ll_pay_purpose);
        pick(purpose, R.id.ll_city_purpose);
        tap(purpose, R.id.btn_complete_addpurpose);
        assertTrue("the intention was not stored", Screens.waitFor(() -> stored("yixiang", "uid", "zhiwei", "产品经理").size() == 1, 5000));
        assertTrue(Screens.waitFor(purpose::isFinishing, 5000));
        org.robolectric.Shadows.shadowOf(manage).receiveResult(add, org.robolectric.Shadows.shadowOf(purpose).getResultCode(), null);
        assertTrue(Screens.waitFor(() -> Screens.withText(manage.getWindow().getDecorView(), "产品经理") != null, 5000));
    }

    @Test
    public void intentionPayTurnedThenCancelledIsNotTaken() {
        Activity intention = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), JobintensionAty.class).putExtra("type", "0"));
        TextView pay = intention.findViewById(R.id.jobintension_year);
        String before = pay.getText().toString();
        tap(intention, R.id.jobintension_year_llt);
        android.widget.PopupWindow picker = popup();
        ((com.dalvivio.zlapp.custom.wheel.views.WheelView) picker.getContentView().findViewById(R.id.wheel_salar_low)).setCurrentItem(6);
        assertTrue(picker.getContentView().findViewById(R.id.btn_myinfo_cancel).performClick());
        Screens.waitFor(() -> false, 500);
        assertEquals(before, pay.getText().toString());
        assertEquals(1f, intention.getWindow().getAttributes().alpha, 0.01f);
    }

    @Test
    public void jobListStillShowsJobsOnceTheOnlyIntentionIsDeleted() {
        MainActivity_new main = seekerAtMain("冯小宇");
        Activity resume = openFrom(main, R.id.ll_modifyresume_mine, EditResumeActivity.class);
        Activity manage = openFrom(resume, R.id.ll_purpose_editresume, ManagePurposeActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(manage.getWindow().getDecorView(), "Java开发") != null, 5000));
        // the long-press menu's 删除 on the only intention
        manage.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem() {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new android.widget.AdapterView.AdapterContextMenuInfo(null, 0, 0);
            }
        });
        assertTrue(Screens.waitFor(() -> stored("yixiang", "uid", "zhiwei", "Java开发").isEmpty(), 5000));
        // the main screen loads its jobs again; the server now answers an empty intention list
        Activity again = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity_new.class));
        View list = again.findViewById(R.id.clv_job);
        assertTrue("the server's jobs are not listed", Screens.waitFor(() -> row(list, "Android开发工程师") != null, 5000));
    }

    @Test
    public void resumeAddsWorkExperience() {
        MainActivity_new main = seekerAtMain("赵小云");
        Activity resume = openFrom(main, R.id.ll_modifyresume_mine, EditResumeActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(resume.getWindow().getDecorView(), "河北大学") != null, 5000));
        tap(resume, R.id.ll_addjob_editresume);
        Intent add = Screens.awaitStarted(5000);
        Activity work = open(add, ExperienceokActivity.class);
        // nothing filled: refused
        tap(work, R.id.btn_complete_addexperience);
        assertTrue(toastSays("请填写公司"));
        forResult(work, R.id.ll_companyname_experience, n -> {
            type(n, R.id.name_name, "星河网络");
            tap(n, R.id.base_top_text2);
        });
        forResult(work, R.id.ll_duty_experience, n -> {
            type(n, R.id.name_name, "测试");
            tap(n, R.id.base_top_text2);
        });
        pick(work, R.id.tv_starttime_experience);
        type(work, R.id.et_content_experience, "负责App测试。");
        tap(work, R.id.btn_complete_addexperience);
        assertTrue("the experience was not stored", Screens.waitFor(() -> stored("gongzuo", "uid", "gongsi", "星河网络").size() == 1, 5000));
        assertTrue(Screens.waitFor(work::isFinishing, 5000));
        org.robolectric.Shadows.shadowOf(resume).receiveResult(add, org.robolectric.Shadows.shadowOf(work).getResultCode(), null);
        assertTrue(Screens.waitFor(() -> Screens.withText(resume.getWindow().getDecorView(), "星河网络") != null, 5000));
    }

    @Test
    public void cityPickerChoosesAHotCitysDistrict() {
        Activity cities = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), JobAllLocationAty.class).putExtra("diqu", "杭州"));
        View list = cities.findViewById(R.id.rv);
        rows(list);
        View city = Screens.withText(list, "保定");
        assertNotNull("the hot cities are not shown", city);
        while (!city.hasOnClickListeners()) city = (View) city.getParent();
        assertTrue(city.performClick());
        Activity districts = open(Screens.awaitStarted(5000), JobOtherLocationAty.class);
        ListView options = districts.findViewById(R.id.otherlist_loaction);
        assertEquals("莲池区", ((com.dalvivio.zlapp.bean.Stringbean) options.getAdapter().getItem(2)).getText());
        options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);
        assertEquals("130606", SpUtils.getString(null, "locationtqid"));
        assertTrue(cities.isFinishing());
    }

    private Activity openFrom(Activity from, int id, Class<?> expected) {
        tap(from, id);
        return open(Screens.awaitStarted(5000), expected);
    }
}
