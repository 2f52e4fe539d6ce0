/*
 * Butter Knife binding for CuryxListAty's row ViewHolder: the constructor assigns the three
 * required row views to the holder with a type check, and unbind nulls them and the target,
 * throwing if it is called twice.
 */
package com.dalvivio.zlapp.partjob.part.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CuryxListAty$ViewHolder_ViewBinding<T extends CuryxListAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CuryxListAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A row layout without any of these ids, or with a view of another class, makes this throw an
    // IllegalStateException.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvLocationResume = Utils.findRequiredViewAsType(source, R.id.tv_location_resume, "field 'tvLocationResume'", TextView.class);
    target.editLlt = Utils.findRequiredViewAsType(source, R.id.edit_llt, "field 'editLlt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves the target null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClass = null;
    target.tvLocationResume = null;
    target.editLlt = null;

    this.target = null;
  }
}
