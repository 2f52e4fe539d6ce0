/*
 * Connects EdugroundAty's @BindView fields to its views: ButterKnife.bind(this) in the activity
 * creates this class for it, the constructor assigns each field from the root view, and unbind
 * clears them and the held activity.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class EdugroundAty_ViewBinding<T extends EdugroundAty> implements Unbinder {
    protected T target;

    @UiThread
    public EdugroundAty_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing from the layout or the view is of another type, so a layout mismatch fails at
        // bind time rather than on first use.
        target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
        target.basetitle2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'basetitle2'", TextView.class);
        target.base_top_left_btn= Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
        target.edugroudEducation = Utils.findRequiredViewAsType(source, R.id.edugroud_education, "field 'edugroudEducation'", TextView.class);
        target.edugroudEducationLlt= Utils.findRequiredViewAsType(source, R.id.edugroud_education_llt, "field 'edugroudEducationLlt'", LinearLayout.class);
        target.edugroudYear = Utils.findRequiredViewAsType(source, R.id.edugroud_year, "field 'edugroudYear'", TextView.class);
        target.edugroudYearLlt= Utils.findRequiredViewAsType(source, R.id.edugroud_year_llt, "field 'edugroudYearLlt'", LinearLayout.class);
        target.edugroudEdus = Utils.findRequiredViewAsType(source, R.id.edugroud_edus, "field 'edugroudEdus'", TextView.class);
        target.edugroudEdusLlt= Utils.findRequiredViewAsType(source, R.id.edugroud_edus_llt, "field 'edugroudEdusLlt'", LinearLayout.class);

        target.edugroudZhuanye= Utils.findRequiredViewAsType(source, R.id.edugroud_zhuanye, "field 'edugroudZhuanye'", TextView.class);
        target.edugroudZhuanyeLlt= Utils.findRequiredViewAsType(source, R.id.edugroud_zhuanye_llt, "field 'edugroudZhuanyeLlt'", LinearLayout.class);
        target.edugroudNext = Utils.findRequiredViewAsType(source, R.id.edugroud_next, "field 'edugroudNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.basetitle = null;
        target.basetitle2 = null;
        target.base_top_left_btn = null;
        target.edugroudEducation = null;
        target.edugroudEducationLlt = null;
        target.edugroudYear = null;
        target.edugroudYearLlt = null;
        target.edugroudEdus = null;
        target.edugroudEdusLlt=null;
        target.edugroudZhuanye = null;
        target.edugroudZhuanyeLlt = null;
        target.edugroudNext = null;
        // Dropping the activity reference lets it be collected after unbinding.
        this.target = null;
    }
}
