package com.dalvivio.zlapp.Personalui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet: the balance the server keeps, and top-ups that the pay stand-ins leave unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends BackendJobs {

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
        TextView balanceAgain = again.findViewById(R.id.tv_rest_money_left_charge);
        assertTrue(balanceAgain.getText().toString(), Screens.waitFor(() -> "66.50".contentEquals(balanceAgain.getText()), 5000));
    }

    @Test
    public void aWalletOpenedAfterTheSessionEndedElsewhereLeadsToLogin() {
        Users.User me = Users.create(server, "1", "钱包过期");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity more = Users.open(main, R.id.ll_money_mine, MoneymoreAty.class);
        Screens.settle();
        Users.call("/api/setting/logout", "token", me.token); // signed out elsewhere
        Users.open(more, R.id.ll_money_mine, MoneyActivity.class);
        Intent next = Screens.awaitStarted(5000);
        assertNotNull("the ended session opened no screen", next);
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void coinPayKeypadClosedWithBackOpensAgainOnTheNextTap() {
        Users.User me = Users.seeded("13900000003", "hr123456");
        Activity main = Screens.launch(Users.logIn(me));
        Activity charge = Screens.launch(new Intent(main, CoinChargeActivity.class));
        TextView balance = charge.findViewById(R.id.tv_exist_coin_charge);
        assertTrue(Screens.waitFor(() -> "66.5".contentEquals(balance.getText()), 5000));
        ((TextView) charge.findViewById(R.id.et_count_coin_charge)).setText("1");
        assertTrue(charge.findViewById(R.id.btn_next_coin_charge).performClick());
        Dialog pad = Screens.dialog();
        assertNotNull("no password keypad", pad);
        pad.onBackPressed();
        assertNull(Screens.dialog());
        // the next tap asks for the password again
        assertTrue(charge.findViewById(R.id.btn_next_coin_charge).performClick());
        assertNotNull("no password keypad", Screens.dialog());
    }

    private static final int[] KEYS = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two,
            R.id.pay_keyboard_three, R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex,
            R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};

    /** Types six digits on the screen's own number pad. */
    private static void typeOnPad(Activity a, String digits) {
        for (char c : digits.toCharArray()) {
            assertTrue(a.findViewById(KEYS[c - '0']).performClick());
            org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the keys take one tap a frame
        }
        Screens.waitFor(() -> false, 300);
    }

    private String storedPass(String uid) {
        for (JsonElement e : server.store.records("wallets")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                return e.getAsJsonObject().has("pass") ? e.getAsJsonObject().get("pass").getAsString() : null;
            }
        }
        return null;
    }

    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void payPasswordIsSetThenChangedWithTheOldOne() {
        Users.User me = Users.create(server, "1", "钱包用户");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity wallet = Users.open(Users.open(main, R.id.ll_money_mine, MoneymoreAty.class), R.id.ll_money_mine, MoneyActivity.class);
        Activity manage = Users.open(wallet, R.id.iv_menu_charge, PayPassManageActivity.class);

        Activity set = Users.open(manage, R.id.ll_setpass_manage, ModifyPayPassActivity.class);
        typeOnPad(set, "123456");
        typeOnPad(set, "123456");
        assertTrue(toast("密码设置成功"));
        assertEquals("123456", storedPass(me.uid()));

        // the manage screen opened again offers the change; a wrong old password is refused
        Activity manage2 = Users.open(wallet, R.id.iv_menu_charge, PayPassManageActivity.class);
        Activity change = Users.open(manage2, R.id.ll_modifypass_manage, ModifyPayPass1Activity.class);
        typeOnPad(change, "111111");
        assertTrue(toast("支付密码错误"));
        typeOnPad(change, "123456");
        // the old password accepted, the pad asks for the new one
        String askNew = change.getString(R.string.input_new_pass);
        assertTrue(Screens.waitFor(() -> askNew.contentEquals(((TextView) change.findViewById(R.id.tv_tip_pass)).getText()), 5000));
        typeOnPad(change, "654321");
        typeOnPad(change, "654321");
        assertTrue(toast("支付密码修改成功"));
        assertEquals("654321", storedPass(me.uid()));
    }
}
