package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.allcircle.AllcircleAty_new;
import com.dalvivio.zlapp.Personalui.allcircle.CircleCardsJobsTest;
import com.dalvivio.zlapp.Personalui.allcircle.MessagelistAty;
import com.dalvivio.zlapp.Personalui.allcircle.adp.CircleViewHolder;
import com.dalvivio.zlapp.Personalui.frament.job.CurrpinglunAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.job.JobpinglunDeatilAty;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonDeatilAty1;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.tim.ChatJobsTest;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.dalvivio.zlapp.untils.UserSession;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Comments and answers on a job's 全部评论, and rewards (打赏) on a job, a circle post and a résumé. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentRewardJobsTest extends BackendJobs {

    private static final String JOB = "9001";
    private static final String JOB_NAME = "Android开发工程师";
    private static final String JOB_HR = "13900000001";

    private double balance(String phone) {
        synchronized (server.store) {
            JsonObject info = server.store.account(phone).info;
            return info.has("jine") ? info.get("jine").getAsDouble() : 0;
        }
    }

    private void setBalance(String phone, double jine) {
        synchronized (server.store) {
            server.store.account(phone).info.addProperty("jine", jine);
        }
    }

    /** The rows of a table that hold all these field values. */
    private List<JsonObject> rows(String table, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        if (server.store.records(table) == null) return out;
        for (JsonElement e : server.store.records(table)) {
            JsonObject o = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= o.has(fieldValues[i]) && fieldValues[i + 1].equals(o.get(fieldValues[i]).getAsString());
            }
            if (all) out.add(o);
        }
        return out;
    }

    /** Logs in and opens the job's detail, then its 全部评论. */
    private Activity jobComments(Users.User u) {
        Activity main = Screens.launch(Users.logIn(u));
        Bundle b = new Bundle();
        b.putInt("id", Integer.parseInt(JOB));
        Activity detail = Screens.launch(new Intent(main, JobDetailActivity_new.class).putExtras(b));
        // 全部评论 leads on once the job has loaded
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.text_job_content_pinglun1).hasOnClickListeners(), 5000));
        Activity comments = Users.open(detail, R.id.text_job_content_pinglun1, JobpinglunDeatilAty.class);
        TextView name = comments.findViewById(R.id.tv_name_of_job_resume);
        assertTrue("no job card", Screens.waitFor(() -> JOB_NAME.contentEquals(name.getText()), 5000));
        return comments;
    }

    private static void send(Activity comments, String text) {
        ((EditText) comments.findViewById(R.id.circleEt)).setText(text);
        assertTrue(comments.findViewById(R.id.sendIv).performClick());
    }

    /** Taps the job comment screen's 打赏, types the amount into the dialog's field and taps 打赏 there. */
    private static void reward(Activity comments, String jine) {
        assertTrue(comments.findViewById(R.id.btn_reward).performClick());
        AlertDialog ask = (AlertDialog) Screens.dialog();
        field(ask.getWindow().getDecorView()).setText(jine);
        assertTrue(ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    }

    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText f = field(((android.view.ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    private static boolean shows(Activity a, String text) {
        return Screens.texts(a.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void seekerCommentsOnAJobAndAnotherAnswersThere() throws Exception {
        Users.User asks = Users.create(server, "1", "问职位" + Users.newPhone().substring(9));
        Users.User answers = Users.create(server, "1", "答职位" + Users.newPhone().substring(9));
        String asker = asks.info.get("realname").getAsString();
        String answerer = answers.info.get("realname").getAsString();

        Activity comments = jobComments(asks);
        assertTrue(comments.findViewById(R.id.btn_dis).performClick());
        Screens.png(comments.getWindow().getDecorView(), new File("target/screens/job-comments-input.png"));
        send(comments, "加班多吗");
        assertTrue("comment not shown", Screens.waitFor(() -> shows(comments, asker + ": 加班多吗"), 5000));
        Screens.png(comments.getWindow().getDecorView(), new File("target/screens/job-comments.png"));

        // the second user finds it there, taps it and answers its author
        Users.newProcess();
        Activity again = jobComments(answers);
        assertTrue("comment not listed", Screens.waitFor(() -> shows(again, asker + ": 加班多吗"), 5000));
        assertTrue(Screens.withText(again.findViewById(R.id.commentList), asker + ": 加班多吗").performClick());
        assertEquals("回复:" + asker, ((EditText) again.findViewById(R.id.circleEt)).getHint().toString());
        send(again, "不多");
        String answer = answerer + ": 回复" + asker + "：不多";
        assertTrue("answer not shown", Screens.waitFor(() -> shows(again, answer), 5000));
        assertEquals(1, rows("job_comments", "target", JOB, "uid", answers.uid(), "pid", asks.uid()).size());
        Screens.png(again.getWindow().getDecorView(), new File("target/screens/job-comments-answered.png"));
    }

    @Test
    public void rewardOnAJobMovesTheMoneyAndShowsThePayer() throws Exception {
        Users.User payer = Users.create(server, "1", "赏职位" + Users.newPhone().substring(9));
        setBalance(payer.phone, 10);
        double hrHad = balance(JOB_HR);
        Activity comments = jobComments(payer);
        reward(comments, "2.5");
        String payerName = payer.info.get("realname").getAsString();
        assertTrue("payer not shown", Screens.waitFor(() -> shows(comments, "赏 " + payerName), 5000));
        assertEquals(7.5, balance(payer.phone), 0.001);
        assertEquals(hrHad + 2.5, balance(JOB_HR), 0.001);
        assertEquals(1, rows("jine_log", "uid", payer.uid(), "bz", "打赏", "fx", "0").size());
        assertEquals(1, rows("rewards", "kind", "job", "target", JOB, "uid", payer.uid()).size());
        Screens.png(comments.getWindow().getDecorView(), new File("target/screens/job-reward.png"));

        // opened again, the job card lists the payer from the server
        Activity again = Screens.launch(new Intent(comments, JobpinglunDeatilAty.class).putExtras(comments.getIntent()));
        assertTrue(Screens.waitFor(() -> shows(again, "赏 " + payerName), 5000));
    }

    @Test
    public void aRewardAboveTheBalanceIsRefused() {
        Users.User payer = Users.create(server, "1", "穷赏" + Users.newPhone().substring(9));
        setBalance(payer.phone, 1);
        double hrHad = balance(JOB_HR);
        Activity comments = jobComments(payer);
        reward(comments, "5");
        assertTrue(Screens.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, balance(payer.phone), 0.001);
        assertEquals(hrHad, balance(JOB_HR), 0.001);
        assertEquals(0, rows("jine_log", "uid", payer.uid()).size());
        String name = payer.info.get("realname").getAsString();
        assertTrue(Screens.texts(comments.getWindow().getDecorView()).stream().noneMatch(t -> t.startsWith("赏 ") && t.contains(name)));
    }

    @Test
    public void rewardOnACirclePostMovesTheMoneyAndShowsThePayer() throws Exception {
        Users.User author = Users.create(server, "1", "发帖人" + Users.newPhone().substring(9));
        Users.User payer = Users.create(server, "1", "赏帖人" + Users.newPhone().substring(9));
        String text = "求内推 " + author.phone;
        String rid = Users.call("/api/kongjian/add_jilu", "token", author.token, "txt", text)
                .getAsJsonObject("data").get("id").getAsString();
        setBalance(payer.phone, 10);
        double authorHad = balance(author.phone);

        Activity main = Screens.launch(Users.logIn(payer));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        View list = circle.findViewById(R.id.recyclerView);
        assertTrue("post not listed", Screens.waitFor(() -> rowWith(list, text) != null, 5000));
        View row = rowWith(list, text);
        assertTrue(row.findViewById(R.id.snsBtn).performClick());
        PopupWindow menu = ((CircleViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).circleMenu;
        assertTrue(menu.getContentView().findViewById(R.id.shangBtn1).performClick());
        android.app.Dialog shang = Screens.dialog();
        assertNotNull("no reward dialog", shang);
        ((TextView) shang.findViewById(R.id.tv_money)).setText("1.50");
        assertTrue(shang.findViewById(R.id.tv_shang).performClick());
        String payerName = payer.info.get("realname").getAsString();
        assertTrue("payer not shown", Screens.waitFor(() -> ChatJobsTest.rows(list).contains("赏 " + payerName), 5000));
        assertEquals(8.5, balance(payer.phone), 0.001);
        assertEquals(authorHad + 1.5, balance(author.phone), 0.001);
        assertEquals(1, rows("jine_log", "uid", author.uid(), "bz", "收到打赏", "fx", "1").size());
        assertEquals(1, rows("rewards", "kind", "kongjian", "target", rid, "uid", payer.uid()).size());
        // the author's circle messages tell of it (mtype 3 opens the record)
        assertEquals(1, rows("post_notes", "to_uid", author.uid(), "mtype", "3", "p1", rid).size());
        Screens.png(circle.getWindow().getDecorView(), new File("target/screens/circle-reward.png"));
    }

    @Test
    public void rewardFromARecordsDetailTakesTheNewBalance() throws Exception {
        Users.User author = Users.create(server, "1", "详情帖" + Users.newPhone().substring(9));
        Users.User payer = Users.create(server, "1", "详情赏" + Users.newPhone().substring(9));
        String text = "看详情 " + author.phone;
        String rid = Users.call("/api/kongjian/add_jilu", "token", author.token, "txt", text).getAsJsonObject("data").get("id").getAsString();
        for (String txt : new String[]{"好", "顶"}) Users.call("/api/kongjian/add_pinglun", "token", payer.token, "rid", rid, "pid", "0", "txt", txt);
        setBalance(payer.phone, 10);

        Activity main = Screens.launch(Users.logIn(payer));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        View list = circle.findViewById(R.id.recyclerView);
        assertTrue("post not listed", Screens.waitFor(() -> CircleCardsJobsTest.listed(list, text), 5000));
        Activity detail = CircleCardsJobsTest.tap(Screens.withText(CircleCardsJobsTest.card(list, text), "查看全部2条评论"), MzoonDeatilAty1.class);
        assertTrue(Screens.waitFor(() -> shows(detail, text), 5000));
        assertTrue(detail.findViewById(R.id.btn_reward).performClick());
        android.app.Dialog shang = Screens.dialog();
        ((TextView) shang.findViewById(R.id.tv_money)).setText("4");
        assertTrue(shang.findViewById(R.id.tv_shang).performClick());
        String payerName = payer.info.get("realname").getAsString();
        assertTrue("payer not shown", Screens.waitFor(() -> shows(detail, "赏 " + payerName), 5000));
        assertEquals(6, balance(payer.phone), 0.001);
        // the answer's new balance is what the app now holds for the next reward
        assertEquals(6, UserSession.getBeanValue("tel_login", UInfoBean.class).getJine(), 0.001);
        Screens.png(detail.getWindow().getDecorView(), new File("target/screens/record-reward.png"));
    }

    @Test
    public void resumeRewardPaysItsOwnerAndTellsThem() throws Exception {
        String name = "简历主" + Users.newPhone().substring(9);
        Users.User owner = Users.create(server, "1", name);
        for (String txt : new String[]{"期待机会", "随时到岗"}) {
            Users.call("/api/resume_list/add_pinglun", "token", owner.token, "id", owner.uid(), "pid", "0", "txt", txt);
        }
        Users.User hr = Users.seeded("13900000002", "hr123456");
        double hrHad = balance(hr.phone), ownerHad = balance(owner.phone);
        setBalance(hr.phone, hrHad + 5);

        // the recruiter finds the résumé card in the circle and opens its comment screen
        Activity main = Screens.launch(Users.logIn(hr));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        View list = circle.findViewById(R.id.recyclerView);
        assertTrue("no résumé card", Screens.waitFor(() -> CircleCardsJobsTest.listed(list, name)
                && Screens.withText(CircleCardsJobsTest.card(list, name), "查看全部2条评论") != null, 5000));
        Activity resume = CircleCardsJobsTest.tap(Screens.withText(CircleCardsJobsTest.card(list, name), "查看全部2条评论"), CurrpinglunAty.class);
        assertTrue("résumé not shown", Screens.waitFor(() -> Screens.texts(resume.getWindow().getDecorView()).toString().contains("期待机会"), 5000));
        assertTrue(resume.findViewById(R.id.btn_reward).performClick());
        android.app.Dialog shang = Screens.dialog();
        assertNotNull("no reward dialog", shang);
        ((TextView) shang.findViewById(R.id.tv_money)).setText("2");
        assertTrue(shang.findViewById(R.id.tv_shang).performClick());
        String hrName = hr.info.get("realname").getAsString();
        assertTrue("payer not shown", Screens.waitFor(() -> shows(resume, "赏 " + hrName), 5000));
        assertEquals(hrHad + 3, balance(hr.phone), 0.001);
        assertEquals(ownerHad + 2, balance(owner.phone), 0.001);
        assertEquals(1, rows("jine_log", "uid", owner.uid(), "bz", "收到打赏", "fx", "1").size());
        assertEquals(1, rows("rewards", "kind", "resume", "target", owner.uid(), "uid", hr.uid()).size());
        Screens.png(resume.getWindow().getDecorView(), new File("target/screens/resume-reward.png"));

        // the owner's circle message (mtype 13) opens the résumé, its payer listed
        Screens.settle();
        Users.newProcess();
        Activity main2 = Screens.launch(Users.logIn(owner));
        Activity circle2 = Users.open(main2, R.id.iv_circle, AllcircleAty_new.class);
        assertTrue("no unread messages", Screens.waitFor(() -> Screens.texts(circle2.getWindow().getDecorView()).toString().contains("条未读消息"), 5000));
        Activity messages = CircleCardsJobsTest.tap(circle2.findViewById(R.id.msg_llt), MessagelistAty.class);
        View notes = messages.findViewById(R.id.clv_job);
        assertTrue("no message", Screens.waitFor(() -> Screens.row(notes, "打赏了你2元") != null, 5000));
        Screens.png(messages.getWindow().getDecorView(), new File("target/screens/resume-reward-message.png"));
        Activity own = CircleCardsJobsTest.tap(CircleCardsJobsTest.card(notes, "打赏了你2元"), CurrpinglunAty.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(own.getWindow().getDecorView()).toString().contains(name) && shows(own, "赏 " + hrName), 5000));
    }

    @Test
    public void rewardOnAJobCardInTheFeedPaysTheJobsOwner() throws Exception {
        String job = "赏卡" + Users.newPhone().substring(9);
        String hrToken = Users.call("/api/user/pw_login", "phone", JOB_HR, "pw_str", "hr123456").getAsJsonObject("data").get("token").getAsString();
        String id = Users.call("/api/job/fast_add_job", "token", hrToken, "job_name", job, "paylow", "6", "payhight", "9")
                .getAsJsonObject("data").get("id").getAsString();
        Users.User payer = Users.create(server, "1", "赏卡人" + Users.newPhone().substring(9));
        setBalance(payer.phone, 10);
        double hrHad = balance(JOB_HR);

        Activity main = Screens.launch(Users.logIn(payer));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        View list = circle.findViewById(R.id.recyclerView);
        assertTrue("no job card", Screens.waitFor(() -> CircleCardsJobsTest.listed(list, job), 5000));
        View row = CircleCardsJobsTest.card(list, job);
        assertTrue(row.findViewById(R.id.snsBtn).performClick());
        PopupWindow menu = ((CircleViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).circleMenu;
        assertTrue(menu.getContentView().findViewById(R.id.shangBtn1).performClick());
        android.app.Dialog shang = Screens.dialog();
        ((TextView) shang.findViewById(R.id.tv_money)).setText("3");
        assertTrue(shang.findViewById(R.id.tv_shang).performClick());
        String payerName = payer.info.get("realname").getAsString();
        assertTrue("payer not shown", Screens.waitFor(() -> CircleCardsJobsTest.listed(list, job)
                && Screens.withText(CircleCardsJobsTest.card(list, job), "赏 " + payerName) != null, 5000));
        assertEquals(7, balance(payer.phone), 0.001);
        assertEquals(hrHad + 3, balance(JOB_HR), 0.001);
        assertEquals(1, rows("rewards", "kind", "job", "target", id, "uid", payer.uid()).size());
        RecyclerView rows = (RecyclerView) CircleCardsJobsTest.card(list, job).getParent();
        ((android.support.v7.widget.LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(rows.getChildAdapterPosition(CircleCardsJobsTest.card(list, job)), 0);
        Screens.png(circle.getWindow().getDecorView(), new File("target/screens/job-card-reward.png"));
    }

    private static View rowWith(View list, String text) {
        ChatJobsTest.rows(list);
        View v = Screens.withText(list, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
