/*
 * Fills the five view fields of a GroupCYqAty from the activity's root view and nulls them again
 * on unbind. The fields are the title-bar back button, the two title texts, the list and its
 * pull-to-refresh container.
 */
package com.dalvivio.zlapp.companyui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class GroupCYqAty_ViewBinding<T extends GroupCYqAty> implements Unbinder {
  protected T target;

  @UiThread
  public GroupCYqAty_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must hold all five ids with these view classes, otherwise the lookup throws while
    // binding.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_llt, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.listview = null;
    target.pullToRefreshView = null;

    this.target = null;
  }
}
