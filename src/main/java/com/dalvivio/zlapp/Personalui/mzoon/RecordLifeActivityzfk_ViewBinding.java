/*
 * Attaches 19 views of RecordLifeActivityzfk's layout to that activity's fields and detaches them
 * again. It looks up the same 16 ids as RecordLifeActivity_ViewBinding plus iv_img, tv_text and
 * llt_wenzhang, so the layout must contain all three extra ids. The constructor fills every field
 * before the activity can use it; unbind nulls the same fields and its own target, after which
 * calling it again throws.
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

/**
 * The type parameter lets a subclass of RecordLifeActivityzfk be bound with this class, since
 * every field written here is reached through T.
 */
public class RecordLifeActivityzfk_ViewBinding<T extends RecordLifeActivityzfk> implements Unbinder {
  protected T target;

  /**
   * Must be called on the main thread with the inflated layout as source; lookups run in field
   * order, and the first id that is missing or has a view of another class stops binding with an
   * exception that names the quoted field, leaving later fields unset.
   */
  @UiThread
  public RecordLifeActivityzfk_ViewBinding(T target, View source) {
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
    // These three lookups are what this binding adds over RecordLifeActivity_ViewBinding; ivImg
    // must be an ImageView and lltWenzhang a LinearLayout in the layout.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.lltWenzhang = Utils.findRequiredViewAsType(source, R.id.llt_wenzhang, "field 'lltWenzhang'", LinearLayout.class);
    target.tvTsmsg = Utils.findRequiredViewAsType(source, R.id.tv_tsmsg, "field 'tvTsmsg'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", OnTouchScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a prior unbind, so this rejects a repeated call.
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
    target.ivImg = null;
    target.tvText = null;
    target.lltWenzhang = null;
    target.tvTsmsg = null;
    target.scrollView = null;

    // Cleared last, after all views are released, so a repeat call hits the guard above.
    this.target = null;
  }
}
