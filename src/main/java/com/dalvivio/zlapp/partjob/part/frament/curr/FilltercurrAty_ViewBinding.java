/*
 * Butter Knife view binding for FilltercurrAty. The constructor looks up each required view by id
 * in the source view and assigns it to the target's field with a type check. unbind nulls those
 * fields and the stored target, and a second unbind throws.
 */
package com.dalvivio.zlapp.partjob.part.frament.curr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.FlowLayout;

public class FilltercurrAty_ViewBinding<T extends FilltercurrAty> implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null state is the marker for a finished
   * unbind.
   */
  protected T target;

  /**
   * A missing id or a view of the wrong class makes the lookup throw an IllegalStateException that
   * names the field.
   */
  @UiThread
  public FilltercurrAty_ViewBinding(T target, View source) {
    this.target = target;

    target.exitLlt = Utils.findRequiredViewAsType(source, R.id.exit_llt, "field 'exitLlt'", LinearLayout.class);
    target.wrapLayoutSex = Utils.findRequiredViewAsType(source, R.id.wrap_layout_sex, "field 'wrapLayoutSex'", FlowLayout.class);
    target.wrapLayoutSg = Utils.findRequiredViewAsType(source, R.id.wrap_layout_sg, "field 'wrapLayoutSg'", FlowLayout.class);
    target.wrapLayoutJobstime = Utils.findRequiredViewAsType(source, R.id.wrap_layout_jobstime, "field 'wrapLayoutJobstime'", FlowLayout.class);
    target.wrapLayoutJobyear = Utils.findRequiredViewAsType(source, R.id.wrap_layout_jobyear, "field 'wrapLayoutJobyear'", FlowLayout.class);
    target.loginNext = Utils.findRequiredViewAsType(source, R.id.login_next, "field 'loginNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind, since the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitLlt = null;
    target.wrapLayoutSex = null;
    target.wrapLayoutSg = null;
    target.wrapLayoutJobstime = null;
    target.wrapLayoutJobyear = null;
    target.loginNext = null;

    // Dropping the target after its fields are cleared arms the guard for any later call.
    this.target = null;
  }
}
