/*
 * Connects the fields of a MYattentionCAty to the views in its content layout and later detaches
 * them. The constructor looks up each of the seventeen views by id and assigns it to the matching
 * field, so every bound field is non-null once it returns. unbind sets them all back to null and
 * drops the activity reference.
 */
package com.dalvivio.zlapp.companyui.frament.message;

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

public class MYattentionCAty_ViewBinding<T extends MYattentionCAty> implements Unbinder {
  protected T target;

  @UiThread
  public MYattentionCAty_ViewBinding(T target, View source) {
    // The activity is kept so unbind can clear the same fields; it also guards against a second
    // unbind.
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view is not
    // of the requested class. A layout change that drops one of these ids therefore fails here
    // rather than at first use.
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
    target.clvMessage = Utils.findRequiredViewAsType(source, R.id.clv_message, "field 'clvMessage'", CustomListview.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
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

    // Dropping the activity reference lets the activity be garbage-collected once the screen is
    // gone, even if this binding object is still held.
    this.target = null;
  }
}
