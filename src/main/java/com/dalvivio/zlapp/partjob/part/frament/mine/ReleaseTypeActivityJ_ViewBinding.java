/*
 * Binds the job-type screen's list, back button, title text and root layout into
 * ReleaseTypeActivityJ's fields, and nulls those fields on unbind. Unbind may run only once.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ReleaseTypeActivityJ_ViewBinding<T extends ReleaseTypeActivityJ> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseTypeActivityJ_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view class, so the layout must
    // provide all four.
    target.listType = Utils.findRequiredViewAsType(source, R.id.list_type, "field 'listType'", ListView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.activityReleaseType = Utils.findRequiredViewAsType(source, R.id.activity_release_type, "field 'activityReleaseType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listType = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.activityReleaseType = null;

    this.target = null;
  }
}
