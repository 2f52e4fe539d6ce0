/*
 * Looks up each required view of a CurrsearchAty under the given root view and stores it in the
 * matching field of that activity. unbind later clears the same fields, so the two must stay in
 * step when a field is added or renamed. The constructor must run first, and unbind can succeed
 * only once.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class CurrsearchAty_ViewBinding<T extends CurrsearchAty> implements Unbinder {
  protected T target;

  @UiThread
  public CurrsearchAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated class; the quoted
    // field text is used only in the error raised when the view is absent or of another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListview.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.scrool1 = Utils.findRequiredViewAsType(source, R.id.scrool, "field 'scrool1'", ScrollView.class);
    // The ids here (aaaa, aaaa1) do not match the field names, so renaming either side means
    // editing this mapping by hand.
    target.hintTop = Utils.findRequiredViewAsType(source, R.id.aaaa, "field 'hintTop'", TextView.class);
    target.voiceRcdHintRcding = Utils.findRequiredViewAsType(source, R.id.voice_rcd_hint_rcding, "field 'voiceRcdHintRcding'", LinearLayout.class);
    target.hintBottom = Utils.findRequiredViewAsType(source, R.id.aaaa1, "field 'hintBottom'", TextView.class);
    target.delRe = Utils.findRequiredViewAsType(source, R.id.del_re, "field 'delRe'", LinearLayout.class);
    target.rcChatPopup = Utils.findRequiredViewAsType(source, R.id.rcChat_popup, "field 'rcChatPopup'", LinearLayout.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of silently writing nulls
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tvClear = null;
    target.scrool1 = null;
    target.hintTop = null;
    target.voiceRcdHintRcding = null;
    target.hintBottom = null;
    target.delRe = null;
    target.rcChatPopup = null;
    target.volume = null;
    target.tvSearch = null;
    target.baseTopLeftBtn = null;

    // Clearing the reference marks the binding as spent, which is what the check above tests on
    // the next call.
    this.target = null;
  }
}
