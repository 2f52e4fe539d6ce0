package com.dalvivio.zlapp.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import zlserver.BackendServer;

/** Drives the app in Robolectric the way a person would: waits for its own work, reads and taps what it shows. */
public final class Screens {

    private Screens() {
    }

    /** Starts the backend stand-in and points the app at it. */
    public static BackendServer backend() {
        return BackendServer.start();
    }

    /** Lets the app's own work run (main looper, timers, network replies) until the condition holds or time is up. */
    public static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /**
     * Lets the app's last network replies land on the main looper before a test ends: one that came after the test's
     * end would run at the start of the next test, before its application exists.
     */
    public static void settle() {
        BackendServer server = backend();
        waitFor(() -> server.quietFor(300), 10000);
    }

    /** The next screen of this app that the app started, or null; intents to other apps are printed and passed over. */
    public static Intent nextStarted() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null) return i;
            System.out.println("  (intent to another app: " + i + ")");
        }
        return null;
    }

    /** Waits for the app to start an activity and returns its intent, or null. */
    public static Intent awaitStarted(long millis) {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted()) != null, millis);
        return found[0];
    }

    /** Creates and shows the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return ctl.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view that starts a screen for a result, lets the test act on that screen, and hands its result back. */
    public static void forResult(Activity parent, View tap, java.util.function.Consumer<Activity> act) {
        org.junit.Assert.assertTrue(tap.performClick());
        Intent i = awaitStarted(5000);
        org.junit.Assert.assertNotNull(i);
        Activity child = launch(i);
        act.accept(child);
        org.junit.Assert.assertTrue(waitFor(child::isFinishing, 5000));
        shadowOf(parent).receiveResult(i, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Visible texts (and hints of empty fields) under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText();
            if (s != null && s.length() > 0) out.add(s.toString());
            else if (t instanceof EditText && t.getHint() != null) out.add("[" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The visible view under root whose text is exactly this, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows this text, once the list is given a phone screen's room; null while there is no list yet. */
    public static View row(View list, String text) {
        if (list == null) return null; // a fragment's list, not there until the fragment is attached
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (withText(g.getChildAt(i), text) != null) return g.getChildAt(i);
        }
        return null;
    }

    /** Draws a view tree as a phone screen would and writes it as a PNG. */
    public static File png(View root, File out) throws Exception {
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        return shot(root, out);
    }

    /** Draws a shown screen at its own size, as it is laid out now, and writes it as a PNG. */
    public static File shot(View root, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
