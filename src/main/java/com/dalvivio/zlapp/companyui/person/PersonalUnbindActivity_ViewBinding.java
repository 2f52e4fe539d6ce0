package com.dalvivio.zlapp.companyui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.dalvivio.zlapp.custom.CustomListview;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Binds the views of PersonalUnbindActivity to its fields and clears them again; each field
 * assigned here must be cleared in unbind.
 */
public class PersonalUnbindActivity_ViewBinding<T extends PersonalUnbindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalUnbindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tvUserJob'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvBindName = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tvBindName'", TextView.class);
    target.tvBindTime = Utils.findRequiredViewAsType(source, R.id.tv_bind_time, "field 'tvBindTime'", TextView.class);
    target.tvNumJob = Utils.findRequiredViewAsType(source, R.id.tv_num_job, "field 'tvNumJob'", TextView.class);
    target.listBingJob = Utils.findRequiredViewAsType(source, R.id.list_bing_job, "field 'listBingJob'", CustomListview.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvUserJob = null;
    target.textView = null;
    target.tvBindName = null;
    target.tvBindTime = null;
    target.tvNumJob = null;
    target.listBingJob = null;
    target.baseTopText1 = null;
    target.baseTopLeftBtn = null;
    target.baseTopText2 = null;

    this.target = null;
  }
}
