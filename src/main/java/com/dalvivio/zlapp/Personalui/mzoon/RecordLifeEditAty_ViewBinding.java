/*
 * Attaches 19 views of RecordLifeEditAty's layout to that activity's fields and releases them
 * again. The ids are the same set RecordLifeActivityzfk_ViewBinding uses, only looked up in a
 * different order, so this screen's layout must provide each of them with the same view classes.
 * Binding happens once in the constructor, and unbind later nulls every field and the target, so
 * the activity must not read these fields after unbind.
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

public class RecordLifeEditAty_ViewBinding<T extends RecordLifeEditAty> implements Unbinder {
  /**
   * Holds the bound activity; unbind nulls it, and that null is what a repeat call is checked
   * against.
   */
  protected T target;

  /**
   * Needs the main thread and an inflated source. A lookup throws, naming the quoted field, as
   * soon as an id is absent or its view has the wrong class; for example, if iv_img were a
   * TextView in the layout, binding would stop at ivImg with etContent already set and every later
   * field still unset.
   */
  @UiThread
  public RecordLifeEditAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.lltWenzhang = Utils.findRequiredViewAsType(source, R.id.llt_wenzhang, "field 'lltWenzhang'", LinearLayout.class);
    target.gridviewImgs = Utils.findRequiredViewAsType(source, R.id.gridview_imgs, "field 'gridviewImgs'", DragGridView.class);
    target.lltTxt = Utils.findRequiredViewAsType(source, R.id.llt_txt, "field 'lltTxt'", TextView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivKeybordRight = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordRight'", ImageView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.activityFeedback = Utils.findRequiredViewAsType(source, R.id.activity_feedback, "field 'activityFeedback'", RelativeLayout.class);
    target.tvTsmsg = Utils.findRequiredViewAsType(source, R.id.tv_tsmsg, "field 'tvTsmsg'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", OnTouchScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.etContent = null;
    target.ivImg = null;
    target.tvText = null;
    target.lltWenzhang = null;
    target.gridviewImgs = null;
    target.lltTxt = null;
    target.llt = null;
    target.ivFace = null;
    target.ivKeybordRight = null;
    target.editTextBodyLl = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.llEmoji = null;
    target.activityFeedback = null;
    target.tvTsmsg = null;
    target.scrollView = null;

    this.target = null;
  }
}
