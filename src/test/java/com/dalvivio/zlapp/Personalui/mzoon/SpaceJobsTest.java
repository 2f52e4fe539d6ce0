package com.dalvivio.zlapp.Personalui.mzoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A personal space: records written there (with pictures) and their detail, flowers and likes from another user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceJobsTest extends BackendJobs {

    private JsonObject post(String text) {
        for (JsonElement e : server.store.records("posts")) {
            if (text.equals(e.getAsJsonObject().get("n_body").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static String picture(String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    private static void png(Activity a, String name) throws Exception {
        Screens.png(a.getWindow().getDecorView(), new File("target/screens/" + name + ".png"));
    }

    private static boolean shows(Activity a, String text) {
        return Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).toString().contains(text), 5000);
    }

    @Test
    public void recordWithTwoPicturesIsListedAndItsDetailShowsIt() throws Exception {
        Users.User me = Users.seeded("13900000002", "hr123456");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity space = Users.open(main, R.id.ll_zone_mine, MzoonActivity.class);

        // 记录生活: two pictures from the album and a text; the record screen hands them back to the space
        assertTrue(space.findViewById(R.id.tv_mzoon_record).performClick());
        Intent recordIntent = Screens.awaitStarted(5000);
        assertEquals(RecordLifeActivity.class.getName(), recordIntent.getComponent().getClassName());
        Activity record = Screens.launch(recordIntent);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("space-a.png", Color.RED));
        picked.add(picture("space-b.png", Color.BLUE));
        // the add tile (camera and storage allowed) offers camera or album; the album picker answers two pictures
        ((RecordLifeActivity) record).showSharePopup();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(R.id.tvAlbum).performClick());
        Intent picker = Screens.awaitStarted(5000);
        assertNotNull("no album picker", picker);
        shadowOf(record).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        String text = "周末去爬山 " + System.nanoTime();
        ((TextView) record.findViewById(R.id.et_content)).setText(text);
        assertTrue(record.findViewById(R.id.base_top_text2).performClick());
        assertEquals(100, shadowOf(record).getResultCode());
        shadowOf(space).receiveResult(recordIntent, 100, shadowOf(record).getResultIntent());

        assertTrue("record not stored", Screens.waitFor(() -> post(text) != null, 8000));
        assertEquals("both pictures kept", 2, JsonParser.parseString(post(text).get("pics_str").getAsString()).getAsJsonArray().size());
        assertTrue("record not listed", shows(space, text));
        png(space, "space-record-listed");

        // its detail shows the text and both pictures
        ListView list = space.findViewById(R.id.lv_mzoon);
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.withText(list.getChildAt(i), text) != null) row = i;
        }
        assertTrue(list.performItemClick(list.getChildAt(row), row, row));
        Intent detailIntent = Screens.awaitStarted(5000);
        assertEquals(MzoonDeatilAty1.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Screens.launch(detailIntent);
        assertTrue("detail shows no text", shows(detail, text));
        ViewGroup pictures = detail.findViewById(R.id.multiImagView);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        png(detail, "space-record-detail");

        // 刷新 brings the record to now
        synchronized (server.store) { // the server's own row, under the lock its handlers hold
            post(text).addProperty("time", System.currentTimeMillis() - 3600000);
        }
        assertTrue(detail.findViewById(R.id.rushTv).performClick());
        assertTrue(Screens.waitFor(() -> "更新成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(System.currentTimeMillis() - post(text).get("time").getAsLong() < 60000);
    }

    @Test
    public void sentFlowersLoadTheirSecondPage() throws Exception {
        Users.User owner = Users.create(server, "1", "花主人");
        Users.User fan = Users.create(server, "1", "送花人");
        for (int i = 0; i < 11; i++) {
            assertEquals(1, Users.call("/api/kongjian/send_flower", "token", fan.token, "fid", "1", "sid", owner.uid())
                    .get("result_status").getAsInt());
        }
        Screens.launch(Users.logIn(fan));
        Activity given = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), FlowersRecordActivity.class));
        com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView list = given.findViewById(R.id.lv_job_collection);
        assertTrue("first page not listed", Screens.waitFor(() -> list.getAdapter().getItemCount() == 10, 5000));
        // reaching the end of the list asks for the rest
        list.setRefreshingfoot(true);
        Screens.waitFor(() -> list.getAdapter().getItemCount() != 10, 5000);
        assertEquals("the eleventh flower is added once", 11, list.getAdapter().getItemCount());
    }

    @Test
    public void paidFlowerAsksForThePasswordAgainAfterBack() throws Exception {
        Users.User owner = Users.create(server, "1", "花主人");
        Users.User fan = Users.create(server, "1", "送花人");
        Screens.launch(Users.logIn(fan));
        Bundle to = new Bundle();
        to.putString("sid", owner.uid());
        Activity shop = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), FlowerStoreActivity.class).putExtras(to));
        ListView goods = shop.findViewById(R.id.list_flower);
        assertTrue("shop empty", Screens.waitFor(() -> goods.getChildCount() == 2, 5000));
        for (int i = 0; i < 2; i++) {
            // the rose costs 2; the pay password dialog is closed with the back key the first time
            assertTrue(goods.getChildAt(1).findViewById(R.id.btn_send_flower).performClick());
            assertTrue(Screens.dialog().findViewById(R.id.tv_send).performClick());
            assertTrue("no pay dialog", Screens.dialog() instanceof com.dalvivio.zlapp.custom.keunum.ViewDialog);
            Screens.dialog().onBackPressed();
        }
    }

    @Test
    public void flowerAndLikeFromAnotherUserAreListed() throws Exception {
        Users.User owner = Users.create(server, "1", "空间主人");
        String text = "我的第一条记录 " + owner.phone;
        assertEquals(1, Users.call("/api/kongjian/add_jilu", "token", owner.token, "txt", text).get("result_status").getAsInt());
        Users.User fan = Users.create(server, "1", "小花粉");

        // the fan opens the owner's space (as the chat and résumé screens open it), sends a flower from the shop
        Screens.launch(Users.logIn(fan));
        Bundle other = new Bundle();
        other.putString("kongid", owner.uid());
        Activity space = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MzoonActivity.class).putExtras(other));
        Activity flowers = Users.open(space, R.id.tv_mzoon_flower, FlowerActivity.class);
        Activity shop = Users.open(flowers, R.id.btn_send, FlowerStoreActivity.class);
        ListView goods = shop.findViewById(R.id.list_flower);
        assertTrue("shop empty", Screens.waitFor(() -> goods.getChildCount() == 2, 5000));
        png(shop, "space-flower-shop");
        assertTrue(goods.getChildAt(0).findViewById(R.id.btn_send_flower).performClick());
        assertNotNull("no send dialog", Screens.dialog());
        assertTrue(Screens.dialog().findViewById(R.id.tv_send).performClick());
        assertTrue(Screens.waitFor(() -> "已送出".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(shop.isFinishing());

        // and likes the owner's record from its detail
        assertTrue("record not listed", shows(space, text));
        ListView list = space.findViewById(R.id.lv_mzoon);
        assertTrue(list.performItemClick(list.getChildAt(0), 0, 0));
        Activity detail = Screens.launch(Screens.awaitStarted(5000));
        assertTrue(shows(detail, text));
        assertTrue(detail.findViewById(R.id.btn_like).performClick());
        assertTrue("like not stored", Screens.waitFor(() -> post(text).getAsJsonArray("zan_uids").toString().contains(fan.uid()), 5000));
        Activity given = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), FlowersRecordActivity.class));
        assertTrue("sent flower not listed", shows(given, "空间主人"));

        // the owner's space counts both; the flower list and "谁赞过我" list the fan
        Users.newProcess();
        Screens.launch(Users.logIn(owner));
        Activity mine = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MzoonActivity.class));
        assertTrue(shows(mine, "送花 1"));
        assertTrue(shows(mine, "赞 1"));
        Activity got = Users.open(mine, R.id.tv_mzoon_flower, FlowerActivity.class);
        assertTrue("flower giver not listed", shows(got, "小花粉"));
        assertTrue(shows(got, "共收到1朵鲜花"));
        png(got, "space-flowers-received");
        Activity likes = Users.open(mine, R.id.tv_mzoon_zan, SpaceFabulousActivity.class);
        assertTrue("like not listed", shows(likes, "小花粉"));
        png(likes, "space-likes");

        // the circle's message list tells of both
        Activity messages = Screens.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.dalvivio.zlapp.Personalui.allcircle.MessagelistAty.class));
        View rows = messages.findViewById(R.id.clv_job);
        assertTrue("messages not listed", Screens.waitFor(() -> {
            String all = com.dalvivio.zlapp.tim.ChatJobsTest.rows(rows).toString();
            return all.contains("赞了你的动态") && all.contains("送给你1朵康乃馨");
        }, 5000));
        png(messages, "circle-messages");
    }
}
