/*
 * Looks up each view of the nickname screen by id and stores it in the matching field of the
 * activity, and clears those fields again on unbind. ButterKnife's findRequiredViewAsType throws
 * if a view is missing or has the wrong type.
 */
package com.dalvivio.zlapp.companyui.fastper;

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

public class CompanyNicknameActivity_ViewBinding<T extends CompanyNicknameActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyNicknameActivity_ViewBinding(T target, View source) {
        // The target is kept so that unbind can null its fields later.
        this.target = target;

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
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.etInput = null;
        target.ivEtDel = null;
        target.tvNum = null;
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;


        // A null target marks this binding as cleared.
        this.target = null;
    }
}
