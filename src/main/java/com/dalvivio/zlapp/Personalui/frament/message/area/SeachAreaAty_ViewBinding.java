/*
 * Connects the activity's annotated view fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks up each id and fails if a view is missing or has the
 * wrong type. unbind nulls the same fields and may be called only once.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class SeachAreaAty_ViewBinding<T extends SeachAreaAty> implements Unbinder {
    protected T target;

    @UiThread
    public SeachAreaAty_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its field in the error message, so a missing or wrongly typed view
        // fails at bind time and names the field, rather than causing a null pointer error later.
        target.etJobArea = Utils.findRequiredViewAsType(source, R.id.et_search_job, "field 'etJobArea'", EditText.class);
        target.imgDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'imgDel'", LinearLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.clvActive = Utils.findRequiredViewAsType(source, R.id.clv_active, "field 'clvActive'", CustomListview.class);
        target.pulltore = Utils.findRequiredViewAsType(source, R.id.pulltore, "field 'pulltore'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etJobArea = null;
        target.imgDel = null;
        target.rlSearch = null;
        target.tvCancle = null;
        target.rlTitle = null;
        target.clvActive = null;
        target.pulltore = null;

        // Dropping the target reference lets the activity be released even while this binder is
        // still referenced.
        this.target = null;
    }
}
