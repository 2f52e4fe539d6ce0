/*
 * Binds the activity's back button, title text and job ListView into the fields of a
 * SendInvitedAty and clears them again in unbind(). The lookups use resource ids under the given
 * root view, and each one must find a view of the stated class.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class SendInvitedAty_ViewBinding<T extends SendInvitedAty> implements Unbinder {
  protected T target;

  @UiThread
  public SendInvitedAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.zhiweiList = Utils.findRequiredViewAsType(source, R.id.zhiwei_list, "field 'zhiweiList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind(), so a repeated call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.zhiweiList = null;

    this.target = null;
  }
}
