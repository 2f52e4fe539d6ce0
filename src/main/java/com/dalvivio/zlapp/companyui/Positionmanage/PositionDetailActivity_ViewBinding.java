/*
 * Wires the views of a position detail screen into fields of a PositionDetailActivity (or a
 * subclass) and clears them again. The constructor looks up each view by resource id in the given
 * root view and assigns it, cast to the required class, to the matching target field. Later,
 * unbind sets every one of those fields to null and drops the target reference. Construction must
 * come first, and unbind can succeed only once per binding, because a call on an instance whose
 * target is already null throws.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.FlowLayout;

/**
 * The type parameter lets one binding serve any subclass of PositionDetailActivity, since it only
 * writes fields that class declares. Implementing Unbinder lets the owner keep this object and
 * call unbind when its views go away.
 */
public class PositionDetailActivity_ViewBinding<T extends PositionDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the sign that the bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Annotated for the main thread, since it walks the view tree passed in source. source must be
     * the inflated root that holds every id below. The first missing id, or a view whose class
     * does not match the requested type, makes the ButterKnife helper throw with the quoted field
     * description in its message. Fields bound before that point stay set and the rest stay
     * untouched.
     */
    @UiThread
    public PositionDetailActivity_ViewBinding(T target, View source) {
        // Stored before any lookup so that unbind later clears the same activity's fields.
        this.target = target;
        // Each line pairs a layout id with a target field and the view class that field holds. If
        // a field's type changes in the activity, the class argument here must change too, or the
        // cast check fails at runtime.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
        target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
        target.tvSaveNum = Utils.findRequiredViewAsType(source, R.id.tv_save_num, "field 'tvSaveNum'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
        target.topLlt = Utils.findRequiredViewAsType(source, R.id.top_llt, "field 'topLlt'", LinearLayout.class);
        target.tvNameOfJobResume = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume, "field 'tvNameOfJobResume'", TextView.class);
        target.tvArrangeOfPayResume = Utils.findRequiredViewAsType(source, R.id.tv_arrange_of_pay_resume, "field 'tvArrangeOfPayResume'", TextView.class);
        target.tvExpResume = Utils.findRequiredViewAsType(source, R.id.tv_exp_resume, "field 'tvExpResume'", TextView.class);
        target.tvCountJobDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_count_job_detail1, "field 'tvCountJobDetail1'", TextView.class);
        target.tvCountJobDetail = Utils.findRequiredViewAsType(source, R.id.tv_count_job_detail, "field 'tvCountJobDetail'", TextView.class);
        // FlowLayout and CustomListview are this app's own view classes, so the layout must
        // declare these ids with those classes or subclasses of them.
        target.flLableJobDetail = Utils.findRequiredViewAsType(source, R.id.fl_lable_job_detail, "field 'flLableJobDetail'", FlowLayout.class);
        // This field is bound as a LinearLayout, so the view with this id must be a LinearLayout
        // or a subclass.
        target.tvNameOfJobResume1 = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume1, "field 'tvNameOfJobResume1'", LinearLayout.class);
        target.lltStop = Utils.findRequiredViewAsType(source, R.id.llt_stop, "field 'lltStop'", LinearLayout.class);
        target.ivHeadHrDetail = Utils.findRequiredViewAsType(source, R.id.iv_head_hr_detail, "field 'ivHeadHrDetail'", ImageView.class);
        target.tvNameHrDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_hr_detail, "field 'tvNameHrDetail'", TextView.class);
        target.tvDutyHrDetail = Utils.findRequiredViewAsType(source, R.id.tv_duty_hr_detail, "field 'tvDutyHrDetail'", TextView.class);
        target.sendGuanzhu = Utils.findRequiredViewAsType(source, R.id.send_guanzhu, "field 'sendGuanzhu'", TextView.class);
        target.lltZoon = Utils.findRequiredViewAsType(source, R.id.llt_zoon, "field 'lltZoon'", LinearLayout.class);
        target.flWelferDetail = Utils.findRequiredViewAsType(source, R.id.fl_welfer_detail, "field 'flWelferDetail'", FlowLayout.class);
        target.tvJobContentDetail = Utils.findRequiredViewAsType(source, R.id.tv_job_content_detail, "field 'tvJobContentDetail'", TextView.class);
        target.lltJobContentDetail = Utils.findRequiredViewAsType(source, R.id.llt_job_content_detail, "field 'lltJobContentDetail'", LinearLayout.class);
        target.textJobContentPinglun = Utils.findRequiredViewAsType(source, R.id.text_job_content_pinglun, "field 'textJobContentPinglun'", TextView.class);
        target.textJobContentPinglun1 = Utils.findRequiredViewAsType(source, R.id.text_job_content_pinglun1, "field 'textJobContentPinglun1'", TextView.class);
        target.listJobContentPinglun = Utils.findRequiredViewAsType(source, R.id.list_job_content_pinglun, "field 'listJobContentPinglun'", CustomListview.class);
        target.lltJobContentPinglun = Utils.findRequiredViewAsType(source, R.id.llt_job_content_pinglun, "field 'lltJobContentPinglun'", LinearLayout.class);
        target.tvJobRequireDetail = Utils.findRequiredViewAsType(source, R.id.tv_job_require_detail, "field 'tvJobRequireDetail'", TextView.class);
        target.lltJobRequireDetail = Utils.findRequiredViewAsType(source, R.id.llt_job_require_detail, "field 'lltJobRequireDetail'", LinearLayout.class);
        target.tvJobMettingDetail = Utils.findRequiredViewAsType(source, R.id.tv_job_metting_detail, "field 'tvJobMettingDetail'", TextView.class);
        target.lltJobMettingDetail = Utils.findRequiredViewAsType(source, R.id.llt_job_metting_detail, "field 'lltJobMettingDetail'", LinearLayout.class);
        target.tvCompanyNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_name_detail, "field 'tvCompanyNameDetail'", TextView.class);
        target.tvCompanyIndustyDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_industy_detail, "field 'tvCompanyIndustyDetail'", TextView.class);
        target.tvCompanyGuimoDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_guimo_detail, "field 'tvCompanyGuimoDetail'", TextView.class);
        target.tvJobCompanyAddrDetail = Utils.findRequiredViewAsType(source, R.id.tv_job_company_addr_detail, "field 'tvJobCompanyAddrDetail'", TextView.class);
        target.llEditorJob = Utils.findRequiredViewAsType(source, R.id.ll_editor_job, "field 'llEditorJob'", LinearLayout.class);
        target.llDeleteJob = Utils.findRequiredViewAsType(source, R.id.ll_delete_job, "field 'llDeleteJob'", LinearLayout.class);
        target.lltFulidaiyu = Utils.findRequiredViewAsType(source, R.id.llt_fulidaiyu, "field 'lltFulidaiyu'", LinearLayout.class);
        target.lltGnzx = Utils.findRequiredViewAsType(source, R.id.llt_gnzx, "field 'lltGnzx'", LinearLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
        target.toolbarMine = Utils.findRequiredViewAsType(source, R.id.toolbarMine, "field 'toolbarMine'", RelativeLayout.class);
        // The view with this id must be a KenBurnsView from the kenburnsview library.
        target.ivBgtitle = Utils.findRequiredViewAsType(source, R.id.iv_bgtitle, "field 'ivBgtitle'", KenBurnsView.class);
        // Looked up without a type argument, so any View class is accepted for this id and the
        // field receives a plain View.
        target.mainImg = Utils.findRequiredView(source, R.id.main_img, "field 'mainImg'");
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.lltLableJob = Utils.findRequiredViewAsType(source, R.id.llt_lable_job, "field 'lltLableJob'", LinearLayout.class);
        target.tvNameOfJobResume1Txt = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume1_txt, "field 'tvNameOfJobResume1Txt'", TextView.class);
        target.ivJianjie = Utils.findRequiredViewAsType(source, R.id.iv_jianjie, "field 'ivJianjie'", ImageView.class);
        target.ivJianjieLlt = Utils.findRequiredViewAsType(source, R.id.iv_jianjie_llt, "field 'ivJianjieLlt'", LinearLayout.class);
        target.customotherlist = Utils.findRequiredViewAsType(source, R.id.customotherlist, "field 'customotherlist'", CustomListview.class);
        // Bound as a LinearLayout, so the layout view with id tv_othermore must be of that class.
        target.tvOthermore = Utils.findRequiredViewAsType(source, R.id.tv_othermore, "field 'tvOthermore'", LinearLayout.class);
        target.lltOther = Utils.findRequiredViewAsType(source, R.id.llt_other, "field 'lltOther'", LinearLayout.class);
        // These two need the support-library RecyclerView and NestedScrollView classes imported
        // above.
        target.HmenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.Hmenu_RecyclerView, "field 'HmenuRecyclerView'", RecyclerView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.lltChakan = Utils.findRequiredViewAsType(source, R.id.llt_chakan, "field 'lltChakan'", LinearLayout.class);
        target.lltShoucang = Utils.findRequiredViewAsType(source, R.id.llt_shoucang, "field 'lltShoucang'", LinearLayout.class);
        target.lltToudi = Utils.findRequiredViewAsType(source, R.id.llt_toudi, "field 'lltToudi'", LinearLayout.class);
        target.tvCompanyRongziDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_rongzi_detail, "field 'tvCompanyRongziDetail'", TextView.class);
        target.lltRz = Utils.findRequiredViewAsType(source, R.id.llt_rz, "field 'lltRz'", LinearLayout.class);
        target.lltCompanyIndustyDetail = Utils.findRequiredViewAsType(source, R.id.llt_company_industy_detail, "field 'lltCompanyIndustyDetail'", LinearLayout.class);
    }

    /**
     * CallSuper makes lint require any overriding subclass to call this method, so the fields set
     * here are still cleared. Call it once when the activity's views are discarded, so the
     * activity stops holding references to them.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so that the check and all the clears below act on one reference.
        T target = this.target;
        // A second call finds target already null from the last step and fails here instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared here. A field added there without a
        // matching line here keeps its view after unbind.
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopRightBtn = null;
        target.tvBrowseNum = null;
        target.tvSaveNum = null;
        target.tvShareNum = null;
        target.tvSendNum = null;
        target.topLlt = null;
        target.tvNameOfJobResume = null;
        target.tvArrangeOfPayResume = null;
        target.tvExpResume = null;
        target.tvCountJobDetail1 = null;
        target.tvCountJobDetail = null;
        target.flLableJobDetail = null;
        target.tvNameOfJobResume1 = null;
        target.lltStop = null;
        target.ivHeadHrDetail = null;
        target.tvNameHrDetail = null;
        target.tvDutyHrDetail = null;
        target.sendGuanzhu = null;
        target.lltZoon = null;
        target.flWelferDetail = null;
        target.tvJobContentDetail = null;
        target.lltJobContentDetail = null;
        target.textJobContentPinglun = null;
        target.textJobContentPinglun1 = null;
        target.listJobContentPinglun = null;
        target.lltJobContentPinglun = null;
        target.tvJobRequireDetail = null;
        target.lltJobRequireDetail = null;
        target.tvJobMettingDetail = null;
        target.lltJobMettingDetail = null;
        target.tvCompanyNameDetail = null;
        target.tvCompanyIndustyDetail = null;
        target.tvCompanyGuimoDetail = null;
        target.tvJobCompanyAddrDetail = null;
        target.llEditorJob = null;
        target.llDeleteJob = null;
        target.lltFulidaiyu = null;
        target.lltGnzx = null;
        target.imgBack = null;
        target.imgShare = null;
        target.toolbarMine = null;
        target.ivBgtitle = null;
        target.mainImg = null;
        target.ivVip = null;
        target.lltLableJob = null;
        target.tvNameOfJobResume1Txt = null;
        target.ivJianjie = null;
        target.ivJianjieLlt = null;
        target.customotherlist = null;
        target.tvOthermore = null;
        target.lltOther = null;
        target.HmenuRecyclerView = null;
        target.scrollview = null;
        target.lltChakan = null;
        target.lltShoucang = null;
        target.lltToudi = null;
        target.tvCompanyRongziDetail = null;
        target.lltRz = null;
        target.lltCompanyIndustyDetail = null;

        // Done last so that the guard above rejects any later call.
        this.target = null;
    }
}
