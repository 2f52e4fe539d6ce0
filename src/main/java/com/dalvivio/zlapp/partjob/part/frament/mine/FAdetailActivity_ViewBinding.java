/*
 * Butter Knife binding for FAdetailActivity: the constructor looks up each bound id under the
 * given root view and assigns the typed view to the matching field, and unbind clears those fields
 * again. The target reference is the only state; it is set once in the constructor and nulled by
 * unbind.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class FAdetailActivity_ViewBinding<T extends FAdetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FAdetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
        target.etMsgBig = Utils.findRequiredViewAsType(source, R.id.et_msg_big, "field 'etMsgBig'", EditText.class);
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
        target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call finds target null and throws, so each binding can be unbound once; nulling
        // the fields drops the activity's references to its views.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCountNum = null;
        target.etMsgBig = null;
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;
        target.imgAvatar = null;
        target.tvPhone = null;
        target.tvRefresh = null;
        target.tvQianming = null;
        target.llt = null;

        this.target = null;
    }
}
