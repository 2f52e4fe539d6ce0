/*
 * Fills CompanyJianjieActivity's six bound view fields from a view tree and clears them again. The
 * constructor looks up each id in source and assigns the result to the matching target field.
 * Utils.findRequiredViewAsType fails when a view is missing or has a different type, and it names
 * the field in that error. unbind sets every one of those fields and the stored target back to
 * null.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyJianjieActivity_ViewBinding<T extends CompanyJianjieActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyJianjieActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.etMsgBig = Utils.findRequiredViewAsType(source, R.id.et_msg_big, "field 'etMsgBig'", EditText.class);
        target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
        target.activityCompanyNickName = Utils.findRequiredViewAsType(source, R.id.activity_company_nick_name, "field 'activityCompanyNickName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etMsgBig = null;
        target.tvCountNum = null;
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;
        target.activityCompanyNickName = null;

        this.target = null;
    }
}
