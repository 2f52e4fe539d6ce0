/*
 * Attaches MapdetailsAty's eight annotated view fields to views found by id under a source view,
 * and detaches them again. The constructor looks up each id and casts it to the field's type, and
 * Utils.findRequiredViewAsType throws if an id is missing or the type differs. unbind nulls every
 * field and then the stored target, so a second unbind throws.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.dalvivio.zlapp.R;

public class MapdetailsAty_ViewBinding<T extends MapdetailsAty> implements Unbinder {
  protected T target;

  @UiThread
  public MapdetailsAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.lltBack = Utils.findRequiredViewAsType(source, R.id.llt_back, "field 'lltBack'", LinearLayout.class);
    target.dingwei = Utils.findRequiredViewAsType(source, R.id.dingwei, "field 'dingwei'", ImageView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAds = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tvAds'", TextView.class);
    target.ivDaohang = Utils.findRequiredViewAsType(source, R.id.iv_daohang, "field 'ivDaohang'", ImageView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.lltBack = null;
    target.dingwei = null;
    target.rlMap = null;
    target.tvTitle = null;
    target.tvAds = null;
    target.ivDaohang = null;
    target.llt = null;

    // Clearing the target last makes this binding refuse further unbind calls.
    this.target = null;
  }
}
