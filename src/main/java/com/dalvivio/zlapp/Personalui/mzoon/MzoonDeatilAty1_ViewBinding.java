package com.dalvivio.zlapp.Personalui.mzoon;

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

import com.dalvivio.zlapp.R;

import com.dalvivio.zlapp.Personalui.allcircle.weight.MultiImageView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.PraiseListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.SraiseListView;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.PullToRefreshView;

/**
 * Binds the views of MzoonDeatilAty1 that its @BindView fields name, and clears them again on unbind.
 */
public class MzoonDeatilAty1_ViewBinding<T extends MzoonDeatilAty1> implements Unbinder {
  protected T target;

  @UiThread
  public MzoonDeatilAty1_ViewBinding(T target, View source) {
    this.target = target;

    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", OnTouchScrollView.class);
    target.multText = Utils.findRequiredViewAsType(source, R.id.mult_text, "field 'multText'", TextView.class);
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", MultiImageView.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'btnReward'", ImageButton.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", ImageButton.class);
    target.btnDis = Utils.findRequiredViewAsType(source, R.id.btn_dis, "field 'btnDis'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.btnNum = Utils.findRequiredViewAsType(source, R.id.btn_num, "field 'btnNum'", TextView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.snsBtn, "field 'snsBtn'", LinearLayout.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.delTv, "field 'delTv'", TextView.class);
    target.rushTv = Utils.findRequiredViewAsType(source, R.id.rushTv, "field 'rushTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.edirtTv = Utils.findRequiredViewAsType(source, R.id.edirtTv, "field 'edirtTv'", TextView.class);
    target.sraiseListView = Utils.findRequiredViewAsType(source, R.id.sraiseListView, "field 'sraiseListView'", SraiseListView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", TextView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    target.lltWenzhang = Utils.findRequiredViewAsType(source, R.id.llt_wenzhang, "field 'lltWenzhang'", LinearLayout.class);
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivKeybordRight = Utils.findRequiredViewAsType(source, R.id.iv_keybord_right, "field 'ivKeybordRight'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.lltMore = Utils.findRequiredViewAsType(source, R.id.llt_more, "field 'lltMore'", LinearLayout.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshView = null;
    target.baseTopText1 = null;
    target.baseTopLeftBtn = null;
    target.commentList = null;
    target.nameTv = null;
    target.scrollView = null;
    target.multText = null;
    target.multiImagView = null;
    target.btnReward = null;
    target.btnLike = null;
    target.btnDis = null;
    target.btnShare = null;
    target.btnNum = null;
    target.snsBtn = null;
    target.delTv = null;
    target.rushTv = null;
    target.timeTv = null;
    target.edirtTv = null;
    target.sraiseListView = null;
    target.headIv = null;
    target.praiseListView = null;
    target.circleEt = null;
    target.sendIv = null;
    target.digCommentBody = null;
    target.llt = null;
    target.lltWenzhang = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.llEmoji = null;
    target.ivFace = null;
    target.ivKeybordRight = null;
    target.ivImg = null;
    target.tvText = null;
    target.lltMore = null;
    target.editTextBodyLl = null;

    this.target = null;
  }
}
