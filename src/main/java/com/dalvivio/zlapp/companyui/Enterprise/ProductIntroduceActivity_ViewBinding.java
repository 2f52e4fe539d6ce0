/*
 * Connects fourteen views of a ProductIntroduceActivity to its fields and releases them: the
 * constructor looks up each view by id in the source view and checks its type, and unbind nulls
 * every field and then the target reference. A binding can be used only once; after unbind,
 * this.target is null and a further unbind throws IllegalStateException.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ProductIntroduceActivity_ViewBinding<T extends ProductIntroduceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductIntroduceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or holds a different view type, so a layout change that drops or retypes one of these ids
    // breaks the screen at creation rather than later with a null field.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.numName = Utils.findRequiredViewAsType(source, R.id.num_name, "field 'numName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
    target.numIntroduce = Utils.findRequiredViewAsType(source, R.id.num_introduce, "field 'numIntroduce'", TextView.class);
    target.numWeb = Utils.findRequiredViewAsType(source, R.id.num_web, "field 'numWeb'", TextView.class);
    target.editWeb = Utils.findRequiredViewAsType(source, R.id.edit_web, "field 'editWeb'", EditText.class);
    target.editClear = Utils.findRequiredViewAsType(source, R.id.edit_clear, "field 'editClear'", ImageView.class);
    target.activityProductIntroduce = Utils.findRequiredViewAsType(source, R.id.activity_product_introduce, "field 'activityProductIntroduce'", LinearLayout.class);
    target.editWebClear = Utils.findRequiredViewAsType(source, R.id.edit_web_clear, "field 'editWebClear'", ImageView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.lltProduct = Utils.findRequiredViewAsType(source, R.id.llt_product, "field 'lltProduct'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity's views be released even while this binding object is
    // still referenced; afterwards the activity must not touch these fields.
    target.imgProduct = null;
    target.numName = null;
    target.editName = null;
    target.editIntroduce = null;
    target.numIntroduce = null;
    target.numWeb = null;
    target.editWeb = null;
    target.editClear = null;
    target.activityProductIntroduce = null;
    target.editWebClear = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.lltProduct = null;

    this.target = null;
  }
}
