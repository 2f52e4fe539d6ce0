/*
 * Binds the five row views of a MYattentionAty.ViewHolder to views inside a row layout, and clears
 * them again on unbind. The constructor fills the holder's fields, and unbind nulls them and drops
 * the target, so a second unbind fails.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MYattentionAty$ViewHolder_ViewBinding<T extends MYattentionAty.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MYattentionAty$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given class. The quoted
        // field name only appears in the error raised when the view is missing.
        target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
        target.iv_headimg_resume1 = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume1, "field 'iv_headimg_resume1'", ImageView.class);
        target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
        target.tvDutyResume = Utils.findRequiredViewAsType(source, R.id.tv_duty_resume, "field 'tvDutyResume'", TextView.class);
        target.reLlt = Utils.findRequiredViewAsType(source, R.id.re_llt, "field 'reLlt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once, so a repeated call throws rather than
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeadimgResume = null;
        target.iv_headimg_resume1 = null;
        target.tvNameResume = null;
        target.tvDutyResume = null;
        target.reLlt = null;

        this.target = null;
    }
}
