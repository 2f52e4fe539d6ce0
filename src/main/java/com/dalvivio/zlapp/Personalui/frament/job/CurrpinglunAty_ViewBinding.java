/*
 * Looks up about thirty views of a CurrpinglunAty screen under a root view and stores each in the
 * matching field of the target, then sets all of those fields back to null in unbind. The views
 * cover the header bar, a poster block, three custom list widgets, a text input row with an emoji
 * pager, work-detail texts and a row of image buttons. Each field is assigned in the constructor
 * and cleared in unbind in the same order. A field bound here but left out of unbind would keep
 * holding its view after unbinding.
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
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class CurrpinglunAty_ViewBinding<T extends CurrpinglunAty> implements Unbinder {
  /**
   * The only state of the binding; null marks a binding that has already been released.
   */
  protected T target;

  @UiThread
  public CurrpinglunAty_ViewBinding(T target, View source) {
    this.target = target;

    // Same header ids as RecommendFragment_ViewBinding binds, so both screens' layouts must
    // declare a LinearLayout and a TextView under them.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.snsBtn, "field 'snsBtn'", LinearLayout.class);
    // Each custom list is cast to its own class from the weight package, so a layout that puts
    // another view type at one of these ids fails here.
    target.sraiseListView = Utils.findRequiredViewAsType(source, R.id.sraiseListView, "field 'sraiseListView'", SraiseListView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    // sendIv is bound as a TextView, not an ImageView, so the layout must declare a TextView or
    // subclass at that id.
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", TextView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    // Requires the project's OnTouchScrollView at this id; a plain ScrollView would fail the type
    // check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", OnTouchScrollView.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.delTv, "field 'delTv'", TextView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivKeybordRight = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordRight'", ImageView.class);
    // emoji_viewpage must be a support-library ViewPager in the layout.
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvWorkStudy = Utils.findRequiredViewAsType(source, R.id.tv_work_study, "field 'tvWorkStudy'", TextView.class);
    target.lltBody = Utils.findRequiredViewAsType(source, R.id.lltBody, "field 'lltBody'", LinearLayout.class);
    // The resource id PullToRefreshView is spelled like the class name; the field uses the
    // lower-case pullToRefreshView.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    // Four ImageButtons are followed by btnNum, which is bound as a TextView rather than a button.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.btnDis = Utils.findRequiredViewAsType(source, R.id.btn_dis, "field 'btnDis'", ImageButton.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'btnReward'", ImageButton.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", ImageButton.class);
    target.btnNum = Utils.findRequiredViewAsType(source, R.id.btn_num, "field 'btnNum'", TextView.class);
    target.tvWorkAge = Utils.findRequiredViewAsType(source, R.id.tv_work_age, "field 'tvWorkAge'", TextView.class);
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the target no longer holds the views
    // after unbinding.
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
    target.ivFace = null;
    target.ivKeybordRight = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.llEmoji = null;
    target.tvWorkYear = null;
    target.tvWorkStudy = null;
    target.lltBody = null;
    target.pullToRefreshView = null;
    target.btnShare = null;
    target.btnDis = null;
    target.btnReward = null;
    target.btnLike = null;
    target.btnNum = null;
    target.tvWorkAge = null;
    target.customlist = null;

    // Cleared last so the guard above rejects any later unbind call.
    this.target = null;
  }
}
