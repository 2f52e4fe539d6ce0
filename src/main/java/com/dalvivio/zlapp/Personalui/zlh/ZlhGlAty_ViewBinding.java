/*
 * Fills the view fields of the management screen from a root view by resource id and clears them
 * again on unbind. The constructor sets the target that unbind later reads. After unbind the
 * target is null, so calling unbind twice throws.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhGlAty_ViewBinding<T extends ZlhGlAty> implements Unbinder {
  /**
   * Kept only until unbind; setting it to null is what marks these bindings as released.
   */
  protected T target;

  @UiThread
  public ZlhGlAty_ViewBinding(T target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another class ends the binding with an
    // exception naming that field, so the layout must contain all ten ids.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", NestedScrollView.class);
    target.tvNewgz = Utils.findRequiredViewAsType(source, R.id.tv_newgz, "field 'tvNewgz'", TextView.class);
    target.tvAllgz = Utils.findRequiredViewAsType(source, R.id.tv_allgz, "field 'tvAllgz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every field to null drops the activity's references to the view tree, so the
    // activity no longer keeps those views alive.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.line = null;
    target.baseTitle = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.gridview = null;
    target.scollview = null;
    target.tvNewgz = null;
    target.tvAllgz = null;

    this.target = null;
  }
}
