package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.setting.AboutusActivity;
import com.dalvivio.zlapp.Personalui.setting.FeedbackActivity;
import com.dalvivio.zlapp.Personalui.setting.ModifyPassActivity;
import com.dalvivio.zlapp.Personalui.setting.NotificationActivity;
import com.dalvivio.zlapp.Personalui.setting.SettingActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings every identity has: notification switches, the update, about, feedback, password change and logout, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends BackendJobs {

    private Users.User me;

    @Before
    public void createUser() {
        me = Users.create(server, "1", "设置测试");
    }

    /** Logs in and opens the settings from the mine tab of the main screen. */
    private Activity settings() {
        Activity main = Screens.launch(Users.logIn(me));
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.ll_setting_mine) != null, 5000));
        return Users.open(main, R.id.ll_setting_mine, SettingActivity.class);
    }

    private JsonObject stored(String table) {
        JsonObject found = null;
        for (JsonElement e : server.store.records(table)) {
            if (me.uid().equals(e.getAsJsonObject().get("uid").getAsString())) found = e.getAsJsonObject();
        }
        return found;
    }

    @Test
    public void notificationSwitchIsKeptByTheServer() {
        Activity n = Users.open(settings(), R.id.ll_notification_setting, NotificationActivity.class);
        CheckBox looked = n.findViewById(R.id.cb_looked_noticfication);
        assertTrue("server switches not shown", Screens.waitFor(looked::isChecked, 5000));
        assertTrue(looked.performClick());
        assertTrue(Screens.waitFor(() -> stored("switches") != null && stored("switches").has("hr_view") && stored("switches").get("hr_view").getAsInt() == 0, 5000));
        // the screen opened again shows what the server keeps
        Activity again = Screens.launch(new Intent(n, NotificationActivity.class));
        CheckBox lookedAgain = again.findViewById(R.id.cb_looked_noticfication);
        String off = again.getResources().getStringArray(R.array.notification_kind)[1];
        assertTrue("server switches not shown", Screens.waitFor(() -> off.contentEquals(lookedAgain.getText()), 5000));
        assertFalse(lookedAgain.isChecked());
    }

    @Test
    public void messageSwitchTurnedOffAndOnStaysOn() {
        Activity n = Users.open(settings(), R.id.ll_notification_setting, NotificationActivity.class);
        SwitchView messages = n.findViewById(R.id.sv_msg_notification);
        assertTrue(messages.isOpened());
        assertTrue(messages.performClick());
        assertTrue(messages.performClick());
        // the screen opened again shows the switch as the user left it
        Activity again = Screens.launch(new Intent(n, NotificationActivity.class));
        assertTrue(((SwitchView) again.findViewById(R.id.sv_msg_notification)).isOpened());
    }

    @Test
    public void feedbackNeedsTextAndIsStored() {
        Activity f = Users.open(settings(), R.id.ll_feedback_setting, FeedbackActivity.class);
        assertTrue(f.findViewById(R.id.btn_commit_feedback).performClick());
        assertEquals("请输入反馈内容或添加反馈图片", ShadowToast.getTextOfLatestToast());
        ((TextView) f.findViewById(R.id.et_content_feedback)).setText("消息列表加载慢");
        assertTrue(f.findViewById(R.id.btn_commit_feedback).performClick());
        assertTrue(Screens.waitFor(() -> "您的反馈提交成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("消息列表加载慢", stored("feedback").get("content").getAsString());
        assertTrue(f.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity a = Users.open(settings(), R.id.ll_aboutus_setting, AboutusActivity.class);
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("关于我们"));
        assertTrue(((TextView) a.findViewById(R.id.tv_version_aboutus)).getText().length() > 0);
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        Activity p = Users.open(settings(), R.id.ll_modifypass_setting, ModifyPassActivity.class);
        TextView pass = p.findViewById(R.id.tiet_pass_modifypass);
        pass.setText("abcdef");
        assertTrue(p.findViewById(R.id.btn_ensure_modifypass).performClick());
        assertEquals("请输入6-20位字母和数字的组合", ShadowToast.getTextOfLatestToast());
        pass.setText("newpass7");
        assertTrue(p.findViewById(R.id.btn_ensure_modifypass).performClick());
        assertTrue(Screens.waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(p.isFinishing());
        Intent next = Users.logIn(Users.seeded(me.phone, "newpass7"));
        assertEquals(MainActivity_new.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        Activity s = settings();
        String token = me.token;
        assertTrue(s.findViewById(R.id.ll_loginout_setting).performClick());
        AlertDialog confirm = (AlertDialog) Screens.dialog();
        assertNotNull(confirm);
        assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Intent next = Screens.awaitStarted(5000);
        assertNotNull(next);
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
        assertEquals(1008, Users.call("/api/user/get_user_info", "token", token).get("result_status").getAsInt());
        assertEquals("", com.tencent.imsdk.TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void downloadedUpdateIsHandedToTheInstallerAsAContentAddress() throws Exception {
        Activity s = settings();
        Screens.settle(); // the main screen's own version check has been answered
        JsonObject version = server.store.seed.getAsJsonObject("version");
        String given = version.toString();
        zlserver.BackendServer.Handler before = server.route("/zlsq.apk", r -> zlserver.BackendServer.ok(null));
        try {
            synchronized (server.store) {
                version.addProperty("ver", "1.1");
                version.addProperty("vcode", 2);
                version.addProperty("url", server.baseUrl() + "/zlsq.apk");
            }
            org.robolectric.Shadows.shadowOf(s.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            assertTrue(s.findViewById(R.id.ll_update_setting).performClick());
            assertTrue("no update offered", Screens.waitFor(() -> Screens.dialog() instanceof com.dalvivio.zlapp.custom.UpdateDialog, 5000));
            assertTrue(((AlertDialog) Screens.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            Intent[] download = new Intent[1];
            assertTrue("no download", Screens.waitFor(() -> (download[0] = org.robolectric.Shadows.shadowOf(s).getNextStartedService()) != null, 5000));
            assertEquals(DownApkservice.class.getName(), download[0].getComponent().getClassName());
            org.robolectric.Robolectric.buildService(DownApkservice.class, download[0]).create().startCommand(0, 1);

            // the installer is another app: it gets a content address that it may read, not a file:// one
            Intent[] installer = new Intent[1];
            assertTrue("installer not opened", Screens.waitFor(() -> (installer[0] = org.robolectric.Shadows.shadowOf(
                    s.getApplication()).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(installer[0].getAction()), 8000));
            assertEquals("content", installer[0].getData().getScheme());
            assertTrue((installer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (java.io.InputStream in = s.getContentResolver().openInputStream(installer[0].getData())) {
                byte[] saved = java.nio.file.Files.readAllBytes(new java.io.File(DownApkservice.apkDir(s), "zlsq.apk").toPath());
                assertEquals(new String(saved, "UTF-8"), new String(in.readAllBytes(), "UTF-8"));
            }
        } finally {
            server.route("/zlsq.apk", before);
            synchronized (server.store) {
                server.store.seed.add("version", com.google.gson.JsonParser.parseString(given));
            }
        }
    }
}
