/*
 * Wires the three row views of a recruiter list item into a PersonnelHolder: the constructor finds
 * each one by id in the row view and casts it, and unbind clears the same fields. Unbind works
 * once per instance; a second call throws because the target reference has already been dropped.
 */
package com.dalvivio.zlapp.companyui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PersonalManageActivity$PersonnelBindAdapter$PersonnelHolder_ViewBinding<T extends PersonalManageActivity.PersonnelBindAdapter.PersonnelHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalManageActivity$PersonnelBindAdapter$PersonnelHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view is not an
    // ImageView, and the quoted field name appears in that failure's message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvSendName = null;
    target.tvSendNum = null;

    this.target = null;
  }
}
