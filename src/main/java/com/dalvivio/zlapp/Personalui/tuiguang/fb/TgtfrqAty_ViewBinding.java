/*
 * Binds TgtfrqAty's title bar, its two choice rows and their indicator images by id, and clears
 * them on unbind. Every lookup is required, so the layout must hold all seven views with matching
 * types. Once unbind has nulled the target, another call throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgtfrqAty_ViewBinding<T extends TgtfrqAty> implements Unbinder {
  protected T target;

  @UiThread
  public TgtfrqAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    // lltQy and lltQzz receive TgtfrqAty's click listener and translation animations. ivQy and
    // ivQzz are the indicators it shows or hides for each type.
    target.lltQy = Utils.findRequiredViewAsType(source, R.id.llt_qy, "field 'lltQy'", LinearLayout.class);
    target.lltQzz = Utils.findRequiredViewAsType(source, R.id.llt_qzz, "field 'lltQzz'", LinearLayout.class);
    target.ivQy = Utils.findRequiredViewAsType(source, R.id.iv_qy, "field 'ivQy'", ImageView.class);
    target.ivQzz = Utils.findRequiredViewAsType(source, R.id.iv_qzz, "field 'ivQzz'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.lltQy = null;
    target.lltQzz = null;
    target.ivQy = null;
    target.ivQzz = null;

    // Dropping the target releases the activity and makes the check above reject a second unbind.
    this.target = null;
  }
}
