package com.dalvivio.zlapp.companyui;

import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.open;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.opened;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.post;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.recruiterOnMainScreen;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.returnResult;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.tap;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.tapPopupSure;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.Positionmanage.PositionDetailActivity;
import com.dalvivio.zlapp.companyui.Positionmanage.PositionManageActivity;
import com.dalvivio.zlapp.Personalui.frament.message.area.ReleaseAreaActivity;
import com.dalvivio.zlapp.companyui.Positionmanage.ReleaseNameActivity;
import com.dalvivio.zlapp.companyui.Positionmanage.ReleasePositionActivity;
import com.dalvivio.zlapp.companyui.Positionmanage.ReleasePositionokActivity;
import com.dalvivio.zlapp.companyui.Positionmanage.ReleaseTypeActivity;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import zlserver.BackendServer;

/** The recruiter's positions: publish one, see it in the list, edit and close it; seekers then find it. */
@RunWith(RobolectricTestRunner.class)
public class PositionJobsTest extends BackendJobs {

    @Before
    public void placeThisMachine() {
        // where this machine "is": the location stand-in reads it from these settings
        System.setProperty("zlapp.location.lat", "38.04");
        System.setProperty("zlapp.location.lng", "114.51");
        System.setProperty("zlapp.location.addr", "石家庄市长安区中山东路1号");
        System.setProperty("zlapp.location.city", "石家庄市");
        System.setProperty("zlapp.location.province", "河北省");
    }

    @After
    public void tearDown() {
        for (String key : new String[]{"lat", "lng", "addr", "city", "province"}) System.clearProperty("zlapp.location." + key);
        RecruiterJobsTest.removeMyJobs(server);
    }

    @Test
    public void publishAPositionThatSeekersThenFind() {
        String phone = RecruiterJobsTest.newPhone();
        Activity main = recruiterOnMainScreen(server, phone);
        Activity list = positionList(main);
        Activity form = open(list, R.id.rl_release_position0, ReleasePositionokActivity.class);
        release(list, form, "Android开发组长");
        // the list shows it, the server holds it with what the form chose, and a seeker's search finds it
        assertTrue(Screens.waitFor(() -> Screens.withText(list.getWindow().getDecorView(), "Android开发组长") != null, 5000));
        JsonObject job = job(server, "Android开发组长", phone);
        assertNotNull(job);
        assertEquals("101", job.get("small_class_id").getAsString());
        assertEquals("(石家庄市长安区中山东路1号)", job.get("add_str").getAsString());
        assertTrue(seekerFinds("Android开发组长", "蓝海" + phone.substring(7)));
    }

