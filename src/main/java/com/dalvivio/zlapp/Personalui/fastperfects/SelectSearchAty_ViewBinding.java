/*
 * Connects the seven @BindView fields of SelectSearchAty to views under a given root and clears
 * them again later. The constructor looks each id up with Utils.findRequiredViewAsType, which
 * throws an error naming the field when the id is missing or the view has another type. unbind
 * nulls every field and the stored target.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class SelectSearchAty_ViewBinding<T extends SelectSearchAty> implements Unbinder {
  protected T target;

  /**
   * The source view must contain all seven ids; a missing one stops binding at that field.
   */
  @UiThread
  public SelectSearchAty_ViewBinding(T target, View source) {
    this.target = target;

    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.name_name = Utils.findRequiredViewAsType(source, R.id.name_name, "field 'name_name'", AppCompatEditText.class);
    target.basetitle2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'basetitle2'", TextView.class);
    target.name_length = Utils.findRequiredViewAsType(source, R.id.name_length, "field 'name_length'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.nameList = Utils.findRequiredViewAsType(source, R.id.name_list, "field 'nameList'", ListView.class);
    target.ivDelModifytel = Utils.findRequiredViewAsType(source, R.id.iv_del_modifytel, "field 'ivDelModifytel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.name_name = null;
    target.basetitle2 = null;
    target.name_length = null;
    target.baseTopLeftBtn = null;
    target.nameList = null;
    target.ivDelModifytel = null;

    this.target = null;
  }
}
