/*
 * Looks up every field that ZlhSrAty marks with @BindView in the given root view and assigns it,
 * then nulls the same 23 fields in unbind. Lookups are made by id with a type check. Adding or
 * renaming a bound field in the activity therefore needs a matching line in both the constructor
 * and unbind.
 */
package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Generic over T, so a subclass of ZlhSrAty can reuse this binder; target is held only until
 * unbind.
 */
public class ZlhSrAty_ViewBinding<T extends ZlhSrAty> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the given class, and names the field in the message. A layout that lacks
   * any part of the five sections therefore fails here rather than later in initViews.
   */
  @UiThread
  public ZlhSrAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.etZlhname = Utils.findRequiredViewAsType(source, R.id.et_zlhname, "field 'etZlhname'", EditText.class);
    target.ivZlhdel = Utils.findRequiredViewAsType(source, R.id.iv_zlhdel, "field 'ivZlhdel'", ImageView.class);
    target.tvZlhlength = Utils.findRequiredViewAsType(source, R.id.tv_zlhlength, "field 'tvZlhlength'", TextView.class);
    target.lltZlh = Utils.findRequiredViewAsType(source, R.id.llt_zlh, "field 'lltZlh'", LinearLayout.class);
    target.etMcname = Utils.findRequiredViewAsType(source, R.id.et_mcname, "field 'etMcname'", EditText.class);
    target.ivMchdel = Utils.findRequiredViewAsType(source, R.id.iv_mchdel, "field 'ivMchdel'", ImageView.class);
    target.tvMclength = Utils.findRequiredViewAsType(source, R.id.tv_mclength, "field 'tvMclength'", TextView.class);
    target.lltZlhmc = Utils.findRequiredViewAsType(source, R.id.llt_zlhmc, "field 'lltZlhmc'", LinearLayout.class);
    target.etJzhname = Utils.findRequiredViewAsType(source, R.id.et_jzhname, "field 'etJzhname'", EditText.class);
    target.tvJzlength = Utils.findRequiredViewAsType(source, R.id.tv_jzlength, "field 'tvJzlength'", TextView.class);
    target.lltJz = Utils.findRequiredViewAsType(source, R.id.llt_jz, "field 'lltJz'", LinearLayout.class);
    target.etKfname = Utils.findRequiredViewAsType(source, R.id.et_kfname, "field 'etKfname'", EditText.class);
    target.ivKfdel = Utils.findRequiredViewAsType(source, R.id.iv_kfdel, "field 'ivKfdel'", ImageView.class);
    target.tvKflength = Utils.findRequiredViewAsType(source, R.id.tv_kflength, "field 'tvKflength'", TextView.class);
    target.lltKfdh = Utils.findRequiredViewAsType(source, R.id.llt_kfdh, "field 'lltKfdh'", LinearLayout.class);
    target.etSctitle = Utils.findRequiredViewAsType(source, R.id.et_sctitle, "field 'etSctitle'", EditText.class);
    target.ivSctitledel = Utils.findRequiredViewAsType(source, R.id.iv_sctitledel, "field 'ivSctitledel'", ImageView.class);
    target.tvSctitlelength = Utils.findRequiredViewAsType(source, R.id.tv_sctitlelength, "field 'tvSctitlelength'", TextView.class);
    target.lltZlhsctitle = Utils.findRequiredViewAsType(source, R.id.llt_zlhsctitle, "field 'lltZlhsctitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.line = null;
    target.etZlhname = null;
    target.ivZlhdel = null;
    target.tvZlhlength = null;
    target.lltZlh = null;
    target.etMcname = null;
    target.ivMchdel = null;
    target.tvMclength = null;
    target.lltZlhmc = null;
    target.etJzhname = null;
    target.tvJzlength = null;
    target.lltJz = null;
    target.etKfname = null;
    target.ivKfdel = null;
    target.tvKflength = null;
    target.lltKfdh = null;
    target.etSctitle = null;
    target.ivSctitledel = null;
    target.tvSctitlelength = null;
    target.lltZlhsctitle = null;

    // Dropping the reference lets the activity be collected even if this binder object outlives
    // it.
    this.target = null;
  }
}
