/*
 * Generated ButterKnife binder for JobAllLocationAty: the constructor looks up the back button,
 * title text, RecyclerView, IndexBar and hint text by id under source and stores them in the
 * activity's fields, and unbind sets them back to null. findRequiredViewAsType throws if an id is
 * missing from the layout, naming the field in its message. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.diqu.IndexBar.widget.IndexBar;

public class JobAllLocationAty_ViewBinding<T extends JobAllLocationAty> implements Unbinder {
  protected T target;

  @UiThread
  public JobAllLocationAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.rv = null;
    target.indexBar = null;
    target.tvSideBarHint = null;

    // Clearing target is what makes a later unbind fail at the null check.
    this.target = null;
  }
}
