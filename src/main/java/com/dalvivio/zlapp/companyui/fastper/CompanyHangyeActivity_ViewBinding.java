/*
 * Binds eight views of the industry screen's layout onto the fields of a CompanyHangyeActivity and
 * clears them again, as a ButterKnife Unbinder. The constructor must run after the layout is set
 * on the activity, and unbind must run once, later, to drop the view references.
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

/**
 * The constructor fills every field at once, and unbind nulls them all, so the target is either
 * fully bound or fully cleared.
 */
public class CompanyHangyeActivity_ViewBinding<T extends CompanyHangyeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyHangyeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class;
    // it fails with the quoted field name when the id is not found.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivEtDel = Utils.findRequiredViewAsType(source, R.id.iv_et_del, "field 'ivEtDel'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.lvListCover = Utils.findRequiredViewAsType(source, R.id.lv_list_cover, "field 'lvListCover'", ListView.class);
    target.activityCompanyNickname = Utils.findRequiredViewAsType(source, R.id.activity_company_nickname, "field 'activityCompanyNickname'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInput = null;
    target.ivEtDel = null;
    target.tvNum = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.lvListCover = null;
    target.activityCompanyNickname = null;

    // Dropping the target lets the activity be garbage collected even while this binder object is
    // still referenced.
    this.target = null;
  }
}
