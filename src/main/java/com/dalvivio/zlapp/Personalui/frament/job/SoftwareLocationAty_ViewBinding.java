/*
 * Binds the view fields of a SoftwareLocationAty, including a Baidu TextureMapView, to views under
 * a root view by id, and clears them on unbind. Each lookup throws if its id is missing or its
 * view is of the wrong class. unbind can succeed only once per binding.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.dalvivio.zlapp.R;

public class SoftwareLocationAty_ViewBinding<T extends SoftwareLocationAty> implements Unbinder {
  protected T target;

  @UiThread
  public SoftwareLocationAty_ViewBinding(T target, View source) {
    this.target = target;

    // Field order follows the layout from top to bottom: the header, the map, the address and
    // distance texts, the three travel-mode texts, and then the next button.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    // The layout must hold a TextureMapView with this id; any other map view class fails the type
    // check.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.tvAds = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tvAds'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.driving = Utils.findRequiredViewAsType(source, R.id.driving, "field 'driving'", TextView.class);
    target.busing = Utils.findRequiredViewAsType(source, R.id.busing, "field 'busing'", TextView.class);
    target.walking = Utils.findRequiredViewAsType(source, R.id.walking, "field 'walking'", TextView.class);
    target.jobintensionNext = Utils.findRequiredViewAsType(source, R.id.jobintension_next, "field 'jobintensionNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target becomes null after a first successful unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.mapView = null;
    target.tvAds = null;
    target.tvJuli = null;
    target.driving = null;
    target.busing = null;
    target.walking = null;
    target.jobintensionNext = null;

    // Dropping the target here is what makes the null check above reject any later unbind.
    this.target = null;
  }
}
