/*
 * Binds each @BindView field of ZlhNscEditorAty to the view with the same id under the given
 * source view. unbind later sets every one of those fields, and the held target, back to null.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhNscEditorAty_ViewBinding<T extends ZlhNscEditorAty> implements Unbinder {
  protected T target;

  /**
   * Each lookup must find its id with the stated view type; findRequiredViewAsType fails otherwise
   * and quotes the field name in its message, so a layout that lacks any of these twelve ids
   * cannot be bound.
   */
  @UiThread
  public ZlhNscEditorAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.ivArtBGImg = Utils.findRequiredViewAsType(source, R.id.iv_richeditor_bg, "field 'ivArtBGImg'", ImageView.class);
    target.tvArtTitle = Utils.findRequiredViewAsType(source, R.id.tv_richeditor_title, "field 'tvArtTitle'", TextView.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_itemlist, "field 'rvItemList'", RecyclerView.class);
    target.tvRicheditorChangebg = Utils.findRequiredViewAsType(source, R.id.tv_richeditor_changebg, "field 'tvRicheditorChangebg'", TextView.class);
    target.ivAddItem = Utils.findRequiredViewAsType(source, R.id.iv_additem_add, "field 'ivAddItem'", ImageView.class);
    target.ivAddImg = Utils.findRequiredViewAsType(source, R.id.iv_additem_img, "field 'ivAddImg'", LinearLayout.class);
    target.ivAddTxt = Utils.findRequiredViewAsType(source, R.id.iv_additem_txt, "field 'ivAddTxt'", LinearLayout.class);
    target.llAdditemAddarea = Utils.findRequiredViewAsType(source, R.id.ll_additem_addarea, "field 'llAdditemAddarea'", LinearLayout.class);
    target.lltItemAddview = Utils.findRequiredViewAsType(source, R.id.llt_item_addview, "field 'lltItemAddview'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null; clearing the fields
    // drops the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.line = null;
    target.ivArtBGImg = null;
    target.tvArtTitle = null;
    target.rvItemList = null;
    target.tvRicheditorChangebg = null;
    target.ivAddItem = null;
    target.ivAddImg = null;
    target.ivAddTxt = null;
    target.llAdditemAddarea = null;
    target.lltItemAddview = null;

    this.target = null;
  }
}
