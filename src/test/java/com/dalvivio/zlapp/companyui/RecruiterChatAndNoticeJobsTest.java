package com.dalvivio.zlapp.companyui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.frament.message.area.ReleaseAreaActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.frament.message.ChatActivityC;
import com.dalvivio.zlapp.companyui.frament.mine.NotificationActivity;
import com.dalvivio.zlapp.companyui.frament.mine.SettingActivity;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.ImStore;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recruiter's notification switches (settings) and sending a place from the recruiter's chat. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterChatAndNoticeJobsTest extends BackendJobs {

    private JsonObject switches(String uid) {
        JsonObject found = null;
        for (JsonElement e : server.store.records("switches")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) found = e.getAsJsonObject();
        }
        return found;
    }

    @Test
    public void recruiterTurnsOffTheFavouriteNoticeAndTheServerKeepsIt() {
        Users.User hr = Users.seeded("13900000003", "hr123456");
        Activity main = Screens.launch(Users.logIn(hr));
        Users.tapTab(main, "我的");
        Activity settings = Users.open(main, R.id.ll_setting_mine, SettingActivity.class);
        Activity notice = Users.open(settings, R.id.ll_notification_setting, NotificationActivity.class);
        CheckBox favoured = notice.findViewById(R.id.cb_collected_notification);
        assertTrue("server switches not shown", Screens.waitFor(() -> "已开启".contentEquals(favoured.getText()), 5000));
        assertTrue(favoured.isChecked());
        assertTrue(favoured.performClick());
        assertEquals("已关闭", favoured.getText().toString());
        String uid = hr.uid();
        assertTrue(Screens.waitFor(() -> switches(uid).has("r_fav") && switches(uid).get("r_fav").getAsInt() == 0, 5000));
        // opened again, the screen shows what the server keeps
        Activity again = Screens.launch(new Intent(notice, NotificationActivity.class));
        CheckBox favouredAgain = again.findViewById(R.id.cb_collected_notification);
        assertTrue(Screens.waitFor(() -> "已关闭".contentEquals(favouredAgain.getText()), 5000));
        assertEquals(1, switches(uid).get("r_view").getAsInt());
    }

    @Test
    public void recruiterTurnsTheMessageSwitchOffAndOnAndItStaysOn() {
        Activity main = Screens.launch(Users.logIn(Users.seeded("13900000003", "hr123456")));
        Users.tapTab(main, "我的");
        Activity settings = Users.open(main, R.id.ll_setting_mine, SettingActivity.class);
        Activity notice = Users.open(settings, R.id.ll_notification_setting, NotificationActivity.class);
        SwitchView messages = notice.findViewById(R.id.sv_msg_notification);
        assertTrue(messages.isOpened());
        assertTrue(messages.performClick());
        assertTrue(messages.performClick());
        // opened again, the switch shows as the user left it
        Activity again = Screens.launch(new Intent(notice, NotificationActivity.class));
        assertTrue(((SwitchView) again.findViewById(R.id.sv_msg_notification)).isOpened());
    }

    @Test
    public void recruiterSendsAPlaceFromTheChat() {
        Users.User seeker = Users.create(server, "1", null);
        Users.User hr = Users.seeded("13900000002", "hr123456");
        Activity main = Screens.launch(Users.logIn(hr));
        String hrIm = hr.imId();
        assertTrue(Screens.waitFor(() -> hrIm.equals(TIMManager.getInstance().getLoginUser()), 5000));
        ChatActivityC.launch(main, seeker.imId(), TIMConversationType.C2C);
        Activity chat = Screens.launch(Screens.awaitStarted(5000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        String[][] here = {{"lat", "39.9087"}, {"lng", "116.3975"}, {"addr", "北京市东城区东长安街1号"}, {"city", "北京市"}};
        for (String[] p : here) System.setProperty("zlapp.location." + p[0], p[1]);
        Activity picker;
        try {
            assertTrue(chat.findViewById(R.id.ll_location).performClick());
            Intent i = Screens.awaitStarted(5000);
            assertNotNull("no location picker", i);
            assertEquals(ReleaseAreaActivity.class.getName(), i.getComponent().getClassName());
            Activity shown = Screens.launch(i);
            picker = shown;
            // the position is fixed (while the settings give one) before anything is sent
            assertTrue("no position fix", Screens.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(shown, "currentLatLng") != null, 5000));
        } finally {
            for (String[] p : here) System.clearProperty("zlapp.location." + p[0]);
        }
        // 发送: the map is drawn into a picture and the place goes back to the chat, which sends it
        assertTrue(picker.findViewById(R.id.base_top_text2).performClick());
        assertTrue("the picker sent no place", Screens.waitFor(picker::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        List<TIMMessage> got = ImStore.data(new TIMConversation(seeker.imId(), TIMConversationType.C2C, hrIm)).messages;
        assertTrue("not delivered", Screens.waitFor(() -> !got.isEmpty(), 5000));
        TIMLocationElem place = (TIMLocationElem) got.get(got.size() - 1).getElement(0);
        assertEquals(39.9087, place.getLatitude(), 1e-6);
        assertEquals(116.3975, place.getLongitude(), 1e-6);
    }
}
