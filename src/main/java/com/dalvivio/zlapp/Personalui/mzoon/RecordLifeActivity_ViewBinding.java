/*
 * Attaches the 16 views of RecordLifeActivity's layout to the activity's fields and later detaches
 * them. The constructor looks each view up by id inside source and writes it, cast to the field's
 * type, straight onto the activity, so the activity can use those fields only after this object
 * exists. unbind sets the same 16 fields back to null and then drops its own reference, which is
 * what makes a second unbind call fail.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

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
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.draggrid.DragGridView;

public class RecordLifeActivity_ViewBinding<T extends RecordLifeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled only by unbind; a null value marks this binding as already
   * released.
   */
  protected T target;

  /**
   * Runs on the main thread once source holds the inflated layout. Each lookup throws, naming the
   * quoted field, if the id is not found or the view is not an instance of the given class, so
   * removing or retyping one of these views in the layout fails here when the screen binds rather
   * than later.
   */
  @UiThread
  public RecordLifeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gridviewImgs = Utils.findRequiredViewAsType(source, R.id.gridview_imgs, "field 'gridviewImgs'", DragGridView.class);
    target.lltTxt = Utils.findRequiredViewAsType(source, R.id.llt_txt, "field 'lltTxt'", TextView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivKeybordRight = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordRight'", ImageView.class);
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.activityFeedback = Utils.findRequiredViewAsType(source, R.id.activity_feedback, "field 'activityFeedback'", RelativeLayout.class);
    target.tvTsmsg = Utils.findRequiredViewAsType(source, R.id.tv_tsmsg, "field 'tvTsmsg'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", OnTouchScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double release: the first call leaves target null, so the second throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.etContent = null;
    target.gridviewImgs = null;
    target.lltTxt = null;
    target.llt = null;
    target.ivFace = null;
    target.ivKeybordRight = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.llEmoji = null;
    target.editTextBodyLl = null;
    target.activityFeedback = null;
    target.tvTsmsg = null;
    target.scrollView = null;

    this.target = null;
  }
}
