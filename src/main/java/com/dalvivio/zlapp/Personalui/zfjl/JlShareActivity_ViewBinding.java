/*
 * Binds the activity's back bar, title, top-right button and list from the source view onto the
 * target's fields, and clears them on unbind. ButterKnife.bind(this) in JlShareActivity.initViews
 * goes through this class, so a layout lacking any of these four ids fails at bind time.
 */
package com.dalvivio.zlapp.Personalui.zfjl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class JlShareActivity_ViewBinding<T extends JlShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JlShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails, naming the field, if its id is absent or the view has another
    // class.
    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.tvTitleBlue = Utils.findRequiredViewAsType(source, R.id.tv_title_blue, "field 'tvTitleBlue'", TextView.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice, since the target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.llBackBlue = null;
    target.tvTitleBlue = null;
    target.baseTopRightBtn = null;
    target.listview = null;

    this.target = null;
  }
}
