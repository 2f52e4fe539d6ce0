/*
 * Looks up every view that ResumeDetailsActivity_new uses by id in a source view and assigns it to
 * the matching activity field, then sets them all back to null on unbind. The constructor and
 * unbind walk the same field list in the same order, so adding or removing a bound view means
 * editing both. Lookups run top to bottom and stop at the first failure, which leaves the earlier
 * fields assigned. After unbind the target reference is dropped, and any later unbind call fails.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

/**
 * The bound T lets a subclass of ResumeDetailsActivity_new reuse this binding; because fields are
 * assigned directly, none of them can be private in the activity.
 */
public class ResumeDetailsActivity_new_ViewBinding<T extends ResumeDetailsActivity_new> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Marked for the UI thread because it touches views; source is the view tree that every id is
   * searched in.
   */
  @UiThread
  public ResumeDetailsActivity_new_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view found is
    // not of the given class, putting the quoted field description in the message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    // The three CustomListview fields and the GridView below are typed to their concrete classes,
    // so a layout that puts a different widget type under these ids fails here rather than later
    // at use.
    target.listIntention = Utils.findRequiredViewAsType(source, R.id.list_intention, "field 'listIntention'", CustomListview.class);
    target.listExperience = Utils.findRequiredViewAsType(source, R.id.list_experience, "field 'listExperience'", CustomListview.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'llExperience'", LinearLayout.class);
    target.listEducation = Utils.findRequiredViewAsType(source, R.id.list_education, "field 'listEducation'", CustomListview.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llTalking = Utils.findRequiredViewAsType(source, R.id.ll_talking, "field 'llTalking'", LinearLayout.class);
    // baseTopLeftBtn and baseTopRightBtn are bound as LinearLayout, not as a button class, so the
    // activity sees them only through View and LinearLayout methods.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.activityResumeDetails = Utils.findRequiredViewAsType(source, R.id.activity_resume_details, "field 'activityResumeDetails'", RelativeLayout.class);
    target.textCollection = Utils.findRequiredViewAsType(source, R.id.text_collection, "field 'textCollection'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textTalking = Utils.findRequiredViewAsType(source, R.id.text_talking, "field 'textTalking'", TextView.class);
    target.lltZoon = Utils.findRequiredViewAsType(source, R.id.llt_zoon, "field 'lltZoon'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.jiaoyuLlt = Utils.findRequiredViewAsType(source, R.id.jiaoyu_llt, "field 'jiaoyuLlt'", LinearLayout.class);
    target.lltStop = Utils.findRequiredViewAsType(source, R.id.llt_stop, "field 'lltStop'", LinearLayout.class);
    target.sendGuanzhu = Utils.findRequiredViewAsType(source, R.id.send_guanzhu, "field 'sendGuanzhu'", TextView.class);
    target.lltClose = Utils.findRequiredViewAsType(source, R.id.llt_close, "field 'lltClose'", LinearLayout.class);
    target.czText = Utils.findRequiredViewAsType(source, R.id.cz_text, "field 'czText'", TextView.class);
    target.lltSelect = Utils.findRequiredViewAsType(source, R.id.llt_select, "field 'lltSelect'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.bottomLltcz = Utils.findRequiredViewAsType(source, R.id.bottom_lltcz, "field 'bottomLltcz'", LinearLayout.class);
    target.bottomLltGm = Utils.findRequiredViewAsType(source, R.id.bottom_llt_gm, "field 'bottomLltGm'", LinearLayout.class);
    // ivWx/lltWx and ivZfb/lltZfb are ImageView and LinearLayout pairs sharing an id suffix, but
    // each is looked up on its own, so renaming one id needs only its own line changed.
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.lltWx = Utils.findRequiredViewAsType(source, R.id.llt_wx, "field 'lltWx'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.lltZfb = Utils.findRequiredViewAsType(source, R.id.llt_zfb, "field 'lltZfb'", LinearLayout.class);
    target.bottomLltSelect = Utils.findRequiredViewAsType(source, R.id.bottom_llt_select, "field 'bottomLltSelect'", LinearLayout.class);
    target.lltClose1 = Utils.findRequiredViewAsType(source, R.id.llt_close1, "field 'lltClose1'", LinearLayout.class);
    // The field name keeps the capital H of the id Hmenu_RecyclerView; both RecyclerView fields
    // use the support library class imported above.
    target.HmenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.Hmenu_RecyclerView, "field 'HmenuRecyclerView'", RecyclerView.class);
    target.tvJltitle = Utils.findRequiredViewAsType(source, R.id.tv_jltitle, "field 'tvJltitle'", TextView.class);
    target.lltYixiang = Utils.findRequiredViewAsType(source, R.id.llt_yixiang, "field 'lltYixiang'", LinearLayout.class);
    target.lltGnzx = Utils.findRequiredViewAsType(source, R.id.llt_gnzx, "field 'lltGnzx'", LinearLayout.class);
    // The layout must use the support-library NestedScrollView under this id, or the type check
    // fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.toolbarMine = Utils.findRequiredViewAsType(source, R.id.toolbarMine, "field 'toolbarMine'", RelativeLayout.class);
    // ivBgtitle must be a KenBurnsView from the com.flaviofaria.kenburnsview library; a plain
    // ImageView under iv_bgtitle fails the type check.
    target.ivBgtitle = Utils.findRequiredViewAsType(source, R.id.iv_bgtitle, "field 'ivBgtitle'", KenBurnsView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // Unlike the other lookups, main_img is fetched with findRequiredView and no type, so mainImg
    // is a plain View and any widget class passes.
    target.mainImg = Utils.findRequiredView(source, R.id.main_img, "field 'mainImg'");
    // The look-prefixed ids from img_lookdel through recy_lookme are bound last, so a missing one
    // fails only after every earlier field has been set.
    target.imgLookdel = Utils.findRequiredViewAsType(source, R.id.img_lookdel, "field 'imgLookdel'", ImageView.class);
    target.tvLookname = Utils.findRequiredViewAsType(source, R.id.tv_lookname, "field 'tvLookname'", TextView.class);
    target.imgLooktx = Utils.findRequiredViewAsType(source, R.id.img_looktx, "field 'imgLooktx'", ImageView.class);
    target.rltLook = Utils.findRequiredViewAsType(source, R.id.rlt_look, "field 'rltLook'", RelativeLayout.class);
    target.rltLookItem = Utils.findRequiredViewAsType(source, R.id.rlt_look_item, "field 'rltLookItem'", RelativeLayout.class);
    target.lltLookme = Utils.findRequiredViewAsType(source, R.id.llt_lookme, "field 'lltLookme'", LinearLayout.class);
    target.recyLookme = Utils.findRequiredViewAsType(source, R.id.recy_lookme, "field 'recyLookme'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it first makes a repeated unbind throw
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the activity's references to the view tree, in the same order
    // the constructor assigned them.
    target.imgAvatar = null;
    target.tvName = null;
    target.tvWorkYear = null;
    target.listIntention = null;
    target.listExperience = null;
    target.llExperience = null;
    target.listEducation = null;
    target.llCollection = null;
    target.llPhone = null;
    target.llTalking = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopRightBtn = null;
    target.activityResumeDetails = null;
    target.textCollection = null;
    target.textPhone = null;
    target.textTalking = null;
    target.lltZoon = null;
    target.llBottom = null;
    target.jiaoyuLlt = null;
    target.lltStop = null;
    target.sendGuanzhu = null;
    target.lltClose = null;
    target.czText = null;
    target.lltSelect = null;
    target.gridview = null;
    target.bottomLltcz = null;
    target.bottomLltGm = null;
    target.ivWx = null;
    target.lltWx = null;
    target.ivZfb = null;
    target.lltZfb = null;
    target.bottomLltSelect = null;
    target.lltClose1 = null;
    target.HmenuRecyclerView = null;
    target.tvJltitle = null;
    target.lltYixiang = null;
    target.lltGnzx = null;
    target.scrollView = null;
    target.imgBack = null;
    target.imgShare = null;
    target.toolbarMine = null;
    target.ivBgtitle = null;
    target.llShare = null;
    target.mainImg = null;
    target.imgLookdel = null;
    target.tvLookname = null;
    target.imgLooktx = null;
    target.rltLook = null;
    target.rltLookItem = null;
    target.lltLookme = null;
    target.recyLookme = null;

    // Clearing target last is what arms the check above for any later call.
    this.target = null;
  }
}
