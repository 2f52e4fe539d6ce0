package com.dalvivio.zlapp.companyui;

import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.open;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.opened;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.postAs;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.post;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.recruiterOnMainScreen;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.seeker;
import static com.dalvivio.zlapp.companyui.RecruiterJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchresultAty;
import com.dalvivio.zlapp.companyui.frament.explore.NearbyCurrFragment;
import com.dalvivio.zlapp.companyui.frament.explore.RecommendCurrFragment;
import com.dalvivio.zlapp.tim.ChatJobsTest;

import java.util.List;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeDetailsActivity_new;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The recruiter and résumés: the list on the main screen, a résumé's detail, favouriting it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // the résumé tab's list gets what its filter bars leave of the screen's height
public class ResumeJobsTest extends BackendJobs {

    @After
    public void tearDown() {
        RecruiterJobsTest.removeMyJobs(server);
    }

    @Test
    public void browseResumesOpenOneAndFavouriteIt() {
        String name = "李" + RecruiterJobsTest.newPhone().substring(8);
        seeker(server, RecruiterJobsTest.newPhone(), name);
        Activity main = recruiterOnMainScreen(server, RecruiterJobsTest.newPhone());
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.withText(root, name) != null, 5000));
        View found = Screens.withText(root, name);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        View row = found;
        row.performClick();
        Activity detail = opened(ResumeDetailsActivity_new.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), "1-3年  |  本科  |  28岁") != null, 5000));
        // with no position published a résumé can't be favoured
        tap(detail, R.id.ll_collection);
        assertEquals("请先发布职位，才可以收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(favourites().contains(name));

        // once one is, the detail (opened again) favours it, and the favourites list holds it
        post(server, "/api/job/fast_add_job", "job_name", "Android开发组长", "big_class_id", "1", "small_class_id", "101",
                "paylow", "5", "payhight", "8", "p", "0", "c", "0", "q", "0", "add_str", "中山东路1号",
                "bd_lat", "38.04", "bd_lng", "114.51");
        detail.finish();
        row.performClick();
        Activity again = opened(ResumeDetailsActivity_new.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(again.getWindow().getDecorView(), "1-3年  |  本科  |  28岁") != null, 5000));
        tap(again, R.id.ll_collection);
        assertTrue(Screens.waitFor(() -> favourites().contains(name), 5000));
    }

    @Test
    public void aResumesDetailListsTheSeekersSchool() {
        String name = "钱" + RecruiterJobsTest.newPhone().substring(8);
        String token = seeker(server, RecruiterJobsTest.newPhone(), name);
        postAs(server, token, "/api/resume/jiaoyu_edit", "school", "河北科技大学", "zhuanye", "软件工程", "xueli", "3", "byear", "2016");
        Activity main = recruiterOnMainScreen(server, RecruiterJobsTest.newPhone());
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, name) != null, 5000));
        View found = Screens.withText(root, name);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        Activity detail = opened(ResumeDetailsActivity_new.class);
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), "河北科技大学") != null, 5000));
    }

    @Test
    public void deleteOneOfTwoFavouritesAfterUncheckingTheOther() {
        String kept = "周" + RecruiterJobsTest.newPhone().substring(8);
        String gone = "吴" + RecruiterJobsTest.newPhone().substring(8);
        seeker(server, RecruiterJobsTest.newPhone(), kept);
        seeker(server, RecruiterJobsTest.newPhone(), gone);
        Activity main = recruiterOnMainScreen(server, RecruiterJobsTest.newPhone());
        for (com.google.gson.JsonElement e : server.store.records("resumes")) {
            String realname = e.getAsJsonObject().get("realname").getAsString();
            if (realname.equals(kept) || realname.equals(gone)) {
                post(server, "/api/resume_list/add_shoucang_resume", "id", e.getAsJsonObject().get("id").getAsString());
            }
        }
        Activity mine = Screens.launch(new android.content.Intent(main, com.dalvivio.zlapp.Personalui.MainActivity_new.class));
        Users.tapTab(mine, "我的");
        assertTrue(Screens.waitFor(() -> "2".contentEquals(((android.widget.TextView) mine.findViewById(R.id.tv_collection_mine)).getText()), 5000));
        Activity favs = Users.open(mine, R.id.ll_collection_mine, com.dalvivio.zlapp.companyui.collection.CollectionActivity.class);
        View root = favs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, kept) != null && Screens.withText(root, gone) != null, 5000));
        // both rows are checked, then the recruiter changes their mind about one; the other can still be deleted
        tap(favs, R.id.iv_del_collection);
        assertTrue(Screens.waitFor(() -> checkBoxOf(root, kept).getVisibility() == View.VISIBLE, 5000));
        checkBoxOf(root, kept).performClick();
        checkBoxOf(root, gone).performClick();
        checkBoxOf(root, kept).performClick();
        assertTrue(favs.findViewById(R.id.btn_del_collection).isClickable());
        tap(favs, R.id.btn_del_collection);
        assertTrue(Screens.waitFor(() -> !favourites().contains(gone), 5000));
        assertTrue(favourites().contains(kept));
    }

    /** The checkbox of the favourites row that shows this name. */
    private static View checkBoxOf(View root, String name) {
        View row = Screens.withText(root, name);
        while (row.findViewById(R.id.cb_collection_resume) == null) row = (View) row.getParent();
        return row.findViewById(R.id.cb_collection_resume);
    }

    @Test
    public void searchAndExploreListResumeRows() {
        String name = "赵" + RecruiterJobsTest.newPhone().substring(8);
        String token = seeker(server, RecruiterJobsTest.newPhone(), name);
        postAs(server, token, "/api/resume/gongsi_edit", "gongsi", "星辰科技", "zhiwei", "Android工程师",
                "byear", "2020", "bmonth", "3", "eyear", "2023", "emonth", "6");
        Activity main = recruiterOnMainScreen(server, RecruiterJobsTest.newPhone());
        Screens.waitFor(() -> false, 500);

        // search by the seeker's name: the row shows the intention and the last job
        Activity search = open(main, R.id.llt_sousuo, CurrsearchAty.class);
        EditText input = search.findViewById(R.id.et_search_job);
        input.setText(name);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity found = opened(CurrsearchresultAty.class);
        View list = found.findViewById(R.id.clv_job);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(list).contains(name), 5000));
        List<String> row = ChatJobsTest.rows(list);
        assertTrue(row.toString(), row.contains("Android工程师  |  星辰科技") && row.contains("Android开发"));

        // the explore tab's 推荐 and 附近 lists show résumés too
        Users.tapTab(main, "探索");
        Activity recommend = open(main, R.id.circle_recommend, RecommendCurrFragment.class);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(recommend.getWindow().getDecorView()).contains(name), 5000));
        Activity nearby = open(main, R.id.circle_near, NearbyCurrFragment.class);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(nearby.getWindow().getDecorView()).contains(name), 5000));
    }

    @Test
    public void clearingTheSearchHistoryEmptiesTheShownList() {
        Activity main = recruiterOnMainScreen(server, RecruiterJobsTest.newPhone());
        com.dalvivio.zlapp.base.Zlapp.getInstance().chatManager.addHistory("Android开发");
        Activity search = open(main, R.id.llt_sousuo, CurrsearchAty.class);
        View history = search.findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> Screens.withText(history, "Android开发") != null, 5000));
        tap(search, R.id.tv_clear);
        assertTrue(Screens.waitFor(() -> Screens.withText(history, "Android开发") == null, 5000));
    }

    /** The résumés this recruiter has favoured, as the favourites screen lists them. */
    private String favourites() {
        return post(server, "/api/setting/shoucang_resume_list").toString();
    }
}
