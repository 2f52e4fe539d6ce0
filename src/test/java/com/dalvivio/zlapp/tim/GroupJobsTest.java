package com.dalvivio.zlapp.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.frament.message.group.MygroupAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.frament.message.group.GroupCSettingActivity;
import com.dalvivio.zlapp.companyui.frament.message.group.MygroupCAty;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The seeded group chat (stubs/server/seed.json "groups"), seen by a new seeker and by its recruiter owner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupJobsTest extends BackendJobs {

    private static final String GROUP = "求职招聘交流群";

    /** Opens the group list from the message tab's header, then the seeded group's settings. */
    private static Activity openGroup(Activity main, Class<?> listScreen) throws Exception {
        Users.tapTab(main, "消息");
        Screens.png(main.getWindow().getDecorView(), new File("target/screens/message-tab-" + listScreen.getSimpleName() + ".png"));
        Activity groups = Users.open(main, R.id.ll_group, listScreen);
        ListView list = groups.findViewById(R.id.listview);
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains(GROUP), 5000));
        Screens.png(groups.getWindow().getDecorView(), new File("target/screens/group-list-" + listScreen.getSimpleName() + ".png"));
        assertTrue(list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0)));
        Intent next = Screens.awaitStarted(5000);
        assertNotNull("the group row opened nothing", next);
        assertEquals(GroupCSettingActivity.class.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    private JsonObject member(String uid) {
        for (JsonElement g : server.store.records("groups")) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("users")) {
                if (uid.equals(m.getAsJsonObject().get("uid").getAsString())) return m.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void seekerAndRecruiterOpenTheSeededGroupAndItsSettings() throws Exception {
        Users.User seeker = Users.create(server, "1", "群聊求职者");
        Activity main = Screens.launch(Users.logIn(seeker));

        // the seeker finds the group among their groups and opens its settings: members, name, notice
        Activity settings = openGroup(main, MygroupAty.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(settings.getWindow().getDecorView()).contains(GROUP), 5000));
        List<String> grid = Screens.texts(settings.findViewById(R.id.gridview));
        assertTrue(grid.toString(), grid.containsAll(java.util.Arrays.asList("林晓", "群聊求职者")));
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).contains("求职者与招聘方的交流群"));
        Screens.png(settings.getWindow().getDecorView(), new File("target/screens/group-settings-seeker.png"));
        // showing members' group nicknames is the seeker's own setting, kept by the server
        assertTrue(settings.findViewById(R.id.sv_shown_chatsetting).performClick());
        assertTrue(Screens.waitFor(() -> member(seeker.uid()).get("is_show_nick").getAsInt() == 1, 5000));
        settings.finish();

        // the recruiter who owns it sees the same group, the seeker among its members, and may not quit it
        ChatJobsTest.logOut(main);
        Activity hrMain = Screens.launch(Users.logIn(Users.seeded("13900000001", "hr123456")));
        Activity owned = openGroup(hrMain, MygroupCAty.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(owned.findViewById(R.id.gridview)).contains("群聊求职者"), 5000));
        assertTrue(Screens.withText(owned.getWindow().getDecorView(), "退出群聊").performClick());
        assertEquals("群主不能退群", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPinnedGroupShowsItsPinSwitchOnInTheSettings() throws Exception {
        Users.User seeker = Users.create(server, "1", "置顶求职者");
        Users.call("/api/xiaoxi/group_list", "token", seeker.token);
        member(seeker.uid()).addProperty("zhiding", 1);
        Activity settings = openGroup(Screens.launch(Users.logIn(seeker)), MygroupAty.class);
        assertTrue(((SwitchView) settings.findViewById(R.id.sv_top_chatsetting)).isOpened());
    }

    @Test
    public void aMemberWhoQuitsTheGroupStaysOut() {
        Users.User seeker = Users.create(server, "1", "退群求职者");
        assertEquals(GROUP, Users.call("/api/xiaoxi/group_list", "token", seeker.token).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("g_name").getAsString());
        assertEquals(1, Users.call("/api/xiaoxi/quit_group", "token", seeker.token, "g_id", "7001").get("result_status").getAsInt());
        assertEquals(0, Users.call("/api/xiaoxi/group_list", "token", seeker.token).getAsJsonArray("data").size());
        assertEquals("您不在该群", Users.call("/api/xiaoxi/group_info", "token", seeker.token, "g_id", "7001").get("result_str").getAsString());
        assertEquals(null, member(seeker.uid()));
    }
}
