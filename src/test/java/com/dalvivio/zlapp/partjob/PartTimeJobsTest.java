package com.dalvivio.zlapp.partjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectpartAty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.login.LoginPsdAty;
import com.dalvivio.zlapp.Personalui.register.RegisterAty;
import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.partjob.part.frament.CurrFragmentJ;
import com.dalvivio.zlapp.partjob.part.frament.MineFragmentJ;
import com.dalvivio.zlapp.partjob.part.frament.mine.DelpartActivity;
import com.dalvivio.zlapp.partjob.part.frament.mine.FaeditwpartAty;
import com.dalvivio.zlapp.partjob.part.frament.mine.FawpartAty;
import com.dalvivio.zlapp.partjob.part.frament.curr.CurrDetailAty;
import com.dalvivio.zlapp.partjob.part.frament.mine.coll.CollectionActivityJ;
import com.dalvivio.zlapp.partjob.part.frament.mine.devlive.DeliveryAtyJ;
import com.dalvivio.zlapp.partjob.part.pre.CompanyXRenZhengActivity;
import com.dalvivio.zlapp.partjob.wantpart.frament.JobFragmentW;
import com.dalvivio.zlapp.partjob.wantpart.frament.MineFragmentW;
import com.dalvivio.zlapp.partjob.wantpart.frament.job.JobDetailAty;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.CollectionActivityW;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.ChatActivityW;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.CuryxListAtyW;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.DeliveryAtyW;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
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

import zlserver.BackendServer;

