/*
 * Binds the activity's @BindView fields for ButterKnife.bind and clears them again. The
 * constructor looks up each view id under source and stores the view, cast to its declared type,
 * into the target's field. unbind sets all of those same fields and the stored target to null.
 * After that, a second unbind throws instead of running again.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.FlowLayout;

/**
 * T is bounded by the activity so that the binding can also serve its subclasses. The
 * package-private view fields are written directly, so this class must stay in the activity's
 * package.
 */
public class TgPositionDetailActivity_ViewBinding<T extends TgPositionDetailActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbind. A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * The annotation marks this constructor for the main thread only, since it reads the view tree.
   */
  @UiThread
  public TgPositionDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The quoted field description is used in that error message, so a layout change fails
    // here at bind time.
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.rlLook = Utils.findRequiredViewAsType(source, R.id.rl_look, "field 'rlLook'", RelativeLayout.class);
    target.tvSaveNum = Utils.findRequiredViewAsType(source, R.id.tv_save_num, "field 'tvSaveNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobMoney = Utils.findRequiredViewAsType(source, R.id.tv_job_money, "field 'tvJobMoney'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvWorkStudy = Utils.findRequiredViewAsType(source, R.id.tv_work_study, "field 'tvWorkStudy'", TextView.class);
    // The two FlowLayout fields are bound by their custom type, so the layout must use that exact
    // class for fl_lable_job_detail and wl_welfare.
    target.wlJobEvent = Utils.findRequiredViewAsType(source, R.id.fl_lable_job_detail, "field 'wlJobEvent'", FlowLayout.class);
    target.tvWorkCity = Utils.findRequiredViewAsType(source, R.id.tv_work_city, "field 'tvWorkCity'", TextView.class);
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
    target.tvWebCompany = Utils.findRequiredViewAsType(source, R.id.tv_web_company, "field 'tvWebCompany'", TextView.class);
    target.llEditorJob = Utils.findRequiredViewAsType(source, R.id.ll_editor_job, "field 'llEditorJob'", LinearLayout.class);
    // ll_delete_job is looked up as a TextView, matching the field's declared type rather than its
    // name.
    target.llDeleteJob = Utils.findRequiredViewAsType(source, R.id.ll_delete_job, "field 'llDeleteJob'", TextView.class);
    target.imgBoss = Utils.findRequiredViewAsType(source, R.id.img_boss, "field 'imgBoss'", ImageView.class);
    target.tvBossName = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tvBossName'", TextView.class);
    target.rlBoss = Utils.findRequiredViewAsType(source, R.id.rl_boss, "field 'rlBoss'", RelativeLayout.class);
    target.tvJobDepartment = Utils.findRequiredViewAsType(source, R.id.tv_job_department, "field 'tvJobDepartment'", TextView.class);
    target.wlWelfare = Utils.findRequiredViewAsType(source, R.id.wl_welfare, "field 'wlWelfare'", FlowLayout.class);
    target.tvJobDescribe = Utils.findRequiredViewAsType(source, R.id.tv_job_describe, "field 'tvJobDescribe'", TextView.class);
    target.tvJobRequire = Utils.findRequiredViewAsType(source, R.id.tv_job_require, "field 'tvJobRequire'", TextView.class);
    target.tvPlanInterview = Utils.findRequiredViewAsType(source, R.id.tv_plan_interview, "field 'tvPlanInterview'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_company_department, "field 'tvCompanyDepartment'", TextView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    // The title bar views are bound like all the others: they must exist in the inflated layout or
    // binding fails.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.fulidaiyu = Utils.findRequiredViewAsType(source, R.id.fulidaiyu, "field 'fulidaiyu'", LinearLayout.class);
    target.zhiweimiaoshu = Utils.findRequiredViewAsType(source, R.id.zhiweimiaoshu, "field 'zhiweimiaoshu'", LinearLayout.class);
    target.xiangguanyaoqiu = Utils.findRequiredViewAsType(source, R.id.xiangguanyaoqiu, "field 'xiangguanyaoqiu'", LinearLayout.class);
    target.mianshianpai = Utils.findRequiredViewAsType(source, R.id.mianshianpai, "field 'mianshianpai'", LinearLayout.class);
    target.tvCountJobDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_count_job_detail1, "field 'tvCountJobDetail1'", TextView.class);
    target.topLlt = Utils.findRequiredViewAsType(source, R.id.top_llt, "field 'topLlt'", LinearLayout.class);
    target.bottomLlt = Utils.findRequiredViewAsType(source, R.id.bottom_llt, "field 'bottomLlt'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here with IllegalStateException, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be released with the activity. After this, any use of
    // these fields in the activity would throw a NullPointerException.
    target.tvBrowseNum = null;
    target.rlLook = null;
    target.tvSaveNum = null;
    target.tvShareNum = null;
    target.tvSendNum = null;
    target.tvJobName = null;
    target.tvJobMoney = null;
    target.tvWorkYear = null;
    target.tvWorkStudy = null;
    target.wlJobEvent = null;
    target.tvWorkCity = null;
    target.tvJobNum = null;
    target.tvWebCompany = null;
    target.llEditorJob = null;
    target.llDeleteJob = null;
    target.imgBoss = null;
    target.tvBossName = null;
    target.rlBoss = null;
    target.tvJobDepartment = null;
    target.wlWelfare = null;
    target.tvJobDescribe = null;
    target.tvJobRequire = null;
    target.tvPlanInterview = null;
    target.tvCompanyName = null;
    target.tvCompanyDepartment = null;
    target.tvCompanyNum = null;
    target.tvCompanyAddress = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopRightBtn = null;
    target.fulidaiyu = null;
    target.zhiweimiaoshu = null;
    target.xiangguanyaoqiu = null;
    target.mianshianpai = null;
    target.tvCountJobDetail1 = null;
    target.topLlt = null;
    target.bottomLlt = null;

    // Cleared last, after every field, so the guard above trips on any later call.
    this.target = null;
  }
}
