package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.yaoqing.YQMessageAty;
import com.dalvivio.zlapp.Personalui.yaoqing.YqaddAty;
import com.dalvivio.zlapp.Personalui.yaoqing.YqhbAty;
import com.dalvivio.zlapp.Personalui.yaoqing.YqjlAty;
import com.dalvivio.zlapp.Personalui.yaoqing.YqmAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Invitations: a new user names an inviter by the inviter's code, once; the inviter sees the invitation counted and
 * listed, and is paid its red packet; the invitation link shows as a QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest extends BackendJobs {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the invitation screen from the mine tab. */
    private static Activity invitations(Users.User u) {
        Users.newProcess();
        Activity main = Screens.launch(Users.logIn(u));
        Users.tapTab(main, "我的");
        Activity yq = Users.open(main, R.id.yaoqing_llt, YQMessageAty.class);
        assertTrue(Screens.waitFor(() -> text(yq, R.id.wdyqm_text).startsWith("ZL"), 5000));
        return yq;
    }

    @Test
    public void enterAnInvitersCodeOnceAndTheInviterSeesIt() {
        Users.User inviter = Users.create(server, "1", "邀请人");
        Users.User friend = Users.create(server, "1", "新朋友");
        Activity yq = invitations(friend);
        String own = text(yq, R.id.wdyqm_text);
        assertEquals("ZL" + friend.uid(), own);
        assertEquals(View.VISIBLE, yq.findViewById(R.id.base_top_text2).getVisibility());

        assertTrue(yq.findViewById(R.id.base_top_text2).performClick());
        Intent i = Screens.awaitStarted(5000);
        assertEquals(YqaddAty.class.getName(), i.getComponent().getClassName());
        Activity add = Screens.launch(i);
        ((TextView) add.findViewById(R.id.et_input)).setText(own);
        assertTrue(add.findViewById(R.id.base_top_text2).performClick());
        assertTrue(Screens.waitFor(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((TextView) add.findViewById(R.id.et_input)).setText("ZL" + inviter.uid());
        assertTrue(add.findViewById(R.id.base_top_text2).performClick());
        assertTrue(Screens.waitFor(add::isFinishing, 5000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(yq).receiveResult(i, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        // the code can be entered once: the screen no longer offers it
        assertTrue(Screens.waitFor(() -> yq.findViewById(R.id.base_top_text2).getVisibility() != View.VISIBLE, 5000));

        Activity mine = invitations(inviter);
        assertTrue(Screens.waitFor(() -> "1 位".equals(text(mine, R.id.yyq_text)), 5000));
        Activity records = Users.open(mine, R.id.yyq_llt, YqjlAty.class);
        View root = records.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "新朋友") != null, 5000));
        assertNotNull(Screens.withText(root, "成功"));

        // the accepted invitation paid the inviter the settings' red packet (500 fen) into the wallet's change
        assertEquals("￥ 5.00", text(mine, R.id.yqhb_text));
        assertEquals(5.0, server.store.account(inviter.phone).info.get("jine").getAsDouble(), 0.001);
        Activity packets = Users.open(mine, R.id.yqhb_llt, YqhbAty.class);
        View paid = packets.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(paid, "新朋友") != null, 5000));
        assertNotNull(Screens.withText(paid, "5.00"));
    }

    @Test
    public void theInvitationLinkShowsAsAQrCode() {
        Users.User me = Users.create(server, "1", "二维码用户");
        Activity yq = invitations(me);
        Activity share = Users.open(yq, R.id.wdyqm_llt, YqmAty.class);
        assertTrue(share.findViewById(R.id.erweima).performClick());
        android.app.Dialog qr = Screens.dialog();
        assertNotNull("no QR dialog", qr);
        android.widget.ImageView img = qr.findViewById(R.id.imageView2);
        android.graphics.Bitmap bm = ((android.graphics.drawable.BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(800, bm.getWidth());
        // the link under the code is the inviter's own
        assertTrue(share.findViewById(R.id.copy).performClick());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) share.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getText().toString(), cm.getText().toString().endsWith("/yaoqing?yq_code=ZL" + me.uid()));
    }
}
