/*
 * Assigns ZlhFocusAty's six @BindView fields from a layout and clears them again.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so a
 * mismatched layout surfaces at bind time. unbind nulls each field and then the target.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class ZlhFocusAty_ViewBinding<T extends ZlhFocusAty> implements Unbinder {

    protected T target;

    @UiThread
    public ZlhFocusAty_ViewBinding(T target, View source) {
        this.target = target;
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
        target.baseTopRight = Utils.findRequiredViewAsType(source, R.id.base_top_right, "field 'baseTopRight'", LinearLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        // The recycler is looked up as SuperRecyclerView, so the layout's view with this id must
        // be that class or a subclass of it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baserightImg = null;
        target.baseTopRight = null;
        target.line = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
