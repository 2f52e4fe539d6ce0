/*
 * Finds every view the announcement activity uses, from the top bar through the author row, the
 * editable announcement field, the bottom bar and the scroll view, inside the given root view. It
 * assigns each to the activity's matching field and, on unbind, sets all ten fields back to null.
 * The activity can use these fields only between construction of this binding and its unbind call.
 */
package com.dalvivio.zlapp.Personalui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.MyScrollView;

public class GroupNoticeAty_ViewBinding<T extends GroupNoticeAty> implements Unbinder {
  protected T target;

  /**
   * Expects to run on the UI thread, since it touches views.
   */
  @UiThread
  public GroupNoticeAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not of the expected type, so every one of these ids must exist in the
    // activity's layout.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.ivHeadEditresume = Utils.findRequiredViewAsType(source, R.id.iv_head_editresume, "field 'ivHeadEditresume'", ImageView.class);
    target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
    target.tvNameTime = Utils.findRequiredViewAsType(source, R.id.tv_name_time, "field 'tvNameTime'", TextView.class);
    target.rlPersonalinfoEditresume = Utils.findRequiredViewAsType(source, R.id.rl_personalinfo_editresume, "field 'rlPersonalinfoEditresume'", RelativeLayout.class);
    target.textGonggao = Utils.findRequiredViewAsType(source, R.id.text_gonggao, "field 'textGonggao'", EditText.class);
    target.bottomLlt = Utils.findRequiredViewAsType(source, R.id.bottom_llt, "field 'bottomLlt'", LinearLayout.class);
    // The scroll view is looked up as the custom scroll view type, so the layout must declare that
    // class for this id.
    target.scroolview = Utils.findRequiredViewAsType(source, R.id.scroolview, "field 'scroolview'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the reference is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.ivHeadEditresume = null;
    target.tvNameResume = null;
    target.tvNameTime = null;
    target.rlPersonalinfoEditresume = null;
    target.textGonggao = null;
    target.bottomLlt = null;
    target.scroolview = null;

    // Cleared last, after every field has been set to null, so the guard above catches any later
    // call.
    this.target = null;
  }
}
