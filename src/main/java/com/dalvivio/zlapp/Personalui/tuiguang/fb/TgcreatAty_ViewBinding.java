/*
 * Binds the twenty view fields of a TgcreatAty to views found under a source view, and clears them
 * again. The constructor looks up each required view by its resource id and casts it to the
 * field's declared type. It also keeps the target so that unbind can later null every field.
 * Construction must come before unbind, and unbind may run only once: a second call finds the
 * stored target already null and throws, so the returned Unbinder should be released exactly once
 * when the activity's views go away.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.OnTouchScrollView;

/**
 * Holds the bound activity between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class TgcreatAty_ViewBinding<T extends TgcreatAty> implements Unbinder {
  protected T target;

  @UiThread
  public TgcreatAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error message, so a layout mismatch shows up at bind time rather than
    // as a later null.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvGgtitle = Utils.findRequiredViewAsType(source, R.id.tv_ggtitle, "field 'tvGgtitle'", TextView.class);
    target.lltGgtitle = Utils.findRequiredViewAsType(source, R.id.llt_ggtitle, "field 'lltGgtitle'", LinearLayout.class);
    target.tvGgms = Utils.findRequiredViewAsType(source, R.id.tv_ggms, "field 'tvGgms'", TextView.class);
    target.lltGgms = Utils.findRequiredViewAsType(source, R.id.llt_ggms, "field 'lltGgms'", LinearLayout.class);
    target.tvZstp = Utils.findRequiredViewAsType(source, R.id.tv_zstp, "field 'tvZstp'", TextView.class);
    target.lltZstp = Utils.findRequiredViewAsType(source, R.id.llt_zstp, "field 'lltZstp'", LinearLayout.class);
    target.tvTfrq = Utils.findRequiredViewAsType(source, R.id.tv_tfrq, "field 'tvTfrq'", TextView.class);
    target.lltTfrq = Utils.findRequiredViewAsType(source, R.id.llt_tfrq, "field 'lltTfrq'", LinearLayout.class);
    target.tvTfdq = Utils.findRequiredViewAsType(source, R.id.tv_tfdq, "field 'tvTfdq'", TextView.class);
    target.lltTfdq = Utils.findRequiredViewAsType(source, R.id.llt_tfdq, "field 'lltTfdq'", LinearLayout.class);
    target.tvTfsd = Utils.findRequiredViewAsType(source, R.id.tv_tfsd, "field 'tvTfsd'", TextView.class);
    target.lltTfsd = Utils.findRequiredViewAsType(source, R.id.llt_tfsd, "field 'lltTfsd'", LinearLayout.class);
    target.tvMrys = Utils.findRequiredViewAsType(source, R.id.tv_mrys, "field 'tvMrys'", TextView.class);
    target.lltMrys = Utils.findRequiredViewAsType(source, R.id.llt_mrys, "field 'lltMrys'", LinearLayout.class);
    target.custatyEducation = Utils.findRequiredViewAsType(source, R.id.custaty_education, "field 'custatyEducation'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The scroll view is bound as the app's OnTouchScrollView, so the layout must declare that
    // subclass under this id and not a plain ScrollView.
    target.scroolview = Utils.findRequiredViewAsType(source, R.id.scroolview, "field 'scroolview'", OnTouchScrollView.class);
    target.idRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'", RecyclerView.class);
  }

  /**
   * Nulls every bound field so the activity no longer keeps the old view tree reachable, then
   * drops its own reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvGgtitle = null;
    target.lltGgtitle = null;
    target.tvGgms = null;
    target.lltGgms = null;
    target.tvZstp = null;
    target.lltZstp = null;
    target.tvTfrq = null;
    target.lltTfrq = null;
    target.tvTfdq = null;
    target.lltTfdq = null;
    target.tvTfsd = null;
    target.lltTfsd = null;
    target.tvMrys = null;
    target.lltMrys = null;
    target.custatyEducation = null;
    target.tvNext = null;
    target.scroolview = null;
    target.idRecyclerviewHorizontal = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
