package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.login.LoginPsdAty;
import com.dalvivio.zlapp.Personalui.register.RegisterAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.Layouts;
import com.dalvivio.zlapp.tools.Screens;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zlserver.BackendServer;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch alone: consent, login, its register screen, password
 * login, each tab of the job seeker's main screen, then a job of the list, which opens the chat with its recruiter. Each screen's controls and texts must have a size, lie on the screen and take a
 * touch at their middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkJobTest {

    private final List<String> faults = new ArrayList<>();

    @After
    public void settleReplies() {
        Screens.settle();
    }

    @Test
    public void fromTheStartEveryControlIsShownAndTakesATouch() throws Exception {
        BackendServer server = Screens.backend();
        Users.newProcess();
        Users.User seeker = Users.create(server, "1", "周小walk");
        Screens.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
        assertTrue("no consent dialog", Screens.waitFor(() -> Screens.dialog() != null, 8000));
        View consent = Screens.dialog().getWindow().getDecorView();
        look("consent", consent);
        touch(consent.findViewById(R.id.tv_ok));

        Activity login = next(LoginAty.class);
        touch(login.findViewById(R.id.tv_title_right_white));
        next(RegisterAty.class).finish();
        touch(login.findViewById(R.id.psd_text));
        Activity psd = next(LoginPsdAty.class);
        ((TextView) psd.findViewById(R.id.login_telnum)).setText(seeker.phone);
        ((TextView) psd.findViewById(R.id.login_cheacknum)).setText(seeker.password);
        touch(psd.findViewById(R.id.checkbox));
        touch(psd.findViewById(R.id.login_next));

        Activity main = next(MainActivity_new.class);
        for (String tab : new String[]{"探索", "消息", "我的", "职位"}) {
            View v = Screens.withText(main.findViewById(R.id.magic_indicator), tab);
            assertNotNull("no tab " + tab, v);
            touch(v);
            Screens.waitFor(() -> false, 800);
            look("main-" + tab, main.getWindow().getDecorView());
        }
        View jobs = main.findViewById(R.id.clv_job);
        assertTrue(Screens.waitFor(() -> Screens.withText(jobs, "Android开发工程师") != null, 5000));
        touch(Screens.withText(jobs, "Android开发工程师"));
        next(ChatActivity.class);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Opens the screen the app started, checks that it is the one expected, and looks at it. */
    private Activity next(Class<?> expected) throws Exception {
        Intent i = Screens.awaitStarted(8000);
        assertNotNull("no screen after " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        Activity a = Screens.launch(i);
        Screens.waitFor(() -> false, 800);
        look(expected.getSimpleName(), a.getWindow().getDecorView());
        return a;
    }

    private void look(String screen, View root) throws Exception {
        for (String f : Layouts.faults(root)) faults.add(screen + ": " + f);
        File dir = new File(System.getProperty("screenshot.dir", "target/screens"), "walk");
        if (Boolean.getBoolean("walk.dump")) System.out.println("== " + screen + "\n" + Layouts.dump(root));
        Screens.shot(root, new File(dir, screen + ".png"));
    }

    private static void touch(View v) {
        assertNotNull(v);
        assertTrue("a touch does not reach " + v, Layouts.tap(v));
        Screens.waitFor(() -> false, 300);
    }
}
