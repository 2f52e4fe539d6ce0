package com.dalvivio.zlapp.companyui;

import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.opened;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.post;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.postAs;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.recruiterOnMainScreen;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.seeker;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dalvivio.zlapp.Personalui.Invitation.DetailInvitationActivity;
import com.dalvivio.zlapp.Personalui.Invitation.InvitationActivity;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.delivery.DeliveryAty;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeDetailsActivity_new;
import com.dalvivio.zlapp.companyui.frament.message.SendDetailAty;
import com.dalvivio.zlapp.companyui.frament.message.SendInvitedAty;
import com.dalvivio.zlapp.companyui.interview.InterviewActivity;
import com.dalvivio.zlapp.companyui.interview.InterviewDetailActivity;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.dalvivio.zlapp.untils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Applications a recruiter receives, inviting the applicant to an interview, the seeker confirming it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // lists get what their screens' bars leave of the height
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterviewJobsTest extends BackendJobs {

    /** The view a person taps to act on the row or item showing this text. */
    static View tappable(View root, String text) {
        View v = Screens.withText(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    @After
    public void tearDown() {
        RecruiterJobsTest.removeMyJobs(server);
    }

    @Test
    public void applicationReceivedThenInviteToInterview() throws Exception {
        String name = "张" + RecruiterJobsTest.newPhone().substring(8);
        String seekerPhone = RecruiterJobsTest.newPhone();
        String seekerToken = seeker(server, seekerPhone, name);
        String hrPhone = RecruiterJobsTest.newPhone();
        Activity main = recruiterOnMainScreen(server, hrPhone);
        JsonObject job = post(server, "/api/job/fast_add_job", "job_name", "产品专员", "big_class_id", "2",
                "small_class_id", "201", "paylow", "8", "payhight", "12", "p", "0", "c", "0", "q", "0",
                "add_str", "中山东路1号", "bd_lat", "38.04", "bd_lng", "114.51");
        String jobId = job.getAsJsonObject("data").get("id").getAsString();
        // the seeker applies, as the job detail's apply button does
        assertEquals(1, postAs(server, seekerToken, "/api/xiaoxi/toudi", "id", jobId).get("result_status").getAsInt());

        // the recruiter's "applications" (mine tab) lists the applicant; the row opens the résumé
        Screens.waitFor(() -> false, 500);
        tap(main, R.id.ll_sent_mine);
        Activity sent = opened(DeliveryAty.class);
        View list = sent.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.withText(list, name) != null, 5000));
        tappable(list, name).performClick();
        Activity detail = opened(ResumeDetailsActivity_new.class);
        View resume = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(resume, "1-3年  |  本科  |  28岁") != null, 5000));

        // invite: pick the position, take the offered time, send
        tappable(resume, "面试邀请").performClick();
        Activity pick = opened(SendInvitedAty.class);
        ListView jobs = pick.findViewById(R.id.zhiwei_list);
        assertTrue(Screens.waitFor(() -> jobs.getCount() > 0, 5000));
        jobs.performItemClick(jobs.getChildAt(0), 0, 0);
        Activity invite = opened(SendDetailAty.class);
        tap(invite, R.id.tv_time_of_interview);
        if (Screens.dialog() != null) Screens.dialog().dismiss();
        tap(invite, R.id.tv_agree_interview);
        assertTrue(Screens.waitFor(() -> post(server, "/api/mianshi/mianshi_list").toString().contains(name), 5000));

        // the interviews screen shows it, waiting for the seeker's answer
        invite.finish();
        tap(main, R.id.ll_invatation_mine);
        Activity interviews = opened(InterviewActivity.class);
        View shown = interviews.getWindow().getDecorView();
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.withText(shown, name) != null, 5000));

        // the seeker finds it waiting in the interview invitations and confirms it from its detail
        SpUtils.reset();
        Activity seekerMain = Screens.launch(Users.logIn(Users.seeded(seekerPhone, "secret9")));
        Users.tapTab(seekerMain, "我的");
        Activity invitations = Users.open(seekerMain, R.id.ll_invatation_mine, InvitationActivity.class);
        View waiting = invitations.getWindow().getDecorView();
        String company = "蓝海" + hrPhone.substring(7);
        assertTrue(Screens.texts(waiting).toString(), Screens.waitFor(() -> Screens.withText(waiting, company) != null, 5000));
        assertNotNull(Screens.withText(waiting, "1\n待确认"));
        tappable(waiting, company).performClick();
        Activity detail2 = opened(DetailInvitationActivity.class);
        View agree = detail2.findViewById(R.id.tv_agree_interview);
        // the layout shows 同意 before the invitation arrives; its state row says it waits for confirmation once it has
        String waitsForConfirmation = detail2.getString(R.string.confirm_now);
        assertTrue(Screens.waitFor(() -> agree.getVisibility() == View.VISIBLE
                && Screens.withText(detail2.getWindow().getDecorView(), waitsForConfirmation) != null, 5000));
        Screens.png(detail2.getWindow().getDecorView(), new java.io.File("target/screens/invitation-detail.png"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR);
        ((CheckBox) detail2.findViewById(R.id.cb_permission_interview)).setChecked(true);
        assertTrue(agree.performClick());
        assertTrue(Screens.waitFor(detail2::isFinishing, 5000));
        // the event goes to the calendar, which the app then opens
        assertEquals("com.android.calendar.LaunchActivity", Screens.awaitStarted(5000).getComponent().getClassName());
        assertTrue(post(server, "/api/mianshi/mianshi_list").toString().contains("\"zhuangtai\":2"));

        // the recruiter sees it under 同意面试
        SpUtils.reset();
        Activity hrMain = Screens.launch(Users.logIn(Users.seeded(hrPhone, "secret9")));
        tap(hrMain, R.id.ll_invatation_mine);
        Activity managed = opened(InterviewActivity.class);
        ((ViewPager) managed.findViewById(R.id.vp_content_invitation)).setCurrentItem(1);
        View agreed = managed.findViewById(R.id.vp_content_invitation);
        // only the confirmed tab lists it: the waiting tab holds the others
        assertTrue(Screens.waitFor(() -> Screens.withText(managed.getWindow().getDecorView(), "1\n同意面试") != null, 5000));
        assertTrue(Screens.texts(agreed).toString(), Screens.waitFor(() -> Screens.withText(agreed, name) != null, 5000));
    }
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cancelAnInterviewThenItLeavesTheList() throws Exception {
        String name = "钱" + RecruiterJobsTest.newPhone().substring(8);
        String seekerToken = seeker(server, RecruiterJobsTest.newPhone(), name);
        String seekerUid = postAs(server, seekerToken, "/api/setting/my_resume").getAsJsonObject("data")
                .getAsJsonObject("u_info").get("uid").getAsString();
        Activity main = recruiterOnMainScreen(server, RecruiterJobsTest.newPhone());
        String jobId = post(server, "/api/job/fast_add_job", "job_name", "测试专员", "big_class_id", "2",
                "small_class_id", "201", "paylow", "8000", "payhight", "12000", "p", "0", "c", "0", "q", "0",
                "add_str", "中山东路1号", "bd_lat", "38.04", "bd_lng", "114.51").getAsJsonObject("data").get("id").getAsString();
        // an invitation, as the invite screen sends it
        assertEquals(1, post(server, "/api/xiaoxi/add_mianshi", "uid", seekerUid, "jid", jobId,
                "m_time", "2026-12-30 10:00", "content", "请带简历").get("result_status").getAsInt());

        Screens.waitFor(() -> false, 500);
        tap(main, R.id.ll_invatation_mine);
        Activity interviews = opened(InterviewActivity.class);
        View shown = interviews.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(shown, name) != null, 5000));
        Screens.png(shown, new java.io.File("target/screens/recruiter-interviews.png"));
        tappable(shown, name).performClick();
        Activity detail = opened(InterviewDetailActivity.class);
        // the interview's time, as the invitation keeps it
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), "2026/12/30 10:00:00") != null, 5000));
        Screens.png(detail.getWindow().getDecorView(), new java.io.File("target/screens/recruiter-interview-detail.png"));
        tap(detail, R.id.rl_cancel);
        android.widget.RadioButton reason = Screens.dialog().findViewById(R.id.rb_sorry);
        reason.performClick();
        tap(detail, R.id.btn_cancel);
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));
        assertTrue(Screens.waitFor(() -> Screens.withText(shown, name) == null, 5000));
        assertFalse(post(server, "/api/mianshi/mianshi_list").toString().contains(name));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void agreedInterviewsReminderStartsAtTheInterviewsTime() throws Exception {
        Users.User seeker = Users.create(server, "1", "孙" + RecruiterJobsTest.newPhone().substring(8));
        String hr = postAs(server, "", "/api/user/pw_login", "phone", "13900000003", "pw_str", "hr123456")
                .getAsJsonObject("data").get("token").getAsString();
        assertEquals(1, postAs(server, hr, "/api/xiaoxi/add_mianshi", "uid", seeker.uid(), "jid", "9004",
                "m_time", "2026-12-30 10:00", "content", "请带简历").get("result_status").getAsInt());
        // the device's calendar holds one calendar; events and reminders go to its provider
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(
                android.net.Uri.parse("content://com.android.calendar/calendars"), new org.robolectric.fakes.BaseCursor() {
                    @Override public int getCount() { return 1; }
                    @Override public boolean moveToFirst() { return true; }
                    @Override public int getColumnIndex(String column) { return 0; }
                    @Override public int getInt(int column) { return 1; }
                    @Override public void close() { }
                });

        Activity main = Screens.launch(Users.logIn(seeker));
        Users.tapTab(main, "我的");
        Activity invitations = Users.open(main, R.id.ll_invatation_mine, InvitationActivity.class);
        View list = invitations.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.withText(list, "远航制造") != null, 5000));
        tappable(list, "远航制造").performClick();
        Activity detail = opened(DetailInvitationActivity.class);
        View agree = detail.findViewById(R.id.tv_agree_interview);
        String waits = detail.getString(R.string.confirm_now);
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), waits) != null, 5000));
        assertNotNull(Screens.withText(detail.getWindow().getDecorView(), "2026/12/30 10:00:00"));
        Screens.png(list, new java.io.File("target/screens/interview-invitations.png"));
        Screens.png(detail.getWindow().getDecorView(), new java.io.File("target/screens/interview-to-agree.png"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR);
        ((CheckBox) detail.findViewById(R.id.cb_permission_interview)).setChecked(true);
        assertTrue(agree.performClick());
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));

        java.util.Calendar at = java.util.Calendar.getInstance();
        at.clear();
        at.set(2026, java.util.Calendar.DECEMBER, 30, 10, 0);
        android.content.ContentValues event = null, reminder = null;
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement i : Shadows.shadowOf(
                RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()) {
            if (android.provider.CalendarContract.Events.CONTENT_URI.equals(i.getUri())) event = i.getContentValues();
            if (android.provider.CalendarContract.Reminders.CONTENT_URI.equals(i.getUri())) reminder = i.getContentValues();
        }
        assertNotNull("no calendar event", event);
        assertEquals(at.getTimeInMillis(), (long) event.getAsLong(android.provider.CalendarContract.Events.DTSTART));
        // it alerts as many minutes ahead as the settings' timer_b says (30 in the seed)
        assertNotNull("no reminder", reminder);
        assertEquals(30, (int) reminder.getAsInteger(android.provider.CalendarContract.Reminders.MINUTES));
    }
}
