/*
 * Fills the eight view fields of XiancitySearchAty from the given source view and clears them
 * again. Each field is found by id with findRequiredViewAsType, which fails on a missing id or a
 * wrong view type. unbind nulls each field in turn and then drops the target, so the binding works
 * once.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Binds and unbinds the views of {@link XiancitySearchAty}.
 */
public class XiancitySearchAty_ViewBinding<T extends XiancitySearchAty> implements Unbinder {
    protected T target;

    @UiThread
    public XiancitySearchAty_ViewBinding(T target, View source) {
        // The target is stored so unbind can later null the same object's fields.
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.lltSearch = Utils.findRequiredViewAsType(source, R.id.llt_search, "field 'lltSearch'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tvQx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvQx'", TextView.class);
        target.lltPro = Utils.findRequiredViewAsType(source, R.id.llt_pro, "field 'lltPro'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBg = null;
        target.ivClose = null;
        target.etText = null;
        target.ivDel = null;
        target.lltSearch = null;
        target.listview = null;
        target.tvQx = null;
        target.lltPro = null;

        // Once the target is dropped, this binding cannot be used again.
        this.target = null;
    }
}
