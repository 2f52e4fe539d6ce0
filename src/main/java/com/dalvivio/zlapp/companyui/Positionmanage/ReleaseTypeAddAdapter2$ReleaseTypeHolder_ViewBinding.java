/*
 * Binds a ReleaseTypeAddAdapter2 row holder: the constructor looks up the job-name and job-type
 * TextViews in the row view and fails at once if either id is absent or is not a TextView. unbind
 * sets both fields and the target to null, and throws if it is called a second time.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ReleaseTypeAddAdapter2$ReleaseTypeHolder_ViewBinding<T extends ReleaseTypeAddAdapter2.ReleaseTypeHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReleaseTypeAddAdapter2$ReleaseTypeHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvJobName = null;
        target.tvJobType = null;

        this.target = null;
    }
}
