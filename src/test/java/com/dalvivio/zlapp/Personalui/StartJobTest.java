package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: splash, consent dialog with the server's settings, then the login screen for a logged-out user. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @After
    public void settleReplies() {
        Screens.settle();
    }

    @Test
    public void splashAsksConsentThenOpensLogin() {
        Screens.backend();
        Users.newProcess();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Screens.launch(launcher);
        assertTrue("no consent dialog", Screens.waitFor(() -> Screens.dialog() != null, 8000));
        Dialog dialog = Screens.dialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("用户协议与隐私政策"));
        assertTrue(root.findViewById(R.id.tv_ok).performClick());
        Intent next = Screens.awaitStarted(8000);
        assertNotNull(next);
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
    }
}
