/*
 * Links the annotated fields and click handlers of ForgetAty to the views in its layout, and
 * removes that link on unbind. The constructor looks up each required view by id in source,
 * failing if one is absent or of the wrong type, and stores it in the target's package-visible
 * fields. register_hascheck is both a field and a click source, while base_top_left_btn is only a
 * click source; both forward to target.onClick. The two click views are kept in private fields so
 * that unbind can detach their listeners after clearing the target's fields.
 */
package com.dalvivio.zlapp.Personalui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ForgetAty_ViewBinding<T extends ForgetAty> implements Unbinder {
  protected T target;

  private View viewRegisterHascheck;

  private View viewBaseTopLeftBtn;

  @UiThread
  public ForgetAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.checknum = Utils.findRequiredViewAsType(source, R.id.register_cheacknum, "field 'checknum'", EditText.class);
    target.telnum = Utils.findRequiredViewAsType(source, R.id.register_telnum, "field 'telnum'", EditText.class);
    target.psd = Utils.findRequiredViewAsType(source, R.id.register_psd, "field 'psd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_hascheck, "field 'hascheck' and method 'onClick'");
    target.hascheck = Utils.castView(view, R.id.register_hascheck, "field 'hascheck'", TextView.class);
    viewRegisterHascheck = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid repeated
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.login = Utils.findRequiredViewAsType(source, R.id.register_next, "field 'login'", TextView.class);
    target.search_clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'search_clear'", ImageView.class);
    target.searchClear1 = Utils.findRequiredViewAsType(source, R.id.search_clear1, "field 'searchClear1'", ImageView.class);
    target.searchClear2 = Utils.findRequiredViewAsType(source, R.id.search_clear2, "field 'searchClear2'", ImageView.class);
    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_top_left_btn, "method 'onClick'");
    viewBaseTopLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checknum = null;
    target.telnum = null;
    target.psd = null;
    target.hascheck = null;
    target.login = null;
    target.search_clear = null;
    target.searchClear1 = null;
    target.searchClear2 = null;
    target.loginImg = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the target.
    viewRegisterHascheck.setOnClickListener(null);
    viewRegisterHascheck = null;
    viewBaseTopLeftBtn.setOnClickListener(null);
    viewBaseTopLeftBtn = null;

    this.target = null;
  }
}
