package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Beans.ActiveActivity;
import com.dalvivio.zlapp.Personalui.Beans.BeansActivity;
import com.dalvivio.zlapp.Personalui.Beans.BeansRecordActivity;
import com.dalvivio.zlapp.Personalui.Beans.CatchReabagActivity;
import com.dalvivio.zlapp.Personalui.Beans.ExchangeActivity;
import com.dalvivio.zlapp.Personalui.Beans.ShareActivity;
import com.dalvivio.zlapp.Personalui.money.MoneymoreAty;
import com.dalvivio.zlapp.Personalui.prop.PropMainActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Beans: the daily tasks, coins exchanged for beans, records and ranks; the prop mall that spends them behind the wallet password. */
@RunWith(RobolectricTestRunner.class)
public class PropJobsTest extends BackendJobs {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The server's record of this user's prop, or null. */
    private JsonObject held(String uid, String propId) {
        JsonArray all = server.store.records("daoju_held");
        if (all != null) {
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (uid.equals(o.get("uid").getAsString()) && propId.equals(o.get("id").getAsString())) return o;
            }
        }
        return null;
    }

    private Users.User seekerAtMine(String name, Activity[] main) {
        Users.User me = Users.create(server, "1", name);
        main[0] = Screens.launch(Users.logIn(me));
        Users.tapTab(main[0], "我的");
        return me;
    }

    @Test
    public void dailyCheckInEarnsBeansOnce() {
        Activity[] main = new Activity[1];
        Users.User me = seekerAtMine("签到用户", main);
        Activity more = Users.open(main[0], R.id.ll_money_mine, MoneymoreAty.class);
        Activity beans = Users.open(more, R.id.ll_beans_mine, BeansActivity.class);
        assertTrue(Screens.waitFor(() -> "0".equals(text(beans, R.id.tv_beanscount_beans)), 5000));
        View list = beans.findViewById(R.id.lv_mission);
        assertTrue(Screens.waitFor(() -> Screens.row(list, "每日签到") != null, 5000));
        assertTrue(Screens.row(list, "每日签到").findViewById(R.id.tv_state_mission).performClick());
        assertTrue(Screens.waitFor(() -> "签到成功，获得10直聊豆".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the screen reloads: the beans are counted and the task shows done
        assertTrue(Screens.waitFor(() -> "10".equals(text(beans, R.id.tv_beanscount_beans)), 5000));
        View again = beans.findViewById(R.id.lv_mission);
        assertTrue(Screens.waitFor(() -> Screens.row(again, "已签到") != null, 5000));

        // a second check-in the same day earns nothing
        assertTrue(Screens.row(again, "已签到").findViewById(R.id.tv_state_mission).performClick());
        Screens.waitFor(() -> false, 500);
        assertEquals(1, checkIns(me.uid()));
        assertEquals("10", text(beans, R.id.tv_beanscount_beans));
    }

    private int checkIns(String uid) {
        int n = 0;
        for (JsonElement e : server.store.records("jifen_log")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) n++;
        }
        return n;
    }

    private Activity beansScreen(Activity main) {
        Activity more = Users.open(main, R.id.ll_money_mine, MoneymoreAty.class);
        Activity beans = Users.open(more, R.id.ll_beans_mine, BeansActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.row(beans.findViewById(R.id.lv_mission), "每日签到") != null, 5000));
        return beans;
    }

    /** Types the six digits of the wallet password 111111 on the keypad dialog. */
    private static void payWithPassword() {
        Dialog pay = Screens.dialog();
        assertNotNull("no password keypad", pay);
        for (int i = 0; i < 6; i++) {
            assertTrue(pay.findViewById(R.id.pay_keyboard_one).performClick());
            Screens.waitFor(() -> false, 100);
        }
    }

    @Test
    public void coinsBecomeBeansAtTheSettingsRateAndTheRecordsShowIt() {
        Activity[] main = new Activity[1];
        Users.User me = seekerAtMine("兑换用户", main);
        synchronized (server.store) {
            server.store.account(me.phone).info.addProperty("zlb", 10); // coins come from a top-up, not served here
        }
        assertEquals(1, Users.call("/api/qianbao/set_pass", "token", me.token, "pass_str", "111111").get("result_status").getAsInt());
        Activity beans = beansScreen(main[0]);
        assertEquals("10", text(beans, R.id.tv_zlb_beans));
        Activity exchange = Users.open(beans, R.id.ll_beans_beans, ExchangeActivity.class);
        ((TextView) exchange.findViewById(R.id.et_count_charge)).setText("3");
        assertEquals("=30ZL豆", text(exchange, R.id.et_count_text));
        assertTrue(exchange.findViewById(R.id.btn_charge_charge).performClick());
        payWithPassword();
        assertTrue(Screens.waitFor(exchange::isFinishing, 5000));
        JsonObject info = server.store.account(me.phone).info;
        assertEquals(7, info.get("zlb").getAsInt());
        assertEquals("30", info.getAsJsonObject("shenfen_info").get("jifen").getAsString());

        // the records: the exchange is among the beans got
        Activity again = Users.open(beans, R.id.ll_beans_beans, ExchangeActivity.class);
        Activity records = Users.open(again, R.id.iv_menu_charge, BeansRecordActivity.class);
        View root = records.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "3直聊币兑换") != null, 5000));
        assertNotNull(Screens.withText(root, "+30"));
    }

    @Test
    public void thePasswordKeypadClosedByBackOpensAgainOnSubmit() {
        Activity[] main = new Activity[1];
        Users.User me = seekerAtMine("返回兑换用户", main);
        synchronized (server.store) {
            server.store.account(me.phone).info.addProperty("zlb", 10);
        }
        assertEquals(1, Users.call("/api/qianbao/set_pass", "token", me.token, "pass_str", "111111").get("result_status").getAsInt());
        Activity exchange = Users.open(beansScreen(main[0]), R.id.ll_beans_beans, ExchangeActivity.class);
        ((TextView) exchange.findViewById(R.id.et_count_charge)).setText("3");
        assertTrue(exchange.findViewById(R.id.btn_charge_charge).performClick());
        Screens.dialog().onBackPressed();
        assertTrue(exchange.findViewById(R.id.btn_charge_charge).performClick());
        payWithPassword();
        assertTrue(Screens.waitFor(exchange::isFinishing, 5000));
        assertEquals(7, server.store.account(me.phone).info.get("zlb").getAsInt());
    }

    @Test
    public void redPacketAndShareTasksAreDoneOnceADayAndCountTowardsTheRanks() {
        Activity[] main = new Activity[1];
        Users.User me = seekerAtMine("任务用户", main);
        Activity beans = beansScreen(main[0]);
        View list = beans.findViewById(R.id.lv_mission);
        assertNotNull(Screens.withText(Screens.row(list, "抢红包"), "去完成"));

        // the red packet: one try today; it pays the task's beans
        assertTrue(Screens.row(list, "抢红包").findViewById(R.id.tv_state_mission).performClick());
        Intent i = Screens.awaitStarted(5000);
        assertEquals(CatchReabagActivity.class.getName(), i.getComponent().getClassName());
        Activity packet = Screens.launch(i);
        TextView tries = packet.findViewById(R.id.tv_tip_redbag);
        assertTrue(Screens.waitFor(() -> "今日您还可以抢1次红包".contentEquals(tries.getText()), 5000));
        assertTrue(packet.findViewById(R.id.tv_tip_redbag1).performClick());
        assertTrue(Screens.waitFor(() -> "今日您还可以抢0次红包".contentEquals(tries.getText()), 5000));
        assertTrue(packet.findViewById(R.id.tv_tip_redbag1).performClick());
        assertEquals("今日机会已经用完，明日再战！", ShadowToast.getTextOfLatestToast());
        assertTrue(packet.findViewById(R.id.ll_back_blue).performClick());
        assertTrue(Screens.waitFor(() -> "5".equals(text(beans, R.id.tv_beanscount_beans)), 5000));
        assertTrue(Screens.waitFor(() -> Screens.row(beans.findViewById(R.id.lv_mission), "抢红包") != null
                && Screens.withText(Screens.row(beans.findViewById(R.id.lv_mission), "抢红包"), "已完成") != null, 5000));

        // sharing through an installed client pays once
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(beans.getPackageManager()).installPackage(wx);
        assertTrue(Screens.row(beans.findViewById(R.id.lv_mission), "分享").findViewById(R.id.tv_state_mission).performClick());
        Intent si = Screens.awaitStarted(5000);
        assertEquals(ShareActivity.class.getName(), si.getComponent().getClassName());
        Activity share = Screens.launch(si);
        for (int n = 0; n < 2; n++) {
            assertTrue(share.findViewById(R.id.base_top_right_btn).performClick());
            org.robolectric.Shadows.shadowOf((android.app.AlertDialog) Screens.dialog()).clickOnItem(0);
            assertTrue(Screens.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
            Screens.waitFor(() -> false, 500);
        }
        assertTrue(Screens.waitFor(() -> "10".equals(text(beans, R.id.tv_beanscount_beans)), 5000));
        assertEquals(10, server.store.account(me.phone).info.getAsJsonObject("shenfen_info").get("jifen").getAsInt());

        // the activity screen ranks the user by the beans earned by tasks
        Activity active = Users.open(beans, R.id.ll_active_beans, ActiveActivity.class);
        assertTrue(Screens.waitFor(() -> "10".equals(text(active, R.id.tv_active_active)), 5000));
        assertEquals("任务用户", text(active, R.id.tv_name_active));
        assertTrue(Screens.waitFor(() -> Screens.row(active.findViewById(R.id.clv_active), "任务用户") != null, 5000));
    }

    @Test
    public void propsAreExchangedForBeansBehindTheWalletPasswordAndUsed() {
        Activity[] main = new Activity[1];
        Users.User me = seekerAtMine("道具用户", main);
        assertEquals(1, Users.call("/api/jifen/qiandao", "token", me.token).get("result_status").getAsInt());
        // the mall loads its page as it is created and again as it resumes; it is used once both answers are in, as a
        // late one would take back the wallet password set below
        int[] pageLoads = {0};
        android.app.Application.ActivityLifecycleCallbacks counter = new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity a) {
                if (!(a instanceof PropMainActivity)) return;
                ((TextView) a.findViewById(R.id.tv_surplus_dou)).addTextChangedListener(new android.text.TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence t, int st, int c, int af) { }
                    @Override public void onTextChanged(CharSequence t, int st, int b, int c) { }
                    @Override public void afterTextChanged(android.text.Editable e) { pageLoads[0]++; }
                });
            }
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        };
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(counter);
        Activity mall = Users.open(main[0], R.id.ll_tools_mine, PropMainActivity.class);
        org.robolectric.RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(counter);
        assertTrue(Screens.waitFor(() -> pageLoads[0] == 2 && "剩余直聊豆:10".equals(text(mall, R.id.tv_surplus_dou)), 5000));
        assertEquals("剩余直聊币:0", text(mall, R.id.tv_surplus_bi));
        View list = mall.findViewById(R.id.list_prop);
        assertNotNull(Screens.withText(Screens.row(list, "简历置顶卡"), "20直聊豆/天 | 2直聊币/天"));

        // no wallet password yet: exchanging asks for one first
        assertTrue(Screens.row(list, "职位刷新卡").findViewById(R.id.tv_exchange).performClick());
        Dialog set = Screens.dialog();
        assertNotNull(set);
        ((TextView) set.findViewById(R.id.paypass_one)).setText("111111");
        ((TextView) set.findViewById(R.id.paypass_two)).setText("111111");
        assertTrue(set.findViewById(R.id.btn_ok).performClick());
        assertTrue(Screens.waitFor(() -> !set.isShowing(), 5000));

        // 10 beans are short of the 20 a day of 简历置顶卡: the dialog offers the coin-to-bean exchange
        assertTrue(Screens.row(list, "简历置顶卡").findViewById(R.id.tv_exchange).performClick());
        Dialog pricey = Screens.dialog();
        assertEquals("充值", ((TextView) pricey.findViewById(R.id.btn_ok)).getText().toString());
        assertTrue(pricey.findViewById(R.id.btn_ok).performClick());
        Intent top = Screens.awaitStarted(5000);
        assertEquals(ExchangeActivity.class.getName(), top.getComponent().getClassName());

        // one day of 职位刷新卡 costs the 10 beans, paid after the wallet password
        assertTrue(Screens.row(list, "职位刷新卡").findViewById(R.id.tv_exchange).performClick());
        Dialog buy = Screens.dialog();
        assertEquals("兑换", ((TextView) buy.findViewById(R.id.btn_ok)).getText().toString());
        assertTrue(buy.findViewById(R.id.btn_ok).performClick());
        Dialog pay = Screens.dialog();
        assertNotNull("no password keypad", pay);
        for (int i = 0; i < 6; i++) {
            assertTrue(pay.findViewById(R.id.pay_keyboard_one).performClick());
            Screens.waitFor(() -> false, 100);
        }
        assertTrue(Screens.waitFor(() -> "剩余直聊豆:0".equals(text(mall, R.id.tv_surplus_dou)), 5000));
        assertEquals(1, held(me.uid(), "2").get("p_num").getAsInt());
        assertNotNull(Screens.withText(Screens.row(list, "职位刷新卡"), "1"));

        // the prop held can be used
        assertTrue(Screens.row(list, "职位刷新卡").findViewById(R.id.tv_use).performClick());
        assertTrue(Screens.waitFor(() -> held(me.uid(), "2").has("in_use"), 5000));
    }

    @Test
    public void choosingCoinsWithTooFewCoinsShowsTheCoinAmounts() {
        Activity[] main = new Activity[1];
        Users.User me = seekerAtMine("币不足用户", main);
        assertEquals(1, Users.call("/api/qianbao/set_pass", "token", me.token, "pass_str", "111111").get("result_status").getAsInt());
        Activity mall = Users.open(main[0], R.id.ll_tools_mine, PropMainActivity.class);
        View list = mall.findViewById(R.id.list_prop);
        assertTrue(Screens.waitFor(() -> "剩余直聊币:0".equals(text(mall, R.id.tv_surplus_bi)) && Screens.row(list, "简历置顶卡") != null, 5000));
        assertTrue(Screens.row(list, "简历置顶卡").findViewById(R.id.tv_exchange).performClick());
        Dialog pricey = Screens.dialog();
        pricey.findViewById(R.id.rb_bi).performClick();
        assertEquals(View.VISIBLE, pricey.findViewById(R.id.rb_num_bi_prop).getVisibility());
        assertEquals(View.GONE, pricey.findViewById(R.id.rb_num_prop).getVisibility());
    }

    @Test
    public void aRecruiterPutsAHeldPropOnOneOfItsOpenPositions() {
        Users.User hr = Users.seeded("13900000002", "hr123456");
        Activity main = Screens.launch(Users.logIn(hr));
        Users.tapTab(main, "我的");
        JsonObject holding = new JsonObject(); // one day of 职位刷新卡, as an exchange leaves it
        holding.addProperty("uid", hr.uid());
        holding.addProperty("id", "2");
        holding.addProperty("p_num", 1);
        synchronized (server.store) {
            if (server.store.records("daoju_held") == null) server.store.seed.add("daoju_held", new JsonArray());
            server.store.seed.getAsJsonArray("daoju_held").add(holding);
        }
        Activity mall = Users.open(main, R.id.ll_tools_mine, com.dalvivio.zlapp.companyui.prop.PropMainActivity.class);
        View list = mall.findViewById(R.id.list_prop);
        assertTrue(Screens.waitFor(() -> Screens.row(list, "职位刷新卡") != null, 5000));
        assertTrue(Screens.row(list, "职位刷新卡").findViewById(R.id.tv_use).performClick());
        Intent i = Screens.awaitStarted(5000);
        assertEquals(com.dalvivio.zlapp.companyui.prop.PropofAty.class.getName(), i.getComponent().getClassName());
        Activity pick = Screens.launch(i);
        View jobs = pick.findViewById(R.id.clv_job);
        assertTrue(Screens.waitFor(() -> Screens.row(jobs, "课程顾问") != null, 5000));
        assertEquals(1, ((android.widget.ListView) jobs).getCount()); // only this recruiter's own open positions
        assertTrue(pick.findViewById(R.id.jobintension_next).performClick());
        assertTrue(Screens.waitFor(pick::isFinishing, 5000));
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9003", held(hr.uid(), "2").get("job_id").getAsString());
    }
}
