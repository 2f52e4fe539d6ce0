package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.login.LoginPsdAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import zlserver.BackendServer;

/**
 * Accounts for tests of later screens: made by the calls the register, identity and résumé screens make, then
 * logged in through the app's own password-login screen.
 */
public final class Users {

    private static int next = 1;

    private Users() {
    }

    /** One account: its phone, password, token of the last call and login info. */
    public static final class User {
        public final String phone;
        public final String password;
        public String token;
        public JsonObject info;

        User(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        public String imId() {
            return info.getAsJsonObject("shenfen_info").get("ytx_id").getAsString();
        }

        public String uid() {
            return info.get("uid").getAsString();
        }
    }

    public static String newPhone() {
        return String.format("137%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    /** Posts a form to the backend stand-in as the app's client does and gives the parsed reply. */
    public static JsonObject call(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Screens.backend().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            return JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    private static JsonObject ok(JsonObject reply) {
        assertEquals(reply.toString(), 1, reply.get("result_status").getAsInt());
        return reply;
    }

    /** Drops the preference files an earlier test's app left cached in SpUtils, as a new process starts with none. */
    public static void newProcess() {
        com.dalvivio.zlapp.untils.SpUtils.reset();
    }

    /** A new account with the identity chosen (1 seeker, 2 recruiter); a seeker's quick résumé is filled in when a name is given. */
    public static User create(BackendServer server, String utype, String name) {
        User u = new User(newPhone(), "pass-" + next);
        ok(call("/api/user/reg_user_check", "phone", u.phone));
        JsonObject reg = ok(call("/api/user/reg_user", "phone", u.phone, "pass_str", u.password,
                "yzm", server.store.lastCodeFor(u.phone))).getAsJsonObject("data");
        u.token = reg.get("token").getAsString();
        u.info = ok(call("/api/user/c_sf", "token", u.token, "type", utype)).getAsJsonObject("data");
        if ("1".equals(utype) && name != null) {
            u.info = ok(call("/api/resume/f_resume", "token", u.token, "realname", name, "sex", "1", "xueli", "1",
                    "nianxian", "1", "zhiwei", "Java开发", "paylow", "5", "payhight", "8"))
                    .getAsJsonObject("data").getAsJsonObject("u_info");
        }
        return u;
    }

    /** A seeded account (see stubs/server/seed.json). */
    public static User seeded(String phone, String password) {
        return new User(phone, password);
    }

    /** Taps a view and opens the screen it starts, checking that it is the one expected. */
    public static Activity open(Activity from, int id, Class<?> expected) {
        assertTrue(from.findViewById(id).performClick());
        Intent next = Screens.awaitStarted(5000);
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    /** Taps a tab of the main screen's tab bar by its title (a page may show the same word). */
    public static void tapTab(Activity main, String title) {
        android.view.View bar = main.findViewById(R.id.magic_indicator);
        android.view.View root = bar != null ? bar : main.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.withText(root, title) != null, 5000);
        android.view.View v = Screens.withText(root, title);
        assertNotNull("no tab " + title, v);
        while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        assertTrue(v.performClick());
        Screens.waitFor(() -> false, 500);
    }

    /** Logs in on the login screens and gives the screen the app opens next. */
    public static Intent logIn(User u) {
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        assertTrue(login.findViewById(R.id.psd_text).performClick());
        Intent i = Screens.awaitStarted(5000);
        assertNotNull(i);
        assertEquals(LoginPsdAty.class.getName(), i.getComponent().getClassName());
        Activity psd = Screens.launch(i);
        ((TextView) psd.findViewById(R.id.login_cheacknum)).setText(u.password);
        ((TextView) psd.findViewById(R.id.login_telnum)).setText(u.phone);
        ((CheckBox) psd.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(psd.findViewById(R.id.login_next).performClick());
        Intent next = Screens.awaitStarted(8000);
        assertNotNull("login opened no screen; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), next);
        u.token = com.dalvivio.zlapp.untils.UserSession.getToken();
        u.info = JsonParser.parseString(com.dalvivio.zlapp.untils.SpUtils.getString("tel_login", "tel_login")).getAsJsonObject();
        return next;
    }
}
