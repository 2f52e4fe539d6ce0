/*
 * Binds the activity's seventeen view fields to views found in its content view and clears them
 * again on unbind. ButterKnife.bind(this) at the start of MYattentionAtyJ.initViews reaches this
 * binding before any field is used. After unbind every listed field is null, so listeners or
 * presenter callbacks that touch these views must not run after that point.
 */
package com.dalvivio.zlapp.partjob.part.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class MYattentionAtyJ_ViewBinding<T extends MYattentionAtyJ> implements Unbinder {
  protected T target;

  @UiThread
  public MYattentionAtyJ_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if activity_myattention, the layout from
    // getLayoutId, lacks the id or holds a view of another type. Removing or retyping any of these
    // ids makes the screen fail at bind time.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvTipsNotice = Utils.findRequiredViewAsType(source, R.id.tv_tips_notice, "field 'tvTipsNotice'", TextView.class);
    target.tvTimeNotice = Utils.findRequiredViewAsType(source, R.id.tv_time_notice, "field 'tvTimeNotice'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.tvTipsCollection = Utils.findRequiredViewAsType(source, R.id.tv_tips_collection, "field 'tvTipsCollection'", TextView.class);
    target.tvTimeNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_time_notice1, "field 'tvTimeNotice1'", TextView.class);
    target.tvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'tvCollectionCount'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvTipsScan = Utils.findRequiredViewAsType(source, R.id.tv_tips_scan, "field 'tvTipsScan'", TextView.class);
    target.tvTimeNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_time_notice2, "field 'tvTimeNotice2'", TextView.class);
    target.tvScannCount = Utils.findRequiredViewAsType(source, R.id.tv_scann_count, "field 'tvScannCount'", TextView.class);
    target.llScann = Utils.findRequiredViewAsType(source, R.id.ll_scann, "field 'llScann'", LinearLayout.class);
    // The view under clv_message must be a CustomListview for this cast to succeed; the adapter
    // and the item click listener are both set on it.
    target.clvMessage = Utils.findRequiredViewAsType(source, R.id.clv_message, "field 'clvMessage'", CustomListview.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This id is written in capitals, unlike the others, so it must match the layout exactly as
    // spelled.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvTipsNotice = null;
    target.tvTimeNotice = null;
    target.tvNoticeTitle = null;
    target.llNotice = null;
    target.tvTipsCollection = null;
    target.tvTimeNotice1 = null;
    target.tvCollectionCount = null;
    target.llCollection = null;
    target.tvTipsScan = null;
    target.tvTimeNotice2 = null;
    target.tvScannCount = null;
    target.llScann = null;
    target.clvMessage = null;
    target.scrollView = null;
    target.pullToRefreshView = null;

    // Dropping the reference also makes any later unbind call fail at the check above.
    this.target = null;
  }
}
