/*
 * Wires the views of a ZlhQfAty screen to its fields and clears them again later. The constructor
 * looks up each view by id inside the given root view, checks it against the expected widget
 * class, and stores it in the matching field of the target. unbind then sets every one of those
 * fields back to null and drops the target. unbind works once per binding: a second call finds the
 * target already null and throws.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class ZlhQfAty_ViewBinding<T extends ZlhQfAty> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses ButterKnife's required-view helper. That helper throws an
   * IllegalStateException naming the field when the id is missing from source or the view is not
   * of the given class. The layout must therefore hold all twenty ids, each with the widget type
   * shown here.
   */
  @UiThread
  public ZlhQfAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", RelativeLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_qf, "field 'tvQf'", TextView.class);
    target.rltTop = Utils.findRequiredViewAsType(source, R.id.rlt_top, "field 'rltTop'", RelativeLayout.class);
    target.tvQftp = Utils.findRequiredViewAsType(source, R.id.tv_qftp, "field 'tvQftp'", TextView.class);
    target.tvQftext = Utils.findRequiredViewAsType(source, R.id.tv_qftext, "field 'tvQftext'", TextView.class);
    target.tvQfpic = Utils.findRequiredViewAsType(source, R.id.tv_qfpic, "field 'tvQfpic'", TextView.class);
    target.lltSelect = Utils.findRequiredViewAsType(source, R.id.llt_select, "field 'lltSelect'", LinearLayout.class);
    target.tvTitme = Utils.findRequiredViewAsType(source, R.id.tv_titme, "field 'tvTitme'", TextView.class);
    // customlist must be the app's CustomListview, not a plain ListView, or the type check fails.
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.loginOk = Utils.findRequiredViewAsType(source, R.id.login_ok, "field 'loginOk'", TextView.class);
    target.lltQfitem = Utils.findRequiredViewAsType(source, R.id.llt_qfitem, "field 'lltQfitem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks that unbind has already run, so a repeat call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.line = null;
    target.baseTitle = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvQf = null;
    target.rltTop = null;
    target.tvQftp = null;
    target.tvQftext = null;
    target.tvQfpic = null;
    target.lltSelect = null;
    target.tvTitme = null;
    target.customlist = null;
    target.ivPic = null;
    target.etText = null;
    target.ivClose = null;
    target.loginOk = null;
    target.lltQfitem = null;

    // The target is cleared last so the check above catches repeat calls, and so this object no
    // longer holds the activity.
    this.target = null;
  }
}
