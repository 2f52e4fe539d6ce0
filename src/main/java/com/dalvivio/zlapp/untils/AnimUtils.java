package com.dalvivio.zlapp.untils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The small show and hide animations of floating buttons, bars and bubbles. The other names are the
 * same calls under the names the screens use.
 */
public class AnimUtils {

    private static final long DURATION = 300;

    /** Fades and grows the view in. */
    public static void showView(View view) {
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }

    /** Fades and shrinks the view out, then removes it from the layout. */
    public static void hideView(final View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.addAnimation(new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        goneAtEnd(view, set);
        view.startAnimation(set);
    }

    /** Slides a bottom bar up into view. */
    public static void slideIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(createShowAnimation(null));
    }

    /** Slides a bottom bar down out of view. */
    public static void slideOut(View view) {
        Animation animation = createHideAnimation();
        goneAtEnd(view, animation);
        view.startAnimation(animation);
    }

    /** The view leaves the layout once animation has played. */
    private static void goneAtEnd(final View view, Animation animation) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
    }

    /** Moves in from its own height below, telling listener. */
    public static Animation createShowAnimation(Animation.AnimationListener listener) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        return animation;
    }

    /** Moves out by its own height downwards. */
    public static Animation createHideAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Jumps the view by dy pixels and back, over duration ms. */
    public static void shakeView(View view, int dy, long duration) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, dy);
        animation.setDuration(duration / 2);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /** Fades the view in. */
    public static void animate(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    public static void show(View view) {
        showView(view);
    }

    public static void playAnim(View view) {
        showView(view);
    }

    public static void hide(View view) {
        hideView(view);
    }

    public static void hideWithAnim(View view) {
        hideView(view);
    }

    public static Animation showAnimation(Animation.AnimationListener listener) {
        return createShowAnimation(listener);
    }

    public static Animation createEnterAnimation(Animation.AnimationListener listener) {
        return createShowAnimation(listener);
    }

    public static Animation hideAnimation() {
        return createHideAnimation();
    }

    public static Animation createExitAnimation() {
        return createHideAnimation();
    }
}
