package com.dalvivio.zlapp.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zlserver.BackendServer;

/** Chat between a job seeker and a recruiter through the IM stand-in, switching users by logging out and in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.backend();
        Users.newProcess();
    }

    private JsonObject jobOf(String cid) {
        for (JsonElement e : server.store.records("jobs")) {
            if (cid.equals(e.getAsJsonObject().get("cid").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no job of company " + cid);
    }

    private static Activity awaitScreen(Class<?> expected) {
        Intent next = Screens.awaitStarted(8000);
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    /**
     * The texts of a list's rows as the list makes them at layout. (Some layouts of src/main/res, such as the seeker's
     * job list, leave a list no height on a phone screen, so it is laid out on its own here.)
     */
    public static java.util.List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
        return Screens.texts(list);
    }

    /** Logs out from the settings of the mine tab, as a person switching accounts does. */
    static void logOut(Activity main) {
        Users.tapTab(main, "我的");
        assertTrue(main.findViewById(R.id.ll_setting_mine).performClick());
        Activity settings = awaitScreen(com.dalvivio.zlapp.Personalui.setting.SettingActivity.class);
        assertTrue(settings.findViewById(R.id.ll_loginout_setting).performClick());
        assertTrue(((android.app.AlertDialog) Screens.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        awaitScreen(com.dalvivio.zlapp.Personalui.login.LoginAty.class);
    }

    static void send(Activity chat, String text) {
        ((TextView) chat.findViewById(R.id.et_message)).setText(text);
        assertTrue(chat.findViewById(R.id.tv_sendmsg).performClick());
    }

    private static long unread(String owner, String peer) {
        return new TIMConversationExt(new TIMConversation(owner, TIMConversationType.C2C, peer)).getUnreadMessageNum();
    }

    @Test
    public void seekerChatsWithTheRecruiterOfAJob() {
        Users.User seeker = Users.create(server, "1", "聊天求职者");
        Users.User hr = Users.seeded("13900000001", "hr123456");
        JsonObject job = jobOf("501");

        // the seeker logs in: the app logs in to IM on its own route
        Activity main = awaitStartedScreen(Users.logIn(seeker), MainActivity_new.class);
        assertTrue(Screens.waitFor(() -> seeker.imId().equals(TIMManager.getInstance().getLoginUser()), 5000));

        // opens the job and chats with its recruiter
        Bundle b = new Bundle();
        b.putInt("id", job.get("id").getAsInt());
        Activity detail = Screens.launch(new Intent(main, JobDetailActivity_new.class).putExtras(b));
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), job.get("job_name").getAsString()) != null, 5000));
        assertTrue(detail.findViewById(R.id.ll_chat).performClick());
        Activity chat = awaitScreen(ChatActivity.class);
        send(chat, "您好，这个职位还招人吗？");
        String hrIm = "zl" + job.get("uid").getAsString();
        assertTrue("not delivered", Screens.waitFor(() -> unread(hrIm, seeker.imId()) == 1, 5000));
        assertTrue(rows(chat.findViewById(R.id.lv_message)).contains("您好，这个职位还招人吗？"));

        // the seeker logs out; the recruiter logs in and finds the conversation, unread, in the message list
        logOut(main);
        Activity hrMain = awaitStartedScreen(Users.logIn(hr), MainActivity_new.class);
        assertTrue(Screens.waitFor(() -> hrIm.equals(TIMManager.getInstance().getLoginUser()), 5000));
        Users.tapTab(hrMain, "消息");
        View list = hrMain.findViewById(R.id.clv_message);
        assertTrue(Screens.waitFor(() -> rows(list).contains("您好，这个职位还招人吗？"), 5000));
        java.util.List<String> row = rows(list);
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("聊天求职者", "1")));

        // the recruiter opens it and answers (the chat marks what it shows read); the answer waits unread for the seeker
        android.widget.ListView lv = (android.widget.ListView) list;
        assertTrue(lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1)));
        Activity reply = awaitScreen(com.dalvivio.zlapp.companyui.frament.message.ChatActivityC.class);
        send(reply, "还在招，欢迎投递简历");
        assertTrue("answer not delivered", Screens.waitFor(() -> unread(seeker.imId(), hrIm) == 1, 5000));
        assertEquals(0, unread(hrIm, seeker.imId()));
    }

    @Test
    public void seekerWithoutAResumeIsAskedToCompleteItFirst() {
        Users.User seeker = Users.create(server, "1", null);
        Users.logIn(seeker);
        Bundle b = new Bundle();
        b.putInt("id", jobOf("502").get("id").getAsInt());
        Activity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity_new.class).putExtras(b));
        Screens.waitFor(() -> false, 1000);
        assertTrue(detail.findViewById(R.id.ll_chat).performClick());
        assertNotNull(Screens.dialog());
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("请先完善简历"));
        assertEquals(null, Screens.nextStarted());
        assertTrue(com.tencent.imsdk.ImStore.conversations(seeker.imId()).isEmpty());
    }

    private static Activity awaitStartedScreen(Intent next, Class<?> expected) {
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }
}
