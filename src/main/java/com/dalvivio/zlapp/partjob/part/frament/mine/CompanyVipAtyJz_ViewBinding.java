/*
 * Binds the seven views of CompanyVipAtyJz, including the licence and ID-card image tiles, by id
 * lookup in the source view, and clears them on unbind. The binding order follows no layout order
 * and carries no dependency. Construction is meant for the UI thread, and unbind may run only
 * once.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyVipAtyJz_ViewBinding<T extends CompanyVipAtyJz> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyVipAtyJz_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in the message.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.imgLicence = Utils.findRequiredViewAsType(source, R.id.img_licence, "field 'imgLicence'", ImageView.class);
    target.imgLicenceLlt = Utils.findRequiredViewAsType(source, R.id.img_licence_llt, "field 'imgLicenceLlt'", LinearLayout.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.imgCardLlt = Utils.findRequiredViewAsType(source, R.id.img_card_llt, "field 'imgCardLlt'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.imgLicence = null;
    target.imgLicenceLlt = null;
    target.imgCard = null;
    target.imgCardLlt = null;
    target.baseTopText2 = null;

    // Releasing the target also marks this binder as used, which the check above relies on.
    this.target = null;
  }
}
