/*
 * Connects the popup's views to its fields. The constructor looks up each view by id in the
 * inflated layout and stores it in the matching field of the target, and unbind sets those fields
 * back to null. A lookup fails when its id is missing or its view has another type. The fields are
 * assigned directly, so they cannot be private in the popup class.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;

public class DatatimePupowindow_ViewBinding<T extends DatatimePupowindow> implements Unbinder {
    protected T target;

    @UiThread
    public DatatimePupowindow_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its field in the failure message, so an error shows which view was not
        // found.
        target.btnMyinfoCancel = Utils.findRequiredViewAsType(source, R.id.btn_myinfo_cancel, "field 'btnMyinfoCancel'", LinearLayout.class);
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
        target.btnMyinfoSure = Utils.findRequiredViewAsType(source, R.id.btn_myinfo_sure, "field 'btnMyinfoSure'", LinearLayout.class);
        target.wvH = Utils.findRequiredViewAsType(source, R.id.wvtime_h, "field 'wvH'", WheelView.class);
        target.wvF = Utils.findRequiredViewAsType(source, R.id.wvtime_f, "field 'wvF'", WheelView.class);
        target.wvH1 = Utils.findRequiredViewAsType(source, R.id.wvtime_h1, "field 'wvH1'", WheelView.class);
        target.wvF1 = Utils.findRequiredViewAsType(source, R.id.wvtime_f1, "field 'wvF1'", WheelView.class);
        target.dataWheel = Utils.findRequiredViewAsType(source, R.id.data_wheel, "field 'dataWheel'", LinearLayout.class);
        target.lyMyinfoChangebirthChild = Utils.findRequiredViewAsType(source, R.id.ly_myinfo_changebirth_child, "field 'lyMyinfoChangebirthChild'", LinearLayout.class);
        target.lyMyinfoChangebirth = Utils.findRequiredViewAsType(source, R.id.ly_myinfo_changebirth, "field 'lyMyinfoChangebirth'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnMyinfoCancel = null;
        target.tvShareTitle = null;
        target.btnMyinfoSure = null;
        target.wvH = null;
        target.wvF = null;
        target.wvH1 = null;
        target.wvF1 = null;
        target.dataWheel = null;
        target.lyMyinfoChangebirthChild = null;
        target.lyMyinfoChangebirth = null;

        // Dropping the reference marks this binding as cleared and stops it from holding the
        // popup.
        this.target = null;
    }
}
