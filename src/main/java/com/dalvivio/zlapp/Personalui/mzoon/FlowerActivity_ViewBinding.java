/*
 * Binds FlowerActivity's @BindView fields to views found by id in a source view, and clears them
 * again on unbind. The constructor resolves thirteen ids and assigns each straight to the matching
 * field of the target. unbind nulls those same fields and then the stored target, so a binding can
 * be cleared only once.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.GradationScrollView;

public class FlowerActivity_ViewBinding<T extends FlowerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlowerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.tvNumFlower = Utils.findRequiredViewAsType(source, R.id.tv_num_flower, "field 'tvNumFlower'", TextView.class);
    target.tvNumPerson = Utils.findRequiredViewAsType(source, R.id.tv_num_person, "field 'tvNumPerson'", TextView.class);
    target.listFlower = Utils.findRequiredViewAsType(source, R.id.list_flower, "field 'listFlower'", CustomListview.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.ivFlowerBg = Utils.findRequiredViewAsType(source, R.id.iv_flower_bg, "field 'ivFlowerBg'", ImageView.class);
    target.activityFlower = Utils.findRequiredViewAsType(source, R.id.activity_flower, "field 'activityFlower'", RelativeLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the activity object is still
    // referenced.
    target.tvNumFlower = null;
    target.tvNumPerson = null;
    target.listFlower = null;
    target.ivTopBack = null;
    target.title = null;
    target.topPanel = null;
    target.scrollView = null;
    target.ivFlowerBg = null;
    target.activityFlower = null;
    target.btnSend = null;
    target.llSend = null;
    target.gridview = null;
    target.gridview2 = null;

    // Dropping the target marks the binding as cleared for the check above.
    this.target = null;
  }
}
