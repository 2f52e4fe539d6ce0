/*
 * Binds the five views of CompanyRenOverActivityjz by looking each id up in the source view and
 * assigning it to the matching field, then clears them again on unbind. Construction must happen
 * on the UI thread, and unbind may run only once.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyRenOverActivityjz_ViewBinding<T extends CompanyRenOverActivityjz> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRenOverActivityjz_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class; the quoted field name appears in that error.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.overBack = Utils.findRequiredViewAsType(source, R.id.over_back, "field 'overBack'", TextView.class);
    target.overAgin = Utils.findRequiredViewAsType(source, R.id.over_agin, "field 'overAgin'", TextView.class);
    target.msgtext = Utils.findRequiredViewAsType(source, R.id.msgtext, "field 'msgtext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.overBack = null;
    target.overAgin = null;
    target.msgtext = null;

    // Dropping the reference lets the activity be collected and makes a repeated unbind
    // detectable.
    this.target = null;
  }
}
