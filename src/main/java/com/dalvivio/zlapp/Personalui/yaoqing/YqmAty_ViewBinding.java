/*
 * Binds YqmAty's twelve view fields to the views found by id under source, and nulls them again on
 * unbind. Each lookup passes the field's name as a string, which ButterKnife uses in its error
 * text if a required view is missing or has the wrong type. The target is kept only between
 * construction and unbind.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Holds the activity whose fields it fills until unbind clears it.
 */
public class YqmAty_ViewBinding<T extends YqmAty> implements Unbinder {
  protected T target;

  @UiThread
  public YqmAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.mycode = Utils.findRequiredViewAsType(source, R.id.mycode, "field 'mycode'", TextView.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.pengyouquan = Utils.findRequiredViewAsType(source, R.id.pengyouquan, "field 'pengyouquan'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.zone = Utils.findRequiredViewAsType(source, R.id.zone, "field 'zone'", TextView.class);
    target.weibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'weibo'", TextView.class);
    target.txl = Utils.findRequiredViewAsType(source, R.id.txl, "field 'txl'", TextView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.mycode = null;
    target.llPrompt = null;
    target.weixin = null;
    target.pengyouquan = null;
    target.qq = null;
    target.zone = null;
    target.weibo = null;
    target.txl = null;
    target.erweima = null;
    target.copy = null;

    // Marks the binding as cleared, which is what the check above tests for.
    this.target = null;
  }
}
