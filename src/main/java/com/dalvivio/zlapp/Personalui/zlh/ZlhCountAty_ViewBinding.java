/*
 * Wires ZlhCountAty's ten @BindView fields to views in a layout and later clears them. The
 * constructor looks up each view by id with findRequiredViewAsType, which throws if the view is
 * absent or of another type. unbind sets every field back to null so the activity no longer holds
 * its views.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.viewpager.CustomScrollViewPager;

public class ZlhCountAty_ViewBinding<T extends ZlhCountAty> implements Unbinder {

    protected T target;

    @UiThread
    public ZlhCountAty_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup passes the field name, so a failure message points at the field whose id or
        // type does not match the layout.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", LinearLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.lltUser = Utils.findRequiredViewAsType(source, R.id.llt_user, "field 'lltUser'", LinearLayout.class);
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
        target.lltPic = Utils.findRequiredViewAsType(source, R.id.llt_pic, "field 'lltPic'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The binding is single-use: target is nulled at the end, so a second unbind call fails
        // here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;
        target.line = null;
        target.baseTitle = null;
        target.viewpager = null;
        target.tvUser = null;
        target.lltUser = null;
        target.tvPic = null;
        target.lltPic = null;

        this.target = null;
    }
}
