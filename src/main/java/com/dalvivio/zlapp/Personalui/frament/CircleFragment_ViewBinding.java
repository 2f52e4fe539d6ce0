/*
 * Connects CircleFragment's twelve annotated view fields to the views of an inflated layout. The
 * constructor finds each id inside source, checks its type and assigns it to the matching field on
 * target; findRequiredViewAsType throws if an id is absent or has another view type. unbind
 * reverses this by nulling every field, and it may run only once per binding.
 */
package com.dalvivio.zlapp.Personalui.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread with source already inflated from the fragment's layout; the
   * descriptive strings name the field in the error raised when a lookup fails.
   */
  @UiThread
  public CircleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.circleZone = Utils.findRequiredViewAsType(source, R.id.circle_zone, "field 'circleZone'", LinearLayout.class);
    target.circleTouch = Utils.findRequiredViewAsType(source, R.id.circle_touch, "field 'circleTouch'", LinearLayout.class);
    target.circleNear = Utils.findRequiredViewAsType(source, R.id.circle_near, "field 'circleNear'", LinearLayout.class);
    target.circleRecommend = Utils.findRequiredViewAsType(source, R.id.circle_recommend, "field 'circleRecommend'", LinearLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.tvTipsCollection = Utils.findRequiredViewAsType(source, R.id.tv_tips_collection, "field 'tvTipsCollection'", TextView.class);
    target.topRlt = Utils.findRequiredViewAsType(source, R.id.top_rlt, "field 'topRlt'", RelativeLayout.class);
    target.circleToutiao = Utils.findRequiredViewAsType(source, R.id.circle_toutiao, "field 'circleToutiao'", LinearLayout.class);
    target.tvToutiaomsg = Utils.findRequiredViewAsType(source, R.id.tv_toutiaomsg, "field 'tvToutiaomsg'", TextView.class);
    target.circleZpbd = Utils.findRequiredViewAsType(source, R.id.circle_zpbd, "field 'circleZpbd'", LinearLayout.class);
    target.texttitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'texttitle'", TextView.class);
  }

  /**
   * A second call finds target already null and throws, so callers must unbind exactly once;
   * clearing the fields drops the fragment's references to the old view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topLayout = null;
    target.circleZone = null;
    target.circleTouch = null;
    target.circleNear = null;
    target.circleRecommend = null;
    target.topImg = null;
    target.tvTipsCollection = null;
    target.topRlt = null;
    target.circleToutiao = null;
    target.tvToutiaomsg = null;
    target.circleZpbd = null;
    target.texttitle = null;

    this.target = null;
  }
}
