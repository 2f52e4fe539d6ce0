/*
 * Binds the delete icon, city and province text views, and move handle of one editable city row to
 * views found by id, and clears them on unbind. The constructor fills all four fields. unbind
 * nulls the target first, so a second call throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class EditXianCitylistAty$ViewHolder_ViewBinding<T extends EditXianCitylistAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditXianCitylistAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A row without one of these ids, or with a view of another type,
    // makes the constructor throw.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDel = null;
    target.tvCity = null;
    target.tvSheng = null;
    target.ivMove = null;
  }
}
