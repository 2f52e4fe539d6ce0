/*
 * Binds a ReleaseTypeAddAdapter row holder: the constructor finds the nested CustomListview with
 * id list_data in the row view and stores it on the holder. unbind sets it and the target to null,
 * and throws if it is called again.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class ReleaseTypeAddAdapter$ReleaseTypeHolder_ViewBinding<T extends ReleaseTypeAddAdapter.ReleaseTypeHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReleaseTypeAddAdapter$ReleaseTypeHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", CustomListview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listData = null;

        this.target = null;
    }
}
