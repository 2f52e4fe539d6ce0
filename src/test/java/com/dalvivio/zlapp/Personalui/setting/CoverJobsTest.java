package com.dalvivio.zlapp.Personalui.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.Screens;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zlserver.BackendServer;

/** Blocking a company from the settings: found by name, then listed among the blocked ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.backend();
        Users.newProcess();
    }

    @Test
    public void blockedCompanyIsListed() throws Exception {
        Users.User me = Users.create(server, "1", "屏蔽用户");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity settings = Users.open(main, R.id.ll_setting_mine, SettingActivity.class);
        Activity cover = Users.open(settings, R.id.ll_cover_setting, CoverActivity.class);
        ((TextView) cover.findViewById(R.id.act_input_cover)).setText("星河");
        ListView found = cover.findViewById(R.id.lv_list_covers);
        assertTrue("no company found", Screens.waitFor(() -> found.getChildCount() > 0, 5000));
        View name = Screens.withText(found, "星河网络科技有限公司");
        assertTrue(name.performClick());
        ListView blocked = cover.findViewById(R.id.lv_list_cover);
        assertTrue("blocked company not listed", Screens.waitFor(() -> Screens.withText(blocked, "星河网络科技有限公司") != null, 5000));
        Screens.png(cover.getWindow().getDecorView(), new File("target/screens/cover-blocked.png"));
    }
}
