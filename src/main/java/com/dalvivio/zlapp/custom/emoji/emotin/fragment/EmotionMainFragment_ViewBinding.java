/*
 * Binds the views of EmotionMainFragment's layout into the fragment's fields and later clears
 * them. The constructor looks up each view by id in the source view and casts it to the field's
 * type. unbind sets every bound field back to null and drops the target.
 * Utils.findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted
 * field description identifies which field in the error. unbind may run only once, and any
 * override must call it because of CallSuper.
 */
package com.dalvivio.zlapp.custom.emoji.emotin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.emoji.emotin.view.NoHorizontalScrollerViewPager;

public class EmotionMainFragment_ViewBinding<T extends EmotionMainFragment> implements Unbinder {
    /**
     * Held from construction until unbind; null marks bindings that have already been cleared.
     */
    protected T target;

    @UiThread
    public EmotionMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each field is declared in EmotionMainFragment and must have the type passed here, or the
        // lookup fails at runtime.
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.ivKeybordleft = Utils.findRequiredViewAsType(source, R.id.iv_keybord_left, "field 'ivKeybordleft'", ImageView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", TextView.class);
        target.rl_editbar_bg = Utils.findRequiredViewAsType(source, R.id.rl_editbar_bg, "field 'rl_editbar_bg'", LinearLayout.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
        target.ivKeybordright = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordright'", ImageView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open_other, "field 'ivOpen'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close_other, "field 'ivClose'", ImageView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_sendmsg, "field 'tvSend'", TextView.class);
        target.llEditarea = Utils.findRequiredViewAsType(source, R.id.ll_editarea, "field 'llEditarea'", LinearLayout.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.llViedo = Utils.findRequiredViewAsType(source, R.id.ll_viedo, "field 'llViedo'", LinearLayout.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.llReadbg = Utils.findRequiredViewAsType(source, R.id.ll_redbg, "field 'llReadbg'", LinearLayout.class);
        // llEmoj and llMenu are bound to NoHorizontalScrollerViewPager views, so their fields must
        // be declared as that type or a supertype.
        target.llEmoj = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'llEmoj'", NoHorizontalScrollerViewPager.class);
        target.recyclerview_horizontal = Utils.findRequiredViewAsType(source, R.id.recyclerview_horizontal, "field 'recyclerview_horizontal'", RecyclerView.class);
        target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.vp_menu_layout, "field 'llMenu'", NoHorizontalScrollerViewPager.class);
        target.lltOtheremotion = Utils.findRequiredViewAsType(source, R.id.llt_otheremotion, "field 'lltOtheremotion'", LinearLayout.class);
        target.ivZhaohu = Utils.findRequiredViewAsType(source, R.id.iv_zhaohu, "field 'ivZhaohu'", ImageView.class);
        target.listZhaohu = Utils.findRequiredViewAsType(source, R.id.list_zhaohu, "field 'listZhaohu'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the target reference is nulled at the end of the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field means the fragment keeps no reference to these views after unbind;
        // the list matches the constructor's bindings one for one.
        target.ivVoice = null;
        target.ivKeybordleft = null;
        target.etMessage = null;
        target.btnVoice = null;
        target.rl_editbar_bg = null;
        target.ivFace = null;
        target.ivKeybordright = null;
        target.ivOpen = null;
        target.ivClose = null;
        target.tvSend = null;
        target.llEditarea = null;
        target.llImg = null;
        target.llViedo = null;
        target.llVoice = null;
        target.llReadbg = null;
        target.llEmoj = null;
        target.recyclerview_horizontal = null;
        target.llEmotionLayout = null;
        target.llLocation = null;
        target.llMenu = null;
        target.lltOtheremotion = null;
        target.ivZhaohu = null;
        target.listZhaohu = null;

        // Clearing the target makes any later unbind hit the guard above.
        this.target = null;
    }
}
