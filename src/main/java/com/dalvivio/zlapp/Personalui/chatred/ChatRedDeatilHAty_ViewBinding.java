/*
 * Connects ChatRedDeatilHAty's seven @BindView fields, including the msg_status line, to views in
 * its layout. The constructor resolves each id in the source view, checks its type and stores it
 * in the target. unbind nulls each field and the target reference so the activity's views are no
 * longer held.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ChatRedDeatilHAty_ViewBinding<T extends ChatRedDeatilHAty> implements Unbinder {
    protected T target;

    @UiThread
    public ChatRedDeatilHAty_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails, naming the field, when the id is absent from the layout or its view
        // has another type.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRedLeaving = Utils.findRequiredViewAsType(source, R.id.tv_red_leaving, "field 'tvRedLeaving'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRedRecord = Utils.findRequiredViewAsType(source, R.id.tv_red_record, "field 'tvRedRecord'", TextView.class);
        target.msg_status = Utils.findRequiredViewAsType(source, R.id.msg_status, "field 'msg_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be cleared once; calling unbind again throws because the target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llBack = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvRedLeaving = null;
        target.tvMoney = null;
        target.tvRedRecord = null;
        target.msg_status = null;

        this.target = null;
    }
}
