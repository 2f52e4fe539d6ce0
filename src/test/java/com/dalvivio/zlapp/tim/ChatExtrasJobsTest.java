package com.dalvivio.zlapp.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.chatred.ChatOpenRedAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedDeatilAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedLogAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.frament.message.ChatActivityC;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MYattentionAtyW;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** What a seeker and a recruiter do in a chat besides talking: follow, red packets, phone exchange, favouring the résumé. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatExtrasJobsTest extends BackendJobs {

    private JsonObject jobOf(String cid) {
        for (JsonElement e : server.store.records("jobs")) {
            if (cid.equals(e.getAsJsonObject().get("cid").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no job of company " + cid);
    }

    private static Activity jobDetail(Activity main, JsonObject job) {
        Bundle b = new Bundle();
        b.putInt("id", job.get("id").getAsInt());
        Activity detail = Screens.launch(new Intent(main, JobDetailActivity_new.class).putExtras(b));
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), job.get("job_name").getAsString()) != null, 5000));
        return detail;
    }

    /** The seeker logs in and opens the chat with the recruiter of a job; the greeting reaches the recruiter. */
    private static Activity chatAbout(Activity main, Users.User seeker, JsonObject job) {
        assertTrue(jobDetail(main, job).findViewById(R.id.ll_chat).performClick());
        Activity chat = ChatJobsTest.awaitScreen(ChatActivity.class);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.texts("zl" + job.get("uid").getAsString(), seeker.imId()).size() == 2, 5000));
        return chat;
    }

    /** Opens the conversation with that user from the message tab. */
    private static Activity openConversation(Activity main, String name, Class<?> chatScreen) {
        Users.tapTab(main, "消息");
        ListView list = main.findViewById(R.id.clv_message);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(list).contains(name), 5000));
        for (int i = 1; i < list.getChildCount(); i++) {
            if (Screens.withText(list.getChildAt(i), name) != null) {
                assertTrue(list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i)));
                return ChatJobsTest.awaitScreen(chatScreen);
            }
        }
        throw new AssertionError("no conversation with " + name);
    }

    /** The visible view of this id in the chat's rows whose row holds the text, or null. */
    private static View inRows(Activity chat, int id, String text) {
        ViewGroup rows = chat.findViewById(R.id.lv_message);
        ChatJobsTest.chatRows(chat);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE && Screens.withText(rows.getChildAt(i), text) != null) return v;
        }
        return null;
    }

    /** A picture of the chat showing its newest row. */
    private static void pngAtEnd(Activity chat, String name) throws Exception {
        android.support.v7.widget.RecyclerView rows = chat.findViewById(R.id.lv_message);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.png(chat.getWindow().getDecorView(), new File("target/screens/" + name + ".png"));
    }

    private static double balance(Users.User u) {
        return Users.call("/api/hongbao/page", "token", u.token).getAsJsonObject("data").get("jine").getAsDouble();
    }

    @Test
    public void seekerFollowsARecruiterWhoShowsInTheFollowList() throws Exception {
        Users.User seeker = Users.create(server, "1", "关注求职者");
        Activity main = Screens.launch(Users.logIn(seeker));
        Activity detail = jobDetail(main, jobOf("503"));
        TextView follow = detail.findViewById(R.id.send_guanzhu);
        assertTrue(follow.performClick());
        assertTrue(Screens.waitFor(() -> "✓  已关注".contentEquals(follow.getText()), 5000));
        detail.finish();

        Users.tapTab(main, "消息");
        Activity follows = Users.open(main, R.id.ll_follow, MYattentionAtyW.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(follows.getWindow().getDecorView()).contains("陈默"), 5000));
        Screens.png(follows.getWindow().getDecorView(), new File("target/screens/follow-list.png"));
    }

    @Test
    public void recruitersRedPacketIsOpenedOnceByTheSeeker() throws Exception {
        Users.User seeker = Users.create(server, "1", "红包求职者");
        Users.User hr = Users.seeded("13900000002", "hr123456");
        Activity main = Screens.launch(Users.logIn(seeker));
        chatAbout(main, seeker, jobOf("502"));
        ChatJobsTest.logOut(main);

        // the recruiter sends 8.80 from the chat, behind the wallet password
        Activity hrMain = Screens.launch(Users.logIn(hr));
        Users.call("/api/qianbao/set_pass", "token", hr.token, "pass_str", "135790");
        double before = balance(hr);
        Activity chat = openConversation(hrMain, "红包求职者", ChatActivityC.class);
        assertTrue(chat.findViewById(R.id.ll_redbg).performClick());
        Activity send = ChatJobsTest.awaitScreen(ChatRedAty.class);
        // the screen asks for the password only once its page load has told it one is set
        assertTrue(Screens.waitFor(() -> (boolean) org.robolectric.util.ReflectionHelpers.getField(send, "payPassSet"), 5000));
        ((TextView) send.findViewById(R.id.et_money)).setText("8.8");
        ((TextView) send.findViewById(R.id.et_message)).setText("面试加油");
        Screens.png(send.getWindow().getDecorView(), new File("target/screens/chat-red-packet-send.png"));
        assertTrue(send.findViewById(R.id.btn_send).performClick());
        android.app.Dialog pad = Screens.dialog();
        assertNotNull("no password keypad", pad);
        int[] keys = {R.id.pay_keyboard_one, R.id.pay_keyboard_three, R.id.pay_keyboard_five, R.id.pay_keyboard_seven,
                R.id.pay_keyboard_nine, R.id.pay_keyboard_zero};
        for (int key : keys) {
            assertTrue(pad.findViewById(key).performClick());
            Screens.waitFor(() -> false, 100);
        }
        assertTrue(Screens.waitFor(send::isFinishing, 5000));
        assertEquals(before - 8.8, balance(hr), 0.001);
        ChatJobsTest.logOut(hrMain);

        // the seeker finds it in the chat and opens it: the money is theirs
        Activity seekerMain = Screens.launch(Users.logIn(seeker));
        Activity seekerChat = openConversation(seekerMain, "周宁", ChatActivity.class);
        assertTrue(ChatJobsTest.chatRows(seekerChat).toString(), Screens.waitFor(() -> inRows(seekerChat, R.id.iv_content_hongbao_o, "面试加油") != null, 5000));
        pngAtEnd(seekerChat, "chat-red-packet");
        assertTrue(inRows(seekerChat, R.id.iv_content_hongbao_o, "面试加油").performClick());
        Intent open = Screens.awaitStarted(5000);
        assertEquals(ChatOpenRedAty.class.getName(), open.getComponent().getClassName());
        Activity openScreen = Screens.launch(open);
        Screens.png(openScreen.getWindow().getDecorView(), new File("target/screens/chat-red-packet-open.png"));
        assertTrue(Screens.withText(openScreen.getWindow().getDecorView(), "开").performClick());
        assertTrue(Screens.waitFor(openScreen::isFinishing, 5000));
        assertEquals(8.8, balance(seeker), 0.001);
        // its detail leads to the record of packets received this year
        Intent detail = Screens.awaitStarted(5000);
        assertEquals(ChatRedDeatilAty.class.getName(), detail.getComponent().getClassName());
        Activity detailScreen = Screens.launch(detail);
        Screens.png(detailScreen.getWindow().getDecorView(), new File("target/screens/chat-red-packet-detail.png"));
        Activity log = Users.open(detailScreen, R.id.tv_red_record, ChatRedLogAty.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(log.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("共收到1个红包,合计", "8.80", "周宁")), 5000));
        Screens.png(log.getWindow().getDecorView(), new File("target/screens/chat-red-packet-record.png"));

        // a second open of the same packet is refused and pays nothing
        Activity again = Screens.launch(open);
        assertTrue(again.findViewById(R.id.btn_chai).performClick());
        assertTrue(Screens.waitFor(() -> "红包已领取".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(8.8, balance(seeker), 0.001);
    }

    @Test
    public void theSendScreenTakesALoneDotAndReopensThePadClosedByBack() {
        Users.User hr = Users.seeded("13900000002", "hr123456");
        Activity hrMain = Screens.launch(Users.logIn(hr));
        Users.call("/api/qianbao/set_pass", "token", hr.token, "pass_str", "135790");
        Bundle b = new Bundle();
        b.putString("uid", hr.uid());
        Activity send = Screens.launch(new Intent(hrMain, ChatRedAty.class).putExtras(b));
        assertTrue(Screens.waitFor(() -> (boolean) org.robolectric.util.ReflectionHelpers.getField(send, "payPassSet"), 5000));
        // "1." with its digit deleted leaves a lone dot, which becomes "0."
        TextView money = send.findViewById(R.id.et_money);
        money.setText("1.");
        money.getEditableText().delete(0, 1);
        assertEquals("0.", money.getText().toString());
        // the password pad closed with the back key opens again on the next send
        money.setText("1");
        assertTrue(send.findViewById(R.id.btn_send).performClick());
        Screens.dialog().onBackPressed();
        assertNull(Screens.dialog());
        assertTrue(send.findViewById(R.id.btn_send).performClick());
        assertNotNull("no password keypad", Screens.dialog());
    }

    @Test
    public void recruiterAgreesToExchangePhonesAndTheSeekerSeesTheNumber() throws Exception {
        Users.User seeker = Users.create(server, "1", "换电话求职者");
        Users.User hr = Users.seeded("13900000003", "hr123456");
        Activity main = Screens.launch(Users.logIn(seeker));
        Activity chat = chatAbout(main, seeker, jobOf("503"));

        // the seeker asks (with the résumé); the request waits in the recruiter's conversation
        assertTrue(chat.findViewById(R.id.ll_exchangecall).performClick());
        assertTrue(((AlertDialog) Screens.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        String asked = "换电话求职者想和您交换联系方式";
        String hrIm = "zl" + jobOf("503").get("uid").getAsString();
        assertTrue(Screens.waitFor(() -> ChatJobsTest.texts(hrIm, seeker.imId()).contains(asked), 5000));
        ChatJobsTest.logOut(main);

        // the recruiter taps 同意 in the request
        Activity hrMain = Screens.launch(Users.logIn(hr));
        Activity hrChat = openConversation(hrMain, "换电话求职者", ChatActivityC.class);
        assertTrue(ChatJobsTest.chatRows(hrChat).toString(),
                Screens.waitFor(() -> inRows(hrChat, R.id.tv_content_oppsite, "换电话求职者想和您交换联系方式，您是同意还是拒绝?") != null, 5000));
        TextView request = (TextView) inRows(hrChat, R.id.tv_content_oppsite, "换电话求职者想和您交换联系方式，您是同意还是拒绝?");
        ClickableSpan[] choices = ((Spanned) request.getText()).getSpans(0, request.getText().length(), ClickableSpan.class);
        choices[0].onClick(request);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.chatRows(hrChat).contains("您同意和换电话求职者交换电话"), 5000));
        ChatJobsTest.logOut(hrMain);

        // the seeker's chat shows the recruiter's number
        Activity seekerMain = Screens.launch(Users.logIn(seeker));
        Activity seekerChat = openConversation(seekerMain, "陈默", ChatActivity.class);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.chatRows(seekerChat).contains("TA的电话号码：13900000003"), 5000));
        pngAtEnd(seekerChat, "chat-phone-exchanged");
    }

    @Test
    public void recruiterFavoursTheSeekersResumeFromTheChat() throws Exception {
        Users.User seeker = Users.create(server, "1", "收藏简历求职者");
        Activity main = Screens.launch(Users.logIn(seeker));
        chatAbout(main, seeker, jobOf("503"));
        ChatJobsTest.logOut(main);

        // the recruiter taps 收藏简历 in the chat; the seeker then shows among his favourites
        Activity hrMain = Screens.launch(Users.logIn(Users.seeded("13900000003", "hr123456")));
        Activity chat = openConversation(hrMain, "收藏简历求职者", ChatActivityC.class);
        assertTrue(chat.findViewById(R.id.ll_collectjob).performClick());
        assertTrue(ChatJobsTest.chatRows(chat).toString(), Screens.waitFor(() -> ChatJobsTest.chatRows(chat).contains("收藏简历成功"), 5000));
        pngAtEnd(chat, "chat-resume-favoured");
        // back on the main screen, 我的 counts it and 收藏 lists the seeker
        Activity mine = Screens.launch(new Intent(hrMain, MainActivity_new.class));
        Users.tapTab(mine, "我的");
        assertTrue(Screens.waitFor(() -> "1".contentEquals(((TextView) mine.findViewById(R.id.tv_collection_mine)).getText()), 5000));
        Activity favs = Users.open(mine, R.id.ll_collection_mine, com.dalvivio.zlapp.companyui.collection.CollectionActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(favs.getWindow().getDecorView(), "收藏简历求职者") != null, 5000));
        Screens.png(favs.getWindow().getDecorView(), new File("target/screens/recruiter-favourites.png"));
    }

    @Test
    public void recruiterAsksTheSeekerForPhonesFromTheChat() {
        Users.User seeker = Users.create(server, "1", "被问电话求职者");
        Activity main = Screens.launch(Users.logIn(seeker));
        JsonObject job = jobOf("503");
        chatAbout(main, seeker, job);
        ChatJobsTest.logOut(main);

        // with no view quota, 交换电话 sends the request to the seeker about that job
        Activity hrMain = Screens.launch(Users.logIn(Users.seeded("13900000003", "hr123456")));
        Activity chat = openConversation(hrMain, "被问电话求职者", ChatActivityC.class);
        assertTrue(chat.findViewById(R.id.ll_exchangecall).performClick());
        String hrIm = "zl" + job.get("uid").getAsString();
        assertTrue(Screens.waitFor(() -> ChatJobsTest.texts(seeker.imId(), hrIm).contains("陈默想和您交换联系方式"), 5000));
    }

    private static String refused(String path, String... fields) {
        JsonObject reply = Users.call(path, fields);
        assertTrue(reply.toString(), reply.get("result_status").getAsInt() != 1);
        return reply.get("result_str").getAsString();
    }

    @Test
    public void redPacketsAreRefusedWhatTheWalletCannotPayAndOpenOnlyForTheirReceiver() {
        Users.User poor = Users.create(server, "1", "没钱求职者");
        Users.User other = Users.create(server, "1", "旁观求职者");
        Users.call("/api/qianbao/set_pass", "token", poor.token, "pass_str", "246810");
        String key = Users.call("/api/qianbao/check_pass", "token", poor.token, "pass_str", "246810").get("data").getAsString();
        assertEquals("余额不足", refused("/api/hongbao/send", "token", poor.token, "hash_str", key, "sid", other.uid(),
                "jine", "1", "job_id", "0", "title", "x"));
        assertEquals("请输入红包金额", refused("/api/hongbao/send", "token", poor.token, "hash_str", key, "sid", other.uid(),
                "jine", "", "job_id", "0", "title", "x"));
        assertEquals("红包不存在", refused("/api/hongbao/lingqu", "token", other.token, "id", "1", "hash_key", ""));
        assertEquals(0, balance(poor), 0.001);
    }

    @Test
    public void aRefusedPhoneExchangeTellsTheAskerAndShowsNoNumber() {
        Users.User asker = Users.create(server, "1", "被拒求职者");
        Users.User hr = Users.create(server, "2", null);
        assertEquals(0, Users.call("/api/xiaoxi/exchange_tel", "token", asker.token, "id", hr.uid(), "job_id", "0").get("result_status").getAsInt());
        JsonObject request = null;
        for (JsonElement e : server.store.records("exchanges")) {
            if (asker.uid().equals(e.getAsJsonObject().get("uid").getAsString())) request = e.getAsJsonObject();
        }
        assertNotNull(request);
        assertEquals("请求不存在", refused("/api/xiaoxi/exchange_tel_qr", "token", asker.token, "eid", request.get("id").getAsString(), "zt", "1", "job_id", "0"));
        Users.call("/api/xiaoxi/exchange_tel_qr", "token", hr.token, "eid", request.get("id").getAsString(), "zt", "2", "job_id", "0");
        assertEquals("该请求已处理", refused("/api/xiaoxi/exchange_tel_qr", "token", hr.token, "eid", request.get("id").getAsString(), "zt", "1", "job_id", "0"));
        assertTrue(Screens.waitFor(() -> ChatJobsTest.texts(asker.imId(), hr.imId()).contains("拒绝和您交换电话"), 5000));
        // asked again, still no number: a new request goes out instead
        assertEquals(0, Users.call("/api/xiaoxi/exchange_tel", "token", asker.token, "id", hr.uid(), "job_id", "0").get("result_status").getAsInt());
    }
}
