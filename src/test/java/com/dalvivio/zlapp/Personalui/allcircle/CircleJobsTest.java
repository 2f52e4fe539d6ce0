package com.dalvivio.zlapp.Personalui.allcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.allcircle.adp.CircleViewHolder;
import com.dalvivio.zlapp.Personalui.mzoon.RecordLifeActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tim.ChatJobsTest;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The circle: post a text, see it in the list, like it and comment on it; the server keeps all three. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest extends BackendJobs {

    private JsonObject post(String uid, String text) {
        for (JsonElement e : server.store.records("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (uid.equals(p.get("uid").getAsString()) && text.equals(p.get("n_body").getAsString())) return p;
        }
        return null;
    }

    private int comments(String rid, String text) {
        int n = 0;
        if (server.store.records("post_comments") == null) return 0;
        for (JsonElement e : server.store.records("post_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (rid.equals(c.get("rid").getAsString()) && text.equals(c.get("n_body").getAsString())) n++;
        }
        return n;
    }

    /** Opens the row's action menu and taps one of its buttons. */
    private static void action(View row, int button) {
        assertTrue(row.findViewById(R.id.snsBtn).performClick());
        PopupWindow menu = ((CircleViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).circleMenu;
        assertTrue("no action menu", menu.isShowing());
        assertTrue(menu.getContentView().findViewById(button).performClick());
    }

    private static View rowWith(View list, String text) {
        ChatJobsTest.rows(list);
        View v = Screens.withText(list, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void postLikeAndComment() {
        Users.User me = Users.create(server, "1", "圈子用户");
        Activity main = Screens.launch(Users.logIn(me));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);

        // write a post on the record screen; its result goes back to the circle, which sends it
        assertTrue(circle.findViewById(R.id.base_top_right_btn).performClick());
        Intent recordIntent = Screens.awaitStarted(5000);
        assertEquals(RecordLifeActivity.class.getName(), recordIntent.getComponent().getClassName());
        Activity record = Screens.launch(recordIntent);
        String text = "今天面试顺利 " + me.phone;
        ((TextView) record.findViewById(R.id.et_content)).setText(text);
        assertTrue(record.findViewById(R.id.base_top_text2).performClick());
        assertTrue(record.isFinishing());
        shadowOf(circle).receiveResult(recordIntent, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        assertTrue("post not stored", Screens.waitFor(() -> post(me.uid(), text) != null, 5000));
        String id = post(me.uid(), text).get("id").getAsString();

        // the circle opened again lists it, and a post of this minute opens its actions
        Activity again = Screens.launch(new Intent(main, AllcircleAty_new.class));
        View list = again.findViewById(R.id.recyclerView);
        assertTrue("post not listed", Screens.waitFor(() -> rowWith(list, text) != null, 5000));

        // like
        action(rowWith(list, text), R.id.digBtn1);
        assertTrue("like not stored", Screens.waitFor(() -> post(me.uid(), text).getAsJsonArray("zan_uids").toString().contains(me.uid()), 5000));

        // comment: an empty one is refused, then the text is sent
        action(rowWith(list, text), R.id.commentBtn1);
        assertTrue(again.findViewById(R.id.sendIv).performClick());
        assertEquals("评论不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) again.findViewById(R.id.circleEt)).setText("祝贺！");
        assertTrue(again.findViewById(R.id.sendIv).performClick());
        assertTrue("comment not stored", Screens.waitFor(() -> comments(id, "祝贺！") == 1, 5000));
        assertTrue("comment not shown", Screens.waitFor(() -> ChatJobsTest.rows(list).toString().contains("祝贺！"), 5000));
    }

    @Test
    public void aNewPostEntersTheListOnTheMainThread() throws Exception {
        Users.User me = Users.create(server, "1", "圈子新帖");
        Activity main = Screens.launch(Users.logIn(me));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        com.malinskiy.superrecyclerview.SuperRecyclerView list = circle.findViewById(R.id.recyclerView);
        Screens.settle();
        int before = list.getAdapter().getItemCount();

        // the record screen's result comes back while the list is on screen; the list takes the post only on the main thread
        assertTrue(circle.findViewById(R.id.base_top_right_btn).performClick());
        Intent recordIntent = Screens.awaitStarted(5000);
        Activity record = Screens.launch(recordIntent);
        String text = "新帖 " + me.phone;
        ((TextView) record.findViewById(R.id.et_content)).setText(text);
        assertTrue(record.findViewById(R.id.base_top_text2).performClick());
        shadowOf(circle).receiveResult(recordIntent, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        Thread.sleep(500);
        assertEquals("the list changed off the main thread", before, list.getAdapter().getItemCount());
        assertTrue("post not listed", Screens.waitFor(() -> rowWith(list, text) != null, 5000));
        assertTrue("post not stored", Screens.waitFor(() -> post(me.uid(), text) != null, 5000));
    }

    @Test
    public void theEmojiDeleteKeyTakesTheWholeEmojiBeforeTheCursor() {
        Users.User me = Users.create(server, "1", "圈子表情");
        Activity main = Screens.launch(Users.logIn(me));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);

        // a comment with an emoji before more text, the cursor right after the emoji; the emoji panel's delete key
        EditText comment = circle.findViewById(R.id.circleEt);
        comment.setText("[微笑]好的");
        comment.setSelection(4);
        assertTrue(circle.findViewById(R.id.iv_face).performClick());
        View pager = circle.findViewById(R.id.emoji_viewpage);
        assertTrue(Screens.waitFor(pager::isShown, 2000));
        ChatJobsTest.rows(pager);
        GridView grid = null;
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            if (((ViewGroup) pager).getChildAt(i) instanceof GridView) grid = (GridView) ((ViewGroup) pager).getChildAt(i);
        }
        assertNotNull(grid);
        assertTrue(grid.performItemClick(null, grid.getCount() - 1, 0));
        assertEquals("好的", comment.getText().toString());
    }

    /** The phone number popup on screen that shows this number, or null. */
    private static View popupWith(String text) {
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                CircleJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View root : ReflectionHelpers.<List<View>>getField(windows, "mViews")) {
            if (root.isShown() && root.findViewById(R.id.tvCancel) != null && Screens.withText(root, text) != null) return root;
        }
        return null;
    }

    @Test
    public void phoneInAPostTappedBackOnTheCircle() {
        Users.User me = Users.create(server, "1", "圈子电话");
        Activity main = Screens.launch(Users.logIn(me));
        Activity circle = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);

        // the record screen opens over the circle, sends the post and closes; the circle comes back to the front
        assertTrue(circle.findViewById(R.id.base_top_right_btn).performClick());
        Intent recordIntent = Screens.awaitStarted(5000);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(circle);
        Activity record = Screens.launch(recordIntent);
        String text = "招人，电话 " + me.phone;
        ((TextView) record.findViewById(R.id.et_content)).setText(text);
        assertTrue(record.findViewById(R.id.base_top_text2).performClick());
        shadowOf(circle).receiveResult(recordIntent, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(circle);
        View list = circle.findViewById(R.id.recyclerView);
        assertTrue("post not listed", Screens.waitFor(() -> rowWith(list, text) != null, 5000));

        // the number in it: the circle asks for the phone permissions, and once they are granted its popup shows
        TextView body = (TextView) Screens.withText(rowWith(list, text), text);
        ((Spanned) body.getText()).getSpans(text.indexOf(me.phone), text.length(), ClickableSpan.class)[0].onClick(body);
        ShadowActivity.PermissionsRequest asked = shadowOf(circle).getLastRequestedPermission();
        assertNotNull("the circle asked for no permission", asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        circle.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue("no popup for the number", Screens.waitFor(() -> popupWith(me.phone) != null, 3000));
        assertTrue(popupWith(me.phone).findViewById(R.id.tvCancel).performClick());
        assertTrue("popup still shown", Screens.waitFor(() -> popupWith(me.phone) == null, 3000));
    }

    /** Scrolls the feed to its last row, as a person reaching the end does. */
    private static void scrollToEnd(com.malinskiy.superrecyclerview.SuperRecyclerView list) {
        list.getRecyclerView().scrollToPosition(list.getAdapter().getItemCount() - 1);
        ChatJobsTest.rows(list);
        Screens.settle();
    }

    @Test
    public void theFeedStaysAtItsLastPageWhenTheEndIsReachedAgain() throws Exception {
        Users.User me = Users.create(server, "1", "圈子翻页");
        int total = Users.call("/api/v2/zlq/list", "token", me.token, "tm", "").getAsJsonObject("data").get("total_count").getAsInt();
        for (int i = total; i < 35; i++) Users.call("/api/kongjian/add_jilu", "token", me.token, "txt", "第" + i + "条");
        int rows = 1 + Math.max(total, 35);
        Activity main = Screens.launch(Users.logIn(me));
        Activity first = Users.open(main, R.id.iv_circle, AllcircleAty_new.class);
        com.malinskiy.superrecyclerview.SuperRecyclerView firstList = first.findViewById(R.id.recyclerView);
        assertTrue("first page not cached", Screens.waitFor(() -> firstList.getAdapter().getItemCount() == 31, 5000));

        // the circle opened again starts from its cached first page of 30; the end loads the rest, the end again loads nothing
        Activity circle = Screens.launch(new Intent(main, AllcircleAty_new.class));
        com.malinskiy.superrecyclerview.SuperRecyclerView list = circle.findViewById(R.id.recyclerView);
        assertTrue("first page not listed", Screens.waitFor(() -> list.getAdapter().getItemCount() == 31, 5000));
        assertTrue("first page not refreshed", Screens.waitFor(() -> !list.getSwipeToRefresh().isRefreshing(), 5000));
        scrollToEnd(list);
        assertTrue("last page not listed", Screens.waitFor(() -> list.getAdapter().getItemCount() == rows, 5000));
        scrollToEnd(list);
        Thread.sleep(500);
        Screens.settle();
        assertEquals("the feed went back to its first page", rows, list.getAdapter().getItemCount());
    }
}
