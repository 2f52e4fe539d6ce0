package com.dalvivio.zlapp.Personalui.allcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.allcircle.adp.CircleViewHolder;
import com.dalvivio.zlapp.Personalui.frament.job.CurrpinglunAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobpinglunDeatilAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tim.ChatJobsTest;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The circle's résumé and job cards: a recruiter comments on and likes a résumé, its owner opens the message; a job card opens the job's comments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleCardsJobsTest extends BackendJobs {

    private int rows(String kind, String target, String field, String value) {
        int n = 0;
        if (server.store.records(kind) == null) return 0;
        for (JsonElement e : server.store.records(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (target.equals(o.get("target").getAsString()) && value.equals(o.get(field).getAsString())) n++;
        }
        return n;
    }

    /** The feed row that shows this text, laid out on a screen tall enough for the page. */
    public static View card(View list, String text) {
        View v = Screens.withText(list, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public static boolean listed(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return card(list, text) != null;
    }

    private static boolean shows(Activity a, String text) {
        return Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).toString().contains(text), 5000);
    }

    private static void png(Activity a, String name) throws Exception {
        Screens.png(a.getWindow().getDecorView(), new File("target/screens/" + name + ".png"));
    }

    /** Taps the view with this text and opens the screen it starts, checking that it is the one expected. */
    public static Activity tap(View v, Class<?> expected) {
        assertNotNull(v);
        assertTrue(v.performClick());
        Intent next = Screens.awaitStarted(5000);
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    @Test
    public void recruiterCommentsAndLikesResumeCardAndItsOwnerOpensTheMessage() throws Exception {
        String name = "卡片" + System.nanoTime() % 100000;
        Users.User seeker = Users.create(server, "1", name);
        Users.call("/api/resume_list/add_pinglun", "token", seeker.token, "id", seeker.uid(), "pid", "0", "txt", "期待机会");

        Users.User hr = Users.seeded("13900000002", "hr123456");
        Activity main = Screens.launch(Users.logIn(hr));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        View list = circle.findViewById(R.id.recyclerView);
        assertTrue("no résumé card", Screens.waitFor(() -> listed(list, name) && Screens.withText(card(list, name), "Java开发") != null, 5000));

        // a comment from the card's menu
        assertTrue(card(list, name).findViewById(R.id.snsBtn).performClick());
        View row = card(list, name);
        PopupWindow menu = ((CircleViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).circleMenu;
        assertTrue(menu.getContentView().findViewById(R.id.commentBtn1).performClick());
        ((TextView) circle.findViewById(R.id.circleEt)).setText("简历不错");
        assertTrue(circle.findViewById(R.id.sendIv).performClick());
        assertTrue("comment not stored", Screens.waitFor(() -> rows("resume_comments", seeker.uid(), "n_body", "简历不错") == 1, 5000));
        assertTrue(Screens.waitFor(() -> listed(list, name) && Screens.withText(card(list, name), "查看全部2条评论") != null, 5000));
        png(circle, "circle-cards-feed");

        // the card's comments open the résumé's screen: like it and comment there
        Activity resume = tap(Screens.withText(card(list, name), "查看全部2条评论"), CurrpinglunAty.class);
        assertTrue("résumé not shown", shows(resume, "简历不错") && shows(resume, "期待机会") && shows(resume, "Java开发"));
        assertTrue(resume.findViewById(R.id.btn_like).performClick());
        assertTrue("like not stored", Screens.waitFor(() -> rows("resume_likes", seeker.uid(), "target", seeker.uid()) == 1, 5000));
        assertTrue(resume.findViewById(R.id.btn_dis).performClick());
        ((TextView) resume.findViewById(R.id.circleEt)).setText("欢迎来面试");
        assertTrue(resume.findViewById(R.id.sendIv).performClick());
        assertTrue("comment not stored", Screens.waitFor(() -> rows("resume_comments", seeker.uid(), "n_body", "欢迎来面试") == 1, 5000));
        assertTrue("comment not listed", Screens.waitFor(() -> Screens.texts(resume.findViewById(R.id.commentList)).toString().contains(": 欢迎来面试"), 5000));
        png(resume, "circle-cards-resume");

        // the seeker's circle has the messages; the comment opens the résumé's screen
        Screens.settle();
        Users.newProcess();
        Activity main2 = Screens.launch(Users.logIn(seeker));
        Activity circle2 = Users.open(main2, R.id.iv_circle, AllcircleAty_new.class);
        assertTrue("no unread messages", shows(circle2, "您有3条未读消息"));
        Activity messages = tap(circle2.findViewById(R.id.msg_llt), MessagelistAty.class);
        View messageList = messages.findViewById(R.id.clv_job);
        assertTrue(Screens.waitFor(() -> Screens.row(messageList, "赞了你的简历") != null, 5000));
        png(messages, "circle-cards-messages");
        Activity own = tap(card(messageList, "评论了你的简历：欢迎来面试"), CurrpinglunAty.class);
        assertTrue(shows(own, "欢迎来面试") && shows(own, name));

        // there the seeker answers the recruiter: kept and listed as an answer to that person
        String hrName = hr.info.get("realname").getAsString();
        assertTrue(Screens.withText(own.findViewById(R.id.commentList), hrName + ": 欢迎来面试").performClick());
        ((TextView) own.findViewById(R.id.circleEt)).setText("好的");
        assertTrue(own.findViewById(R.id.sendIv).performClick());
        assertTrue("answer not listed", shows(own, name + ": 回复" + hrName + "：好的"));
        assertEquals(1, rows("resume_comments", seeker.uid(), "pid", hr.info.get("uid").getAsString()));
    }

    @Test
    public void jobCardOpensTheJobsComments() throws Exception {
        String job = "质检" + System.nanoTime() % 100000;
        String hrToken = Users.call("/api/user/pw_login", "phone", "13900000001", "pw_str", "hr123456").getAsJsonObject("data").get("token").getAsString();
        String id = Users.call("/api/job/fast_add_job", "token", hrToken, "job_name", job, "paylow", "6", "payhight", "9")
                .getAsJsonObject("data").get("id").getAsString();
        Users.User seeker = Users.create(server, "1", "职位评论者");
        Users.call("/api/job_list/add_pinglun", "token", seeker.token, "id", id, "pid", "0", "txt", "环境如何");
        Users.call("/api/job_list/add_pinglun", "token", seeker.token, "id", id, "pid", "0", "txt", "几点下班");

        Activity main = Screens.launch(Users.logIn(seeker));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        View list = circle.findViewById(R.id.recyclerView);
        assertTrue("no job card", Screens.waitFor(() -> listed(list, job) && Screens.withText(card(list, job), "6k-9k") != null, 5000));
        RecyclerView rows = (RecyclerView) card(list, job).getParent();
        ((android.support.v7.widget.LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(rows.getChildAdapterPosition(card(list, job)), 0);
        png(circle, "circle-cards-job");
        listed(list, job);
        Activity comments = tap(Screens.withText(card(list, job), "查看全部2条评论"), JobpinglunDeatilAty.class);
        assertEquals(Integer.parseInt(id), comments.getIntent().getExtras().getInt("id"));
    }
}
