package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalvivio.zlapp.Personalui.tuiguang.TgczmoneyAty;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgdetailActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgggtjActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgmoreLbAty;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgzwlbDetailaty;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgGgsucessAty;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgcreatAty;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgPositionDetailActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgUrlActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbmsActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzslxActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzwlbActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's own ads: the overview of the ad positions, creating an ad with its link (a web address, an own template,
 * a recruiter's position), the position's lists and statistics, and pausing a running ad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdJobsTest extends BackendJobs {

    @After
    public void tearDown() {
        PayTask.setResultStatusForTest(null);
    }

    private JsonObject ad(String uid) {
        JsonObject found = null;
        for (JsonElement e : server.store.records("ads")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) found = e.getAsJsonObject();
        }
        return found;
    }

    @Test
    public void createAnAdWithItsLinkAndFindItUnderItsPosition() {
        Users.User me = Users.create(server, "1", "广告用户");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity overview = Users.open(main, R.id.ll_tuiguang_mine, TgmessageAty.class);
        View positions = overview.findViewById(R.id.customlist);
        assertTrue(Screens.waitFor(() -> Screens.row(positions, "职位列表") != null, 5000));
        assertEquals("0.0", ((TextView) overview.findViewById(R.id.tv_kymoney)).getText().toString());
        assertNotNull(Screens.withText(Screens.row(positions, "职位列表"), "投放中 0"));

        assertTrue(Screens.row(positions, "职位列表").findViewById(R.id.tv_addtg).performClick());
        Intent i = Screens.awaitStarted(5000);
        assertEquals(TgcreatAty.class.getName(), i.getComponent().getClassName());
        Activity create = Screens.launch(i);
        // saving without a title is refused on the screen
        assertTrue(create.findViewById(R.id.tv_next).performClick());
        assertEquals("请填写广告标题", ShadowToast.getTextOfLatestToast());

        assertTrue(create.findViewById(R.id.llt_ggtitle).performClick());
        AlertDialog title = (AlertDialog) Screens.dialog();
        assertNotNull(title);
        EditText field = null;
        for (View v : title.getWindow().getDecorView().getTouchables()) if (v instanceof EditText) field = (EditText) v;
        assertNotNull(field);
        field.setText("暑期招聘会");
        assertTrue(title.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Screens.waitFor(() -> false, 200);
        Screens.forResult(create, create.findViewById(R.id.llt_ggms), d -> {
            ((TextView) d.findViewById(R.id.et_msg_big)).setText("七月在石家庄，百家企业现场招聘");
            assertTrue(d.findViewById(R.id.base_top_text2).performClick());
        });
        Screens.forResult(create, create.findViewById(R.id.llt_mrys), d -> {
            ((TextView) d.findViewById(R.id.etv_edit)).setText("50");
            assertTrue(d.findViewById(R.id.base_top_text2).performClick());
        });
        assertTrue(create.findViewById(R.id.tv_next).performClick());
        Intent link = Screens.awaitStarted(5000);
        assertNotNull("the save opened no screen; toast " + ShadowToast.getTextOfLatestToast(), link);
        assertEquals(TgzslxActivity.class.getName(), link.getComponent().getClassName());
        JsonObject saved = ad(me.uid());
        assertEquals("暑期招聘会", saved.get("title").getAsString());
        assertEquals("1", saved.get("wz_id").getAsString());
        assertEquals(-1, saved.get("ad_status").getAsInt());

        // the link: a web address (a seeker can't link a position)
        Activity kinds = Screens.launch(link);
        ListView list = kinds.findViewById(R.id.customlist);
        View url = Screens.row(list, "URL地址");
        assertTrue(list.performItemClick(url, list.indexOfChild(url), 0));
        Intent u = Screens.awaitStarted(5000);
        assertEquals(TgUrlActivity.class.getName(), u.getComponent().getClassName());
        Activity web = Screens.launch(u);
        ((TextView) web.findViewById(R.id.edittext)).setText("http://jobs.example.com/summer");
        assertTrue(web.findViewById(R.id.tv_next).performClick());
        Intent done = Screens.awaitStarted(5000);
        assertEquals(TgGgsucessAty.class.getName(), done.getComponent().getClassName());
        assertEquals("http://jobs.example.com/summer", ad(me.uid()).get("url").getAsString());
        assertEquals(0, ad(me.uid()).get("ad_status").getAsInt());

        // the position's list shows it waiting for review
        assertTrue(Screens.row(positions, "职位列表").findViewById(R.id.tv_detail).performClick());
        Intent d = Screens.awaitStarted(5000);
        assertEquals(TgzwlbDetailaty.class.getName(), d.getComponent().getClassName());
        Activity position = Screens.launch(d);
        View ads = position.findViewById(R.id.customlist);
        assertTrue(Screens.waitFor(() -> Screens.row(ads, "暑期招聘会") != null, 5000));
        assertNotNull(Screens.withText(Screens.row(ads, "暑期招聘会"), "审核中"));

        // its detail: what was chosen, and statistics with nothing shown yet; then it is deleted
        ListView adList = (ListView) ads;
        View mineRow = Screens.row(ads, "暑期招聘会");
        assertTrue(adList.performItemClick(mineRow, adList.indexOfChild(mineRow), 0));
        Intent di = Screens.awaitStarted(5000);
        assertEquals(TgdetailActivity.class.getName(), di.getComponent().getClassName());
        Activity detail = Screens.launch(di);
        TextView status = detail.findViewById(R.id.tv_status);
        assertTrue(Screens.waitFor(() -> "审核中".contentEquals(status.getText()), 5000));
        assertEquals("50元", ((TextView) detail.findViewById(R.id.tv_tfys)).getText().toString());
        assertEquals("URL", ((TextView) detail.findViewById(R.id.tv_zslx)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_tfdq)).getText().toString().contains("石家庄"));
        assertEquals("0次", ((TextView) detail.findViewById(R.id.tv_zxzl)).getText().toString());
        assertTrue(detail.findViewById(R.id.iv_menu_charge).performClick());
        android.widget.PopupWindow menu = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.tvAlbum).performClick());
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));
        assertEquals(null, ad(me.uid()));
        assertTrue(Screens.waitFor(() -> Screens.row(ads, "暑期招聘会") == null, 5000));
    }

    @Test
    public void aPositionWithoutWelfareOpensInThePreview() {
        Users.User hr = Users.seeded("13900000001", "hr123456");
        Screens.launch(Users.logIn(hr));
        JsonObject r = Users.call("/api/job/job_edit", "token", hr.token, "job_name", "前台文员", "paylow", "4", "payhight", "6",
                "miaoshu", "接待来访客人");
        assertEquals(r.toString(), 1, r.get("result_status").getAsInt());
        // the id as TgzwlbActivity's preview passes it; the page fills down to the description
        Activity preview = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TgPositionDetailActivity.class)
                .putExtra("id", r.getAsJsonObject("data").get("id").getAsString()));
        TextView describe = preview.findViewById(R.id.tv_job_describe);
        assertTrue(Screens.waitFor(() -> "接待来访客人".contentEquals(describe.getText()), 5000));
        assertEquals("前台文员", ((TextView) preview.findViewById(R.id.tv_job_name)).getText().toString());
    }

    @Test
    public void adTopUpStaysUnpaid() {
        Users.User me = Users.create(server, "1", "充值用户");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity overview = Users.open(main, R.id.ll_tuiguang_mine, TgmessageAty.class);
        TextView balance = overview.findViewById(R.id.tv_kymoney);
        assertTrue(Screens.waitFor(() -> "0.0".contentEquals(balance.getText()), 5000));
        assertTrue(overview.findViewById(R.id.tv_czmoney).performClick());
        Intent i = Screens.awaitStarted(5000);
        assertEquals(TgczmoneyAty.class.getName(), i.getComponent().getClassName());
        Activity charge = Screens.launch(i);
        ((TextView) charge.findViewById(R.id.et_num_charge)).setText("100");
        // even when the pay app claims success, the server's order check answers unpaid
        PayTask.setResultStatusForTest("9000");
        assertTrue(charge.findViewById(R.id.btn_next_charge).performClick());
        assertTrue(Screens.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        int orders = 0;
        for (JsonElement e : server.store.records("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (me.uid().equals(o.get("uid").getAsString()) && "ad_manage".equals(o.get("kind").getAsString())) orders++;
        }
        assertEquals(1, orders);
        assertTrue(!charge.isFinishing());
        Activity again = Users.open(main, R.id.ll_tuiguang_mine, TgmessageAty.class);
        assertTrue(Screens.waitFor(() -> "0.0".contentEquals(((TextView) again.findViewById(R.id.tv_kymoney)).getText()), 5000));
    }

    /** Editing an ad from its detail and saving it without opening the hours or areas screens keeps the ad's hours and areas. */
    @Test
    public void editingAnAdKeepsItsHoursAndAreas() {
        Users.User me = Users.create(server, "1", "改广告用户");
        Activity main = Screens.launch(Users.logIn(me));
        JsonObject r = Users.call("/api/ad_manage/ad_edit", "token", me.token, "wz_id", "1", "title", "周一上午", "info", "招聘",
                "pic_list", "", "ad_utype", "3", "add_str", "[{\"id\":110000,\"area_name\":\"北京市\",\"c\":[{\"id\":110100,\"area_name\":\"北京\"}]}]",
                "time_str", "{\"星期一\":[8,9]}", "price_day", "50");
        int id = r.getAsJsonObject("data").get("id").getAsInt();
        Activity detail = Screens.launch(new Intent(main, TgdetailActivity.class).putExtra("id", id));
        View edit = detail.findViewById(R.id.tv_xiugai);
        assertTrue(Screens.waitFor(edit::hasOnClickListeners, 5000));
        assertTrue(edit.performClick());
        Intent e = Screens.awaitStarted(5000);
        assertEquals(TgcreatAty.class.getName(), e.getComponent().getClassName());
        Activity form = Screens.launch(e);
        assertEquals("星期一08:00 - 10:00", ((TextView) form.findViewById(R.id.tv_tfsd)).getText().toString().trim());
        assertEquals("北京", ((TextView) form.findViewById(R.id.tv_tfdq)).getText().toString());
        assertTrue(form.findViewById(R.id.tv_next).performClick());
        assertEquals(TgzslxActivity.class.getName(), Screens.awaitStarted(5000).getComponent().getClassName());
        assertEquals("{\"星期一\":[8,9]}", ad(me.uid()).get("time_str").getAsString());
        assertEquals("[{\"id\":110000,\"area_name\":\"北京市\",\"c\":[{\"id\":110100,\"area_name\":\"北京\"}]}]",
                ad(me.uid()).get("add_str").getAsString());
    }

    /** A saved ad at the job-list position, as the creation form saves it; gives its id. */
    private static int newAd(Users.User me, String title) {
        JsonObject r = Users.call("/api/ad_manage/ad_edit", "token", me.token, "wz_id", "1", "title", title, "info", "招聘",
                "pic_list", "", "ad_utype", "1,2", "add_str", "", "time_str", "", "price_day", "50");
        assertEquals(r.toString(), 1, r.get("result_status").getAsInt());
        return r.getAsJsonObject("data").get("id").getAsInt();
    }

    /** The link-kind screen that saving the ad opens (TgcreatAty's extras). */
    private static Activity linkKinds(Activity from, int adId) {
        return Screens.launch(new Intent(from, TgzslxActivity.class).putExtra("ggid", adId).putExtra("renqun", 0));
    }

    private static Activity pickKind(Activity kinds, String kind, Class<?> expected) {
        ListView list = kinds.findViewById(R.id.customlist);
        View row = Screens.row(list, kind);
        assertNotNull(kind, row);
        assertTrue(list.performItemClick(row, list.indexOfChild(row), 0));
        Intent i = Screens.awaitStarted(5000);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Screens.launch(i);
    }

    /** The job-list position's screen, from the mine tab's ads overview. */
    private static Activity jobListPosition(Activity main) {
        Users.tapTab(main, "我的");
        Activity overview = Users.open(main, R.id.ll_tuiguang_mine, TgmessageAty.class);
        View positions = overview.findViewById(R.id.customlist);
        assertTrue(Screens.waitFor(() -> Screens.row(positions, "职位列表") != null, 5000));
        assertTrue(Screens.row(positions, "职位列表").findViewById(R.id.tv_detail).performClick());
        Activity position = Screens.launch(Screens.awaitStarted(5000));
        assertTrue(Screens.waitFor(() -> position.findViewById(R.id.tv_tgjl).hasOnClickListeners(), 5000));
        return position;
    }

    @Test
    public void anOwnTemplateOfAPictureAndTextLinksTheAdAndTheStatisticsGoByMonth() throws Exception {
        Users.User me = Users.create(server, "1", "模板用户");
        Activity main = Screens.launch(Users.logIn(me));
        int id = newAd(me, "模板广告");
        Activity template = pickKind(linkKinds(main, id), "自建模板", TgzjmbActivity.class);
        assertTrue(template.findViewById(R.id.tv_next).performClick());
        assertEquals("请上传模板主图", ShadowToast.getTextOfLatestToast());

        // the main picture, from the photo picker
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                com.dalvivio.zlapp.base.AppConstants.requiredPermissions);
        assertTrue(template.findViewById(R.id.llt_mbtp).performClick());
        Intent picker = Screens.awaitStarted(5000);
        assertNotNull("no photo picker", picker);
        java.io.File photo = new java.io.File(template.getCacheDir(), "template.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Intent picked = new Intent().putStringArrayListExtra("select_result",
                new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath())));
        Shadows.shadowOf(template).receiveResult(picker, Activity.RESULT_OK, picked);
        Screens.forResult(template, template.findViewById(R.id.llt_ggms), d -> {
            ((TextView) d.findViewById(R.id.et_msg_big)).setText("七月招聘会，扫码报名");
            assertTrue(d.findViewById(R.id.base_top_text2).performClick());
        });
        Screens.png(template.getWindow().getDecorView(), new java.io.File("target/screens/ad-own-template.png"));
        assertTrue(template.findViewById(R.id.tv_next).performClick());
        Intent done = Screens.awaitStarted(5000);
        assertNotNull("no success screen; toast " + ShadowToast.getTextOfLatestToast(), done);
        assertEquals(TgGgsucessAty.class.getName(), done.getComponent().getClassName());
        JsonObject saved = ad(me.uid());
        assertEquals("3", saved.get("type_id").getAsString());
        assertEquals(0, saved.get("ad_status").getAsInt());
        JsonObject muban = saved.getAsJsonObject("muban");
        assertEquals("七月招聘会，扫码报名", muban.get("txt").getAsString());
        JsonObject info = Users.call("/api/ad_manage/ad_info", "token", me.token, "id", String.valueOf(id));
        assertEquals(1, info.getAsJsonObject("data").getAsJsonObject("muban").getAsJsonArray("pic1_list").size());

        // the position's statistics: the last 30 days, newest first, then a month picked
        Activity position = jobListPosition(main);
        assertTrue(position.findViewById(R.id.tv_tgjl).performClick());
        Intent si = Screens.awaitStarted(5000);
        assertEquals(TgggtjActivity.class.getName(), si.getComponent().getClassName());
        Activity stats = Screens.launch(si);
        ListView days = stats.findViewById(R.id.customlist);
        assertTrue(Screens.waitFor(() -> days.getAdapter().getCount() == 30, 5000));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertNotNull(Screens.row(days, today));
        assertTrue(Screens.waitFor(() -> stats.findViewById(R.id.iv_menu_charge).hasOnClickListeners(), 5000));
        assertTrue(stats.findViewById(R.id.iv_menu_charge).performClick());
        android.widget.PopupWindow picker2 = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker2.getContentView().findViewById(R.id.btn_myinfo_sure).performClick());
        int dayOfMonth = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        assertTrue(Screens.waitFor(() -> days.getAdapter().getCount() == dayOfMonth, 5000));
    }

    @Test
    public void aRecruitersAdShowsOneOfItsPositionsAndARunningAdPauses() {
        Users.User hr = Users.seeded("13900000001", "hr123456");
        Activity main = Screens.launch(Users.logIn(hr));
        String title = "春季招聘" + Users.newPhone().substring(7);
        int id = newAd(hr, title);
        Activity pick = pickKind(linkKinds(main, id), "推广招聘职位", TgzwlbActivity.class);
        ListView jobs = pick.findViewById(R.id.customlist);
        assertTrue(Screens.waitFor(() -> Screens.row(jobs, "产品经理 ￥18K-30K") != null, 5000));
        View job = Screens.row(jobs, "产品经理 ￥18K-30K");
        assertTrue(jobs.performItemClick(job, jobs.indexOfChild(job), 0));
        assertTrue(pick.findViewById(R.id.tv_next).performClick());
        Intent done = Screens.awaitStarted(5000);
        assertNotNull("no success screen; toast " + ShadowToast.getTextOfLatestToast(), done);
        assertEquals(TgGgsucessAty.class.getName(), done.getComponent().getClassName());
        JsonObject saved = ad(hr.uid());
        assertEquals("1", saved.get("type_id").getAsString());
        assertEquals("9002", saved.get("job_id").getAsString());

        // a reviewer (outside the app) lets it run; the position's ad list shows it running, its switch pauses it
        synchronized (server.store) {
            saved.addProperty("ad_status", 3);
        }
        Activity position = jobListPosition(main);
        assertTrue(position.findViewById(R.id.tv_more).performClick());
        Intent li = Screens.awaitStarted(5000);
        assertEquals(TgmoreLbAty.class.getName(), li.getComponent().getClassName());
        Activity more = Screens.launch(li);
        View ads = more.findViewById(R.id.re_list);
        assertTrue(Screens.texts(ads).toString(), Screens.waitFor(() -> Screens.withText(ads, title) != null, 5000));
        View shown = Screens.withText(ads, title);
        while (!(shown.getParent() instanceof android.support.v7.widget.RecyclerView)) shown = (View) shown.getParent();
        assertNotNull(Screens.withText(shown, "投放中"));
        assertTrue(shown.performClick());
        Intent di = Screens.awaitStarted(5000);
        assertEquals(TgdetailActivity.class.getName(), di.getComponent().getClassName());
        Activity detail = Screens.launch(di);
        View sw = detail.findViewById(R.id.sv_top_chatsetting);
        // the layout shows the switch before the detail arrives; it works once the detail has set its click
        assertTrue(Screens.waitFor(() -> sw.getVisibility() == View.VISIBLE && sw.hasOnClickListeners(), 5000));
        assertTrue(sw.performClick());
        assertTrue(Screens.waitFor(() -> ad(hr.uid()).get("ad_status").getAsInt() == 2, 5000));
        assertEquals("已暂停", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(sw.performClick());
        assertTrue(Screens.waitFor(() -> ad(hr.uid()).get("ad_status").getAsInt() == 3, 5000));
    }
}
