/*
 * Binds a CurrsearchAty2.ViewHolder to one inflated history row: the constructor finds text1 and
 * image in the row and stores them in the holder, and unbind sets both fields and the stored
 * target back to null.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CurrsearchAty2$ViewHolder_ViewBinding<T extends CurrsearchAty2.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public CurrsearchAty2$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call finds the target already null and throws here instead of clearing
		// the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.text1 = null;
		target.image = null;

		this.target = null;
	}
}
