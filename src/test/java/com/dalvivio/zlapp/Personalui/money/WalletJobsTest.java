package com.dalvivio.zlapp.Personalui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zlserver.BackendServer;

/** The wallet: the balance the server keeps, and top-ups that the pay stand-ins leave unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.backend();
        Users.newProcess();
    }

    @After
    public void tearDown() {
        PayTask.setResultStatusForTest(null);
    }


    private int orders(String uid) {
        JsonArray all = server.store.records("orders");
        int n = 0;
        if (all != null) {
            for (JsonElement e : all) if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void balanceComesFromTheServerAndTopUpsStayUnpaid() {
        Users.User me = Users.seeded("13900000003", "hr123456");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity more = Users.open(main, R.id.ll_money_mine, MoneymoreAty.class);
        Activity wallet = Users.open(more, R.id.ll_money_mine, MoneyActivity.class);
        TextView balance = wallet.findViewById(R.id.tv_rest_money_left_charge);
        assertTrue(Screens.waitFor(() -> "66.50".contentEquals(balance.getText()), 5000));

        Activity charge = Users.open(wallet, R.id.tv_charge_money_charge, MoneyChargeActivity.class);
        assertTrue(charge.findViewById(R.id.btn_next_charge).performClick());
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((TextView) charge.findViewById(R.id.et_num_charge)).setText("20");

        // Alipay (the default): an order is made, the payment is not made, nothing is credited
        int before = orders(me.uid());
        assertTrue(charge.findViewById(R.id.btn_next_charge).performClick());
        assertTrue(Screens.waitFor(() -> orders(me.uid()) == before + 1, 5000));
        Screens.waitFor(() -> false, 1000);
        assertNull("a success screen opened", Screens.nextStarted());

        // even when the pay app claims success, the server's order check answers unpaid and the app says so
        PayTask.setResultStatusForTest("9000");
        assertTrue(charge.findViewById(R.id.btn_next_charge).performClick());
        assertTrue(Screens.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(Screens.nextStarted());

        // WeChat: an order is made and handed to the WeChat stand-in, which never reports success
        assertTrue(charge.findViewById(R.id.rl_wechat_charge).performClick());
        assertTrue(charge.findViewById(R.id.btn_next_charge).performClick());
        assertTrue(Screens.waitFor(() -> orders(me.uid()) == before + 3, 5000));
        Screens.waitFor(() -> false, 1000);
        assertNull("a success screen opened", Screens.nextStarted());

        assertEquals(66.5, Users.call("/api/qianbao/lingqian", "token", me.token)
                .getAsJsonObject("data").get("jine").getAsDouble(), 0.001);
        Activity again = Screens.launch(new Intent(wallet, MoneyActivity.class));
        Screens.waitFor(() -> false, 1000);
        assertEquals("66.50", ((TextView) again.findViewById(R.id.tv_rest_money_left_charge)).getText().toString());
    }
}
