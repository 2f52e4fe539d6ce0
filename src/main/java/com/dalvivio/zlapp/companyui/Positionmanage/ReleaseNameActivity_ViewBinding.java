/*
 * Connects six views from a ReleaseNameActivity layout to that activity's fields. The constructor
 * finds each view by id and assigns it, failing with an exception on an absent or mistyped view.
 * unbind nulls the fields and the target, and throws if it is called again.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ReleaseNameActivity_ViewBinding<T extends ReleaseNameActivity> implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public ReleaseNameActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted name appears only in the lookup failure message.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivEtDel = Utils.findRequiredViewAsType(source, R.id.iv_et_del, "field 'ivEtDel'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, since the fields were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etInput = null;
        target.ivEtDel = null;
        target.tvNum = null;
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;

        this.target = null;
    }
}
