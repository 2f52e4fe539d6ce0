/*
 * Connects each view field of FawpartAty to its view in the layout by ID and clears them again.
 * The constructor looks up every field with findRequiredViewAsType, which throws if a view is
 * absent or of another type, so the layout must provide all fourteen IDs. unbind nulls the same
 * fields and drops the target. It requires a non-null target, so a second call fails.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.OnTouchScrollView;

public class FawpartAty_ViewBinding<T extends FawpartAty> implements Unbinder {
  /**
   * Activity being bound; it is null after unbind.
   */
  protected T target;

  /**
   * Must run on the UI thread, with source as the view tree searched for each ID. The string
   * argument names the field in the error message when a lookup fails.
   */
  @UiThread
  public FawpartAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.tvFaYx = Utils.findRequiredViewAsType(source, R.id.tv_fa_yx, "field 'tvFaYx'", TextView.class);
    target.llFaYx = Utils.findRequiredViewAsType(source, R.id.ll_fa_yx, "field 'llFaYx'", LinearLayout.class);
    target.tvFaAds = Utils.findRequiredViewAsType(source, R.id.tv_fa_ads, "field 'tvFaAds'", TextView.class);
    target.llFaAds = Utils.findRequiredViewAsType(source, R.id.ll_fa_ads, "field 'llFaAds'", LinearLayout.class);
    target.tvFaTime = Utils.findRequiredViewAsType(source, R.id.tv_fa_time, "field 'tvFaTime'", TextView.class);
    target.llFaTime = Utils.findRequiredViewAsType(source, R.id.ll_fa_time, "field 'llFaTime'", LinearLayout.class);
    target.etContentExperience = Utils.findRequiredViewAsType(source, R.id.et_content_experience, "field 'etContentExperience'", EditText.class);
    target.lltContentExperience = Utils.findRequiredViewAsType(source, R.id.llt_content_experience, "field 'lltContentExperience'", LinearLayout.class);
    target.tvCountExperience = Utils.findRequiredViewAsType(source, R.id.tv_count_experience, "field 'tvCountExperience'", TextView.class);
    target.activityEducation = Utils.findRequiredViewAsType(source, R.id.activity_education, "field 'activityEducation'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", OnTouchScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every bound view.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.tvFaYx = null;
    target.llFaYx = null;
    target.tvFaAds = null;
    target.llFaAds = null;
    target.tvFaTime = null;
    target.llFaTime = null;
    target.etContentExperience = null;
    target.lltContentExperience = null;
    target.tvCountExperience = null;
    target.activityEducation = null;
    target.scrollView = null;

    // Clearing the target makes any later unbind hit the guard above.
    this.target = null;
  }
}
