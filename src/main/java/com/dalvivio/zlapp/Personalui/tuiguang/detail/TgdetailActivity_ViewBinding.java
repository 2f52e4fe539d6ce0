/*
 * Connects TgdetailActivity to its inflated layout with Butterknife. The constructor looks up each
 * view by resource id under the given root, casts it to the declared type, and stores it in the
 * matching field of the activity. unbind() later sets those same fields to null and drops the
 * target. The constructor must run on the UI thread before any of these fields are read. unbind()
 * may succeed only once per binding.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.custom.widget.ScoreTrend;

/**
 * Holds the bound activity only while bindings are live; target becomes null once unbind()
 * finishes, and that null doubles as the "already cleared" marker.
 */
public class TgdetailActivity_ViewBinding<T extends TgdetailActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup uses the required form. If a layout lacks one of these ids, or the view there has
   * a different class, binding fails at once instead of leaving a null field.
   */
  @UiThread
  public TgdetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message, so a layout mismatch points
    // straight at the field to check.
    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.tvTitleBlue = Utils.findRequiredViewAsType(source, R.id.tv_title_blue, "field 'tvTitleBlue'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    // ivMenuCharge is cast to LinearLayout despite its prefix, so the layout must place a
    // LinearLayout at this id.
    target.ivMenuCharge = Utils.findRequiredViewAsType(source, R.id.iv_menu_charge, "field 'ivMenuCharge'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvXiugai = Utils.findRequiredViewAsType(source, R.id.tv_xiugai, "field 'tvXiugai'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivOneimg = Utils.findRequiredViewAsType(source, R.id.iv_oneimg, "field 'ivOneimg'", ImageView.class);
    target.idRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'", RecyclerView.class);
    target.lltMore = Utils.findRequiredViewAsType(source, R.id.llt_more, "field 'lltMore'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.svTopChatsetting = Utils.findRequiredViewAsType(source, R.id.sv_top_chatsetting, "field 'svTopChatsetting'", SwitchView.class);
    target.tvWtg = Utils.findRequiredViewAsType(source, R.id.tv_wtg, "field 'tvWtg'", TextView.class);
    target.tvTfrq = Utils.findRequiredViewAsType(source, R.id.tv_tfrq, "field 'tvTfrq'", TextView.class);
    target.tvTfdq = Utils.findRequiredViewAsType(source, R.id.tv_tfdq, "field 'tvTfdq'", TextView.class);
    target.tvTfsd = Utils.findRequiredViewAsType(source, R.id.tv_tfsd, "field 'tvTfsd'", TextView.class);
    target.tvTfys = Utils.findRequiredViewAsType(source, R.id.tv_tfys, "field 'tvTfys'", TextView.class);
    target.tvTffy = Utils.findRequiredViewAsType(source, R.id.tv_tffy, "field 'tvTffy'", TextView.class);
    target.tvZslx = Utils.findRequiredViewAsType(source, R.id.tv_zslx, "field 'tvZslx'", TextView.class);
    target.tvZxzl = Utils.findRequiredViewAsType(source, R.id.tv_zxzl, "field 'tvZxzl'", TextView.class);
    target.tvZxf = Utils.findRequiredViewAsType(source, R.id.tv_zxf, "field 'tvZxf'", TextView.class);
    target.tvMrys = Utils.findRequiredViewAsType(source, R.id.tv_mrys, "field 'tvMrys'", TextView.class);
    // The line7t/line30t/line90t views are bound as TextView, each sitting beside its
    // llt7t/llt30t/llt90t LinearLayout. Changing either type in the layout breaks the cast here.
    target.line7t = Utils.findRequiredViewAsType(source, R.id.line_7t, "field 'line7t'", TextView.class);
    target.llt7t = Utils.findRequiredViewAsType(source, R.id.llt_7t, "field 'llt7t'", LinearLayout.class);
    target.line30t = Utils.findRequiredViewAsType(source, R.id.line_30t, "field 'line30t'", TextView.class);
    target.llt30t = Utils.findRequiredViewAsType(source, R.id.llt_30t, "field 'llt30t'", LinearLayout.class);
    target.line90t = Utils.findRequiredViewAsType(source, R.id.line_90t, "field 'line90t'", TextView.class);
    target.llt90t = Utils.findRequiredViewAsType(source, R.id.llt_90t, "field 'llt90t'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.lltTfrq = Utils.findRequiredViewAsType(source, R.id.llt_tfrq, "field 'lltTfrq'", LinearLayout.class);
    // ScoreTrend is a custom widget class, so the view at R.id.scoretrend must be that class or a
    // subclass of it.
    target.scoretrend = Utils.findRequiredViewAsType(source, R.id.scoretrend, "field 'scoretrend'", ScoreTrend.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call, or a call after clearing, throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's hold on the view tree, so nothing reads a stale
    // view after teardown. This list must stay in step with the constructor's field list.
    target.llBackBlue = null;
    target.tvTitleBlue = null;
    target.baserightImg = null;
    target.ivMenuCharge = null;
    target.tvTitle = null;
    target.tvXiugai = null;
    target.tvDetail = null;
    target.ivOneimg = null;
    target.idRecyclerviewHorizontal = null;
    target.lltMore = null;
    target.tvStatus = null;
    target.svTopChatsetting = null;
    target.tvWtg = null;
    target.tvTfrq = null;
    target.tvTfdq = null;
    target.tvTfsd = null;
    target.tvTfys = null;
    target.tvTffy = null;
    target.tvZslx = null;
    target.tvZxzl = null;
    target.tvZxf = null;
    target.tvMrys = null;
    target.line7t = null;
    target.llt7t = null;
    target.line30t = null;
    target.llt30t = null;
    target.line90t = null;
    target.llt90t = null;
    target.scrollView = null;
    target.lltTfrq = null;
    target.scoretrend = null;

    this.target = null;
  }
}
