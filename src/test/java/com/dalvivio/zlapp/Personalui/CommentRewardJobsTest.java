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
import com.dalvivio.zlapp.Personalui.allcircle.adp.CircleViewHolder;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.job.JobpinglunDeatilAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tim.ChatJobsTest;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import zlserver.BackendServer;

/** Comments and answers on a job's 全部评论, and rewards (打赏) on a job, a circle post and a résumé. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentRewardJobsTest {

    @After
    public void settleReplies() {
        Screens.settle();
    }

    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.backend();
        Users.newProcess();
    }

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

    /** Types the amount into the reward dialog's field and taps 打赏. */
    private static void amount(AlertDialog ask, String jine) {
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
        assertTrue(comments.findViewById(R.id.btn_reward).performClick());
        AlertDialog ask = (AlertDialog) Screens.dialog();
        amount(ask, "2.5");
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
        assertTrue(comments.findViewById(R.id.btn_reward).performClick());
        AlertDialog ask = (AlertDialog) Screens.dialog();
        amount(ask, "5");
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
    public void resumeRewardPaysItsOwnerAndTellsThem() {
        Users.User owner = Users.create(server, "1", "简历主" + Users.newPhone().substring(9));
        Users.User hr = Users.create(server, "2", null);
        setBalance(hr.phone, 5);
        String resume = rows("resumes", "uid", owner.uid()).get(0).get("id").getAsString();
        JsonObject paid = Users.call("/api/resume_list/dashang", "token", hr.token, "id", resume, "jine", "2");
        assertEquals(paid.toString(), 3.0, paid.get("data").getAsDouble(), 0.001);
        assertEquals(2, balance(owner.phone), 0.001);
        assertEquals(1, rows("rewards", "kind", "resume", "target", resume, "uid", hr.uid()).size());
        JsonObject notes = Users.call("/api/kongjian/xiaoxi", "token", owner.token);
        assertTrue(notes.toString(), notes.toString().contains("\"mtype\":13") && notes.toString().contains("\"p1\":\"" + resume + "\""));
    }

    private static View rowWith(View list, String text) {
        ChatJobsTest.rows(list);
        View v = Screens.withText(list, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
