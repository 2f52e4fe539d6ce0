package com.dalvivio.zlapp.Personalui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.register.ForgetAty;
import com.dalvivio.zlapp.Personalui.register.RegisterAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register, log in (password and SMS code) and forgot password, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends BackendJobs {

    private static int next = 1;

    private static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
    }

    private static boolean toastSays(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private Activity open(Activity from, int id, Class<?> expected) {
        tap(from, id);
        Intent next = Screens.awaitStarted(5000);
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    private Activity loginScreen() {
        return Screens.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginAty.class));
    }

    /** Fills the register form (or the forgot-password form, which has the same fields) and sends it. */
    private void submitCodeForm(Activity form, String phone, String code, String password) {
        type(form, R.id.register_psd, password);
        type(form, R.id.register_cheacknum, code);
        type(form, R.id.register_telnum, phone);
        CheckBox agree = form.findViewById(R.id.checkbox);
        if (agree != null) agree.setChecked(true);
        tap(form, R.id.register_next);
    }

    private String requestCode(Activity form, String phone) {
        int before = server.store.outbox().size();
        type(form, R.id.register_telnum, phone);
        tap(form, R.id.register_hascheck);
        assertTrue("no SMS code sent", Screens.waitFor(() -> server.store.outbox().size() > before, 5000));
        return server.store.lastCodeFor(phone);
    }

    /** Registers a new account through the register screen; a wrong code is refused first. */
    private String register(String phone, String password) {
        Activity reg = open(loginScreen(), R.id.tv_title_right_white, RegisterAty.class);
        String code = requestCode(reg, phone);
        submitCodeForm(reg, phone, code.equals("000000") ? "111111" : "000000", password);
        assertTrue("a wrong code was not refused", Screens.waitFor(() -> toastSays("验证码错误"), 5000));
        submitCodeForm(reg, phone, code, password);
        Intent next = Screens.awaitStarted(5000);
        assertNotNull(next);
        assertEquals(SelectidentityAty.class.getName(), next.getComponent().getClassName());
        return code;
    }

    @Test
    public void registerWithPhoneCodeAndPassword() {
        register(newPhone(), "secret1");
    }

    @Test
    public void loginByPasswordRefusesAWrongOne() {
        String phone = newPhone();
        register(phone, "secret2");
        Activity psd = open(loginScreen(), R.id.psd_text, LoginPsdAty.class);
        type(psd, R.id.login_cheacknum, "wrong-pass");
        type(psd, R.id.login_telnum, phone);
        ((CheckBox) psd.findViewById(R.id.checkbox)).setChecked(true);
        tap(psd, R.id.login_next);
        assertTrue(Screens.waitFor(() -> toastSays("手机号或密码错误"), 5000));
        type(psd, R.id.login_cheacknum, "secret2");
        type(psd, R.id.login_telnum, phone);
        tap(psd, R.id.login_next);
        Intent next = Screens.awaitStarted(5000);
        assertNotNull(next);
        assertEquals(SelectidentityAty.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginBySmsCode() {
        String phone = newPhone();
        register(phone, "secret3");
        Activity login = loginScreen();
        int before = server.store.outbox().size();
        type(login, R.id.login_telnum, phone);
        tap(login, R.id.login_hascheck);
        assertTrue(Screens.waitFor(() -> server.store.outbox().size() > before, 5000));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.login_cheacknum, server.store.lastCodeFor(phone));
        tap(login, R.id.login_next);
        Intent next = Screens.awaitStarted(5000);
        assertNotNull(next);
        assertEquals(SelectidentityAty.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        String phone = newPhone();
        register(phone, "old-pass");
        Activity psd = open(loginScreen(), R.id.psd_text, LoginPsdAty.class);
        Activity forget = open(psd, R.id.login_forget, ForgetAty.class);
        String code = requestCode(forget, phone);
        submitCodeForm(forget, phone, code, "new-pass");
        assertTrue(Screens.waitFor(() -> toastSays("修改成功"), 5000));
        // the new password now logs in
        type(psd, R.id.login_cheacknum, "new-pass");
        type(psd, R.id.login_telnum, phone);
        ((CheckBox) psd.findViewById(R.id.checkbox)).setChecked(true);
        tap(psd, R.id.login_next);
        Intent next = Screens.awaitStarted(5000);
        assertNotNull(next);
        assertEquals(SelectidentityAty.class.getName(), next.getComponent().getClassName());
    }
}
