/*
 * Binds the twelve @BindView fields of PerfeperfectsUserInfoaty to views found under a source
 * view, and clears them again on unbind. ButterKnife.bind creates this binding. The constructor
 * looks up each id and casts it to the field's type, and unbind sets every field and the target to
 * null.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PerfeperfectsUserInfoaty_ViewBinding<T extends PerfeperfectsUserInfoaty> implements Unbinder {
	/**
	 * Set to null by unbind; a null target means the bindings have already been cleared.
	 */
	protected T target;

	@UiThread
	public PerfeperfectsUserInfoaty_ViewBinding(T target, View source) {
		this.target = target;

		// ButterKnife's findRequiredViewAsType fails with this field description if the id is
		// missing or the view has another type.
		target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
		target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
		target.two_img = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'two_img'", AppCompatImageView.class);
		target.twoImgLlt = Utils.findRequiredViewAsType(source, R.id.two_img_llt, "field 'twoImgLlt'", LinearLayout.class);
		target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
		target.twoNameLlt = Utils.findRequiredViewAsType(source, R.id.two_name_llt, "field 'twoNameLlt'", LinearLayout.class);
		target.two_group1 = Utils.findRequiredViewAsType(source, R.id.two_group1, "field 'two_group1'", AppCompatRadioButton.class);
		target.two_group2 = Utils.findRequiredViewAsType(source, R.id.two_group2, "field 'two_group2'", AppCompatRadioButton.class);
		target.two_group = Utils.findRequiredViewAsType(source, R.id.two_group, "field 'two_group'", RadioGroup.class);
		target.twoGroupLlt = Utils.findRequiredViewAsType(source, R.id.two_group_llt, "field 'twoGroupLlt'", LinearLayout.class);
		target.two_time = Utils.findRequiredViewAsType(source, R.id.two_time, "field 'two_time'", TextView.class);
		target.twoTimeLlt = Utils.findRequiredViewAsType(source, R.id.two_time_llt, "field 'twoTimeLlt'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws here, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.basetitle = null;
		target.base_top_left_btn = null;
		target.two_img = null;
		target.twoImgLlt = null;
		target.two_name = null;
		target.twoNameLlt = null;
		target.two_group1 = null;
		target.two_group2 = null;
		target.two_group = null;
		target.twoGroupLlt = null;
		target.two_time = null;
		target.twoTimeLlt = null;

		this.target = null;
	}
}