/** The part-time sides: choosing a part-time identity, the employer's jobs and the seeker's applications. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeJobsTest extends BackendJobs {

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

    private static Activity follow(String expected) {
        Intent i = Screens.awaitStarted(8000);
        assertNotNull("no screen opened, toast: " + ShadowToast.getTextOfLatestToast(), i);
        if (expected != null) assertEquals(expected, i.getComponent().getClassName());
        return Screens.launch(i);
    }

    /** Registers through the login and register screens and answers the identity screen with a part-time side. */
    private Activity registerAs(int partChoice) {
        String phone = newPhone();
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        tap(login, R.id.tv_title_right_white);
        Activity reg = follow(RegisterAty.class.getName());
        int before = server.store.outbox().size();
        type(reg, R.id.register_telnum, phone);
        tap(reg, R.id.register_hascheck);
        assertTrue(Screens.waitFor(() -> server.store.outbox().size() > before, 5000));
        type(reg, R.id.register_psd, "secret1");
        type(reg, R.id.register_cheacknum, server.store.lastCodeFor(phone));
        type(reg, R.id.register_telnum, phone);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        tap(reg, R.id.register_next);
        Activity identity = follow(SelectidentityAty.class.getName());
        tap(identity, R.id.one_next1);
        Activity part = follow(SelectpartAty.class.getName());
        tap(part, partChoice);
        return follow(null);
    }

    /** Opens the screen a tap starts, lets the person act on it, and hands its result back to the opener. */
    private static void fillIn(Activity from, int row, java.util.function.Consumer<Activity> act) {
        tap(from, row);
        Intent i = Screens.awaitStarted(5000);
        assertNotNull(i);
        Activity child = Screens.launch(i);
        act.accept(child);
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(i, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.waitFor(() -> false, 300);
    }

    /** Taps a row that opens a wheel popup and confirms what the wheel shows. */
    private static void pick(Activity from, int row) {
        tap(from, row);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.btn_myinfo_sure).performClick());
        Screens.waitFor(() -> false, 300);
    }

    private static void typeName(Activity nameScreen, String name) {
        type(nameScreen, R.id.name_name, name);
        tap(nameScreen, R.id.base_top_text2);
    }

    /** A new part-time seeker: registers, picks the seeker side and fills the info screen the app sends them to. */
    private Activity seekerMain(String name) {
        Activity info = registerAs(R.id.one_next1);
        assertEquals(com.dalvivio.zlapp.partjob.wantpart.pre.UserInfoaty.class, info.getClass());
        fillIn(info, R.id.two_name_llt, a -> typeName(a, name));
        pick(info, R.id.two_time_llt);
        fillIn(info, R.id.two_edu_llt, a -> typeName(a, "北京大学"));
        pick(info, R.id.two_shengao_llt);
        pick(info, R.id.two_parttime_llt);
        tap(info, R.id.base_top_text2);
        return follow(MainActivity_new.class.getName());
    }

    /** A new part-time employer: registers, picks the employer side, fills the organisation and skips verifying it. */
    private Activity employerMain(String organisation) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity info = registerAs(R.id.one_next2);
        assertEquals(com.dalvivio.zlapp.partjob.part.pre.UserInfoaty.class, info.getClass());
        fillIn(info, R.id.two_name_llt, a -> typeName(a, "李老板"));
        pick(info, R.id.two_time_llt);
        fillIn(info, R.id.two_jigou_llt, a -> {
            type(a, R.id.et_input, organisation);
            tap(a, R.id.base_top_text2);
            Screens.waitFor(a::isFinishing, 5000);
        });
        // the device's position, as the location stand-in reads it
        String[][] here = {{"lat", "39.9087"}, {"lng", "116.3975"}, {"addr", "北京市东城区东长安街1号"},
                {"city", "北京市"}, {"province", "北京市"}, {"country", "东城区"}};
        for (String[] p : here) System.setProperty("zlapp.location." + p[0], p[1]);
        try {
            fillIn(info, R.id.two_ads_llt, a -> {
                // the picker takes the position once its fix has come
                assertTrue("no position fix", Screens.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(a, "currentLatLng") != null, 5000));
                tap(a, R.id.base_top_text2);
            });
        } finally {
            for (String[] p : here) System.clearProperty("zlapp.location." + p[0]);
        }
        tap(info, R.id.base_top_text2);
        Activity verify = follow(CompanyXRenZhengActivity.class.getName());
        tap(verify, R.id.base_top_text2);
        return follow(MainActivity_new.class.getName());
    }

    private static <T> T fragment(Activity main, Class<T> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + main.getClass().getSimpleName());
    }

    private JsonObject row(String table, String key, String value) {
        for (JsonElement e : server.store.records(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    @Test
    public void seekerFillsInfoAndReachesJobs() {
        Activity main = seekerMain("张小明");
        assertEquals("3", UserSession.getUtype2());
        fragment(main, JobFragmentW.class);
        assertEquals("1", UserSession.getWanchengInfo().getJz_u_xinxi());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void employerFillsOrganisationAndReachesMain() throws Exception {
        Activity main = employerMain("快乐家教中心");
        assertEquals("4", UserSession.getUtype2());
        fragment(main, CurrFragmentJ.class);
        JsonObject org = row("jz_companies", "company_name", "快乐家教中心");
        assertNotNull(org);
        assertEquals("北京市东城区东长安街1号", org.get("add_str").getAsString());
        // the name given while registering heads the mine tab
        com.dalvivio.zlapp.Personalui.Users.tapTab(main, "我的");
        assertEquals("李老板", ((TextView) main.findViewById(R.id.tv_username_mine)).getText().toString());
        Screens.png(main.getWindow().getDecorView(), new java.io.File("target/screens/part-employer-mine.png"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void employerResumeListLoadsAndOnlyAFailedLoadSaysTheServerIsDown() throws Exception {
        com.dalvivio.zlapp.Personalui.Users.User seeker = com.dalvivio.zlapp.Personalui.Users.create(server, "3", null);
        intention(seeker.token);
        Intent toMain = com.dalvivio.zlapp.Personalui.Users.logIn(com.dalvivio.zlapp.Personalui.Users.seeded("13900000004", "hr123456"));
        ShadowToast.reset();
        Activity main = Screens.launch(toMain);
        RecyclerView list = main.findViewById(R.id.clv_job);
        assertTrue("no résumés listed", Screens.waitFor(() -> rows(list).contains("小学辅导"), 5000));
        Screens.waitFor(() -> server.quietFor(300), 5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), !toastSays("服务器未连接,请检查您的网络设置"));
        Screens.png(main.getWindow().getDecorView(), new java.io.File("target/screens/part-resume-list.png"));
        // the server can't be reached: the list's next load says so
        zlserver.BackendServer.Handler real = server.route("/api/jianzhi/resume_list", r -> null);
        try {
            Screens.launch(toMain);
            assertTrue(Screens.waitFor(() -> toastSays("服务器未连接,请检查您的网络设置"), 8000));
        } finally {
            server.route("/api/jianzhi/resume_list", real);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void employerFavouritesACandidateFromTheChat() throws Exception {
        com.dalvivio.zlapp.Personalui.Users.User seeker = partTimeSeeker("孙同学");
        intention(seeker.token);
        Activity main = Screens.launch(com.dalvivio.zlapp.Personalui.Users.logIn(com.dalvivio.zlapp.Personalui.Users.seeded("13900000004", "hr123456")));
        RecyclerView list = main.findViewById(R.id.clv_job);
        assertTrue("no résumés listed", Screens.waitFor(() -> rows(list).contains("孙同学"), 5000));
        assertTrue(rowNaming(list, "孙同学").performClick());
        Activity resume = follow(CurrDetailAty.class.getName());
        assertTrue(Screens.waitFor(() -> "孙同学".contentEquals(((TextView) resume.findViewById(R.id.tv_name)).getText()), 5000));
        Screens.png(resume.getWindow().getDecorView(), new java.io.File("target/screens/part-candidate-resume.png"));
        tap(resume, R.id.ll_talking);
        Activity chat = follow(com.dalvivio.zlapp.partjob.part.frament.message.ChatActivityCJ.class.getName());
        tap(chat, R.id.ll_collectjob);
        assertTrue("the chat shows no 收藏简历成功", Screens.waitFor(() -> rows(chat.findViewById(R.id.lv_message)).contains("收藏简历成功"), 5000));
        Screens.png(chat.getWindow().getDecorView(), new java.io.File("target/screens/part-chat-favourite.png"));
        com.dalvivio.zlapp.Personalui.Users.tapTab(main, "我的");
        fragment(main, MineFragmentJ.class).onResume();
        assertTrue(Screens.waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_collection_mine)).getText()), 5000));
        tap(main, R.id.ll_collection_mine);
        Activity saved = follow(CollectionActivityJ.class.getName());
        RecyclerView savedList = saved.findViewById(R.id.lv_job_collection);
        assertTrue(Screens.waitFor(() -> rows(savedList).contains("孙同学"), 5000));
        Screens.png(saved.getWindow().getDecorView(), new java.io.File("target/screens/part-favourites.png"));
    }

    @Test
    public void employerPublishesAPartTimeJob() {
        Activity main = employerMain("阳光促销公司");
        tap(main, R.id.tv_purpose_job1);
        Activity form = follow(FawpartAty.class.getName());
        // an empty form is refused before anything is sent
        int jobsBefore = server.store.records("jz_jobs").size();
        tap(form, R.id.btn_release);
        assertTrue(toastSays("请填写兼职标题"));
        assertEquals(jobsBefore, server.store.records("jz_jobs").size());
        fillIn(form, R.id.ll_fa_title, a -> typeName(a, "周末商场促销员"));
        fillIn(form, R.id.ll_fa_yx, a -> {
            assertTrue(Screens.waitFor(() -> Screens.withText(a.getWindow().getDecorView(), "商场促销") != null, 5000));
            Screens.withText(a.getWindow().getDecorView(), "商场促销").performClick();
        });
        type(form, R.id.ed_fa_apels, "3");
        type(form, R.id.ed_fa_money, "150");
        fillIn(form, R.id.ll_fa_time, a -> {
            tap(a, R.id.llt_left);
            tap(a, R.id.tv_title_right_blue);
        });
        fillIn(form, R.id.ll_fa_jobtime, a -> {
            tap(a, R.id.llt_left);
            tap(a, R.id.tv_title_right_blue);
        });
        fillIn(form, R.id.ll_fa_yaoqiu, a -> typeDetail(a, "18岁以上，口齿清楚"));
        fillIn(form, R.id.ll_fa_detail, a -> typeDetail(a, "周六周日在商场门口发放传单"));
        tap(form, R.id.btn_release);
        assertTrue("not published: " + ShadowToast.getTextOfLatestToast(), Screens.waitFor(form::isFinishing, 5000));
        JsonObject job = row("jz_jobs", "title", "周末商场促销员");
        assertNotNull(job);
        assertEquals("商场促销", job.get("class_name").getAsString());
        assertEquals(150, job.get("pay_num").getAsInt());
        assertEquals("150元/天", job.get("w_pay").getAsString());
        // back on the mine tab, the job is listed; the employer opens it and edits its title
        fragment(main, MineFragmentJ.class).onResume();
        ListView mine = main.findViewById(R.id.wpart_listview);
        assertTrue(Screens.waitFor(() -> mine.getAdapter().getCount() == 1, 5000));
        View first = mine.getAdapter().getView(0, null, mine);
        assertTrue(Screens.texts(first).contains("周末商场促销员"));
        mine.performItemClick(first, 0, 0);
        Activity edit = follow(FaeditwpartAty.class.getName());
        fillIn(edit, R.id.ll_fa_title, a -> typeName(a, "周末超市促销员"));
        tap(edit, R.id.btn_release);
        assertTrue("not saved: " + ShadowToast.getTextOfLatestToast(), Screens.waitFor(edit::isFinishing, 5000));
        assertEquals("周末超市促销员", job.get("title").getAsString());
        // the list of published jobs, where the employer closes it
        tap(main, R.id.delect);
        Activity published = follow(DelpartActivity.class.getName());
        RecyclerView list = published.findViewById(R.id.lv_job_collection);
        assertTrue(Screens.waitFor(() -> rows(list).contains("周末超市促销员"), 5000));
        tap(published, R.id.tv_choseall_collection);
        tap(published, R.id.btn_del_collection);
        assertTrue(Screens.waitFor(() -> job.get("is_del").getAsInt() == 1, 5000));
        assertTrue(Screens.waitFor(() -> !rows(list).contains("周末超市促销员"), 5000));
    }

    @Test
    public void workTimePickerCancelClosesItAndAddsNoTime() {
        Activity times = Screens.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.dalvivio.zlapp.partjob.part.frament.mine.JztimeAty.class));
        tap(times, R.id.llt_right);
        int before = FawpartAty.workTimes.size();
        tap(times, R.id.next_add);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        assertTrue(picker.getContentView().findViewById(R.id.btn_myinfo_cancel).performClick());
        Screens.waitFor(() -> false, 500);
        assertFalse("cancel left the picker open", picker.isShowing());
        assertEquals(before, FawpartAty.workTimes.size());
        assertEquals(1f, times.getWindow().getAttributes().alpha, 0.01f);
    }

    /** The publish form of the seeded part-time employer, opened from the home tab. */
    private static Activity publishForm() {
        Activity main = Screens.launch(com.dalvivio.zlapp.Personalui.Users.logIn(com.dalvivio.zlapp.Personalui.Users.seeded("13900000004", "hr123456")));
        tap(main, R.id.tv_purpose_job1);
        return follow(FawpartAty.class.getName());
    }

    @Test
    public void theRequirementsEditorTakesARefreshWithNoSamples() {
        Activity form = publishForm();
        tap(form, R.id.ll_fa_yaoqiu);
        Activity editor = follow(com.dalvivio.zlapp.partjob.part.frament.mine.FAdetailActivity.class.getName());
        tap(editor, R.id.tv_refresh);
        typeDetail(editor, "18岁以上，口齿清楚");
        assertTrue(editor.isFinishing());
    }

    @Test
    public void workDatesPickedInTwoRoundsAreEachListedOnce() {
        Activity form = publishForm();
        tap(form, R.id.ll_fa_time);
        Activity dates = follow(com.dalvivio.zlapp.partjob.part.frament.mine.JzdatetimeAty.class.getName());
        for (String day : new String[]{"15", "20"}) {
            tap(dates, R.id.next_add);
            View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(Screens.withText(calendar, day).performClick());
            assertTrue(Screens.withText(calendar, "确定").performClick());
        }
        assertEquals(2, ((ListView) dates.findViewById(R.id.cusetlist)).getAdapter().getCount());
    }

    @Test
    public void publishedJobsLoadTheirSecondPageOnce() {
        com.dalvivio.zlapp.Personalui.Users.User employer = com.dalvivio.zlapp.Personalui.Users.seeded("13900000004", "hr123456");
        Activity main = Screens.launch(com.dalvivio.zlapp.Personalui.Users.logIn(employer));
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            JsonObject reply = com.dalvivio.zlapp.Personalui.Users.call("/api/jz_company/jz_edit", "token", employer.token,
                    "title", "发传单" + i, "yixiang_id", "21", "jz_num", "1", "pay_type", "d", "pay_num", "100");
            assertEquals(1, reply.get("result_status").getAsInt());
            ids.add(reply.getAsJsonObject("data").get("id").getAsString());
        }
        tap(main, R.id.delect);
        Activity published = follow(DelpartActivity.class.getName());
        com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView list = published.findViewById(R.id.lv_job_collection);
        assertTrue(Screens.waitFor(() -> rows(list).contains("发传单2"), 5000));
        // reaching the end of the list asks for the next page
        list.setRefreshingfoot(true);
        Screens.waitFor(() -> rows(list).contains("发传单1"), 5000);
        List<String> shown = rows(list);
        // the later tests share the backend stand-in, and the seekers' job list is to open on the seeded jobs again
        for (String id : ids) com.dalvivio.zlapp.Personalui.Users.call("/api/jz_company/jz_del", "token", employer.token, "id", id);
        assertTrue(shown.toString(), shown.contains("发传单1") && shown.indexOf("发传单2") == shown.lastIndexOf("发传单2"));
    }

    /** Lays the screen out as a phone would and tells whether it shows this text. */
    private static boolean shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return Screens.withText(root, text) != null;
    }

    /** The texts of a list's rows, each bound by the list's own adapter as it scrolls into view. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(Screens.texts(holder.itemView));
        }
        return out;
    }

    /** The row that a list, laid out on a phone screen, shows with this text (a tap on it reaches the list's listener). */
    private static View rowNaming(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean toastSays(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekerAppliesAndFavouritesAndTheEmployerSeesTheApplicant() {
        Activity main = seekerMain("王同学");
        String seekerTel = com.google.gson.JsonParser.parseString(SpUtils.getString("tel_login", "tel_login")).getAsJsonObject().get("utel").getAsString();
        // the seeker's intention (the part-time résumé an employer opens)
        intention(UserSession.getToken());
        RecyclerView jobs = fragment(main, JobFragmentW.class).getView().findViewById(R.id.clv_job);
        assertTrue("no part-time jobs listed", Screens.waitFor(() -> rows(jobs).contains("周末小学数学辅导"), 5000));
        // the detail, opened as the app's lists open it
        Bundle id = new Bundle();
        id.putInt("id", 7001);
        AppNavigator.openPartJobDetail(main, id);
        Activity detail = follow(JobDetailAty.class.getName());
        assertTrue(Screens.waitFor(() -> shows(detail, "周末小学数学辅导") && shows(detail, "80元/小时"), 5000));
        tap(detail, R.id.ll_collection);
        assertTrue(Screens.waitFor(() -> toastSays("收藏成功"), 5000));
        tap(detail, R.id.ll_phone);
        assertTrue(Screens.waitFor(() -> toastSays("投递成功"), 5000));
        assertNotNull(row("jz_toudi", "job_id", "7001"));
        tap(detail, R.id.ll_phone);
        assertTrue(Screens.waitFor(() -> toastSays("已经投递"), 5000));
        // from the chat with the employer, the employer's jobs: titles and pay with its unit
        tap(detail, R.id.ll_talking);
        Activity chat = follow(ChatActivityW.class.getName());
        assertTrue(Screens.waitFor(() -> rows(chat.findViewById(R.id.lv_message)).containsAll(greeting("周末小学数学辅导")), 5000));
        tap(chat, R.id.ll_zhiwei);
        Activity theirJobs = follow(CuryxListAtyW.class.getName());
        ListView jobList = theirJobs.findViewById(R.id.listview);
        assertTrue(Screens.waitFor(() -> jobList.getAdapter().getCount() == 2, 5000));
        List<String> jobTexts = Screens.texts(jobList.getAdapter().getView(1, null, jobList));
        assertTrue(jobTexts.toString(), jobTexts.containsAll(java.util.Arrays.asList("周末小学数学辅导", "80", "元/小时")));
        // the mine tab counts them and lists them
        MineFragmentW mine = fragment(main, MineFragmentW.class);
        mine.onResume();
        assertTrue(Screens.waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.tv_sent_mine)).getText().toString()), 5000));
        tap(main, R.id.ll_collection_mine);
        Activity favourites = follow(CollectionActivityW.class.getName());
        RecyclerView favList = favourites.findViewById(R.id.lv_job_collection);
        assertTrue(Screens.waitFor(() -> rows(favList).contains("周末小学数学辅导"), 5000));
        tap(main, R.id.ll_sent_mine);
        Activity sent = follow(DeliveryAtyW.class.getName());
        RecyclerView sentList = sent.findViewById(R.id.lv_delivert);
        assertTrue(Screens.waitFor(() -> rows(sentList).contains("周末小学数学辅导"), 5000));
        // the chat opened greets the employer about the job: the communications list holds that job
        tap(main, R.id.ll_comunication_mine);
        Activity talks = follow(com.dalvivio.zlapp.partjob.wantpart.frament.mine.CommunionAtyW.class.getName());
        RecyclerView talkList = talks.findViewById(R.id.lv_delivert);
        assertTrue(Screens.waitFor(() -> rows(talkList).contains("周末小学数学辅导"), 5000));
        // the job's employer (a seeded part-time employer) logs in and sees the applicant
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        tap(login, R.id.psd_text);
        Activity psd = follow(LoginPsdAty.class.getName());
        type(psd, R.id.login_cheacknum, "hr123456");
        type(psd, R.id.login_telnum, "13900000004");
        ((CheckBox) psd.findViewById(R.id.checkbox)).setChecked(true);
        tap(psd, R.id.login_next);
        Activity employer = follow(MainActivity_new.class.getName());
        assertEquals("4", UserSession.getUtype2());
        tap(employer, R.id.ll_sent_mine);
        Activity applicants = follow(DeliveryAtyJ.class.getName());
        RecyclerView applicantList = applicants.findViewById(R.id.lv_delivert);
        assertTrue(Screens.waitFor(() -> rows(applicantList).containsAll(java.util.Arrays.asList("王同学", "小学辅导", "杭州")), 5000));
        // the employer opens the applicant's résumé and saves it; the favourites list names them
        assertTrue(rowNaming(applicantList, "王同学").performClick());
        Activity resume = follow(CurrDetailAty.class.getName());
        assertTrue(Screens.waitFor(() -> "王同学".contentEquals(((TextView) resume.findViewById(R.id.tv_name)).getText()), 5000));
        // the applicant's phone, asked for from the résumé
        tap(resume, R.id.ll_phone);
        assertTrue(Screens.waitFor(() -> "已查看".contentEquals(((TextView) resume.findViewById(R.id.text_phone)).getText()), 5000));
        assertTrue(Screens.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains(seekerTel));
        tap(resume, R.id.ll_collection);
        assertTrue(Screens.waitFor(() -> row("jz_fav_resumes", "uid", UserSession.getUid2()) != null, 5000));
        fragment(employer, MineFragmentJ.class).onResume();
        assertTrue(Screens.waitFor(() -> "1".contentEquals(((TextView) employer.findViewById(R.id.tv_collection_mine)).getText()), 5000));
        tap(employer, R.id.ll_collection_mine);
        Activity saved = follow(CollectionActivityJ.class.getName());
        RecyclerView savedList = saved.findViewById(R.id.lv_job_collection);
        assertTrue(Screens.waitFor(() -> rows(savedList).contains("王同学"), 5000));
        // and the seeker who greeted is among the employer's communications
        tap(employer, R.id.ll_comunication_mine);
        Activity talkedWith = follow(com.dalvivio.zlapp.partjob.part.frament.mine.CommunionAtyJ.class.getName());
        RecyclerView talkedList = talkedWith.findViewById(R.id.lv_delivert);
        assertTrue(Screens.waitFor(() -> rows(talkedList).contains("王同学"), 5000));
    }

    /** Posts the seeker's part-time intention (the résumé an employer lists and opens): 小学辅导, 周末, in 杭州. */
    private static void intention(String token) {
        assertEquals(1, com.dalvivio.zlapp.Personalui.Users.call("/api/jz_resume/yx_edit", "token", token,
                "id", "0", "yixiang", "21", "p", "330000", "c", "330100", "q", "330106", "jz_time", "周末",
                "jz_content", "认真负责").get("result_status").getAsInt());
    }

    /** A new part-time seeker whose résumé is filled in under this name. */
    private com.dalvivio.zlapp.Personalui.Users.User partTimeSeeker(String realname) {
        com.dalvivio.zlapp.Personalui.Users.User seeker = com.dalvivio.zlapp.Personalui.Users.create(server, "3", null);
        assertEquals(1, com.dalvivio.zlapp.Personalui.Users.call("/api/jz_resume/info", "token", seeker.token,
                "realname", realname, "sex", "1", "school", "北京大学", "shengao", "170", "nianxian", "1").get("result_status").getAsInt());
        return seeker;
    }

    /** Logs the seeker in and taps the seeded tutoring job on the job list, which starts a chat about it. */
    private static Activity tapTheTutoringJob(com.dalvivio.zlapp.Personalui.Users.User seeker) {
        Activity main = Screens.launch(com.dalvivio.zlapp.Personalui.Users.logIn(seeker));
        RecyclerView jobs = fragment(main, JobFragmentW.class).getView().findViewById(R.id.clv_job);
        assertTrue("no part-time jobs listed", Screens.waitFor(() -> rows(jobs).contains("周末小学数学辅导"), 5000));
        assertTrue(rowNaming(jobs, "周末小学数学辅导").performClick());
        return main;
    }

    /** The greeting a part-time seeker's new chat shows: the server's line about the job and the chat's own naming it. */
    private static List<String> greeting(String job) {
        return java.util.Arrays.asList("您好，我想了解「" + job + "」这个职位", "职位：" + job);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void seekerChatsFromAListRowAndFindsTheJobUnderTalkedWith() throws Exception {
        com.dalvivio.zlapp.Personalui.Users.User seeker = partTimeSeeker("陈同学");
        Activity main = tapTheTutoringJob(seeker);
        Activity chat = follow(ChatActivityW.class.getName());
        RecyclerView messages = chat.findViewById(R.id.lv_message);
        assertTrue("no greeting", Screens.waitFor(() -> rows(messages).containsAll(greeting("周末小学数学辅导")), 5000));
        Screens.png(chat.getWindow().getDecorView(), new java.io.File("target/screens/part-chat-from-list.png"));
        // back on the mine tab, 交流 counts the chat and lists its job
        fragment(main, MineFragmentW.class).onResume();
        assertTrue(Screens.waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_communication_mine)).getText()), 5000));
        tap(main, R.id.ll_comunication_mine);
        Activity talks = follow(com.dalvivio.zlapp.partjob.wantpart.frament.mine.CommunionAtyW.class.getName());
        RecyclerView talkList = talks.findViewById(R.id.lv_delivert);
        assertTrue(Screens.waitFor(() -> rows(talkList).contains("周末小学数学辅导"), 5000));
        Screens.png(talks.getWindow().getDecorView(), new java.io.File("target/screens/part-talked-with.png"));
    }

    @Test
    public void seekerChangesGenderAndKeepsTheStoredHeightAndYears() {
        com.dalvivio.zlapp.Personalui.Users.User seeker = com.dalvivio.zlapp.Personalui.Users.create(server, "3", null);
        assertEquals(1, com.dalvivio.zlapp.Personalui.Users.call("/api/jz_resume/info", "token", seeker.token,
                "realname", "周同学", "sex", "1", "y", "2003", "m", "5", "d", "8", "school", "北京大学",
                "shengao", "172", "nianxian", "3").get("result_status").getAsInt());
        Activity main = Screens.launch(com.dalvivio.zlapp.Personalui.Users.logIn(seeker));
        tap(main, R.id.ll_modifyresume_mine);
        Activity info = follow(com.dalvivio.zlapp.partjob.wantpart.pre.UserInfoaty.class.getName());
        // the gender change saves itself; the height and years shown stay as stored
        info.findViewById(R.id.two_group2).performClick();
        JsonObject stored = server.store.account(seeker.phone).info;
        assertTrue(Screens.waitFor(() -> "2".equals(stored.get("usex").getAsString()), 5000));
        assertEquals(172, stored.get("shengao").getAsInt());
        assertEquals(3, stored.get("jz_nianxian").getAsInt());
    }

    @Test
    public void seekerReopensAChatWhoseHistoryHoldsAFile() {
        tapTheTutoringJob(partTimeSeeker("吴同学"));
        Intent toChat = Screens.awaitStarted(8000);
        Activity chat = Screens.launch(toChat);
        assertTrue("no greeting", Screens.waitFor(() -> rows(chat.findViewById(R.id.lv_message)).containsAll(greeting("周末小学数学辅导")), 5000));
        com.tencent.imsdk.TIMConversation talk = com.dalvivio.zlapp.tim.utils.ActiveChat.conversation;
        chat.finish();
        // the employer sends a file from another client: a kind of message the chat does not show
        com.tencent.imsdk.TIMMessage file = new com.tencent.imsdk.TIMMessage();
        file.addElement(new com.tencent.imsdk.TIMElem() {
            @Override
            public com.tencent.imsdk.TIMElemType getType() {
                return com.tencent.imsdk.TIMElemType.File;
            }
        });
        file.setSender(talk.getPeer());
        com.tencent.imsdk.ImStore.add(talk, file);
        Activity again = Screens.launch(toChat);
        assertTrue("the history is not shown", Screens.waitFor(() -> rows(again.findViewById(R.id.lv_message)).containsAll(greeting("周末小学数学辅导")), 5000));
    }

    @Test
    public void seekerAwayFromTheAppTapsAChatNotificationAndGetsThePartTimeChat() {
        com.dalvivio.zlapp.Personalui.Users.User seeker = partTimeSeeker("周同学");
        org.robolectric.android.controller.ActivityController<MainActivity_new> main =
                org.robolectric.Robolectric.buildActivity(MainActivity_new.class, com.dalvivio.zlapp.Personalui.Users.logIn(seeker)).setup();
        assertTrue(Screens.waitFor(() -> seeker.imId().equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()), 5000));
        // the seeker goes to the home screen: the process leaves the foreground, and half a second after its last
        // screen paused the app counts itself away
        android.app.ActivityManager.RunningAppProcessInfo away = new android.app.ActivityManager.RunningAppProcessInfo();
        away.processName = RuntimeEnvironment.getApplication().getPackageName();
        away.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(away));
        main.pause().stop();
        Screens.waitFor(() -> false, 800);
        // an employer writes; the tap on the notification opens the seeker's own chat with them
        com.dalvivio.zlapp.bean.tim.TmkzBean from = new com.dalvivio.zlapp.bean.tim.TmkzBean();
        from.setRealname("李老板");
        com.tencent.imsdk.TIMManager.getInstance().deliverFrom("zl88001", com.tencent.imsdk.TIMConversationType.C2C, "zl88001",
                new com.dalvivio.zlapp.tim.message2.TextChatMessage("周六能来吗？", from).getMessage());
        android.app.NotificationManager notices = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue("no notification", Screens.waitFor(() -> shadowOf(notices).getAllNotifications().size() == 1, 5000));
        Intent tap = shadowOf(shadowOf(notices).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivityW.class.getName(), tap.getComponent().getClassName());
        RecyclerView messages = Screens.launch(tap).findViewById(R.id.lv_message);
        assertTrue(Screens.waitFor(() -> rows(messages).contains("周六能来吗？"), 5000));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void employerSendsCertificationAndItShowsPending() throws Exception {
        Activity main = employerMain("诚信培训学校");
        com.dalvivio.zlapp.Personalui.Users.tapTab(main, "我的");
        MineFragmentJ mine = fragment(main, MineFragmentJ.class);
        mine.onResume();
        TextView status = main.findViewById(R.id.tv_resumepersent_mine);
        assertTrue(Screens.waitFor(() -> "免费认证享VIP福利".contentEquals(status.getText()), 5000));
        tap(main, R.id.tv_resumepersent_mine);
        Activity certify = follow(CompanyXRenZhengActivity.class.getName());
        chooseLicence(certify, "licence.jpg", android.graphics.Color.rgb(200, 160, 40));
        Screens.png(certify.getWindow().getDecorView(), new java.io.File("target/screens/part-certification.png"));
        tap(certify, R.id.login_ok);
        assertTrue("not sent: " + ShadowToast.getTextOfLatestToast(), Screens.waitFor(certify::isFinishing, 5000));
        assertNotNull(row("vip_requests", "uid", UserSession.getUid2()));
        // back on the mine tab: under review
        mine.onResume();
        assertTrue(Screens.waitFor(() -> "免费认证审核中".contentEquals(status.getText()), 5000));
        Screens.png(main.getWindow().getDecorView(), new java.io.File("target/screens/part-certification-pending.png"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void newEmployerAsksToJoinAnOrganisationOnFile() throws Exception {
        Activity info = registerAs(R.id.one_next2);
        fillIn(info, R.id.two_name_llt, a -> typeName(a, "赵老师"));
        pick(info, R.id.two_time_llt);
        tap(info, R.id.two_jigou_llt);
        Activity name = follow(null);
        type(name, R.id.et_input, "晨光");
        assertTrue("no suggestion", Screens.waitFor(() -> shows(name, "晨光家教工作室"), 5000));
        assertTrue(Screens.withText(name.getWindow().getDecorView(), "晨光家教工作室").performClick());
        // the name is on file: the prompt offers to join it
        assertTrue(Screens.waitFor(() -> name.findViewById(R.id.ll_prompt).getVisibility() == View.VISIBLE, 5000));
        tap(name, R.id.ll_prompt);
        Activity bind = follow(com.dalvivio.zlapp.partjob.part.pre.CompanyBindActivityjz.class.getName());
        chooseLicence(bind, "join-licence.jpg", android.graphics.Color.rgb(60, 160, 90));
        Screens.png(bind.getWindow().getDecorView(), new java.io.File("target/screens/part-join.png"));
        tap(bind, R.id.login_ok);
        follow(MainActivity_new.class.getName());
        JsonObject request = row("jz_bind_requests", "uid", UserSession.getUid2());
        assertNotNull(request);
        assertEquals("601", request.get("cid").getAsString());
        assertEquals(1, request.get("sh_status").getAsInt());
    }

    /** Chooses a licence picture (a plain colour) from the album on a certification screen and waits until it shows. */
    private static void chooseLicence(Activity screen, String fileName, int colour) throws Exception {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.dalvivio.zlapp.base.AppConstants.requiredPermissions);
        tap(screen, R.id.img_licence_llt);
        assertTrue(Screens.dialog().findViewById(R.id.del_img).performClick());
        Intent picker = Screens.awaitStarted(5000);
        assertNotNull("no picker opened", picker);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(file.getAbsolutePath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertTrue("the licence was not uploaded", Screens.waitFor(() ->
                ((android.widget.ImageView) screen.findViewById(R.id.img_licence)).getDrawable() != null, 8000));
    }

    private static void typeDetail(Activity a, String text) {
        type(a, R.id.et_msg_big, text);
        tap(a, R.id.base_top_text2);
    }
}
