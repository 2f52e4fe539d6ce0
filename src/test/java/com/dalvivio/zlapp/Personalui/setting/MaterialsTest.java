package com.dalvivio.zlapp.Personalui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.allcircle.WenzhanglistAty_new;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.WEbActivity1;
import com.dalvivio.zlapp.companyui.frament.explore.ZpBdActivity;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** What the app gives to read: the library's picture and text materials (a text can be liked), the circle's articles and the recruiter's 招聘宝典. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialsTest extends BackendJobs {

    /** The view under root with this text once the screen is laid out at phone size (lists fill their rows then). */
    private static View laidOut(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return Screens.withText(root, text);
    }

    /** The id of the row that shows this word, as a person finds it: laid out with room, and tappable. */
    private static int row(View root, String word) {
        View v = laidOut(root, word);
        assertNotNull("no row " + word, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        assertTrue(word + " has no room", v.getHeight() > 0);
        return v.getId();
    }

    @Test
    public void materialsOfBothKindsAreListedAndATextLiked() throws Exception {
        Users.User me = Users.create(server, "1", "素材用户");
        Activity main = Screens.launch(Users.logIn(me));
        // a job's menu row 素材库 opens the library
        Bundle b = new Bundle();
        b.putInt("id", 9001);
        Activity job = Screens.launch(new Intent(main, com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new.class).putExtras(b));
        View entry = laidOut(job.findViewById(R.id.Hmenu_RecyclerView), "素材库");
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        assertTrue(entry.performClick());
        Intent next = Screens.awaitStarted(5000);
        assertEquals(SucaiActicity.class.getName(), next.getComponent().getClassName());
        Activity library = Screens.launch(next);
        View menu = library.getWindow().getDecorView();
        Screens.png(menu, new File("target/screens/materials-library.png"));
        Activity pictures = Users.open(library, row(menu, "图片素材"), SucaipagerAty.class);
        View pics = pictures.getWindow().getDecorView();
        assertTrue("no pictures", Screens.waitFor(() -> laidOut(pics, "招聘海报") != null && laidOut(pics, "赞 0") != null
                && ((ImageView) pictures.findViewById(R.id.iv_sucaipic)).getDrawable() != null, 5000));
        Screens.png(pics, new File("target/screens/materials-pictures.png"));
        Activity texts = Users.open(library, row(menu, "名言素材"), SucaipagerAty.class);
        View root = texts.getWindow().getDecorView();
        assertTrue("no materials", Screens.waitFor(() -> laidOut(root, "加入我们，一起把产品做好。") != null, 5000));
        assertTrue(laidOut(root, "赞 0").performClick());
        assertTrue("like not stored", Screens.waitFor(() -> server.store.records("sucai_vouch") != null
                && server.store.records("sucai_vouch").toString().contains("\"" + me.uid() + "\""), 5000));
        // the row shows the like at once
        assertTrue("like not shown", Screens.waitFor(() -> laidOut(root, "已赞 1") != null, 5000));
        Screens.png(root, new File("target/screens/materials.png"));
    }

    @Test
    public void circleArticlesAreListed() throws Exception {
        Users.User me = Users.create(server, "1", "读文章的人");
        Screens.launch(Users.logIn(me));
        Bundle b = new Bundle();
        b.putInt("id", 0);
        Activity articles = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), WenzhanglistAty_new.class).putExtras(b));
        View root = articles.getWindow().getDecorView();
        assertTrue("no articles", Screens.waitFor(() -> laidOut(root, "面试前要准备的五件事") != null, 5000));
        Screens.png(root, new File("target/screens/articles.png"));
    }

    @Test
    public void recruitingGuideListsTheArticlesAndOneOpens() throws Exception {
        Activity main = Screens.launch(Users.logIn(Users.seeded("13900000001", "hr123456")));
        Users.tapTab(main, "探索");
        Activity guide = Users.open(main, R.id.circle_zpbd, ZpBdActivity.class);
        View root = guide.getWindow().getDecorView();
        assertTrue("no articles", Screens.waitFor(() -> laidOut(root, "新人入职第一周") != null, 5000));
        Screens.waitFor(() -> ((android.widget.ImageView) root.findViewById(R.id.tv_of_img_msgnotice)).getDrawable() != null, 5000);
        Screens.png(root, new File("target/screens/zpbd.png"));
        View row = laidOut(root, "面试前要准备的五件事");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(row.performClick());
        Intent opened = Screens.awaitStarted(5000);
        assertEquals(WEbActivity1.class.getName(), opened.getComponent().getClassName());
        Activity page = Screens.launch(opened);
        // the web view loads the article's page and reports its title, as the device's web engine does
        WebView web = page.findViewById(R.id.webview);
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        assertNotNull(laidOut(page.getWindow().getDecorView(), "面试前要准备的五件事"));
        Screens.png(page.getWindow().getDecorView(), new File("target/screens/zpbd-article.png"));
    }
}
