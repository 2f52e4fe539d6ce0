package com.dalvivio.zlapp.custom.keunum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.dalvivio.zlapp.R;

/**
 * Dialog that shows a caller-supplied view almost full screen. Only the constructors that take an
 * Activity set the activity and view; the others need setView before the dialog is shown.
 */
public class ViewDialog extends Dialog {

    /**
     * Defaults to true, so a tap outside dismisses the dialog unless a constructor or the setter
     * turns it off before onCreate.
     */
    private boolean cancelOnTouchOutside = true;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    private View view;
    Activity activity;

    public ViewDialog(Activity activity, View view, int theme) {
        super(activity, theme);
        this.activity = activity;
        this.view = view;
    }

    /**
     * This form and the one below leave activity and view null, so onCreate fails unless setView
     * is called first.
     */
    public ViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ViewDialog(Context context) {
        this(context, 0);
    }

    public ViewDialog(Activity context, View view) {
        super(context, R.style.passs_MyDialog);
        activity = context;
        this.view = view;
    }

    public ViewDialog(Activity context, View view,boolean cancelOnTouchOutside) {
        super(context, R.style.passs_MyDialog);
        activity = context;
        this.view = view;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is added here, not in a constructor, so setView has an effect only if it is
        // called before the dialog is first shown.
        setContentView(view);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        DisplayMetrics dm = new DisplayMetrics();
        // Measures the screen through the host activity's display, so the dialog's size follows
        // that activity's screen size; without an activity, the dialog context's display is used.
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        } else {
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(dm);
        }
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = width;    //宽度设置为屏幕
        // For example, a 1920-pixel-high screen gives a 1860-pixel dialog. The height is taken
        // from the activity's display at creation and is not recalculated after that.
        p.height = height - 60;   //高度设置为屏幕高度减 60
        getWindow().setAttributes(p);

    }
}
