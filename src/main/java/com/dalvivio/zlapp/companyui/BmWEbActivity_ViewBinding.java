/*
 * Binds the seven annotated view fields of a BmWEbActivity to views found in a source view and
 * clears them again on unbind.
 */
package com.dalvivio.zlapp.companyui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class BmWEbActivity_ViewBinding<T extends BmWEbActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BmWEbActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has another view
    // type, and names the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.activityHelpOfMoney = Utils.findRequiredViewAsType(source, R.id.activity_help_of_money, "field 'activityHelpOfMoney'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.baseTopLeftBtn1 = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn1, "field 'baseTopLeftBtn1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views; touching them afterwards in
    // BmWEbActivity would throw NullPointerException.
    target.webView = null;
    target.activityHelpOfMoney = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopRightBtn = null;
    target.myProgressBar = null;
    target.baseTopLeftBtn1 = null;

    this.target = null;
  }
}
