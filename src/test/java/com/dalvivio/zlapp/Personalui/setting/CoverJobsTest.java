package com.dalvivio.zlapp.Personalui.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Seeker settings: blocking a company (found by name, then listed among the blocked ones); the mine tab's background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverJobsTest extends BackendJobs {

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

    @Test
    public void chosenBackgroundIsKept() throws Exception {
        Users.User me = Users.create(server, "1", "背景用户");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity bg = Users.open(main, R.id.iv_bg_mine, com.dalvivio.zlapp.Personalui.minebg.MIneBgAty.class);
        Screens.png(bg.getWindow().getDecorView(), new File("target/screens/background-choices.png"));
        Activity choose = Users.open(bg, R.id.bg_open, com.dalvivio.zlapp.Personalui.minebg.SetminechosegbAty.class);
        ListView groups = choose.findViewById(R.id.lists);
        assertTrue("no backgrounds", Screens.waitFor(() -> groups.getChildCount() > 0
                && ((android.widget.GridView) groups.getChildAt(0).findViewById(R.id.grildview)).getChildCount() == 2, 5000));
        Screens.png(choose.getWindow().getDecorView(), new File("target/screens/backgrounds.png"));
        android.widget.GridView pics = groups.getChildAt(0).findViewById(R.id.grildview);
        assertTrue(pics.performItemClick(pics.getChildAt(1), 1, 1));
        assertTrue("background not kept", Screens.waitFor(() -> Users.call("/api/setting/my_setting", "token", me.token)
                .getAsJsonObject("data").get("background_img").getAsString().startsWith("http"), 5000));
    }
}
