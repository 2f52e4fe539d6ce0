/*
 * Binds and clears the five row views of a JlShareActivity.ViewHolder. The constructor looks up
 * each view by id inside the given row view and stores it on the target's matching field. unbind
 * nulls those fields and the stored target, so each binding can be cleared only once.
 */
package com.dalvivio.zlapp.Personalui.zfjl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class JlShareActivity$ViewHolder_ViewBinding<T extends JlShareActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JlShareActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup fail, and the quoted field name
    // appears in the error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivImg = null;
    target.tvTitle = null;
    target.tvText1 = null;
    target.tvShare = null;
    target.tvText2 = null;

    this.target = null;
  }
}
