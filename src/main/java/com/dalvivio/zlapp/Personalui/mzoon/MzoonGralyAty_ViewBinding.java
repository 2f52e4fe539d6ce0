package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

import com.dalvivio.zlapp.custom.picView.FixMultiViewPager;

/**
 * Binds the views of MzoonGralyAty that its @BindView fields name, and clears them again on unbind.
 */
public class MzoonGralyAty_ViewBinding<T extends MzoonGralyAty> implements Unbinder {
  protected T target;

  @UiThread
  public MzoonGralyAty_ViewBinding(T target, View source) {
    this.target = target;

    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", FixMultiViewPager.class);
    target.activityImgLook = Utils.findRequiredViewAsType(source, R.id.activity_img_look, "field 'activityImgLook'", RelativeLayout.class);
    target.gralyBody = Utils.findRequiredViewAsType(source, R.id.graly_body, "field 'gralyBody'", TextView.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", LinearLayout.class);
    target.digBtn = Utils.findRequiredViewAsType(source, R.id.digBtn, "field 'digBtn'", TextView.class);
    target.digBtn1 = Utils.findRequiredViewAsType(source, R.id.digBtn1, "field 'digBtn1'", TextView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.commentBtn, "field 'commentBtn'", TextView.class);
    target.commentBtn1 = Utils.findRequiredViewAsType(source, R.id.commentBtn1, "field 'commentBtn1'", TextView.class);
    target.itemGralyBottom = Utils.findRequiredViewAsType(source, R.id.item_graly_bottom, "field 'itemGralyBottom'", LinearLayout.class);
    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.titleitemllt111 = Utils.findRequiredViewAsType(source, R.id.title_item_llt111, "field 'titleitemllt111'", LinearLayout.class);
    target.itemGralyBottom2 = Utils.findRequiredViewAsType(source, R.id.item_graly_bottom2, "field 'itemGralyBottom2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpImg = null;
    target.activityImgLook = null;
    target.gralyBody = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.digBtn = null;
    target.digBtn1 = null;
    target.commentBtn = null;
    target.commentBtn1 = null;
    target.itemGralyBottom = null;
    target.llBackBlue = null;
    target.titleitemllt111 = null;
    target.itemGralyBottom2 = null;

    this.target = null;
  }
}
