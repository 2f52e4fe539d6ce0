/*
 * Binds the eight views of the red-packet screen to its fields by id and clears them on unbind.
 * The constructor looks each id up in the given source view and casts it to the field's type.
 * unbind nulls every field and then the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * 送红包
 */
public class ZoonRedAty_ViewBinding<T extends ZoonRedAty> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each lookup fails when the id is not found in the source view.
     */
    @UiThread
    public ZoonRedAty_ViewBinding(T target, View source) {
        this.target = target;
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.toolbarMine = Utils.findRequiredViewAsType(source, R.id.toolbar_mine, "field 'toolbarMine'", RelativeLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.tvNumMessage = Utils.findRequiredViewAsType(source, R.id.tv_num_message, "field 'tvNumMessage'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopText1 = null;
        target.llBack = null;
        target.toolbarMine = null;
        target.etMoney = null;
        target.etMessage = null;
        target.tvNumMessage = null;
        target.money = null;
        target.btnSend = null;

        this.target = null;
    }
}
