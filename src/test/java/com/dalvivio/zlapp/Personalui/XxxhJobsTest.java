package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvivio.zlapp.Personalui.xxxh.XianCitylistAty;
import com.dalvivio.zlapp.Personalui.xxxh.XianXingAty;
import com.dalvivio.zlapp.Personalui.xxxh.XiancityRSearchAty;
import com.dalvivio.zlapp.Personalui.xxxh.XiancitySearchAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The driving-restriction zone: a city's plate restrictions and roads, and the cities the user follows. */
@RunWith(RobolectricTestRunner.class)
public class XxxhJobsTest extends BackendJobs {

    private static boolean shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return Screens.withText(root, text) != null;
    }

    private static Activity open(Activity from, View tap, Class<?> expected) {
        assertTrue(tap.performClick());
        Intent i = Screens.awaitStarted(5000);
        assertNotNull("no screen opened", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Screens.launch(i);
    }

    @Test
    public void restrictionsRoadsAndSavedCities() {
        Users.User me = Users.create(server, "1", "限行用户");
        Screens.launch(Users.logIn(me));
        Activity zone = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), XianXingAty.class));
        // the default city's plate restriction, today's and the coming days'
        assertTrue(Screens.waitFor(() -> shows(zone, "石家庄（包含外埠号牌）"), 5000));
        assertTrue(shows(zone, "1和6") && shows(zone, "5和0"));

        // its roads
        assertTrue(zone.findViewById(R.id.tv_xianxing_l).performClick());
        assertTrue(Screens.waitFor(() -> shows(zone, "中山路（平安大街至建设大街）由西向东单行"), 5000));
        assertTrue(shows(zone, "单行路段"));

        // follow one more city: it is saved for the user and gets a page of its own
        assertTrue(zone.findViewById(R.id.tv_xianxing_h).performClick());
        Activity cities = open(zone, zone.findViewById(R.id.llt_add), XianCitylistAty.class);
        Activity choose = open(cities, cities.findViewById(R.id.tv_xiancity_add), XiancityRSearchAty.class);
        AbsListView grid = choose.findViewById(R.id.gridview);
        assertTrue(Screens.waitFor(() -> shows(choose, "北京"), 5000));
        View beijing = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Screens.withText(grid.getChildAt(i), "北京") != null) beijing = grid.getChildAt(i);
        }
        int pos = grid.indexOfChild(beijing);
        assertTrue(grid.performItemClick(beijing, pos, grid.getItemIdAtPosition(pos)));
        assertTrue(Screens.waitFor(choose::isFinishing, 5000));
        String saved = Users.call("/api/xx/user_area_list", "token", me.token)
                .getAsJsonObject("data").get("josn_str").getAsString();
        assertTrue(saved, saved.contains("\"area_id\":2") && saved.contains("北京"));

        Activity reopened = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), XianCitylistAty.class));
        assertTrue(Screens.waitFor(() -> shows(reopened, "北京  北京"), 5000));
        ViewPager pages = zone.findViewById(R.id.view_pager1);
        assertTrue(Screens.waitFor(() -> pages.getAdapter().getCount() == 2, 5000));
        pages.setCurrentItem(1);
        assertTrue(Screens.waitFor(() -> shows(zone, "北京（包含外埠号牌）"), 5000));
    }

    @Test
    public void aCitySearchFollowsTheTyping() {
        Screens.launch(Users.logIn(Users.create(server, "1", "搜索用户")));
        Activity search = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), XiancitySearchAty.class));
        EditText word = search.findViewById(R.id.et_text);
        ListView list = search.findViewById(R.id.listview);
        // two characters typed in a row, 京 and then 北 before it: each sends a search that finds
        // the one city, and the list shows it once whichever answer comes last
        word.setText("京");
        word.getText().insert(0, "北");
        assertTrue(Screens.waitFor(() -> server.quietFor(300) && shows(search, "北京市,北京"), 5000));
        assertEquals(1, list.getAdapter().getCount());
    }
}
