/*
 * Butter Knife binding that fills the seven view fields of SelectSearchAty from a layout root and
 * clears them again. The constructor assigns each field by resource id. unbind nulls the fields
 * and drops the target, so it can run only once.
 */
package com.dalvivio.zlapp.partjob.wantpart.pre;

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

  @UiThread
  public SelectSearchAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description, which Butter Knife uses in its error when a view is
    // missing or has another type.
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
    // A second unbind fails here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping its views after unbinding.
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
