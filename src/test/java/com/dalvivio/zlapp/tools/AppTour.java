package com.dalvivio.zlapp.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalvivio.zlapp.Personalui.SplashActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import zlserver.BackendServer;

/**
 * The start: boots the backend stand-in, launches SplashActivity with the launcher intent and lets the app's own code
 * move on, printing each screen it reaches (activity and visible texts) and writing a PNG of it. A dialog that asks
 * for consent is answered as a person would, with its "同意" (agree) button. Run by StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    private static final List<String> AGREE = Arrays.asList("同意", "确定");

    @Test
    public void tour() throws Exception {
        BackendServer server = Screens.backend();
        File dir = new File(System.getProperty("screenshot.dir", "target/screens"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity screen = Screens.launch(launcher);
        int n = 0;
        show(++n, screen, dir);
        Dialog shown = null;
        for (int rounds = 0; rounds < 6; rounds++) {
            final Dialog[] d = new Dialog[1];
            final Intent[] next = new Intent[1];
            final Dialog seen = shown;
            boolean moved = Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null
                    || ((d[0] = Screens.dialog()) != null && d[0] != seen), 8000);
            if (!moved) break;
            if (next[0] != null) {
                screen = Screens.launch(next[0]);
                show(++n, screen, dir);
            } else {
                shown = d[0];
                View root = shown.getWindow().getDecorView();
                System.out.println("screen " + (++n) + ": dialog over " + screen.getClass().getSimpleName()
                        + " " + Screens.texts(root));
                System.out.println("  png: " + Screens.png(root, new File(dir, n + "-dialog.png")));
                for (String word : AGREE) {
                    View button = Screens.withText(root, word);
                    if (button != null) {
                        System.out.println("  tapped " + word);
                        button.performClick();
                        break;
                    }
                }
            }
        }
        System.out.println("SMS outbox of the backend stand-in: " + server.store.outbox());
    }

    private static void show(int n, Activity a, File dir) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("screen " + n + ": " + a.getClass().getName() + " " + Screens.texts(root));
        System.out.println("  png: " + Screens.png(root, new File(dir, n + "-" + a.getClass().getSimpleName() + ".png")));
    }
}
