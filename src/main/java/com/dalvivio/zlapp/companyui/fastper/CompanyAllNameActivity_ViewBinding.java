/*
 * Connects each @BindView field of CompanyAllNameActivity to its view under a given root and
 * clears those fields on unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails with a message naming the field when a view is missing
 * or has the wrong type. unbind nulls the same nine fields and drops the target. A second unbind
 * therefore finds no target and throws IllegalStateException.
 */
package com.dalvivio.zlapp.companyui.fastper;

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

public class CompanyAllNameActivity_ViewBinding<T extends CompanyAllNameActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public CompanyAllNameActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is independent of the others, and the strings passed in appear only in error
        // messages.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivEtDel = Utils.findRequiredViewAsType(source, R.id.iv_et_del, "field 'ivEtDel'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.activityCompanyAllName = Utils.findRequiredViewAsType(source, R.id.activity_company_all_name, "field 'activityCompanyAllName'", LinearLayout.class);
        target.nameList = Utils.findRequiredViewAsType(source, R.id.name_list, "field 'nameList'", ListView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, since the target is dropped at the end of the first
        // call.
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

        this.target = null;
    }
}
