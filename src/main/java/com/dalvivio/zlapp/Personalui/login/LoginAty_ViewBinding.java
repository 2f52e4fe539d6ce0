/*
 * Connects LoginAty's annotated fields and its onClick method to views found in a source view, and
 * undoes that in unbind. The constructor looks up each required id, casts it to the field's type
 * and assigns it to the target. Four views (the get-code text, the login button, the title's right
 * text and psd_text) also get a listener that forwards to target.onClick. unbind clears the same
 * fields and listeners and can succeed only once.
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

public class LoginAty_ViewBinding<T extends LoginAty> implements Unbinder {
  protected T target;

  private View hascheckView;

  private View loginNextView;

  private View titleRightView;

  private View psdTextView;

  @UiThread
  public LoginAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from source or the view has another type. The layout and the field types must
    // therefore agree.
    target.checknum = Utils.findRequiredViewAsType(source, R.id.login_cheacknum, "field 'checknum'", EditText.class);
    target.telnum = Utils.findRequiredViewAsType(source, R.id.login_telnum, "field 'telnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_hascheck, "field 'hascheck' and method 'onClick'");
    target.hascheck = Utils.castView(view, R.id.login_hascheck, "field 'hascheck'", TextView.class);
    hascheckView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_next, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login_next, "field 'login'", TextView.class);
    loginNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right_white, "field 'base_top_text2' and method 'onClick'");
    target.base_top_text2 = Utils.castView(view, R.id.tv_title_right_white, "field 'base_top_text2'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.search_clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'search_clear'", ImageView.class);
    target.searchClear1 = Utils.findRequiredViewAsType(source, R.id.search_clear1, "field 'searchClear1'", ImageView.class);
    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", AppCompatImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvYuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    // psd_text has no field in LoginAty, so only its view is kept here for detaching the listener
    // later.
    view = Utils.findRequiredView(source, R.id.psd_text, "method 'onClick'");
    psdTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.checknum = null;
    target.telnum = null;
    target.hascheck = null;
    target.login = null;
    target.base_top_text2 = null;
    target.search_clear = null;
    target.searchClear1 = null;
    target.loginImg = null;
    target.checkbox = null;
    target.tvYuedu = null;

    // Listeners are removed from the saved views because they hold a reference to the activity
    // through target.
    hascheckView.setOnClickListener(null);
    hascheckView = null;
    loginNextView.setOnClickListener(null);
    loginNextView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    psdTextView.setOnClickListener(null);
    psdTextView = null;

    this.target = null;
  }
}
