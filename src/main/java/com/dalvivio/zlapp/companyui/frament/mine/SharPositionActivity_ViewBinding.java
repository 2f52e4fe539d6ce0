/*
 * Connects SharPositionActivity's three @BindView fields to their views. The constructor looks
 * each id up in the source view as a required view of the given type and stores it on the target,
 * and unbind nulls those fields and then the target.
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
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class SharPositionActivity_ViewBinding<T extends SharPositionActivity> implements Unbinder {
	protected T target;

	@UiThread
	public SharPositionActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
		target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
		target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_job_collection, "field 'lvCollection'", SuperRecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws, so each binding can be cleared only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.baseTopLeftBtn = null;
		target.baseTopText1 = null;
		target.lvCollection = null;

		this.target = null;
	}
}
