/*
 * Connects each view field of JobDetailAty to its view in the inflated layout, and clears those
 * fields again. The constructor looks up all 37 ids in source, checks each view's class, and
 * writes the result straight into the activity's package-visible fields. unbind nulls the same
 * fields and then drops its own reference to the activity. The constructor must run before the
 * activity reads any of those fields, and unbind succeeds only once per binding.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Holds the activity whose fields it fills; the type parameter lets it accept JobDetailAty or any
 * subclass.
 */
public class JobDetailAty_ViewBinding<T extends JobDetailAty> implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null to mark the binding as
     * cleared.
     */
    protected T target;

    /**
     * Each lookup throws, with the quoted field description in its message, when the id is missing
     * from source or the view is not of the listed class. A layout lacking one of these ids
     * therefore stops construction at that line, with only the earlier fields set.
     */
    @UiThread
    public JobDetailAty_ViewBinding(T target, View source) {
        this.target = target;

        // Ids and field names pair one to one with the @BindView annotations in JobDetailAty, so a
        // new bound field there needs a matching line here and in unbind.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.gongsiTv = Utils.findRequiredViewAsType(source, R.id.gongsi_tv, "field 'gongsiTv'", TextView.class);
        target.lltZoon = Utils.findRequiredViewAsType(source, R.id.llt_zoon, "field 'lltZoon'", LinearLayout.class);
        target.jobrenshuTv = Utils.findRequiredViewAsType(source, R.id.jobrenshu_tv, "field 'jobrenshuTv'", TextView.class);
        target.jobrenshuLlt = Utils.findRequiredViewAsType(source, R.id.jobrenshu_llt, "field 'jobrenshuLlt'", LinearLayout.class);
        target.jobsexTv = Utils.findRequiredViewAsType(source, R.id.jobsex_tv, "field 'jobsexTv'", TextView.class);
        target.jobsexLlt = Utils.findRequiredViewAsType(source, R.id.jobsex_llt, "field 'jobsexLlt'", LinearLayout.class);
        target.jobquyuTv = Utils.findRequiredViewAsType(source, R.id.jobquyu_tv, "field 'jobquyuTv'", TextView.class);
        target.jobquyuLlt = Utils.findRequiredViewAsType(source, R.id.jobquyu_llt, "field 'jobquyuLlt'", LinearLayout.class);
        target.jobtimeTv = Utils.findRequiredViewAsType(source, R.id.jobtime_tv, "field 'jobtimeTv'", TextView.class);
        target.jobtimeLlt = Utils.findRequiredViewAsType(source, R.id.jobtime_llt, "field 'jobtimeLlt'", LinearLayout.class);
        target.jobstimeTv = Utils.findRequiredViewAsType(source, R.id.jobstime_tv, "field 'jobstimeTv'", TextView.class);
        target.jobstimeLlt = Utils.findRequiredViewAsType(source, R.id.jobstime_llt, "field 'jobstimeLlt'", LinearLayout.class);
        target.asdTv = Utils.findRequiredViewAsType(source, R.id.asd_tv, "field 'asdTv'", TextView.class);
        target.adsLlt = Utils.findRequiredViewAsType(source, R.id.ads_llt, "field 'adsLlt'", LinearLayout.class);
        target.lltStop = Utils.findRequiredViewAsType(source, R.id.llt_stop, "field 'lltStop'", LinearLayout.class);
        target.yaoqiuTv = Utils.findRequiredViewAsType(source, R.id.yaoqiu_tv, "field 'yaoqiuTv'", TextView.class);
        target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'llExperience'", LinearLayout.class);
        target.jieshaoTv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshaoTv'", TextView.class);
        target.jieshaoLlt = Utils.findRequiredViewAsType(source, R.id.jieshao_llt, "field 'jieshaoLlt'", LinearLayout.class);
        target.srcool = Utils.findRequiredViewAsType(source, R.id.srcool, "field 'srcool'", ScrollView.class);
        target.textCollection = Utils.findRequiredViewAsType(source, R.id.text_collection, "field 'textCollection'", TextView.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.textDeliver = Utils.findRequiredViewAsType(source, R.id.text_deliver, "field 'textDeliver'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.textTalking = Utils.findRequiredViewAsType(source, R.id.text_talking, "field 'textTalking'", TextView.class);
        target.llTalking = Utils.findRequiredViewAsType(source, R.id.ll_talking, "field 'llTalking'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.reLlt = Utils.findRequiredViewAsType(source, R.id.re_llt, "field 'reLlt'", RelativeLayout.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        target.sendGuanzhu = Utils.findRequiredViewAsType(source, R.id.send_guanzhu, "field 'sendGuanzhu'", TextView.class);
    }

    /**
     * Clears every field the constructor set so the activity holds no view references afterward;
     * an override must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Matches the constructor's assignments field for field; a field left out here would keep
        // its view referenced.
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopRightBtn = null;
        target.tvTitle = null;
        target.moneyTv = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.gongsiTv = null;
        target.lltZoon = null;
        target.jobrenshuTv = null;
        target.jobrenshuLlt = null;
        target.jobsexTv = null;
        target.jobsexLlt = null;
        target.jobquyuTv = null;
        target.jobquyuLlt = null;
        target.jobtimeTv = null;
        target.jobtimeLlt = null;
        target.jobstimeTv = null;
        target.jobstimeLlt = null;
        target.asdTv = null;
        target.adsLlt = null;
        target.lltStop = null;
        target.yaoqiuTv = null;
        target.llExperience = null;
        target.jieshaoTv = null;
        target.jieshaoLlt = null;
        target.srcool = null;
        target.textCollection = null;
        target.llCollection = null;
        target.textDeliver = null;
        target.llPhone = null;
        target.textTalking = null;
        target.llTalking = null;
        target.llBottom = null;
        target.reLlt = null;
        target.classTv = null;
        target.sendGuanzhu = null;

        // Dropping the target last is what makes the guard above fire on a repeat call.
        this.target = null;
    }
}
