package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Binds the views of ZlhsetAty that its @BindView fields name, and clears them again on unbind.
 */
public class ZlhsetAty_ViewBinding<T extends ZlhsetAty> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhsetAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", RelativeLayout.class);
    target.cltTop = Utils.findRequiredViewAsType(source, R.id.clt_top, "field 'cltTop'", ConstraintLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZlh = Utils.findRequiredViewAsType(source, R.id.tv_zlh, "field 'tvZlh'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lltSearch = Utils.findRequiredViewAsType(source, R.id.llt_search, "field 'lltSearch'", LinearLayout.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.lltSy = Utils.findRequiredViewAsType(source, R.id.llt_sy, "field 'lltSy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.line = null;
    target.baseTitle = null;
    target.cltTop = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvZlh = null;
    target.imageView3 = null;
    target.tvSearch = null;
    target.lltSearch = null;
    target.tvSy = null;
    target.lltSy = null;

    this.target = null;
  }
}
