/*
 * Finds the twelve views CTouchinAty uses (title bar, prompt text, prompt and list containers,
 * header card views, list and pull-to-refresh container) in the given source view and stores them
 * into the activity's fields. Each lookup goes through Utils.findRequiredViewAsType and fails at
 * once if an id is missing or its view has another type. unbind sets all twelve fields back to
 * null and then clears target.
 */
package com.dalvivio.zlapp.companyui.ctouch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class CTouchinAty_ViewBinding<T extends CTouchinAty> implements Unbinder {
  protected T target;

  @UiThread
  public CTouchinAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.msgMineVip = Utils.findRequiredViewAsType(source, R.id.msg_mine_vip, "field 'msgMineVip'", TextView.class);
    target.showLlt = Utils.findRequiredViewAsType(source, R.id.show_llt, "field 'showLlt'", LinearLayout.class);
    target.countLlt = Utils.findRequiredViewAsType(source, R.id.count_llt, "field 'countLlt'", LinearLayout.class);
    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.tvNameOfCommunion = Utils.findRequiredViewAsType(source, R.id.tv_name_of_communion, "field 'tvNameOfCommunion'", TextView.class);
    target.tvJobnameOfCommunion = Utils.findRequiredViewAsType(source, R.id.tv_jobname_of_communion, "field 'tvJobnameOfCommunion'", TextView.class);
    target.tvProfessionEdubg = Utils.findRequiredViewAsType(source, R.id.tv_profession_edubg, "field 'tvProfessionEdubg'", TextView.class);
    target.xinxiLlt = Utils.findRequiredViewAsType(source, R.id.xinxi_llt, "field 'xinxiLlt'", LinearLayout.class);
    target.cusetlist = Utils.findRequiredViewAsType(source, R.id.cusetlist, "field 'cusetlist'", CustomListview.class);
    target.pullLlt = Utils.findRequiredViewAsType(source, R.id.pull_llt, "field 'pullLlt'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.msgMineVip = null;
    target.showLlt = null;
    target.countLlt = null;
    target.ivHeadimgResume = null;
    target.tvNameOfCommunion = null;
    target.tvJobnameOfCommunion = null;
    target.tvProfessionEdubg = null;
    target.xinxiLlt = null;
    target.cusetlist = null;
    target.pullLlt = null;

    this.target = null;
  }
}
