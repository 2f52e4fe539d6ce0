/*
 * Copies the views of an AllcircleAty_new layout into that activity's fields and later clears
 * them. The constructor looks up 22 ids in source with Utils.findRequiredViewAsType and assigns
 * each view to a field on target. That call throws if an id is absent or the view is not of the
 * requested class. unbind nulls the same 22 fields and then drops target, so the object can be
 * unbound only once. A field added to one method must also be added to the other, or it keeps its
 * view after unbind.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * T is bounded by AllcircleAty_new, so the same binding also works for subclasses of that
 * activity.
 */
public class AllcircleAty_new_ViewBinding<T extends AllcircleAty_new> implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were cleared.
   */
  protected T target;

  @UiThread
  public AllcircleAty_new_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted "field '…'" string is used only in the exception message when the lookup fails,
    // naming the field that could not be bound.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    // The view with id recyclerView must be a SuperRecyclerView from the superrecyclerview
    // library, not a plain RecyclerView, or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
    // sendIv is bound as a TextView, so the layout's sendIv view must be a TextView or a subclass
    // of it.
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", TextView.class);
    // The field and the id have different names here: field edittextbody comes from id
    // editTextBodyLl.
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivKeybordRight = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordRight'", ImageView.class);
    // emojiViewpage is a support-library ViewPager, so the layout must use that class rather than
    // a different pager.
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.tvJobMain = Utils.findRequiredViewAsType(source, R.id.tv_job_main, "field 'tvJobMain'", TextView.class);
    target.tvJobMain1 = Utils.findRequiredViewAsType(source, R.id.tv_job_main1, "field 'tvJobMain1'", TextView.class);
    target.tvMessageMain = Utils.findRequiredViewAsType(source, R.id.tv_message_main, "field 'tvMessageMain'", TextView.class);
    target.tvMessageMainMsg = Utils.findRequiredViewAsType(source, R.id.tv_message_main_msg, "field 'tvMessageMainMsg'", TextView.class);
    target.tvMineMain = Utils.findRequiredViewAsType(source, R.id.tv_mine_main, "field 'tvMineMain'", TextView.class);
    target.llNavigationMain = Utils.findRequiredViewAsType(source, R.id.ll_navigation_main, "field 'llNavigationMain'", LinearLayout.class);
    target.ivFload = Utils.findRequiredViewAsType(source, R.id.iv_fload, "field 'ivFload'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.baseTopRightBtn1 = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn1, "field 'baseTopRightBtn1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local once, so the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.recyclerView = null;
    target.circleEt = null;
    target.sendIv = null;
    target.edittextbody = null;
    target.bodyLayout = null;
    target.ivFace = null;
    target.ivKeybordRight = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.llEmoji = null;
    target.tvJobMain = null;
    target.tvJobMain1 = null;
    target.tvMessageMain = null;
    target.tvMessageMainMsg = null;
    target.tvMineMain = null;
    target.llNavigationMain = null;
    target.ivFload = null;
    target.imgShare = null;
    target.baseTopRightBtn = null;
    target.baseTopRightBtn1 = null;

    // target is cleared last, after the fields, so a repeated call is caught by the check above.
    this.target = null;
  }
}
