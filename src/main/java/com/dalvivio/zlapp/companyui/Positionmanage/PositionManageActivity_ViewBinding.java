/*
 * Connects eleven views from a PositionManageActivity layout to that activity's fields, and later
 * clears them. The constructor finds each view by id under the source view and writes it straight
 * into the matching field of the target. Lookup fails with an exception if a view is absent or has
 * an unexpected type. unbind sets the same fields back to null and drops the target, so it works
 * only once per binding.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class PositionManageActivity_ViewBinding<T extends PositionManageActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value marks the bindings as
     * already cleared.
     */
    protected T target;

    @UiThread
    public PositionManageActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted field name is used only in the error message when the lookup fails.
        target.rlReleasePosition = Utils.findRequiredViewAsType(source, R.id.rl_release_position, "field 'rlReleasePosition'", LinearLayout.class);
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        // The layout id and the field name differ here. The quoted string names the field, so a
        // failure report points at lvCollection.
        target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_job_collection, "field 'lvCollection'", CustomListview.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.rlReleasePosition0 = Utils.findRequiredViewAsType(source, R.id.rl_release_position0, "field 'rlReleasePosition0'", LinearLayout.class);
        target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
        target.lltEmity = Utils.findRequiredViewAsType(source, R.id.llt_emity, "field 'lltEmity'", RelativeLayout.class);
        target.rlReleasePosition1 = Utils.findRequiredViewAsType(source, R.id.rl_release_position1, "field 'rlReleasePosition1'", LinearLayout.class);
        target.lltShow = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'lltShow'", LinearLayout.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    }

    @Override @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlReleasePosition = null;
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.lvCollection = null;
        target.num = null;
        target.rlReleasePosition0 = null;
        target.tvRenzheng = null;
        target.lltEmity = null;
        target.rlReleasePosition1 = null;
        target.lltShow = null;
        target.activityMain = null;

        // Dropping the reference lets the activity be collected and makes any repeat unbind fail
        // the check above.
        this.target = null;
    }
}
