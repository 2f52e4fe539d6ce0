package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Beans.BeansActivity;
import com.dalvivio.zlapp.Personalui.Beans.ExchangeActivity;
import com.dalvivio.zlapp.Personalui.money.MoneymoreAty;
import com.dalvivio.zlapp.Personalui.prop.PropMainActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zlserver.BackendServer;

/** Beans earned by the daily check-in, and the prop mall that spends them behind the wallet password. */
@RunWith(RobolectricTestRunner.class)
public class PropJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.backend();
        Users.newProcess();
    }

    /** The list row that shows this text, once the list is given a phone screen's room. */
    private static View row(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (Screens.withText(g.getChildAt(i), text) != null) return g.getChildAt(i);
        }
        return null;
    }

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
        assertTrue(Screens.waitFor(() -> row(list, "每日签到") != null, 5000));
        assertTrue(row(list, "每日签到").findViewById(R.id.tv_state_mission).performClick());
        assertTrue(Screens.waitFor(() -> "签到成功，获得10直聊豆".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the screen reloads: the beans are counted and the task shows done
        assertTrue(Screens.waitFor(() -> "10".equals(text(beans, R.id.tv_beanscount_beans)), 5000));
        View again = beans.findViewById(R.id.lv_mission);
        assertTrue(Screens.waitFor(() -> row(again, "已签到") != null, 5000));

        // a second check-in the same day earns nothing
        assertTrue(row(again, "已签到").findViewById(R.id.tv_state_mission).performClick());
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

    @Test
    public void propsAreExchangedForBeansBehindTheWalletPasswordAndUsed() {
        Activity[] main = new Activity[1];
        Users.User me = seekerAtMine("道具用户", main);
        assertEquals(1, Users.call("/api/jifen/qiandao", "token", me.token).get("result_status").getAsInt());
        Activity mall = Users.open(main[0], R.id.ll_tools_mine, PropMainActivity.class);
        assertTrue(Screens.waitFor(() -> "剩余直聊豆:10".equals(text(mall, R.id.tv_surplus_dou)), 5000));
        assertEquals("剩余直聊币:0", text(mall, R.id.tv_surplus_bi));
        View list = mall.findViewById(R.id.list_prop);
        assertNotNull(Screens.withText(row(list, "简历置顶卡"), "20直聊豆/天 | 2直聊币/天"));

        // no wallet password yet: exchanging asks for one first
        assertTrue(row(list, "职位刷新卡").findViewById(R.id.tv_exchange).performClick());
        Dialog set = Screens.dialog();
        assertNotNull(set);
        ((TextView) set.findViewById(R.id.paypass_one)).setText("111111");
        ((TextView) set.findViewById(R.id.paypass_two)).setText("111111");
        assertTrue(set.findViewById(R.id.btn_ok).performClick());
        assertTrue(Screens.waitFor(() -> !set.isShowing(), 5000));

        // 10 beans are short of the 20 a day of 简历置顶卡: the dialog offers the coin-to-bean exchange
        assertTrue(row(list, "简历置顶卡").findViewById(R.id.tv_exchange).performClick());
        Dialog pricey = Screens.dialog();
        assertEquals("充值", ((TextView) pricey.findViewById(R.id.btn_ok)).getText().toString());
        assertTrue(pricey.findViewById(R.id.btn_ok).performClick());
        Intent top = Screens.awaitStarted(5000);
        assertEquals(ExchangeActivity.class.getName(), top.getComponent().getClassName());

        // one day of 职位刷新卡 costs the 10 beans, paid after the wallet password
        assertTrue(row(list, "职位刷新卡").findViewById(R.id.tv_exchange).performClick());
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
        assertNotNull(Screens.withText(row(list, "职位刷新卡"), "1"));

        // the prop held can be used
        assertTrue(row(list, "职位刷新卡").findViewById(R.id.tv_use).performClick());
        assertTrue(Screens.waitFor(() -> held(me.uid(), "2").has("in_use"), 5000));
    }
}
