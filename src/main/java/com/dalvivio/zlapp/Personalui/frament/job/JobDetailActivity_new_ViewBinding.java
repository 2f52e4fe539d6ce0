/*
 * Binds the job-detail activity's view fields to views in the inflated layout and later clears
 * them. The constructor looks up each view in `source` by resource id and stores it on `target`.
 * `unbind` reverses this by setting the same fields to null. The two methods must be kept in step:
 * any field bound in the constructor also needs a matching null assignment in `unbind`.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.GradationScrollView;

/**
 * 职位详情
 */

public class JobDetailActivity_new_ViewBinding<T extends JobDetailActivity_new> implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays non-null until `unbind` runs, and its null
   * state is how a second `unbind` call is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads from the view hierarchy. Every lookup uses
   * ButterKnife's required variants, so a missing id makes the constructor throw an
   * IllegalStateException. A view of the wrong class also makes it throw, and any fields assigned
   * before that point stay set.
   */
  @UiThread
  public JobDetailActivity_new_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string is only the description ButterKnife puts into the error message when this
    // view cannot be found or cast.
    target.textCollection = Utils.findRequiredViewAsType(source, R.id.text_collection, "field 'textCollection'", TextView.class);
    target.textDeliver = Utils.findRequiredViewAsType(source, R.id.text_deliver, "field 'textDeliver'", TextView.class);
    target.textTalking = Utils.findRequiredViewAsType(source, R.id.text_talking, "field 'textTalking'", TextView.class);
    target.lltZoon = Utils.findRequiredViewAsType(source, R.id.llt_zoon, "field 'lltZoon'", LinearLayout.class);
    target.textJobContentPinglun = Utils.findRequiredViewAsType(source, R.id.text_job_content_pinglun, "field 'textJobContentPinglun'", TextView.class);
    target.textJobContentPinglun1 = Utils.findRequiredViewAsType(source, R.id.text_job_content_pinglun1, "field 'textJobContentPinglun1'", TextView.class);
    // Both comment and other-job lists use the app's `CustomListview`, so the layout must declare
    // that exact class at these ids, or the type check fails.
    target.listJobContentPinglun = Utils.findRequiredViewAsType(source, R.id.list_job_content_pinglun, "field 'listJobContentPinglun'", CustomListview.class);
    target.lltJobContentPinglun = Utils.findRequiredViewAsType(source, R.id.llt_job_content_pinglun, "field 'lltJobContentPinglun'", LinearLayout.class);
    target.lltStop = Utils.findRequiredViewAsType(source, R.id.llt_stop, "field 'lltStop'", LinearLayout.class);
    target.sendGuanzhu = Utils.findRequiredViewAsType(source, R.id.send_guanzhu, "field 'sendGuanzhu'", TextView.class);
    target.customotherlist = Utils.findRequiredViewAsType(source, R.id.customotherlist, "field 'customotherlist'", CustomListview.class);
    target.lltOther = Utils.findRequiredViewAsType(source, R.id.llt_other, "field 'lltOther'", LinearLayout.class);
    target.tvOthermore = Utils.findRequiredViewAsType(source, R.id.tv_othermore, "field 'tvOthermore'", LinearLayout.class);
    target.tvNameOfJobResume1Txt = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume1_txt, "field 'tvNameOfJobResume1Txt'", TextView.class);
    target.HmenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.Hmenu_RecyclerView, "field 'HmenuRecyclerView'", RecyclerView.class);
    // The header background must be a `KenBurnsView` from the kenburnsview library, and the scroll
    // container a `GradationScrollView`. A plain ImageView or ScrollView at these ids makes
    // binding throw.
    target.ivBgtitle = Utils.findRequiredViewAsType(source, R.id.iv_bgtitle, "field 'ivBgtitle'", KenBurnsView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.toolbarMine = Utils.findRequiredViewAsType(source, R.id.toolbarMine, "field 'toolbarMine'", RelativeLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivJianjie = Utils.findRequiredViewAsType(source, R.id.iv_jianjie, "field 'ivJianjie'", ImageView.class);
    target.ivJianjieLlt = Utils.findRequiredViewAsType(source, R.id.iv_jianjie_llt, "field 'ivJianjieLlt'", LinearLayout.class);
    // Unlike the other lookups, this uses `findRequiredView` with no class argument, so it only
    // checks that the id exists and stores the result as a plain View without a type check.
    target.mainImg = Utils.findRequiredView(source, R.id.main_img, "field 'mainImg'");
    target.llDeliver = Utils.findRequiredViewAsType(source, R.id.ll_deliver, "field 'llDeliver'", LinearLayout.class);
    target.tvOtherjoblist = Utils.findRequiredViewAsType(source, R.id.tv_otherjoblist, "field 'tvOtherjoblist'", TextView.class);
    target.tvCompanyRongziDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_rongzi_detail, "field 'tvCompanyRongziDetail'", TextView.class);
    target.lltRz = Utils.findRequiredViewAsType(source, R.id.llt_rz, "field 'lltRz'", LinearLayout.class);
    target.lltFulidaiyu = Utils.findRequiredViewAsType(source, R.id.llt_fulidaiyu, "field 'lltFulidaiyu'", LinearLayout.class);
    target.customotherjoblist = Utils.findRequiredViewAsType(source, R.id.customotherjoblist, "field 'customotherjoblist'", CustomListview.class);
    target.tvOtherjobmore = Utils.findRequiredViewAsType(source, R.id.tv_otherjobmore, "field 'tvOtherjobmore'", LinearLayout.class);
    target.lltOtherjob = Utils.findRequiredViewAsType(source, R.id.llt_otherjob, "field 'lltOtherjob'", LinearLayout.class);
    // The lookme section needs a RecyclerView here, unlike the ListView-based sections above, so
    // its adapter must be a RecyclerView adapter.
    target.recyLookme = Utils.findRequiredViewAsType(source, R.id.recy_lookme, "field 'recyLookme'", RecyclerView.class);
    target.lltLookme = Utils.findRequiredViewAsType(source, R.id.llt_lookme, "field 'lltLookme'", LinearLayout.class);
    // These fields make up the comment input bar: the text box, the send control, the emoji and
    // keyboard toggles, and the emoji pager with its cursor row. All of them are required to be in
    // the layout.
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivKeybordRight = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordRight'", ImageView.class);
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.lltPinglun = Utils.findRequiredViewAsType(source, R.id.llt_pinglun, "field 'lltPinglun'", LinearLayout.class);
    target.imgLookdel = Utils.findRequiredViewAsType(source, R.id.img_lookdel, "field 'imgLookdel'", ImageView.class);
    target.tvLookname = Utils.findRequiredViewAsType(source, R.id.tv_lookname, "field 'tvLookname'", TextView.class);
    target.imgLooktx = Utils.findRequiredViewAsType(source, R.id.img_looktx, "field 'imgLooktx'", ImageView.class);
    target.rltLook = Utils.findRequiredViewAsType(source, R.id.rlt_look, "field 'rltLook'", RelativeLayout.class);
    target.lltCompanyIndustyDetail = Utils.findRequiredViewAsType(source, R.id.llt_company_industy_detail, "field 'lltCompanyIndustyDetail'", LinearLayout.class);
    // This is the last required view; the order of these calls does not matter, since each lookup
    // is independent.
    target.rltLookItem = Utils.findRequiredViewAsType(source, R.id.rlt_look_item, "field 'rltLookItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds `target` already null and throws instead of silently doing nothing, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the activity no longer holds references to its views after
    // unbinding. The list mirrors the constructor one-for-one, including `mainImg`.
    target.textCollection = null;
    target.textDeliver = null;
    target.textTalking = null;
    target.lltZoon = null;
    target.textJobContentPinglun = null;
    target.textJobContentPinglun1 = null;
    target.listJobContentPinglun = null;
    target.lltJobContentPinglun = null;
    target.lltStop = null;
    target.sendGuanzhu = null;
    target.customotherlist = null;
    target.lltOther = null;
    target.tvOthermore = null;
    target.tvNameOfJobResume1Txt = null;
    target.HmenuRecyclerView = null;
    target.ivBgtitle = null;
    target.scrollView = null;
    target.imgBack = null;
    target.imgShare = null;
    target.toolbarMine = null;
    target.llShare = null;
    target.ivJianjie = null;
    target.ivJianjieLlt = null;
    target.mainImg = null;
    target.llDeliver = null;
    target.tvOtherjoblist = null;
    target.tvCompanyRongziDetail = null;
    target.lltRz = null;
    target.lltFulidaiyu = null;
    target.customotherjoblist = null;
    target.tvOtherjobmore = null;
    target.lltOtherjob = null;
    target.recyLookme = null;
    target.lltLookme = null;
    target.circleEt = null;
    target.sendIv = null;
    target.ivFace = null;
    target.ivKeybordRight = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.llEmoji = null;
    target.editTextBodyLl = null;
    target.lltPinglun = null;
    target.imgLookdel = null;
    target.tvLookname = null;
    target.imgLooktx = null;
    target.rltLook = null;
    target.lltCompanyIndustyDetail = null;
    target.rltLookItem = null;

    // Clearing the stored target last marks this binding as used, which is what the guard at the
    // top of the method checks.
    this.target = null;
  }
}
