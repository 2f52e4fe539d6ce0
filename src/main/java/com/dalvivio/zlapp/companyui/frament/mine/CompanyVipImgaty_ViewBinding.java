/*
 * Binds the four annotated views of CompanyVipImgaty, including the PhotoView preview: the
 * constructor looks each id up under source and assigns it to the matching field, throwing if a
 * view is absent or of another type; unbind nulls them and drops the target.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.photoview.PhotoView;

public class CompanyVipImgaty_ViewBinding<T extends CompanyVipImgaty> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyVipImgaty_ViewBinding(T target, View source) {
    this.target = target;

    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", PhotoView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackBlue = null;
    target.baseTopText1 = null;
    target.ivPhoto = null;
    target.tvOk = null;

    this.target = null;
  }
}
