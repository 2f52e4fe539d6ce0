/*
 * Binds the fourteen view fields of ReleaseAreaActivity to views found by id under a source view,
 * and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing
 * id or a view of another class makes the constructor throw, naming the field in the message.
 * unbind sets every field to null and drops the target, which makes a second call throw
 * IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class ReleaseAreaActivity_ViewBinding<T extends ReleaseAreaActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. Lookups happen in field order, so the first missing view stops binding
   * with the remaining fields unset.
   */
  @UiThread
  public ReleaseAreaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Here the map is bound as a plain MapView, and the layout must declare map_view with a type
    // castable to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.etJobArea = Utils.findRequiredViewAsType(source, R.id.et_job_area, "field 'etJobArea'", TextView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // The list and pull-to-refresh holder are the project's own CustomListview and
    // PullToRefreshView types, so their layout entries must use those classes.
    target.listArea = Utils.findRequiredViewAsType(source, R.id.list_area, "field 'listArea'", CustomListview.class);
    target.listNearbyHolder = Utils.findRequiredViewAsType(source, R.id.listNearbyHolder, "field 'listNearbyHolder'", PullToRefreshView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.activityReleaseArea = Utils.findRequiredViewAsType(source, R.id.activity_release_area, "field 'activityReleaseArea'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.dingwei = Utils.findRequiredViewAsType(source, R.id.dingwei, "field 'dingwei'", ImageView.class);
    target.imgCentent = Utils.findRequiredViewAsType(source, R.id.img_centent, "field 'imgCentent'", ImageView.class);
    target.rltJobArea = Utils.findRequiredViewAsType(source, R.id.rlt_job_area, "field 'rltJobArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and this check rejects the repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.etJobArea = null;
    target.imgDel = null;
    target.rlMap = null;
    target.loading = null;
    target.listArea = null;
    target.listNearbyHolder = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.activityReleaseArea = null;
    target.baseTopText2 = null;
    target.dingwei = null;
    target.imgCentent = null;
    target.rltJobArea = null;

    // Dropping the target releases the activity, and the null check above will reject any later
    // unbind.
    this.target = null;
  }
}
