/*
 * Wires the header row's view fields to views in its inflated layout and later clears them. The
 * constructor looks up each id in source and stores the view, cast to the field's type, into the
 * target holder. unbind nulls each of those fields and then drops the target, so a second call to
 * unbind throws.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;

public class CircleAdapter$HeaderViewHolder_ViewBinding<T extends CircleAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CircleAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has another type.
        target.tvCieclemsg = Utils.findRequiredViewAsType(source, R.id.tv_cieclemsg, "field 'tvCieclemsg'", TextView.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", KenBurnsView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
        target.msg_num = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msg_num'", TextView.class);
        target.msg_llt = Utils.findRequiredViewAsType(source, R.id.msg_llt, "field 'msg_llt'", LinearLayout.class);
        target.msgimg = Utils.findRequiredViewAsType(source, R.id.msgimg, "field 'msgimg'", ImageView.class);
        // main_img is looked up without a type cast.
        target.main_img = Utils.findRequiredView(source, R.id.main_img, "field 'main_img'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvCieclemsg = null;
        target.bgImg = null;
        target.headImg = null;
        target.headText = null;
        target.msg_num = null;
        target.msg_llt = null;
        target.msgimg = null;
        target.main_img = null;

        // Clearing target last is what lets the null check above catch a repeat unbind.
        this.target = null;
    }
}