    @Test
    public void closeAndReopenAPositionThenDeleteIt() {
        String phone = RecruiterJobsTest.newPhone();
        Activity main = recruiterOnMainScreen(server, phone);
        // a position published by the call the release form makes
        JsonObject made = post(server, "/api/job/fast_add_job", "job_name", "测试组长", "big_class_id", "1",
                "small_class_id", "102", "paylow", "5", "payhight", "8", "p", "0", "c", "0", "q", "0",
                "add_str", "中山东路1号", "bd_lat", "38.04", "bd_lng", "114.51");
        assertEquals(made.toString(), 1, made.get("result_status").getAsInt());
        Activity list = positionList(main);
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "测试组长") != null, 5000));
        String nick = "蓝海" + phone.substring(7);
        assertTrue(seekerFinds("测试组长", nick));

        // the row's switch stops recruiting: seekers no longer find it; a second tap opens it again
        list.findViewById(R.id.switch_job).performClick();
        assertTrue(Screens.waitFor(() -> "1".equals(job(server, "测试组长", phone).get("is_stop").getAsString()), 5000));
        assertFalse(seekerFinds("测试组长", nick));
        // the screen takes the server's answer (its loading dialog closes) before the next tap
        assertTrue(Screens.waitFor(() -> Screens.dialog() == null, 5000));
        Screens.waitFor(() -> false, 300);
        list.findViewById(R.id.switch_job).performClick();
        assertTrue(Screens.waitFor(() -> "0".equals(job(server, "测试组长", phone).get("is_stop").getAsString()), 5000));
        assertTrue(seekerFinds("测试组长", nick));

        // the detail screen deletes it once confirmed; the list is then empty
        ListView rows = list.findViewById(R.id.lv_job_collection);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity detail = opened(PositionDetailActivity.class);
        tap(detail, R.id.ll_delete_job);
        Dialog confirm = Screens.dialog();
        assertNotNull("no confirmation asked", confirm);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnResult(list, detail);
        assertTrue(Screens.waitFor(() -> "1".equals(job(server, "测试组长", phone).get("is_del").getAsString()), 5000));
        assertFalse(seekerFinds("测试组长", nick));
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "测试组长") == null, 5000));
    }

    @Test
    public void publishASecondPositionThenEditIt() {
        String phone = RecruiterJobsTest.newPhone();
        Activity main = recruiterOnMainScreen(server, phone);
        post(server, "/api/job/fast_add_job", "job_name", "测试组长", "big_class_id", "1", "small_class_id", "102",
                "paylow", "5000", "payhight", "8000", "p", "0", "c", "0", "q", "0", "add_str", "中山东路1号",
                "bd_lat", "38.04", "bd_lng", "114.51");
        Activity list = positionList(main);
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "测试组长") != null, 5000));

        // a recruiter who has a position may publish another (below the company's limit)
        int button = list.findViewById(R.id.rl_release_position1).getVisibility() == View.VISIBLE
                ? R.id.rl_release_position1 : R.id.rl_release_position;
        Activity form = open(list, button, ReleasePositionokActivity.class);
        release(list, form, "Android开发");
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "Android开发") != null, 5000));
        assertNotNull(job(server, "Android开发", phone));

        // the detail's edit button opens the full form with the position filled in; a new name is saved
        ListView rows = list.findViewById(R.id.lv_job_collection);
        int at = Screens.texts(rows).indexOf("Android开发") < Screens.texts(rows).indexOf("测试组长") ? 0 : 1;
        rows.performItemClick(rows.getChildAt(at), at, 0);
        Activity detail = opened(PositionDetailActivity.class);
        Activity edit = RecruiterJobsTest.openWhenLoaded(detail, R.id.ll_editor_job, ReleasePositionActivity.class);
        assertTrue(Screens.waitFor(() -> "Android开发".contentEquals(((TextView) edit.findViewById(R.id.tv_job_name)).getText()), 5000));
        assertEquals("不限", ((TextView) edit.findViewById(R.id.tv_job_experience)).getText().toString());
        Activity rename = open(edit, R.id.job_name, ReleaseNameActivity.class);
        type(rename, R.id.et_input, "Android开发主管");
        tap(rename, R.id.base_top_text2);
        returnResult(edit, rename);
        // a new name asks for its category again
        Activity kind2 = open(edit, R.id.job_type, ReleaseTypeActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(kind2.getWindow().getDecorView(), "Android开发") != null, 5000));
        Screens.withText(kind2.getWindow().getDecorView(), "Android开发").performClick();
        returnResult(edit, kind2);
        tap(edit, R.id.btn_release);
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(edit::isFinishing, 5000));
        assertNotNull(job(server, "Android开发主管", phone));
        assertEquals(2, RecruiterJobsTest.post(server, "/api/job/job_list").getAsJsonObject("data").get("total_count").getAsInt());
    }

    /** Fills the position form as a recruiter does (name, type Android开发, pay, city, place) and publishes it. */
    private static void release(Activity list, Activity form, String jobName) {
        Activity name = open(form, R.id.job_name, ReleaseNameActivity.class);
        type(name, R.id.et_input, jobName);
        tap(name, R.id.base_top_text2);
        returnResult(form, name);
        Activity kind = open(form, R.id.job_type, ReleaseTypeActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(kind.getWindow().getDecorView(), "Android开发") != null, 5000));
        Screens.withText(kind.getWindow().getDecorView(), "Android开发").performClick();
        returnResult(form, kind);
        tap(form, R.id.job_money);
        tapPopupSure();
        tap(form, R.id.job_city);
        tapPopupSure();
        Activity area = open(form, R.id.job_address, ReleaseAreaActivity.class);
        assertTrue("no position fix", Screens.waitFor(() -> ReflectionHelpers.getField(area, "currentLatLng") != null, 5000));
        tap(area, R.id.base_top_text2);
        returnResult(form, area);
        tap(form, R.id.btn_release);
        returnResult(list, form);
    }

    /** The position list, opened from the "mine" tab's position-management row once the company has loaded. */
    private static Activity positionList(Activity main) {
        return RecruiterJobsTest.openWhenLoaded(main, R.id.ll_position_manage_mine, PositionManageActivity.class);
    }

    /** The stored position of this name at the recruiter's company, or null. */
    private static JsonObject job(BackendServer server, String name, String phone) {
        String cid = RecruiterJobsTest.company(server, "蓝海" + phone.substring(7) + "科技有限公司").get("id").getAsString();
        for (JsonElement e : server.store.records("jobs")) {
            JsonObject j = e.getAsJsonObject();
            if (name.equals(j.get("job_name").getAsString()) && cid.equals(j.get("cid").getAsString())) return j;
        }
        return null;
    }

    /** Whether the job search that the seekers' job list makes (/api/job_list/so_key) lists this job of this company. */
    private boolean seekerFinds(String jobName, String nick) {
        JsonObject found = post(server, "/api/job_list/so_key", "key", jobName);
        return found.toString().contains(jobName) && found.toString().contains(nick);
    }
}
