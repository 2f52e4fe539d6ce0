/*
 * Connects each of the thirteen @BindView fields of PersonalManageActivity to its view in the
 * given source view, checking that the id exists and that the view has the declared type. unbind
 * sets the same thirteen fields back to null and drops the target, so a second call fails with
 * IllegalStateException. The constructor is marked for the UI thread. A field added to or removed
 * from the activity must be matched both here and in unbind.
 */
package com.dalvivio.zlapp.companyui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class PersonalManageActivity_ViewBinding<T extends PersonalManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumRecruit = Utils.findRequiredViewAsType(source, R.id.tv_num_recruit, "field 'tvNumRecruit'", TextView.class);
    target.tvAddJob = Utils.findRequiredViewAsType(source, R.id.tv_add_job, "field 'tvAddJob'", TextView.class);
    target.llClaim = Utils.findRequiredViewAsType(source, R.id.ll_claim, "field 'llClaim'", LinearLayout.class);
    // listRecruit is looked up as the project's CustomListview, so the view under list_recruit in
    // the layout must be that class or a subclass of it.
    target.listRecruit = Utils.findRequiredViewAsType(source, R.id.list_recruit, "field 'listRecruit'", CustomListview.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.frmMsg = Utils.findRequiredViewAsType(source, R.id.frm_msg, "field 'frmMsg'", FrameLayout.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", TextView.class);
    target.activityPersonalManage = Utils.findRequiredViewAsType(source, R.id.activity_personal_manage, "field 'activityPersonalManage'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.bindShow = Utils.findRequiredViewAsType(source, R.id.bind_show, "field 'bindShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumRecruit = null;
    target.tvAddJob = null;
    target.llClaim = null;
    target.listRecruit = null;
    target.llTop = null;
    target.tvUser = null;
    target.llEmpty = null;
    target.frmMsg = null;
    target.btnBind = null;
    target.activityPersonalManage = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.bindShow = null;

    // Nulling target last is what makes the guard above reject a repeated unbind.
    this.target = null;
  }
}
