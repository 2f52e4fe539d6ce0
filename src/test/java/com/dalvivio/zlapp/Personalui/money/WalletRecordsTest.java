package com.dalvivio.zlapp.Personalui.money;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The wallet's records (零钱明细): the server's log, grouped by month with what was spent in each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletRecordsTest extends BackendJobs {

    private void entry(String uid, String bz, double jine, int fx, String intime) {
        synchronized (server.store) { // the server's own table (records() gives a copy), under the lock its handlers hold
            if (server.store.records("jine_log") == null) server.store.seed.add("jine_log", new JsonArray());
            JsonArray log = server.store.seed.getAsJsonArray("jine_log");
            JsonObject e = new JsonObject();
            e.addProperty("id", log.size() + 1);
            e.addProperty("uid", uid);
            e.addProperty("bz", bz);
            e.addProperty("jine", jine);
            e.addProperty("fx", fx);
            e.addProperty("intime", intime);
            log.add(e);
        }
    }

    @Test
    public void recordsAreGroupedByMonth() throws Exception {
        Users.User me = Users.seeded("13900000003", "hr123456");
        Activity main = Screens.launch(Users.logIn(me));
        entry(me.uid(), "收到红包", 20, 1, "2026-10-08 09:30");
        entry(me.uid(), "打赏", 3.5, 0, "2026-11-02 12:00");
        entry(me.uid(), "提现", 10, 0, "2026-11-20 18:45");
        Users.tapTab(main, "我的");
        Activity more = Users.open(main, R.id.ll_money_mine, MoneymoreAty.class);
        Activity wallet = Users.open(more, R.id.ll_money_mine, MoneyActivity.class);
        Activity records = Users.open(wallet, R.id.iv_list_money_charge, MoneyTradeRecordActivity.class);
        View root = records.getWindow().getDecorView();
        assertTrue("no November group", Screens.waitFor(() -> Screens.withText(root, "2026年11月") != null, 5000));
        assertTrue(Screens.withText(root, "消费 ￥13.50") != null);
        assertTrue(Screens.withText(root, "2026年10月") != null);
        assertTrue(Screens.withText(root, "+20.00") != null);
        assertTrue(Screens.withText(root, "-10.00") != null);
        Screens.png(root, new File("target/screens/wallet-records.png"));
    }
}
