/*
 * ButterKnife binder for LoginPsdAty. The constructor finds each required view in the source by
 * id, casts it to the field's type, and assigns it to the activity's package-private fields. It
 * also attaches debouncing click listeners that forward to target.onClick for three ids. The views
 * carrying those listeners are kept in fields so unbind can detach them. unbind nulls the bound
 * fields, removes the listeners, and drops the target, so a second call throws.
 */
package com.dalvivio.zlapp.Personalui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class LoginPsdAty_ViewBinding<T extends LoginPsdAty> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; unbind uses it to detect bindings that are
   * already cleared.
   */
  protected T target;

  private View viewTitleRight;

  private View viewPsdText;

  private View viewLoginForget;

  @UiThread
  public LoginPsdAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.checknum = Utils.findRequiredViewAsType(source, R.id.login_cheacknum, "field 'checknum'", EditText.class);
    target.telnum = Utils.findRequiredViewAsType(source, R.id.login_telnum, "field 'telnum'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login_next, "field 'login'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both so a
    // missing view produces a clear error.
    view = Utils.findRequiredView(source, R.id.tv_title_right_white, "field 'base_top_text2' and method 'onClick'");
    target.base_top_text2 = Utils.castView(view, R.id.tv_title_right_white, "field 'base_top_text2'", TextView.class);
    viewTitleRight = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before passing the view on to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'search_clear'", ImageView.class);
    target.searchClear1 = Utils.findRequiredViewAsType(source, R.id.search_clear1, "field 'searchClear1'", ImageView.class);
    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", AppCompatImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvYuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    // psd_text and login_forget have click handlers but no field, so only the listener holder
    // keeps them.
    view = Utils.findRequiredView(source, R.id.psd_text, "method 'onClick'");
    viewPsdText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "method 'onClick'");
    viewLoginForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checknum = null;
    target.telnum = null;
    target.login = null;
    target.base_top_text2 = null;
    target.search_clear = null;
    target.searchClear1 = null;
    target.loginImg = null;
    target.checkbox = null;
    target.tvYuedu = null;

    // Detaching the listeners releases the anonymous classes that hold the target, so the activity
    // is not kept alive through the views.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewPsdText.setOnClickListener(null);
    viewPsdText = null;
    viewLoginForget.setOnClickListener(null);
    viewLoginForget = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
