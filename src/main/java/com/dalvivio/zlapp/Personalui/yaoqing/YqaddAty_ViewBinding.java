/*
 * Copies the seven views that YqaddAty uses from its layout into its fields, and clears them on
 * unbind. Utils.findRequiredViewAsType throws when an id is missing or the view has another type,
 * so the activity never sees a partly bound set. The field names here must match the ones declared
 * in YqaddAty.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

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

public class YqaddAty_ViewBinding<T extends YqaddAty> implements Unbinder {
  protected T target;

  @UiThread
  public YqaddAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    // This must be bound before YqaddAty.initViews attaches its TextWatcher to the input.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivEtDel = Utils.findRequiredViewAsType(source, R.id.iv_et_del, "field 'ivEtDel'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.llPrompt = null;
    target.etInput = null;
    target.ivEtDel = null;
    target.tvNum = null;

    // The target is dropped last, after all seven fields have been cleared.
    this.target = null;
  }
}
