/*
 * Binds a DatetimeAdp row holder's text label and delete container from the row view, and clears
 * both on unbind. unbind may be called only once.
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

public class DatetimeAdp$ViewHolder_ViewBinding<T extends DatetimeAdp.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DatetimeAdp$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks the id or holds a different view class.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.del = null;

    this.target = null;
  }
}
