/*
 * Butter Knife view binding for Bigtextaty. The constructor looks up three views by id in the
 * source view and stores each in the matching field of the target. findRequiredViewAsType fails if
 * a view is missing or has the wrong type. unbind clears those fields and the stored target.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.textv.FaceText;

public class Bigtextaty_ViewBinding<T extends Bigtextaty> implements Unbinder {
  protected T target;

  @UiThread
  public Bigtextaty_ViewBinding(T target, View source) {
    this.target = target;

    target.bigtext = Utils.findRequiredViewAsType(source, R.id.bigtext, "field 'bigtext'", FaceText.class);
    target.bigLyout = Utils.findRequiredViewAsType(source, R.id.big_lyout, "field 'bigLyout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bigtext = null;
    target.bigLyout = null;
    target.scrollView = null;

    this.target = null;
  }
}
