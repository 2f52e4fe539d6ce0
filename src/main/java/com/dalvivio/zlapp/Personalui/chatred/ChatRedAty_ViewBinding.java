/*
 * Connects ChatRedAty's eight @BindView fields to views in its layout and detaches them again. The
 * constructor looks up each id in the source view, checks its type and assigns it to the matching
 * field of the target. unbind clears those fields and the stored target.
 */
package com.dalvivio.zlapp.Personalui.chatred;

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

public class ChatRedAty_ViewBinding<T extends ChatRedAty> implements Unbinder {
    protected T target;

    @UiThread
    public ChatRedAty_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when an id is missing from the
        // layout or has another view type.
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
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopText1 = null;
        target.llBack = null;
        target.toolbarMine = null;
        target.etMoney = null;
        target.etMessage = null;
        target.tvNumMessage = null;
        target.money = null;
        target.btnSend = null;

        // Dropping the target lets the binding stop holding the activity.
        this.target = null;
    }
}
