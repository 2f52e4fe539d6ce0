package com.dalvivio.zlapp.tools;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a shown screen at its real size, as a person sees and touches it: each view's size and place, and the controls
 * and texts that the code uses (views with the app's ids) that are 0 px, off the screen, covered, blank, or in the
 * colour of what lies under them.
 */
public final class Layouts {

    /** Stands for a background that is not one plain colour. */
    private static final int UNKNOWN = 0xff808081;

    private Layouts() {
    }

    /** What a person can't see or touch on this screen, one line each; empty when all is usable. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        check(root, root, out);
        return out;
    }

    private static void check(View root, View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) check(root, g.getChildAt(i), out);
        }
        if ((v.getId() >>> 24) != 0x7f) return;
        boolean control = v.isClickable() || v.isLongClickable() || v instanceof EditText;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        boolean image = v instanceof ImageView && ((ImageView) v).getDrawable() != null;
        if (!control && !text && !image) return;
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            if (!paints(v)) return; // nothing in it yet: the code has not filled it
            out.add(name(v) + ": 0 px");
            return;
        }
        Rect r = new Rect();
        boolean shown = v.getGlobalVisibleRect(r);
        if (scrolls(v)) {
            if (!shown) return; // further down a list or a scroll view: reached by scrolling
        } else if (!shown) {
            out.add(name(v) + ": off the screen");
            return;
        } else if (r.width() < v.getWidth() * 3 / 4 || r.height() < v.getHeight() * 3 / 4) {
            out.add(name(v) + ": cut off, " + r.width() + "x" + r.height() + " shown");
        }
        int x = r.centerX(), y = r.centerY();
        if (control) {
            View hit = touched(root, x, y);
            if (hit == null || !within(hit, v)) out.add(name(v) + ": a touch at its middle reaches " + name(hit));
            if (!(v instanceof TextView || v instanceof ImageView || v instanceof AbsListView) && !paints(v)) {
                out.add(name(v) + ": blank, no word or image"); // texts and images are the code's to fill
            }
        } else {
            View top = topPainter(root, x, y, null);
            if (top != null && !within(top, v)) out.add(name(v) + ": covered by " + name(top));
        }
        if (text) {
            View under = topPainter(root, x, y, v);
            int back = colour(v) != 0 ? colour(v) : under == null ? Color.WHITE : colour(under);
            int fore = ((TextView) v).getCurrentTextColor();
            if (back != 0 && back != UNKNOWN && close(fore, back)) out.add(name(v) + ": text in the colour of its background");
        }
    }

    /** The view that takes a touch at this point of the window, or null: the topmost clickable one, as dispatch goes. */
    public static View touched(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !contains(v, x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View t = touched(g.getChildAt(i), x, y);
                if (t != null) return t;
            }
        }
        return v.isClickable() || v.isLongClickable() || v instanceof AbsListView ? v : null;
    }

    /** Taps a view by touch at the middle of its shown part, as a finger would; false if the touch goes elsewhere. */
    public static boolean tap(View v) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) return false;
        View root = v.getRootView();
        View hit = touched(root, r.centerX(), r.centerY());
        if (hit == null || !within(hit, v) && !within(v, hit)) return false; // reaches it, or the control it is in
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return true;
    }

    /** Each shown view with its class, id, place and size in px, and its text; indented by depth. */
    public static String dump(View root) {
        StringBuilder s = new StringBuilder();
        dump(root, 0, s);
        return s.toString();
    }

    private static void dump(View v, int depth, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        s.append("  ".repeat(depth)).append(name(v)).append(" @").append(at[0]).append(',').append(at[1])
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s.append(" \"").append(((TextView) v).getText()).append('"');
        }
        s.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, s);
        }
    }

    /** The last view drawn at this point that paints something, stopping before `before` when it is given. */
    private static View topPainter(View root, int x, int y, View before) {
        View[] found = new View[1];
        paintOrder(root, x, y, before, found);
        return found[0];
    }

    private static boolean paintOrder(View v, int x, int y, View before, View[] found) {
        if (v == before) return true;
        if (v.getVisibility() != View.VISIBLE || !contains(v, x, y)) return false;
        if (colour(v) != 0 || v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            found[0] = v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (paintOrder(g.getChildAt(i), x, y, before, found)) return true;
            }
        }
        return false;
    }

    /** The colour a view paints its background with: a plain colour, opaque grey for other drawables, 0 for none. */
    private static int colour(View v) {
        Drawable d = v.getBackground() == null ? null : v.getBackground().getCurrent();
        int c;
        if (d == null) return 0;
        else if (d instanceof ColorDrawable) c = ((ColorDrawable) d).getColor();
        else if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
            c = ((GradientDrawable) d).getColor().getDefaultColor();
        } else return UNKNOWN;
        return Color.alpha(c) < 0x80 ? 0 : c;
    }

    private static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 60;
    }

    private static boolean paints(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v.getBackground() != null || v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof TextView && ((TextView) v).getHint() != null
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof TextView) {
            for (Drawable d : ((TextView) v).getCompoundDrawables()) if (d != null) return true;
        }
        if (v instanceof android.widget.CompoundButton || !(v instanceof ViewGroup) && own(v)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (paints(g.getChildAt(i))) return true;
        }
        return false;
    }

    /** A view class of the app or of a library other than Android's, which may draw itself. */
    private static boolean own(View v) {
        String c = v.getClass().getName();
        return !c.startsWith("android.");
    }

    private static boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.support.v7.widget.RecyclerView
                    || p instanceof android.support.v4.view.ViewPager) return true;
        }
        return false;
    }

    private static boolean contains(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return x >= at[0] && y >= at[1] && x < at[0] + v.getWidth() && y < at[1] + v.getHeight();
    }

    /** Whether v is inside (or is) the view `in`. */
    private static boolean within(View v, View in) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == in) return true;
        return false;
    }

    static String name(View v) {
        if (v == null) return "nothing";
        String id = "";
        if ((v.getId() >>> 24) == 0x7f) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        return v.getClass().getSimpleName() + id;
    }
}
