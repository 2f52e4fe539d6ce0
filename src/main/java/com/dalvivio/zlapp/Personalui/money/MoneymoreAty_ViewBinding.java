/*
 * Wires a MoneymoreAty's view fields to views inside a given root. The constructor looks up each
 * view by id and stores it in the target. unbind later nulls those same fields and drops the
 * target, so calling unbind a second time throws.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MoneymoreAty_ViewBinding<T extends MoneymoreAty> implements Unbinder {
  protected T target;

  @UiThread
  public MoneymoreAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is only used in that error message.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.tvBeansExistMine1 = Utils.findRequiredViewAsType(source, R.id.tv_beans_exist_mine1, "field 'tvBeansExistMine1'", TextView.class);
    target.tvBeansExistMine = Utils.findRequiredViewAsType(source, R.id.tv_beans_exist_mine, "field 'tvBeansExistMine'", TextView.class);
    target.llBeansMine = Utils.findRequiredViewAsType(source, R.id.ll_beans_mine, "field 'llBeansMine'", LinearLayout.class);
    target.tvMoneyExistMine = Utils.findRequiredViewAsType(source, R.id.tv_money_exist_mine, "field 'tvMoneyExistMine'", TextView.class);
    target.llMoneyMine = Utils.findRequiredViewAsType(source, R.id.ll_money_mine, "field 'llMoneyMine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so this check is what rejects a
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.tvBeansExistMine1 = null;
    target.tvBeansExistMine = null;
    target.llBeansMine = null;
    target.tvMoneyExistMine = null;
    target.llMoneyMine = null;

    this.target = null;
  }
}
