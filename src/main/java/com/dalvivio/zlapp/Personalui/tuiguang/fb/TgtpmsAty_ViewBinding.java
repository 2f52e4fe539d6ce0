/*
 * Binds the fourteen annotated view fields of a TgtpmsAty by looking up each id in the source
 * view, and clears them again on unbind. The constructor must run before the fields are used.
 * unbind works only once, because it clears target and a second call throws.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgtpmsAty_ViewBinding<T extends TgtpmsAty> implements Unbinder {
  /**
   * Set to null by unbind; the guard at the start of unbind relies on this.
   */
  protected T target;

  @UiThread
  public TgtpmsAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.itemOne = Utils.findRequiredViewAsType(source, R.id.item_one, "field 'itemOne'", LinearLayout.class);
    target.rltOne = Utils.findRequiredViewAsType(source, R.id.rlt_one, "field 'rltOne'", RelativeLayout.class);
    target.itemMore = Utils.findRequiredViewAsType(source, R.id.item_more, "field 'itemMore'", LinearLayout.class);
    target.rltMore = Utils.findRequiredViewAsType(source, R.id.rlt_more, "field 'rltMore'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.lltMs = Utils.findRequiredViewAsType(source, R.id.llt_ms, "field 'lltMs'", LinearLayout.class);
    target.lltYs = Utils.findRequiredViewAsType(source, R.id.llt_ys, "field 'lltYs'", LinearLayout.class);
    target.ivOneimg = Utils.findRequiredViewAsType(source, R.id.iv_oneimg, "field 'ivOneimg'", ImageView.class);
    target.idRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'", RecyclerView.class);
    target.lltMore = Utils.findRequiredViewAsType(source, R.id.llt_more, "field 'lltMore'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the view references held in the target's fields.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.itemOne = null;
    target.rltOne = null;
    target.itemMore = null;
    target.rltMore = null;
    target.tvNext = null;
    target.lltMs = null;
    target.lltYs = null;
    target.ivOneimg = null;
    target.idRecyclerviewHorizontal = null;
    target.lltMore = null;
    target.tvText = null;

    this.target = null;
  }
}
