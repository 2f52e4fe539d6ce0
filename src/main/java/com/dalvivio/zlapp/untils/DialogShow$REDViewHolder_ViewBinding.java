/*
 * Connects the six view fields of the red-envelope holder to the views of an inflated layout, and
 * later clears them. The constructor finds each view by id and casts it to the field's type. A
 * layout that lacks any of these ids therefore fails as soon as binding starts. unbind nulls every
 * field and then the target itself, so a second call finds nothing to clear and throws instead.
 */
package com.dalvivio.zlapp.untils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class DialogShow$REDViewHolder_ViewBinding<T extends DialogShow.REDViewHolder> implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value is how unbind recognises
     * bindings that were already cleared.
     */
    protected T target;

    @UiThread
    public DialogShow$REDViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
        target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
        target.okText = Utils.findRequiredViewAsType(source, R.id.ok_text, "field 'okText'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.rlLook = Utils.findRequiredViewAsType(source, R.id.rl_look, "field 'rlLook'", LinearLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.moneyText = null;
        target.shareText = null;
        target.okText = null;
        target.llShow = null;
        target.rlLook = null;
        target.imgClose = null;

        this.target = null;
    }
}
