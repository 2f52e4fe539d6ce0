package com.dalvivio.zlapp.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.Personalui.frament.message.CommonMsgActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Chat between a job seeker and a recruiter through the IM stand-in, switching users by logging out and in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest extends BackendJobs {

    private JsonObject jobOf(String cid) {
        for (JsonElement e : server.store.records("jobs")) {
            if (cid.equals(e.getAsJsonObject().get("cid").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no job of company " + cid);
    }

    static Activity awaitScreen(Class<?> expected) {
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

    /** The texts of all the chat's rows, laid out from the first on a screen tall enough for them all. */
    static java.util.List<String> chatRows(Activity chat) {
        android.support.v7.widget.RecyclerView rows = chat.findViewById(R.id.lv_message);
        rows.scrollToPosition(0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return Screens.texts(rows);
    }

    /** Logs out from the settings of the mine tab, as a person switching accounts does. */
    static void logOut(Activity main) {
        Users.tapTab(main, "我的");
        assertTrue(main.findViewById(R.id.ll_setting_mine).performClick());
        Intent next = Screens.awaitStarted(8000);
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith(".SettingActivity"));
        Activity settings = Screens.launch(next);
        assertTrue(settings.findViewById(R.id.ll_loginout_setting).performClick());
        assertTrue(((android.app.AlertDialog) Screens.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        awaitScreen(com.dalvivio.zlapp.Personalui.login.LoginAty.class);
    }

    static void send(Activity chat, String text) {
        ((TextView) chat.findViewById(R.id.et_message)).setText(text);
        assertTrue(chat.findViewById(R.id.tv_sendmsg).performClick());
    }

    /** The texts of the messages that one user's conversation with a peer holds, oldest first. */
    static java.util.List<String> texts(String owner, String peer) {
        java.util.List<String> out = new java.util.ArrayList<>();
        java.util.List<com.tencent.imsdk.TIMMessage> messages;
        synchronized (com.tencent.imsdk.ImStore.class) {
            messages = new java.util.ArrayList<>(com.tencent.imsdk.ImStore.data(new TIMConversation(owner, TIMConversationType.C2C, peer)).messages);
        }
        for (com.tencent.imsdk.TIMMessage m : messages) {
            for (int i = 0; i < m.getElementCount(); i++) {
                if (m.getElement(i) instanceof com.tencent.imsdk.TIMTextElem) out.add(((com.tencent.imsdk.TIMTextElem) m.getElement(i)).getText());
            }
        }
        return out;
    }

    /** A voice message, made as the app makes one, that the peer sends into the open chat: its row binds and shows its length. */
    static void receiveVoice(Activity chat, String peer, String png) throws Exception {
        TIMManager.getInstance().deliverFrom(peer, TIMConversationType.C2C, peer,
                new com.dalvivio.zlapp.tim.message2.VoiceChatMessage(7, "voice.amr", new com.dalvivio.zlapp.bean.tim.TmkzBean()).getMessage());
        assertTrue("no voice row", Screens.waitFor(() -> chatRows(chat).contains("7\""), 5000));
        // its bind ran to the end: the play button rests on its not-playing picture
        android.view.ViewGroup rows = chat.findViewById(R.id.lv_message);
        View play = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.iv_play_oppsite);
        assertEquals(chat.getResources().getDrawable(R.drawable.receivervoicenodeplaying).getConstantState(), play.getBackground().getConstantState());
        Screens.png(chat.getWindow().getDecorView(), new java.io.File("target/screens/" + png));
    }

    static long unread(String owner, String peer) {
        return new TIMConversationExt(new TIMConversation(owner, TIMConversationType.C2C, peer)).getUnreadMessageNum();
    }

    @Test
    public void seekerGreetsAndChatsWithTheRecruiterOfAJob() throws Exception {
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
        // opening the chat says hi: the server puts the greeting about the job in both conversations, and on it the
        // seeker's chat shows the job and sends the chosen greeting text
        String hrIm = "zl" + job.get("uid").getAsString();
        String hi = "您好，我想了解「" + job.get("job_name").getAsString() + "」这个职位";
        assertTrue("no greeting", Screens.waitFor(() -> texts(hrIm, seeker.imId()).equals(
                java.util.Arrays.asList(hi, "您好，我对这个职位很感兴趣，期待与您沟通。")), 5000));
        assertTrue(chatRows(chat).toString(), chatRows(chat).containsAll(java.util.Arrays.asList(hi, "职位：" + job.get("job_name").getAsString())));
        send(chat, "您好，这个职位还招人吗？");
        assertTrue("not delivered", Screens.waitFor(() -> unread(hrIm, seeker.imId()) == 3, 5000));
        assertTrue(chatRows(chat).contains("您好，这个职位还招人吗？"));
        receiveVoice(chat, hrIm, "chat-voice-seeker.png");

        // the seeker logs out; the recruiter logs in and finds the conversation, unread, in the message list
        logOut(main);
        Activity hrMain = awaitStartedScreen(Users.logIn(hr), MainActivity_new.class);
        assertTrue(Screens.waitFor(() -> hrIm.equals(TIMManager.getInstance().getLoginUser()), 5000));
        Users.tapTab(hrMain, "消息");
        View list = hrMain.findViewById(R.id.clv_message);
        assertTrue(Screens.waitFor(() -> rows(list).contains("您好，这个职位还招人吗？"), 5000));
        java.util.List<String> row = rows(list);
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("聊天求职者", "3")));

        // the recruiter opens it and answers (the chat marks what it shows read); the answer waits unread for the seeker
        android.widget.ListView lv = (android.widget.ListView) list;
        assertTrue(lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1)));
        Activity reply = awaitScreen(com.dalvivio.zlapp.companyui.frament.message.ChatActivityC.class);
        assertTrue(Screens.waitFor(() -> rows(reply.findViewById(R.id.lv_message)).contains(hi), 5000));
        assertEquals(java.util.Arrays.asList("收藏简历"), Screens.texts(reply.findViewById(R.id.ll_collectjob)));
        receiveVoice(reply, seeker.imId(), "chat-voice-recruiter.png");
        send(reply, "还在招，欢迎投递简历");
        assertTrue("answer not delivered", Screens.waitFor(() -> unread(seeker.imId(), hrIm) == 1, 5000));
        assertEquals(0, unread(hrIm, seeker.imId()));
    }

    @Test
    public void seekerWithoutAResumeIsAskedToCompleteItFirst() {
        Users.User seeker = Users.create(server, "1", null);
        Users.logIn(seeker);
        JsonObject job = jobOf("502");
        Bundle b = new Bundle();
        b.putInt("id", job.get("id").getAsInt());
        Activity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity_new.class).putExtras(b));
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), job.get("job_name").getAsString()) != null, 5000));
        assertTrue(detail.findViewById(R.id.ll_chat).performClick());
        assertNotNull(Screens.dialog());
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("请先完善简历"));
        assertEquals(null, Screens.nextStarted());
        assertTrue(com.tencent.imsdk.ImStore.conversations(seeker.imId()).isEmpty());
    }

    /** The chat's common phrases: checking the in-use box of a second phrase leaves it the only one in use as the list redraws. */
    @Test
    public void checkingAnotherCommonPhraseInUseUnchecksTheFirst() {
        String first = "您好，我对这个职位很感兴趣，期待与您沟通。", second = "请问这个职位还招人吗？";
        View list = commonPhrases("常用语求职者", second).findViewById(R.id.lv_commonmsg);
        assertTrue(((CheckBox) Screens.row(list, first).findViewById(R.id.cb_onuse)).isChecked());
        Screens.row(list, second).findViewById(R.id.cb_onuse).performClick();
        assertFalse(((CheckBox) Screens.row(list, first).findViewById(R.id.cb_onuse)).isChecked());
        assertTrue(((CheckBox) Screens.row(list, second).findViewById(R.id.cb_onuse)).isChecked());
    }

    /** Deleting common phrases: after select all, unchecking one row keeps the delete button on for the others, which are deleted. */
    @Test
    public void selectAllThenUncheckingOnePhraseDeletesTheOthers() {
        String second = "请问这个职位还招人吗？", third = "方便发一下公司地址吗？";
        Activity phrases = commonPhrases("删除常用语", second, third);
        View list = phrases.findViewById(R.id.lv_commonmsg);
        assertTrue(phrases.findViewById(R.id.iv_delitem).performClick());
        assertTrue(phrases.findViewById(R.id.tv_choseall).performClick());
        CheckBox keep = Screens.row(list, third).findViewById(R.id.cb_edit);
        assertTrue(((CheckBox) Screens.row(list, second).findViewById(R.id.cb_edit)).isChecked());
        assertTrue(keep.isChecked());
        keep.performClick();
        View delete = phrases.findViewById(R.id.llt_add_commonmsg);
        assertTrue(delete.isClickable());
        assertTrue(delete.performClick());
        assertTrue(Screens.waitFor(() -> Screens.row(list, second) == null, 5000));
        assertNotNull(Screens.row(list, third));
    }

    /** A new seeker's common-phrases screen, once it lists the phrases added beside the default one. */
    private Activity commonPhrases(String name, String... added) {
        Users.User seeker = Users.create(server, "1", name);
        Users.logIn(seeker);
        Users.call("/api/xiaoxi/hi_list", "token", seeker.token);
        for (String title : added) Users.call("/api/xiaoxi/hi_edit", "token", seeker.token, "id", "0", "title", title);
        Activity phrases = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CommonMsgActivity.class));
        View list = phrases.findViewById(R.id.lv_commonmsg);
        assertTrue(Screens.waitFor(() -> Screens.row(list, added[added.length - 1]) != null, 5000));
        return phrases;
    }

    private static Activity awaitStartedScreen(Intent next, Class<?> expected) {
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }
}
