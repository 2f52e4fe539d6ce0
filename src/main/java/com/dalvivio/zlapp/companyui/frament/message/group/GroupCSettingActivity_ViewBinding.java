/*
 * Connects a GroupCSettingActivity to the views inside a given root view, and later disconnects
 * it. The constructor looks up seventeen views by resource id and stores each one in a field of
 * the activity. unbind sets those same fields back to null and drops the reference to the
 * activity, so unbind must come after the constructor and may run only once.
 */
package com.dalvivio.zlapp.companyui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.MyScrollView;
import com.dalvivio.zlapp.custom.NestedGrideView;
import com.dalvivio.zlapp.custom.SwitchView;

/**
 * Holds the bound activity in target from construction until unbind; a null target means the
 * bindings were already cleared.
 */
public class GroupCSettingActivity_ViewBinding<T extends GroupCSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupCSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, so the layout must contain every one of these ids. The quoted text names the field in
    // that error message.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NestedGrideView.class);
    target.textQunname = Utils.findRequiredViewAsType(source, R.id.text_qunname, "field 'textQunname'", TextView.class);
    target.textQungonggao = Utils.findRequiredViewAsType(source, R.id.text_qungonggao, "field 'textQungonggao'", TextView.class);
    // The field svSoundToggle is filled from the view whose id is sv_top_chatsetting, so the field
    // name and the id differ here.
    target.svSoundToggle = Utils.findRequiredViewAsType(source, R.id.sv_top_chatsetting, "field 'svSoundToggle'", SwitchView.class);
    target.textNicheng = Utils.findRequiredViewAsType(source, R.id.text_nicheng, "field 'textNicheng'", TextView.class);
    target.svShownChatsetting = Utils.findRequiredViewAsType(source, R.id.sv_shown_chatsetting, "field 'svShownChatsetting'", SwitchView.class);
    target.llSetbgChatsetting = Utils.findRequiredViewAsType(source, R.id.ll_setbg_chatsetting, "field 'llSetbgChatsetting'", LinearLayout.class);
    target.llClearChatsetting = Utils.findRequiredViewAsType(source, R.id.ll_clear_chatsetting, "field 'llClearChatsetting'", LinearLayout.class);
    target.tuichu = Utils.findRequiredViewAsType(source, R.id.tuichu, "field 'tuichu'", TextView.class);
    target.activityMessageSetting = Utils.findRequiredViewAsType(source, R.id.activity_message_setting, "field 'activityMessageSetting'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.scroolview = Utils.findRequiredViewAsType(source, R.id.scroolview, "field 'scroolview'", MyScrollView.class);
    target.lltQunname = Utils.findRequiredViewAsType(source, R.id.llt_qunname, "field 'lltQunname'", LinearLayout.class);
    target.lltQungonggao = Utils.findRequiredViewAsType(source, R.id.llt_qungonggao, "field 'lltQungonggao'", LinearLayout.class);
    target.lltAll = Utils.findRequiredViewAsType(source, R.id.llt_all, "field 'lltAll'", LinearLayout.class);
    target.lltMynick = Utils.findRequiredViewAsType(source, R.id.llt_mynick, "field 'lltMynick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridview = null;
    target.textQunname = null;
    target.textQungonggao = null;
    target.svSoundToggle = null;
    target.textNicheng = null;
    target.svShownChatsetting = null;
    target.llSetbgChatsetting = null;
    target.llClearChatsetting = null;
    target.tuichu = null;
    target.activityMessageSetting = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.scroolview = null;
    target.lltQunname = null;
    target.lltQungonggao = null;
    target.lltAll = null;
    target.lltMynick = null;

    // Clearing target last is what makes any later unbind call fail at the check above.
    this.target = null;
  }
}
