/*
 * Binds each @BindView field of a CCompanyAllNameActivity to its view by id and clears them again
 * on unbind. The constructor looks up ten views in source, each required and cast to the field's
 * type, and unbind sets the same ten fields to null.
 */
package com.dalvivio.zlapp.companyui.changecompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CCompanyAllNameActivity_ViewBinding<T extends CCompanyAllNameActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public CCompanyAllNameActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivEtDel = Utils.findRequiredViewAsType(source, R.id.iv_et_del, "field 'ivEtDel'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.activityCompanyAllName = Utils.findRequiredViewAsType(source, R.id.activity_company_all_name, "field 'activityCompanyAllName'", LinearLayout.class);
        target.nameList = Utils.findRequiredViewAsType(source, R.id.name_list, "field 'nameList'", ListView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
        target.llPrompt1 = Utils.findRequiredViewAsType(source, R.id.ll_prompt1, "field 'llPrompt1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etInput = null;
        target.ivEtDel = null;
        target.tvNum = null;
        target.llPrompt = null;
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.activityCompanyAllName = null;
        target.nameList = null;
        target.baseTopText2 = null;
        target.llPrompt1 = null;

        // Dropping the reference frees the activity from this binding and marks the binding
        // cleared.
        this.target = null;
    }
}
