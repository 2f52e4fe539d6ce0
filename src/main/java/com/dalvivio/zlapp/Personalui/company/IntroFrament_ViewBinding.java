/*
 * Binds IntroFrament's seven annotated view fields to views found by id under the given root, and
 * clears them again in unbind. Each lookup uses findRequiredViewAsType, which fails with the
 * quoted field name in its message if the id is missing or the view has the wrong type.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class IntroFrament_ViewBinding<T extends IntroFrament> implements Unbinder {
  protected T target;

  @UiThread
  public IntroFrament_ViewBinding(T target, View source) {
    // Kept so unbind can clear the same fragment's fields.
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivJianjie = Utils.findRequiredViewAsType(source, R.id.iv_jianjie, "field 'ivJianjie'", ImageView.class);
    target.ivJianjieLlt = Utils.findRequiredViewAsType(source, R.id.iv_jianjie_llt, "field 'ivJianjieLlt'", LinearLayout.class);
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultraviewpager, "field 'ultraViewPager'", UltraViewPager.class);
    target.chanpinLlt = Utils.findRequiredViewAsType(source, R.id.chanpin_llt, "field 'chanpinLlt'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  /**
   * Nulls every bound field and then the target. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.ivJianjie = null;
    target.ivJianjieLlt = null;
    target.ultraViewPager = null;
    target.chanpinLlt = null;
    target.tvSelect = null;
    target.tvNum = null;

    this.target = null;
  }
}
