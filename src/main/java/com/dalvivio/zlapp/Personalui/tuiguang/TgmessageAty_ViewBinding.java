package com.dalvivio.zlapp.Personalui.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

/**
 * Assigns the activity's header, amount, top-up and list views from its root view, and clears them
 * again on unbind. Each lookup requires the view to exist with the stated class. The binding holds
 * the activity in target until unbind, so a second unbind throws instead of clearing twice.
 */
public class TgmessageAty_ViewBinding<T extends TgmessageAty> implements Unbinder {
  protected T target;

  @UiThread
  public TgmessageAty_ViewBinding(T target, View source) {
    this.target = target;

    // The name in quotes appears in the failure message if the id is absent or has the wrong type.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvKymoney = Utils.findRequiredViewAsType(source, R.id.tv_kymoney, "field 'tvKymoney'", TextView.class);
    target.tvXfmoney = Utils.findRequiredViewAsType(source, R.id.tv_xfmoney, "field 'tvXfmoney'", TextView.class);
    target.tvCzmoney = Utils.findRequiredViewAsType(source, R.id.tv_czmoney, "field 'tvCzmoney'", TextView.class);
    // The list is looked up as the app's CustomListview, so the layout must use that class for
    // R.id.customlist.
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvKymoney = null;
    target.tvXfmoney = null;
    target.tvCzmoney = null;
    target.customlist = null;

    // Releases the activity once its view fields have been cleared.
    this.target = null;
  }
}
