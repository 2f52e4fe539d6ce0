/*
 * Finds the four views of one MineFragmentW.ViewHolder row in the row's source view and stores
 * each in the holder's matching field; unbind later nulls those fields and drops the target.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MineFragmentW$ViewHolder_ViewBinding<T extends MineFragmentW.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineFragmentW$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException, naming the quoted field, if the
    // id is missing or the view is of another class.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvLocationResume = Utils.findRequiredViewAsType(source, R.id.tv_location_resume, "field 'tvLocationResume'", TextView.class);
    target.editLlt = Utils.findRequiredViewAsType(source, R.id.edit_llt, "field 'editLlt'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, unbind works once and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClass = null;
    target.tvLocationResume = null;
    target.editLlt = null;
    target.tvEdit = null;

    this.target = null;
  }
}
