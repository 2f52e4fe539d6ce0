/*
 * Binds the nine views of ChatRedLogAty's layout to its fields by id and sets them back to null on
 * unbind. Each lookup is required and checked against the class given, so a missing id or a view
 * of another type fails during binding instead of surfacing later as a null or wrongly typed
 * field. It follows the same target-and-clear contract as ChatRedDeatilmeAty_ViewBinding.
 */
package com.dalvivio.zlapp.Personalui.chatred;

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
import com.dalvivio.zlapp.custom.CustomListview;

public class ChatRedLogAty_ViewBinding<T extends ChatRedLogAty> implements Unbinder {
  /**
   * The bound activity, kept until unbind clears it.
   */
  protected T target;

  @UiThread
  public ChatRedLogAty_ViewBinding(T target, View source) {
    this.target = target;

    // The class passed here must match the field's declared type; ivTopBack is declared as a
    // RelativeLayout.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRedTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_red_type_num, "field 'tvRedTypeNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The view at this id must be a CustomListview or a subclass of it for the typed lookup to
    // succeed.
    target.listRedRecord = Utils.findRequiredViewAsType(source, R.id.list_red_record, "field 'listRedRecord'", CustomListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.llTitle = null;
    target.tvYear = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvRedTypeNum = null;
    target.tvMoney = null;
    target.listRedRecord = null;

    // Clearing target after the fields releases the reference to the activity.
    this.target = null;
  }
}
