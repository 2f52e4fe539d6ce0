/*
 * Fills the eleven view fields of a YQMessageAty from its layout and clears them again on unbind.
 * Each id goes through Utils.findRequiredViewAsType, so a missing or wrongly typed view fails the
 * whole binding at construction rather than leaving a null field. Field names must stay in step
 * with the activity's declarations, including base_top_text2, wv and view.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class YQMessageAty_ViewBinding<T extends YQMessageAty> implements Unbinder {
  protected T target;

  @UiThread
  public YQMessageAty_ViewBinding(T target, View source) {
    this.target = target;

    target.base_top_text2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'base_top_text2'", TextView.class);
    target.yqhbText = Utils.findRequiredViewAsType(source, R.id.yqhb_text, "field 'yqhbText'", TextView.class);
    target.yqhbLlt = Utils.findRequiredViewAsType(source, R.id.yqhb_llt, "field 'yqhbLlt'", LinearLayout.class);
    target.wdyqmText = Utils.findRequiredViewAsType(source, R.id.wdyqm_text, "field 'wdyqmText'", TextView.class);
    target.wdyqmLlt = Utils.findRequiredViewAsType(source, R.id.wdyqm_llt, "field 'wdyqmLlt'", LinearLayout.class);
    target.yyqText = Utils.findRequiredViewAsType(source, R.id.yyq_text, "field 'yyqText'", TextView.class);
    target.yyqLlt = Utils.findRequiredViewAsType(source, R.id.yyq_llt, "field 'yyqLlt'", LinearLayout.class);
    // This is the WebView that YQMessageAty configures and loads in initViews, so it has to be
    // bound before initViews uses it.
    target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.base_top_text2 = null;
    target.yqhbText = null;
    target.yqhbLlt = null;
    target.wdyqmText = null;
    target.wdyqmLlt = null;
    target.yyqText = null;
    target.yyqLlt = null;
    target.wv = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.view = null;

    // The fields are nulled first and the target last, so that any later unbind call fails the
    // null check.
    this.target = null;
  }
}
