/*
 * Connects the sixteen view fields of SpaceManageActivity to its layout through ButterKnife. The
 * constructor finds each view by id below source and writes it into the activity; unbind nulls
 * every field and then the stored target. The views are a title bar plus LinearLayout wrappers
 * next to text, image and radio views. Construction has to come before unbind, and unbind may run
 * only once.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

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

public class SpaceManageActivity_ViewBinding<T extends SpaceManageActivity> implements Unbinder {
    /**
     * Holds the activity being filled; it becomes null after unbind, which is how a repeat call is
     * detected.
     */
    protected T target;

    @UiThread
    public SpaceManageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup here is required: if the layout lacks the id, or the view is not of the
        // given class, binding fails with an exception that quotes the field description, so
        // renaming a field or an id means changing both sides.
        target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
        target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
        target.two_img = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'two_img'", AppCompatImageView.class);
        target.twoImgLlt = Utils.findRequiredViewAsType(source, R.id.two_img_llt, "field 'twoImgLlt'", LinearLayout.class);
        target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
        target.twoNameLlt = Utils.findRequiredViewAsType(source, R.id.two_name_llt, "field 'twoNameLlt'", LinearLayout.class);
        // The two radio buttons are bound on their own, apart from the two_group RadioGroup below,
        // so the activity holds a direct reference to each one.
        target.two_group1 = Utils.findRequiredViewAsType(source, R.id.two_group1, "field 'two_group1'", AppCompatRadioButton.class);
        target.two_group2 = Utils.findRequiredViewAsType(source, R.id.two_group2, "field 'two_group2'", AppCompatRadioButton.class);
        target.two_group = Utils.findRequiredViewAsType(source, R.id.two_group, "field 'two_group'", RadioGroup.class);
        target.twoGroupLlt = Utils.findRequiredViewAsType(source, R.id.two_group_llt, "field 'twoGroupLlt'", LinearLayout.class);
        target.two_time = Utils.findRequiredViewAsType(source, R.id.two_time, "field 'two_time'", TextView.class);
        target.twoTimeLlt = Utils.findRequiredViewAsType(source, R.id.two_time_llt, "field 'twoTimeLlt'", LinearLayout.class);
        target.textXingzuo = Utils.findRequiredViewAsType(source, R.id.text_xingzuo, "field 'textXingzuo'", TextView.class);
        target.textQian = Utils.findRequiredViewAsType(source, R.id.text_qian, "field 'textQian'", TextView.class);
        target.qianminLlt = Utils.findRequiredViewAsType(source, R.id.qianmin_llt, "field 'qianminLlt'", LinearLayout.class);
        // The lookups are independent of one another, so their order does not matter;
        // base_top_text2 is simply bound last.
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the views, so they can no longer
        // be reached through the activity after unbind.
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
        target.textXingzuo = null;
        target.textQian = null;
        target.qianminLlt = null;
        target.baseTopText2 = null;

        // Cleared last, which makes the check at the top reject any later call.
        this.target = null;
    }
}
