/*
 * Shows toasts, a loading dialog and 300 ms fade animations. Most toast calls share one static
 * Toast, created on first use and afterwards only given new text. As a result, a newer message
 * replaces the older one on screen, and cancelToast can hide it; showCenteredToast builds its own
 * Toast instead. The static loadingDialog holds at most one dialog, which showLoading replaces and
 * dismissLoading clears. dimWindow and brightenWindow animate in opposite directions, as do
 * fadeInView and fadeOutView.
 */
package com.dalvivio.zlapp.untils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalvivio.zlapp.base.Zlapp;

public class UiUtils {

    /**
     * Set by showLoading and cleared by dismissLoading; each call replaces the reference, so only
     * the latest dialog can be dismissed through this class.
     */
    protected static LoadingDialog loadingDialog;

    private static Toast toast = null; // Use static variable for reuse

    /**
     * Show a simple toast message
     */
    public static void showToast(String msg) {
        try {
           // 确保Toast实例单例，防止重复创建Toast对象
                if (toast == null) {
                    // The first message and the Zlapp instance fix the shared Toast; later calls
                    // only change its text.
                    toast = Toast.makeText(Zlapp.getInstance(), msg, Toast.LENGTH_SHORT);

            }
            // Messages that StringUtils reports as empty are not shown.
            if (!StringUtils.isNullOrEmpty(msg)) {
                toast.setText(msg);
                toast.setGravity(Gravity.CENTER, 0, 0); // Set default center gravity
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastWithContext(Context context, String msg) {
        // 确保Toast实例单例，防止重复创建Toast对象
        if (toast == null) {
            // The passed context is used only when no shared Toast exists yet and is ignored
            // afterwards.
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);

        }
        if (!StringUtils.isNullOrEmpty(msg)) {
            toast.setText(msg);
            toast.setGravity(Gravity.CENTER, 0, 0); // Set default center gravity
            toast.show();
        }
    }

    public static void showToastResId(int resId) {
        showToast(Zlapp.getInstance().getString(resId));
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Show a toast telling that the server is unreachable
     */
    public static void showNetworkError() {
        showToast("服务器未连接,请检查您的网络设置");
    }

    public static void showCenteredToast(Context context, String message) {
        try {
            // A new local Toast, separate from the shared one, so cancelToast cannot hide it and
            // repeated calls can queue several.
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void dimWindow(Context context) {
        try {
            // Animates the window alpha from 1.0 to 0.5 over 300 ms. context must be an Activity,
            // because each frame casts it to reach the window.
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
            alphaAnimator.setDuration(300); // 设置弹窗淡化动画持续时间，单位为毫秒
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
                    lp.alpha = alpha;
                    ((Activity)context).getWindow().setAttributes(lp);
                }
            });
            alphaAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void brightenWindow(Context context) {
        try {
            // Runs dimWindow in reverse, from 0.5 to 1.0, and always starts at 0.5 whatever the
            // current alpha is.
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
            alphaAnimator.setDuration(300); // 设置弹窗淡化动画持续时间，单位为毫秒
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
                    lp.alpha = alpha;
                    ((Activity)context).getWindow().setAttributes(lp);
                }
            });
            alphaAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void fadeInView(Context context,final View view) {
        try {
            // Animates the background drawable's alpha from 0 to 255. The view must have a
            // background, since each frame calls setAlpha on it.
            ValueAnimator animator = ValueAnimator.ofInt(0, 255);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (int) animation.getAnimatedValue();
                    view.getBackground().setAlpha(alpha);
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static  void  fadeOutView(Context context,final View view) {
        try {
            // Mirror of fadeInView, from 255 down to 0.
            ValueAnimator animator = ValueAnimator.ofInt(255, 0);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (int) animation.getAnimatedValue();
                    view.getBackground().setAlpha(alpha);
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoading(Context mContext) {
        // Any earlier dialog is dismissed first, so this class never leaves two loading dialogs on
        // screen.
        dismissLoading();
        loadingDialog = null;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.setMessage("正在加载");
        try {
            // The dialog is shown only when called on the main thread; a call from another thread
            // creates it but shows nothing.
            if (!loadingDialog.isShowing() && com.bumptech.glide.util.Util.isOnMainThread()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissLoading() {
        try {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
            // The reference is cleared even when no dialog existed, so the next showLoading always
            // builds a new dialog.
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
