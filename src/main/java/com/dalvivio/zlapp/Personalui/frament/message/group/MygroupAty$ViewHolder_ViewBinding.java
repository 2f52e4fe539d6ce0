/*
 * Fills the six row fields of a MygroupAty.ViewHolder from an inflated group row, including the
 * nine-grid avatar view, and releases them in unbind. The holder is the target. unbind nulls every
 * field it set plus the target, so a second call hits the "already cleared" check.
 */
package com.dalvivio.zlapp.Personalui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.nineGridImageview.LQRNineGridImageView;

public class MygroupAty$ViewHolder_ViewBinding<T extends MygroupAty.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MygroupAty$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // iv_head must be an LQRNineGridImageView in the row layout. A missing id or another view
        // type stops the constructor with an error that names the quoted field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", LQRNineGridImageView.class);
        target.tvTipsMessage = Utils.findRequiredViewAsType(source, R.id.tv_tips_message, "field 'tvTipsMessage'", TextView.class);
        target.tvNameMessage = Utils.findRequiredViewAsType(source, R.id.tv_name_message, "field 'tvNameMessage'", TextView.class);
        target.tvTimeMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_message, "field 'tvTimeMessage'", TextView.class);
        target.tvContentMessage = Utils.findRequiredViewAsType(source, R.id.tv_content_message, "field 'tvContentMessage'", TextView.class);
        target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reaching the throw means unbind already ran once for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvTipsMessage = null;
        target.tvNameMessage = null;
        target.tvTimeMessage = null;
        target.tvContentMessage = null;
        target.llt = null;

        this.target = null;
    }
}
