/*
 * Binds each view field of a JobpinglunDeatilAty to the view with the matching id under a root
 * view, and clears those fields again. The constructor looks up every id with ButterKnife's
 * findRequiredViewAsType, which throws if an id is absent or its view is not of the requested
 * class. The quoted field name in each call only goes into that error message. unbind sets every
 * field back to null and then drops the target, so it can succeed only once per binding.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.Personalui.mzoon.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.PraiseListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.SraiseListView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class JobpinglunDeatilAty_ViewBinding<T extends JobpinglunDeatilAty> implements Unbinder {
  /**
   * Holds the bound screen until unbind; a null value is how unbind recognises that the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * Must be called on the UI thread with the root view that contains all of the ids below, or
   * construction stops at the first missing one.
   */
  @UiThread
  public JobpinglunDeatilAty_ViewBinding(T target, View source) {
    this.target = target;

    // The header bar: a back-button container and a title text.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.snsBtn, "field 'snsBtn'", LinearLayout.class);
    // The three list widgets are the app's own view classes, so the layout must declare exactly
    // these classes for the type check to pass.
    target.sraiseListView = Utils.findRequiredViewAsType(source, R.id.sraiseListView, "field 'sraiseListView'", SraiseListView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
    // Bound as a TextView, so the layout element with this id has to be a TextView or a subclass
    // of one.
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", TextView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", OnTouchScrollView.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.delTv, "field 'delTv'", TextView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    target.tvNameOfJobResume = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume, "field 'tvNameOfJobResume'", TextView.class);
    target.tvArrangeOfPayResume = Utils.findRequiredViewAsType(source, R.id.tv_arrange_of_pay_resume, "field 'tvArrangeOfPayResume'", TextView.class);
    target.tvExpResume = Utils.findRequiredViewAsType(source, R.id.tv_exp_resume, "field 'tvExpResume'", TextView.class);
    target.tvEduResume = Utils.findRequiredViewAsType(source, R.id.tv_edu_resume, "field 'tvEduResume'", TextView.class);
    target.tvLocationResume1 = Utils.findRequiredViewAsType(source, R.id.tv_location_resume1, "field 'tvLocationResume1'", TextView.class);
    target.lltBody = Utils.findRequiredViewAsType(source, R.id.lltBody, "field 'lltBody'", LinearLayout.class);
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
    // The emoji panel: a toggle icon, a keyboard icon, a ViewPager of pages, the page indicator
    // row and the container for all of them.
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivKeybordRight = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordRight'", ImageView.class);
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    // The id is R.id.PullToRefreshView, with a capital letter, and not a lower-case form of the
    // field name.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    // The bottom row of ImageButtons and the count text beside them.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.btnDis = Utils.findRequiredViewAsType(source, R.id.btn_dis, "field 'btnDis'", ImageButton.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'btnReward'", ImageButton.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", ImageButton.class);
    target.btnNum = Utils.findRequiredViewAsType(source, R.id.btn_num, "field 'btnNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field leaves the screen object without references to the views once they are
    // torn down.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.headIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.snsBtn = null;
    target.sraiseListView = null;
    target.praiseListView = null;
    target.commentList = null;
    target.digCommentBody = null;
    target.circleEt = null;
    target.sendIv = null;
    target.editTextBodyLl = null;
    target.scrollView = null;
    target.delTv = null;
    target.llt = null;
    target.tvNameOfJobResume = null;
    target.tvArrangeOfPayResume = null;
    target.tvExpResume = null;
    target.tvEduResume = null;
    target.tvLocationResume1 = null;
    target.lltBody = null;
    target.textMsg = null;
    target.ivFace = null;
    target.ivKeybordRight = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.llEmoji = null;
    target.pullToRefreshView = null;
    target.btnShare = null;
    target.btnDis = null;
    target.btnReward = null;
    target.btnLike = null;
    target.btnNum = null;

    this.target = null;
  }
}
