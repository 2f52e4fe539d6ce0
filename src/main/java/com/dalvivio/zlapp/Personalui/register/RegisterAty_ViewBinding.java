/*
 * Wires RegisterAty's annotated fields to views found under the given root and sends clicks on the
 * get-code control and the top-left back button to RegisterAty.onClick. The constructor fills all
 * ten fields and keeps the two clickable views. unbind nulls the fields, removes the two listeners
 * and may run only once per instance.
 */
package com.dalvivio.zlapp.Personalui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class RegisterAty_ViewBinding<T extends RegisterAty> implements Unbinder {
  protected T target;

  /**
   * These are kept only so that unbind can remove their click listeners.
   */
  private View hasCheckView;
  private View backView;

  @UiThread
  public RegisterAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout mismatch fails here.
    target.checknum = Utils.findRequiredViewAsType(source, R.id.register_cheacknum, "field 'checknum'", EditText.class);
    target.telnum = Utils.findRequiredViewAsType(source, R.id.register_telnum, "field 'telnum'", EditText.class);
    target.psd = Utils.findRequiredViewAsType(source, R.id.register_psd, "field 'psd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_hascheck, "field 'hascheck' and method 'onClick'");
    target.hascheck = Utils.castView(view, R.id.register_hascheck, "field 'hascheck'", TextView.class);
    hasCheckView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before passing them to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login = Utils.findRequiredViewAsType(source, R.id.register_next, "field 'login'", TextView.class);
    target.search_clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'search_clear'", ImageView.class);
    target.searchClear1 = Utils.findRequiredViewAsType(source, R.id.search_clear1, "field 'searchClear1'", ImageView.class);
    target.searchClear2 = Utils.findRequiredViewAsType(source, R.id.search_clear2, "field 'searchClear2'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvYuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_top_left_btn, "method 'onClick'");
    backView = view;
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
    // A second call throws, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checknum = null;
    target.telnum = null;
    target.psd = null;
    target.hascheck = null;
    target.login = null;
    target.search_clear = null;
    target.searchClear1 = null;
    target.searchClear2 = null;
    target.checkbox = null;
    target.tvYuedu = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the anonymous classes.
    hasCheckView.setOnClickListener(null);
    hasCheckView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
