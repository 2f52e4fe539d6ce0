/*
 * Shows one space post with its author, text, pictures, likes, rewards and comments, and lets the
 * reader like, comment, reply, reward and forward it; the post's own author can also delete,
 * refresh or edit it. initViews reads the post id from the "id" extra and asks the CirclePresenter
 * for the record. The CircleView callbacks with bodies parse each JSON response with GsonHelper,
 * check result_status 1, and then update the views. The parsed post lives in the static
 * MzoonDetailsHolder.details, which the send, like and reward handlers read and onDestroy clears.
 * shangList, zanList and pinglunList hold the screen's working reward, like and comment lists,
 * which the top-left button and the back listener hand back to the caller with the current
 * resultCode. A bottom comment bar switches between the keyboard and an emoji panel, and a layout
 * listener tracks the keyboard height to place a chosen comment above it.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.Personalui.allcircle.ShareInfo;
import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.state.CircleMenuItem;
import com.dalvivio.zlapp.Personalui.allcircle.weight.MultiImageView;
import com.dalvivio.zlapp.Personalui.allcircle.weight.SocialActionPopup;
import com.dalvivio.zlapp.Personalui.money.MoneyChargeActivity;
import com.dalvivio.zlapp.Personalui.mzoon.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.PraiseListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.SraiseListView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.ImageDownloadTask;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;
import com.dalvivio.zlapp.bean.mzoon.deatils.MzoondetailsBean;
import com.dalvivio.zlapp.bean.mzoon.deatils.PInglunBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper2;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is also the CircleView that its CirclePresenter reports to. Results delivered to
 * the callbacks whose bodies are empty are ignored on this screen. The callbacks with bodies each
 * parse their own bean type and check for status 1 before they touch any view.
 */
public class MzoonDeatilAty1 extends BaseAty1<CircleView, CirclePresenter> implements CircleView {

    /**
     * Empty on this screen: any result passed here is dropped.
     */
    @Override
    public void onSaveResult(String json) {

    }

    @Override
    public void onRefreshResult(String json) {

    }

    /**
     * Post id taken from the launching intent's "id" extra, or -1 when the extra lacks it. It is
     * used for the first load, for reloads after a child screen returns, for comment paging and as
     * the id in the bean returned on exit.
     */
    int mzoonId = -1;
    /**
     * Working lists of rewards, likes and comments. showItems clears and refills them on every
     * load. When the response lacks a list, showItems gives this very object to the holder's data,
     * so later edits here also show through MzoonDetailsHolder.details. The back handlers return
     * these lists to the caller.
     */
    List<ShangListBean> shangList = new ArrayList<>();
    List<ZanListBean> zanList = new ArrayList<>();
    List<PinglunListBean> pinglunList = new ArrayList<>();

    /**
     * Set to 1 while the popup reported through setPopupCallback is showing and back to 0 when it
     * is dismissed. While it is 1, starting a comment or a reply returns early.
     */
    int replying = 0;

    @Override
    public void showPosts(String respStr) {
        // The footer spinner is stopped before parsing, so it clears even when the status is not
        // 1. A successful page is appended after the comments already loaded, and the list view
        // then gets the whole combined list.
        pullToRefreshView.stopRefresh();
        MzoondetailsBean bean = GsonHelper.fromJson(respStr, MzoondetailsBean.class);
        if (bean.getResult_status() == 1) {
            if (bean.getData().getPinglun_list() != null){
                pinglunList.addAll(bean.getData().getPinglun_list());
            }
            commentList.setDatas(pinglunList);
            if (pinglunList.size()>0) {
                commentList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDetail(String resp) {
        // On status 1 the fresh bean replaces the holder's post and only the time line is redrawn.
        // resultCode becomes 104, which the back handlers then send to the caller. Any other
        // status shows the server message and passes the status to handleLogoutStatus.
        MzoondetailsBean bean = GsonHelper.fromJson(resp, MzoondetailsBean.class);
        if (bean.getResult_status() == 1) {
            if (bean != null) {
                UiUtils.showToast("更新成功");
                MzoonDetailsHolder.details = bean;
                String intr = bean.getData().getIntime();
                resultCode = 104;
                timeTv.setText(intr);
            }
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    @Override
    public void showPublishResult(String resp) {
        // Handles a reward result. On status 1 the current user, read from the stored "tel_login"
        // info, is appended to shangList as a new reward entry, and the reward strip is redrawn.
        // The strip is shown only when the list has entries.
        MsgBean done = GsonHelper.fromJson(resp, MsgBean.class);
        if (done.getResult_status() == 1) {
            UiUtils.showToast("打赏成功！");
            if (MzoonDetailsHolder.details.getData().getShang_list() == null)
                MzoonDetailsHolder.details.getData().setShang_list(new ArrayList<>());
            ShangListBean newReward = new ShangListBean();
            newReward.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
            newReward.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
            newReward.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
            shangList.add(newReward);
            // Points the holder's data at shangList so both hold the new entry.
            MzoonDetailsHolder.details.getData().setShang_list(shangList);
            sraiseListView.setDatas(shangList);
            if (shangList.size() > 0) {
                sraiseListView.setVisibility(View.VISIBLE);
            } else
                sraiseListView.setVisibility(View.GONE);
            // When the response carries data, its text is parsed as the new balance; for example
            // "12.5" becomes 12.5 in the stored user info. The reward dialog compares requested
            // amounts against this stored balance. The two setTelLogin calls run in this order, so
            // the updated user info is the last value written.
            if (done.getData() != null && !StringUtils.isEmpty(done.getData().toString())) {
                Gson gson = new Gson();
                UInfoBean info = UserSession.getBeanValue("tel_login", UInfoBean.class);
                info.setJine(Double.parseDouble(done.getData().toString()));
                UserSession.setTelLogin(gson.toJson(done));
                UserSession.setTelLogin(gson.toJson(info));
            }
        } else {
            UiUtils.showToast(done.getResult_str());
            UserSession.handleLogoutStatus(this, done.getResult_status() + "");
        }
    }

    @Override
    public void showReportResult(String resp) {
        // Handles a posted comment or reply. The returned comment goes to index 0, so the newest
        // shows first, and the holder's data is pointed at the same list. A status of 1 with no
        // data returns without changing anything.
        PInglunBean comment = GsonHelper.fromJson(resp, PInglunBean.class);
        if (comment.getResult_status() == 1) {
            if (comment.getData() == null) return;
            pinglunList.add(0, comment.getData());
            if (MzoonDetailsHolder.details.getData().getPinglun_list() == null)
                MzoonDetailsHolder.details.getData().setPinglun_list(new ArrayList<>());
            MzoonDetailsHolder.details.getData().setPinglun_list(pinglunList);
            commentList.setDatas(pinglunList);
            if (pinglunList.size() > 0) {
                commentList.setVisibility(View.VISIBLE);
            } else
                commentList.setVisibility(View.GONE);
            commentList.refresh();
            // After a successful send, the input is cleared, the hint goes back to the plain "评论"
            // and the keyboard is hidden.
            circleEt.setText("");
            circleEt.setHint("评论");
            ScreenUtils.hideSoftKeyboard(circleEt.getContext(),circleEt);
            // Resets the send button to post a top-level comment, passing -1 as the third argument
            // where a reply passes the replied comment's uid. This way a reply target chosen
            // earlier does not carry over to the next send.
            sendIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MzoonDetailsHolder.details == null)
                        return;
                    if (StringUtils.isEmpty(circleEt.getText().toString())) {

                        UiUtils.showToast("评论不能为空");
                        return;
                    }
                    showLoading("");

                    presenter.reportPost(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId(), -1, circleEt.getText().toString());
                }
            });
        } else {
            UiUtils.showToast(comment.getResult_str());
            UserSession.handleLogoutStatus(this, comment.getResult_status() + "");
        }
    }

    @Override
    public void onMessage(String resp) {

    }

    @Override
    public void onEmptyResult(String resp) {

    }

    /**
     * Views filled in by ButterKnife.bind, which runs in both onCreate and initViews; these fields
     * stay null until a bind has run.
     */
    @BindView(R.id.PullToRefreshView)
    PullToRefreshView pullToRefreshView;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;
    @BindView(R.id.mult_text)
    TextView multText;
    @BindView(R.id.multiImagView)
    MultiImageView multiImagView;
    @BindView(R.id.btn_reward)
    ImageButton btnReward;
    @BindView(R.id.btn_like)
    ImageButton btnLike;
    @BindView(R.id.btn_dis)
    ImageButton btnDis;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.btn_num)
    TextView btnNum;
    @BindView(R.id.snsBtn)
    LinearLayout snsBtn;
    @BindView(R.id.delTv)
    TextView delTv;
    @BindView(R.id.rushTv)
    TextView rushTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.edirtTv)
    TextView edirtTv;
    @BindView(R.id.sraiseListView)
    SraiseListView sraiseListView;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.sendIv)
    TextView sendIv;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.llt)
    LinearLayout llt;
    @BindView(R.id.llt_wenzhang)
    LinearLayout lltWenzhang;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.llt_more)
    LinearLayout lltMore;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;


    @Override
    public void initViews() {

        ButterKnife.bind(this);
        // The id read here is what viewKongjianRecord loads at the end of this setup, and it is
        // the key for paging and for the result bean.
        mzoonId = getIntent().getExtras().getInt("id", -1);
        // Any touch on the scroll view closes the emoji panel and puts the keyboard mode back to
        // MODE_HIDE.
        scrollView.setOntouch(new OnTouchScrollView.OnScrollTouchListener() {
            @Override
            public void onScrollTouch() {
                try {
                    llEmoji.setVisibility(View.GONE);
                    ivFace.setVisibility(View.VISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    setKeyboardMode(circleEt, MODE_HIDE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The top-left button and the back listener below build the same result: a KongjianLogBean
        // with the post id and the current comment, reward and like lists, put under the "bean"
        // extra. It is returned with resultCode, so the caller can update its copy of the post
        // from these lists.
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                MzoonBean.DataBean.KongjianLogBean kongjianLogBean = new MzoonBean.DataBean.KongjianLogBean();
                kongjianLogBean.setId(mzoonId);
                MzoonBean.DataBean.KongjianLogBean.LogInfoBean logInfoBean = new MzoonBean.DataBean.KongjianLogBean.LogInfoBean();
                logInfoBean.setPinglun_list(pinglunList);
                logInfoBean.setShang_list(shangList);
                logInfoBean.setZan_list(zanList);
                kongjianLogBean.setLog_info(logInfoBean);
                bundle.putSerializable("bean", kongjianLogBean);
                intent.putExtras(bundle);
                setResult(resultCode, intent);
                finish();
            }
        });
        pullToRefreshView.setAddall(2);
        pullToRefreshView.stopRefresh();
        // The footer refresh asks for the next page of comments after the id of the last comment
        // loaded. For example, with comments whose ids are 50, 48 and 45, it passes 45, and
        // showPosts appends what comes back. With no comments loaded, it only stops the spinner.
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (pinglunList.size() <= 0) {
                    pullToRefreshView.stopRefresh();
                    return;
                }
                presenter.listKongjianRecordComments(mzoonId, pinglunList.get(pinglunList.size() - 1).getId());

            }
        });

        // Same result-and-finish as the top-left button, used for the base class's back handling.
        this.setBackListener(new BackListener() {
            @Override
            public void GOback() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                MzoonBean.DataBean.KongjianLogBean kongjianLogBean = new MzoonBean.DataBean.KongjianLogBean();
                kongjianLogBean.setId(mzoonId);
                MzoonBean.DataBean.KongjianLogBean.LogInfoBean logInfoBean = new MzoonBean.DataBean.KongjianLogBean.LogInfoBean();
                logInfoBean.setPinglun_list(pinglunList);
                logInfoBean.setShang_list(shangList);
                logInfoBean.setZan_list(zanList);
                kongjianLogBean.setLog_info(logInfoBean);
                bundle.putSerializable("bean", kongjianLogBean);
                intent.putExtras(bundle);
                setResult(resultCode, intent);
                finish();
            }
        });
        // While the popup is up, the title text is made focusable so the input can give up focus.
        // The emoji panel closes and the keyboard is hidden. replying then blocks new comment or
        // reply starts until the popup is dismissed.
        setPopupCallback(new PopupCallback() {
            @Override
            public void onPopupShow() {
                replying = 1;
                baseTopText1.setFocusable(true);
                baseTopText1.setFocusableInTouchMode(true);
                circleEt.clearFocus();
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                llEmoji.setVisibility(View.GONE);
                hideKeyboardFor(circleEt);
            }

            @Override
            public void onPopupDismiss() {
                replying = 0;
            }
        });
        // A loading dialog is shown for the first load and stays until hideLoading dismisses it.
        showLoading("");
        presenter.viewKongjianRecord(mzoonId);
        // Tapping the input while the emoji panel is open closes the panel and restores the face
        // icon. Returning false leaves the touch to the EditText, so it still takes focus.
        circleEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (llEmoji.getVisibility() == View.VISIBLE) {
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                        llEmoji.setVisibility(View.GONE);
                    }
                }

                return false;
            }
        });
        // The face icon hides the keyboard and swaps itself for the keyboard icon. The emoji panel
        // is then opened 200 ms later rather than at once.
        ivFace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setKeyboardMode(circleEt, MODE_HIDE);
                //隐藏系统键盘
                hideKeyboardFor(circleEt);
                ivFace.setVisibility(View.GONE);
                ivKeybordRight.setVisibility(View.VISIBLE);
                //延迟显示表情面板
                ivKeybordRight.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llEmoji.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // The keyboard icon undoes the face icon: it closes the emoji panel and shows the face
        // icon again.
        ivKeybordRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llEmoji.setVisibility(View.GONE);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                // Switching back to the keyboard gives the input focus again before keyboard mode
                // MODE_SHOW is set.
                getFocus(circleEt);
                setKeyboardMode(circleEt, MODE_SHOW);
            }
        });
        // EmojiPanel is given MESSAGE_EMOJI and messageHandler, and messageHandler routes messages
        // with that code back to it.
        emojiController = new EmojiPanel(this, this, MESSAGE_EMOJI, messageHandler, circleEt);
        // When the keyboard appears, the emoji panel is closed and the face icon restored, so the
        // panel is not left open under it. When the keyboard goes away, hideKeyboardFor is called
        // on the input.
        this.addKeyboardListener(this, new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible) {
                if (visible) {
                    ivFace.setVisibility(View.VISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    llEmoji.setVisibility(View.GONE);
                } else {
                    hideKeyboardFor(circleEt);
                }
            }
        });
    }

    /**
     * Time of the last accepted picture tap, in milliseconds since the epoch. A tap within 300 ms
     * of it is dropped.
     */
    private long lastClickTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            hideKeyboardFor(circleEt);
            ivFace.setVisibility(View.VISIBLE);
            ivKeybordRight.setVisibility(View.GONE);
            llEmoji.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            llEmoji.setVisibility(View.GONE);
            ivFace.setVisibility(View.VISIBLE);
            ivKeybordRight.setVisibility(View.GONE);
            setKeyboardMode(circleEt, MODE_HIDE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // Installs the default send action, a top-level comment. Tapping a comment to reply, the
        // comment action, or a successful showReportResult later replaces this listener.
        circleEt.setHint("评论");
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a post has been loaded into the holder.
                if (MzoonDetailsHolder.details == null)
                    return;
                // Users of type "1" must have complete job info before commenting; otherwise a
                // dialog asks them to complete it and the send stops. The same gate guards liking,
                // commenting and rewarding in onActionClicked and the popup.
                if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {
                        showCompleteResumeDialog();
                        return;
                    }
                }
                if (StringUtils.isEmpty(circleEt.getText().toString())) {

                    UiUtils.showToast("评论不能为空");
                    return;
                }
                showLoading("");

                hideKeyboardFor(circleEt);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                llEmoji.setVisibility(View.GONE);
                // Sends the post author's uid, the post id, -1 for no reply target, and the text.
                presenter.reportPost(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId(), -1, circleEt.getText().toString());
            }
        });

        // Keyboard tracking starts here, after the views have been bound in initViews.
        observeKeyboard();
    }

    @Override
    protected CirclePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The presenter is built through a protected method, so a subclass can return a different
     * CirclePresenter.
     */
    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Clears the static holder so a later screen does not read this post. The send handlers
        // return early while it is null.
        MzoonDetailsHolder.details = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mzoondetailaty;
    }

    @Override
    public void onStatusResult(String resp, int status) {

    }

    @Override
    public void onActionResult(String resp, int position) {

    }

    @Override
    public void onListResult(String resp, int position) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showItems(String response) {
        // The record is parsed straight into the static holder, so every handler installed below
        // reads the post through MzoonDetailsHolder.details at the moment it runs, not a copy
        // taken now.
        MzoonDetailsHolder.details = GsonHelper.fromJson(response, MzoondetailsBean.class);
        if (MzoonDetailsHolder.details.getResult_status() == 1) {
            if (MzoonDetailsHolder.details != null) {
                String nametext = MzoonDetailsHolder.details.getData().getRealname();
                String headLogoUrl = MzoonDetailsHolder.details.getData().getAvatar();
                baseTopText1.setText(nametext);
                // Owner-only controls: when the post's uid equals the logged-in user's uid, the
                // more area with delete and refresh appears. Edit is shown only for posts without
                // a kongjian_link.
                if (MzoonDetailsHolder.details.getData().getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                    lltMore.setVisibility(View.VISIBLE);
                    delTv.setVisibility(View.VISIBLE);
                    rushTv.setVisibility(View.VISIBLE);
                    if (MzoonDetailsHolder.details.getData().getKongjian_link() == null) {
                        edirtTv.setVisibility(View.VISIBLE);
                    }
                    // Delete passes the post id to presenter.loadReplies. showReplies, on status
                    // 1, finishes with result 102 and that id.
                    delTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.loadReplies(MzoonDetailsHolder.details.getData().getId());
                        }
                    });
                    rushTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.loadCircleDetail(MzoonDetailsHolder.details.getData().getId());
                        }
                    });
                    // Edit opens RecordLifeEditAty with request code 1. A result of 100 from it
                    // triggers the reload in onActivityResult.
                    edirtTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResultByClass(RecordLifeEditAty.class,1);
                        }
                    });
                }
                // A linked article shows as a card with its title and picture, and tapping the
                // card opens the article by its wz_id.
                if (MzoonDetailsHolder.details.getData().getKongjian_link() != null) {
                    lltWenzhang.setVisibility(View.VISIBLE);
                    tvText.setText(MzoonDetailsHolder.details.getData().getKongjian_link().getTitle());
                    ImageLoader.loadImageSource(MzoonDetailsHolder.details.getData().getKongjian_link().getDefaultpic(),this,ivImg);
                    lltWenzhang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppNavigator.openArticleList(MzoonDeatilAty1.this, MzoonDetailsHolder.details.getData().getKongjian_link().getWz_id());
                        }
                    });
                } else {
                    lltWenzhang.setVisibility(View.GONE);
                }


                String n_body = MzoonDetailsHolder.details.getData().getN_body();
                String timeInfo = MzoonDetailsHolder.details.getData().getIntime();
                // The working lists are cleared before copying, so a reload does not duplicate
                // entries. When the response has no list, the holder's data gets the working list
                // object itself.
                shangList.clear();
                zanList.clear();
                pinglunList.clear();
                if (MzoonDetailsHolder.details.getData().getShang_list() != null)
                    shangList.addAll(MzoonDetailsHolder.details.getData().getShang_list());
                else
                    MzoonDetailsHolder.details.getData().setShang_list(shangList);
                if (MzoonDetailsHolder.details.getData().getZan_list() != null)
                    zanList.addAll(MzoonDetailsHolder.details.getData().getZan_list());
                else
                    MzoonDetailsHolder.details.getData().setZan_list(zanList);
                if (MzoonDetailsHolder.details.getData().getPinglun_list() != null)
                    pinglunList.addAll(MzoonDetailsHolder.details.getData().getPinglun_list());
                else
                    MzoonDetailsHolder.details.getData().setPinglun_list(pinglunList);
                boolean hasShang = shangList != null;
                boolean hasZan = zanList != null;
                boolean hasPinglun = pinglunList != null;


                ImageLoader.loadProductImage(this,headLogoUrl, headIv , 1);
                // Tapping the avatar opens a chat with the author by uid. Any exception from
                // building the bundle or navigating is swallowed.
                headIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();


                        Bundle bundle = new Bundle();
                        try {
                            bundle.putString("uid", "" + MzoonDetailsHolder.details.getData().getUid());
                            AppNavigator.openChat(BaseAty1.currentActivity, bundle, MzoonDetailsHolder.details.getData().getUid());
                        } catch (Exception e) {

                        }
                    }
                });
                nameTv.setText(nametext);
                timeTv.setText(timeInfo);
                if (hasShang || hasZan || hasPinglun) {
                    if (hasShang) {

                        sraiseListView.setOnItemClickListener(new SraiseListView.OnSraiseItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });
                        // The reward strip is made visible only with at least one entry; with
                        // none, it keeps whatever visibility it had.
                        sraiseListView.setDatas(shangList);
                        if (shangList.size() > 0)
                            sraiseListView.setVisibility(View.VISIBLE);
                    } else {
                        sraiseListView.setVisibility(View.GONE);
                    }
                    if (hasZan) {
                        praiseListView.setOnItemClickListener(new PraiseListView.OnPraiseItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                String nametext = zanList.get(position).getRealname();
                                String userId = zanList.get(position).getUid() + "";
                            }
                        });
                        praiseListView.setDatas(zanList);
                        if (zanList.size() > 0)
                            praiseListView.setVisibility(View.VISIBLE);
                    } else {
                        praiseListView.setVisibility(View.GONE);
                    }
                    if (hasPinglun) {
                        // Tapping a comment sets up a reply to its author. Tapping one's own
                        // comment is refused with a toast, and nothing happens while replying is
                        // 1.
                        commentList.setOnItemClickListener(new CommentListView.CommentItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                                PinglunListBean bean = pinglunList.get(position);
                                if (UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() == bean.getUid()) {
                                    UiUtils.showToast("不能回复自己");
                                    return;
                                } else {
                                    if (replying == 1) {
                                        return;
                                    }
                                    circleEt.setHint("回复:" + bean.getRealname());
                                    circleEt.requestFocus();
                                    ScreenUtils.showSoftKeyboard(circleEt.getContext(), circleEt);
                                    // replyTarget records the tapped position in quality, 0 in
                                    // width and 2 in height, which marks a reply.
                                    // updateReplyItemHeight and computeScrollOffset read width and
                                    // height.
                                    replyTarget = new ShareInfo();
                                    replyTarget.quality = position;
                                    replyTarget.text = "";
                                    replyTarget.width = 0;
                                    replyTarget.height = 2;
                                    ScreenUtils.showSoftKeyboard(circleEt.getContext(), circleEt);
                                    updateReplyItemHeight(replyTarget);
                                    // Replaces the send action with one that passes the replied
                                    // comment's uid as the third reportPost argument. It stays in
                                    // place until another action replaces it, for example
                                    // showReportResult after a success.
                                    sendIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtils.isEmpty(circleEt.getText().toString())) {

                                                UiUtils.showToast("评论不能为空");
                                                return;
                                            }
                                            showLoading("");
                                            hideKeyboardFor(circleEt);
                                            ivFace.setVisibility(View.VISIBLE);
                                            ivKeybordRight.setVisibility(View.GONE);
                                            llEmoji.setVisibility(View.GONE);
                                            presenter.reportPost(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId(), bean.getUid(), circleEt.getText().toString());
                                        }
                                    });
                                }
                            }
                        });
                        commentList.setOnItemLongClickListener(new CommentListView.CommentItemLongClickListener() {
                            @Override
                            public void onItemLongClick(View v, int position) {
                                showCommentMenu(v, pinglunList.get(position), position, 0, commentList, pinglunList);
                            }
                        });
                        commentList.setDatas(pinglunList);
                        if (pinglunList.size() > 0)
                            commentList.setVisibility(View.VISIBLE);
                    } else {
                        commentList.setVisibility(View.GONE);
                    }
                    digCommentBody.setVisibility(View.VISIBLE);
                }
                // Popup menu opened from snsBtn. Item 0 carries the like label: "取消" when the user
                // has already liked the post and "赞" otherwise. The chosen action number goes to
                // the switch in its listener.
                SocialActionPopup popup = new SocialActionPopup(this);
                String nnnn = "" + UserSession.getBeanValue("tel_login", UInfoBean.class).getUid();
                // A non-empty id from getCurUserFavortId for the current uid is treated as
                // "already liked".
                String likeID = MzoonDetailsHolder.details.getData().getCurUserFavortId(nnnn);

                // The bottom buttons go through onActionClicked with action 3 to forward, 1 to
                // comment, 2 to reward and 0 to like; the popup listener below repeats the same
                // cases.
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionClicked("转发", 3);
                    }
                });
                btnDis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionClicked("评论", 1);
                    }
                });
                btnReward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onActionClicked("打赏", 2);
                    }
                });
                if (zanList != null) {
                    btnNum.setText(String.valueOf(zanList.size()));
                } else
                    btnNum.setText("");
                // A count of 0 is shown as blank; for example, no likes leave the counter empty
                // while 3 likes show "3". syncLikeButton later reads blank as 0.
                btnNum.setText(Integer.parseInt(btnNum.getText().toString()) == 0 ? "" : btnNum.getText().toString());
                // Already liked: the filled icon is shown, and tapping either the icon or the
                // counter unlikes.
                if (!TextUtils.isEmpty(likeID)) {
                    popup.getItems().get(0).text = "取消";
                    btnLike.setImageResource(R.mipmap.app_zonelikel1);
                    btnLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionClicked("取消", 0);
                        }
                    });
                    btnNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionClicked("取消", 0);
                        }
                    });
                } else {
                    // Not yet liked: the empty icon is shown, and tapping either the icon or the
                    // counter likes.
                    popup.getItems().get(0).text = "赞";
                    btnLike.setImageResource(R.mipmap.app_zonelikel0);
                    btnLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionClicked("赞", 0);
                        }
                    });
                    btnNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionClicked("赞", 0);
                        }
                    });

                }
                popup.update();
                // Handles the same four actions as onActionClicked, reached from the popup. After
                // a like change, the popup's item 0 label is also flipped and the popup refreshed.
                popup.setListener(new SocialActionPopup.OnActionSelectedListener() {
                    @Override
                    public void onActionSelected(CircleMenuItem item, int action) {
                        InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
                        switch (action) {
                            case 0://赞或取消赞
                                if ("1".equals(bean.getUtype())) {
                                    if (!UserSession.isJobInfoComplete()) {
                                        showCompleteResumeDialog();
                                        return;
                                    }
                                }
                                // The like is added to the local list and the strip before the
                                // request is sent, so the strip updates without waiting for the
                                // server.
                                if (item.text.equals("赞")) {
                                    ZanListBean bean1 = new ZanListBean();
                                    bean1.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                                    bean1.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                                    bean1.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                                    zanList.add(bean1);
                                    MzoonDetailsHolder.details.getData().setZan_list(zanList);
                                    praiseListView.setDatas(zanList);
                                    presenter.likeKongjianRecord(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId());

                                } else {

                                    for (int k = 0; k < zanList.size(); k++) {
                                        if (UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(zanList.get(k).getRealname())
                                                && zanList.get(k).getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {

                                            zanList.remove(k);
                                        }
                                    }
                                    praiseListView.setDatas(zanList);
                                    MzoondetailsBean.DataBean dataBean = MzoonDetailsHolder.details.getData();
                                    dataBean.setZan_list(zanList);
                                    MzoonDetailsHolder.details.setData(dataBean);
                                    presenter.unlikeKongjianRecord(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId());
                                }
                                // Re-reads the like state from the holder's data, which now holds
                                // zanList, and uses it to set both the popup label and the like
                                // button.
                                if (!TextUtils.isEmpty(MzoonDetailsHolder.details.getData().getCurUserFavortId("" + UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()))) {
                                    popup.getItems().get(0).text = "取消";
                                    syncLikeButton(true);
                                } else {
                                    popup.getItems().get(0).text = "赞";
                                    syncLikeButton(false);
                                }
                                popup.update();
                                praiseListView.setVisibility(View.VISIBLE);
                                if (zanList.size() > 0) {
                                    praiseListView.setVisibility(View.VISIBLE);
                                } else {
                                    praiseListView.setVisibility(View.GONE);
                                }
                                break;
                            case 1://评论
                                if ("1".equals(bean.getUtype())) {
                                    if (!UserSession.isJobInfoComplete()) {
                                        showCompleteResumeDialog();
                                        return;
                                    }
                                }
                                circleEt.setHint("评论");
                                if (replying == 1) {
                                    return;
                                }
                                circleEt.requestFocus();
                                ScreenUtils.showSoftKeyboard(circleEt.getContext(), circleEt);
                                replyTarget = new ShareInfo();
                                replyTarget.quality = -1;
                                replyTarget.text = "";
                                replyTarget.width = action;
                                replyTarget.height = 1;
                                updateReplyItemHeight(replyTarget);
                                sendIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtils.isEmpty(circleEt.getText().toString())) {
                                            UiUtils.showToast("评论不能为空");
                                            return;
                                        }
                                        showLoading("");
                                        hideKeyboardFor(circleEt);
                                        ivFace.setVisibility(View.VISIBLE);
                                        ivKeybordRight.setVisibility(View.GONE);
                                        llEmoji.setVisibility(View.GONE);
                                        presenter.reportPost(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId(), -1, circleEt.getText().toString());
                                    }
                                });
                                break;
                            case 2://打赏
                                if (MzoonDetailsHolder.details.getData().getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                                    UiUtils.showToast("不能给自己打赏");
                                    return;
                                }
                                if ("1".equals(bean.getUtype())) {
                                    if (!UserSession.isJobInfoComplete()) {
                                        showCompleteResumeDialog();
                                        return;
                                    }
                                }

                                // The dialog returns the entered amount as a decimal string. An
                                // amount above the stored balance opens the recharge dialog
                                // instead; for example, with a balance of 5.0, "10" asks to
                                // recharge while "3" sends publishPost. A recharge result of "1"
                                // opens MoneyChargeActivity.
                                dialogShow.showShangDialog(MzoonDetailsHolder.details.getData().getAvatar(), new DialogShow.ResultCallback() {
                                    @Override
                                    public void onResult2(String result) {
                                        double money = Double.valueOf(result);
                                        if (money > UserSession.getBeanValue("tel_login", UInfoBean.class).getJine()) {
                                            dialogShow.showRechargeDialog(result, new DialogShow.ResultCallback() {
                                                @Override
                                                public void onResult2(String result) {
                                                    if (result.equals("1")) {
                                                        startActivityPlain(MoneyChargeActivity.class);
                                                    }
                                                }
                                            });
                                        } else {
                                            showLoading("");
                                            presenter.publishPost(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId(), result);
                                        }
                                    }
                                });
                                break;
                            case 3://转发
                                // Forwarding passes the "bean" extra this screen was started with,
                                // when present, to RecordLifeActivityzfk with request code 1.
                                // Exceptions, such as the intent having no extras, are swallowed.
                                Bundle b = new Bundle();
                                try {
                                    if (MzoonDeatilAty1.this.getIntent().getExtras().getSerializable("bean") != null) {
                                        b.putSerializable("bean", MzoonDeatilAty1.this.getIntent().getExtras().getSerializable("bean"));
                                    }
                                    startActivityWithBundleForResult(RecordLifeActivityzfk.class, b,1);
                                } catch (Exception e) {

                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                // snsBtn shows the popup with its share button, anchored to the tapped view.
                snsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.showShareButton();
                        popup.showAnchoredTo(v);
                    }
                });

                // The body goes through PhoneLinkifier.linkify, and LinkMovementMethod makes its
                // link spans respond to taps. An empty body hides the text view.
                if (!TextUtils.isEmpty(n_body)) {
                    multText.setText(PhoneLinkifier.linkify(this, n_body));
                    multText.setMovementMethod(LinkMovementMethod.getInstance());
                }

                multText.setVisibility(TextUtils.isEmpty(n_body) ? View.GONE : View.VISIBLE);
                // A long press offers "复制", which copies the raw body, not the linkified text, to
                // the clipboard. Returning false leaves the long click unconsumed.
                multText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ChatPopupHelper2.showChatPopup(v, MzoonDeatilAty1.this, "复制", new ChatPopupHelper2.ChatPopupCallback() {
                            @Override
                            public void onConfirm() {
                                ClipboardManager manager = (ClipboardManager)
                                        getSystemService(Context.CLIPBOARD_SERVICE);
                                manager.setText(n_body);
                            }
                        });

                        return false;
                    }
                });
                // pics_str may arrive wrapped in double quotes. One leading and one trailing quote
                // are stripped before it is parsed as a JSON array; for example, a value quoted
                // around [ ... ] becomes just [ ... ].
                String tempPicsStr = MzoonDetailsHolder.details.getData().getPics_str();
                if (tempPicsStr != null && !StringUtils.isEmpty(tempPicsStr)) {
                    if (tempPicsStr.startsWith("\"")) {
                        tempPicsStr = tempPicsStr.substring(1, tempPicsStr.length());
                    }
                    if (tempPicsStr.endsWith("\"")) {
                        tempPicsStr = tempPicsStr.substring(0, tempPicsStr.length() - 1);
                    }
                    final List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> piclist = GsonHelper.fromJsonArray(tempPicsStr, MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean.class);
                    // No pictures, or a parse that yields none, hides the image grid.
                    if (piclist == null || piclist.size() <= 0) {
                        multiImagView.setVisibility(View.GONE);
                    } else {
                        multiImagView.setVisibility(View.VISIBLE);
                        multiImagView.setList(piclist);
                        multiImagView.setOnItemClickListener(new MultiImageView.ImageClickListener() {
                            @Override
                            public void onItemClick(View v, final int position) {
                                // Parallel lists built in picture order: full urls, thumbs, widths
                                // and heights, with index i describing picture i.
                                final ArrayList<String> imgUrls1 = new ArrayList<>();
                                final ArrayList<String> imgUrls2 = new ArrayList<>();
                                final ArrayList<Integer> imgwUrls1 = new ArrayList<>();
                                final ArrayList<Integer> imghUrls1 = new ArrayList<>();
                                for (MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean pBean : piclist) {
                                    imgUrls1.add(pBean.getUrl());
                                    imgUrls2.add(pBean.getThumb());
                                    imgwUrls1.add(pBean.getImg_width());
                                    imghUrls1.add(pBean.getImg_height());
                                }
                                try {
                                    // 300ms 内的重复点击不处理
                                    if (System.currentTimeMillis() - lastClickTime < 300) {

                                        return;
                                    }
                                    lastClickTime = System.currentTimeMillis();
                                    Intent intent = new Intent(MzoonDeatilAty1.this, ScannImageActivity.class);
                                    ArrayList<Integer> leftList = new ArrayList<Integer>();
                                    ArrayList<Integer> topList = new ArrayList<Integer>();
                                    ArrayList<Integer> heightList = new ArrayList<Integer>();
                                    ArrayList<Integer> weightList = new ArrayList<Integer>();
                                    // The screen position and size of each shown picture are
                                    // collected into the left, top, height and width lists. A
                                    // single picture is a direct child of the grid. With more
                                    // pictures, each child is a LinearLayout row whose own
                                    // children are the pictures, read row by row.
                                    if (multiImagView.getVisibility() == View.VISIBLE && multiImagView.getChildCount() > 0) {
                                        if (imgUrls1.size() == 1) {
                                            for (int i = 0; i < multiImagView.getChildCount(); i++) {
                                                View imageView = multiImagView.getChildAt(i);
                                                int[] location = new int[2];
                                                imageView.getLocationOnScreen(location);
                                                leftList.add(location[0]);
                                                topList.add(location[1]);
                                                heightList.add(multiImagView.getChildAt(i).getHeight());
                                                weightList.add(multiImagView.getChildAt(i).getWidth());
                                            }
                                        } else {
                                            for (int j = 0; j < multiImagView.getChildCount(); j++) {
                                                for (int k = 0; k < ((LinearLayout) multiImagView.getChildAt(j)).getChildCount(); k++) {
                                                    View imageView = ((LinearLayout) multiImagView.getChildAt(j)).getChildAt(k);
                                                    int[] location = new int[2];
                                                    imageView.getLocationOnScreen(location);
                                                    leftList.add(location[0]);
                                                    topList.add(location[1]);
                                                    heightList.add(((LinearLayout) multiImagView.getChildAt(j)).getChildAt(k).getHeight());
                                                    weightList.add(((LinearLayout) multiImagView.getChildAt(j)).getChildAt(k).getWidth());
                                                }
                                            }
                                        }
                                    }
                                    intent.putIntegerArrayListExtra("imagesw", imgwUrls1);
                                    intent.putIntegerArrayListExtra("imagesh", imghUrls1);
                                    intent.putStringArrayListExtra("images1", imgUrls2);
                                    intent.putStringArrayListExtra("images", imgUrls1);
                                    intent.putIntegerArrayListExtra("left", leftList);
                                    intent.putIntegerArrayListExtra("top", topList);
                                    intent.putIntegerArrayListExtra("height", heightList);
                                    intent.putIntegerArrayListExtra("width", weightList);
                                    // position selects the tapped picture in the viewer.
                                    // overridePendingTransition(0, 0) turns off the default open
                                    // animation.
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                } catch (Exception e) {
                                    System.out.println(e.toString());
                                }
                            }
                        });

                        // A long press offers "保存", which downloads the picture's full url with
                        // ImageDownloadTask on a new thread. Its callbacks report through
                        // messageHandler, which shows the success or failure toast.
                        multiImagView.setOnItemlongClickListener(new MultiImageView.ImageLongClickListener() {
                            @Override
                            public void onItemLongClick(View v, final int position) {
                                ChatPopupHelper2.showChatPopup(v, MzoonDeatilAty1.this, "保存", new ChatPopupHelper2.ChatPopupCallback() {

                                    @Override
                                    public void onConfirm() {
                                        ImageDownloadTask task = new ImageDownloadTask(MzoonDeatilAty1.this, piclist.get(position).getUrl(), new ImageDownloadTask.ImageLoadCallback() {
                                            @Override
                                            public void onFileLoaded(File file) {

                                                messageHandler.sendEmptyMessage(MESSAGE_SUCCESS);

                                            }

                                            @Override
                                            public void onBitmapLoaded(Bitmap bitmap) {

                                                messageHandler.sendEmptyMessage(MESSAGE_SUCCESS);
                                            }

                                            @Override
                                            public void onFailure() {
                                                messageHandler.sendEmptyMessage(MESSAGE_FAILURE);
                                            }
                                        });
                                        new Thread(task).start();
                                    }
                                });
                            }
                        });
                    }
                } else {
                    multiImagView.setVisibility(View.GONE);
                }
            }
            // The content area is made visible only after a status-1 response.
            findViewById(R.id.llt).setVisibility(View.VISIBLE);
        } else {
            // Any other status shows the server message and hands the status to
            // handleLogoutStatus.
            UiUtils.showToast(MzoonDetailsHolder.details.getResult_str());
            UserSession.handleLogoutStatus(this, MzoonDetailsHolder.details.getResult_status() + "");
        }
    }

    @Override
    public void showReplies(String resp, int id) {
        MsgBean bean = GsonHelper.fromJson(resp, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("删除成功");
            Intent intent = new Intent();
            intent.putExtra("id", id);
            setResult(102, intent);
            finish();
        }
    }

    /**
     * Runs a bottom-bar action. Action 0 likes when text is "赞" and unlikes otherwise; 1 starts a
     * top-level comment; 2 rewards; 3 forwards; other values do nothing. The like, comment and
     * reward cases stop for type "1" users whose job info is incomplete.
     */
    public void onActionClicked(String text, int action) {
        InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
        switch (action) {
            case 0://赞或取消赞
                if ("1".equals(bean.getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {
                        showCompleteResumeDialog();
                        return;
                    }
                }
                if (text.equals("赞")) {
                    ZanListBean bean1 = new ZanListBean();
                    bean1.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                    bean1.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                    bean1.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                    zanList.add(bean1);
                    MzoonDetailsHolder.details.getData().setZan_list(zanList);
                    praiseListView.setDatas(zanList);
                    presenter.likeKongjianRecord(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId());
                } else {

                    // Unliking removes entries whose realname and uid both match the logged-in
                    // user, then stores zanList back in the holder's data before the request goes
                    // out.
                    for (int k = 0; k < zanList.size(); k++) {
                        if (UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(zanList.get(k).getRealname())
                                && zanList.get(k).getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {

                            zanList.remove(k);
                        }
                    }
                    praiseListView.setDatas(zanList);
                    MzoondetailsBean.DataBean dataBean = MzoonDetailsHolder.details.getData();
                    dataBean.setZan_list(zanList);
                    MzoonDetailsHolder.details.setData(dataBean);
                    presenter.unlikeKongjianRecord(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId());
                }
                // The button state follows the holder's like list after the change: a non-empty
                // favort id for the current uid means liked. syncLikeButton then steps the counter
                // by one.
                syncLikeButton(!TextUtils.isEmpty(MzoonDetailsHolder.details.getData().getCurUserFavortId("" + UserSession.getBeanValue("tel_login", UInfoBean.class).getUid())));
                praiseListView.setVisibility(View.VISIBLE);
                if (zanList.size() > 0) {
                    praiseListView.setVisibility(View.VISIBLE);
                } else {
                    praiseListView.setVisibility(View.GONE);
                }
                break;
            case 1://评论
                if ("1".equals(bean.getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {
                        showCompleteResumeDialog();
                        return;
                    }
                }
                // The hint is reset to "评论" before the replying check, so it changes even while
                // the popup blocks the rest of this case.
                circleEt.setHint("评论");
                if (replying == 1) {
                    return;
                }
                circleEt.requestFocus();
                ScreenUtils.showSoftKeyboard(circleEt.getContext(), circleEt);
                // replyTarget for a top-level comment: quality is -1, width is the action value 1,
                // and height is 1.
                replyTarget = new ShareInfo();
                replyTarget.quality = -1;
                replyTarget.text = "";
                replyTarget.width = action;
                replyTarget.height = 1;
                updateReplyItemHeight(replyTarget);
                sendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isEmpty(circleEt.getText().toString())) {
                            UiUtils.showToast("评论不能为空");
                            return;
                        }
                        showLoading("");
                        hideKeyboardFor(circleEt);
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                        llEmoji.setVisibility(View.GONE);
                        presenter.reportPost(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId(), -1, circleEt.getText().toString());
                    }
                });
                break;
            case 2://打赏
                if (MzoonDetailsHolder.details.getData().getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                    UiUtils.showToast("不能给自己打赏");
                    return;
                }
                if ("1".equals(bean.getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {
                        showCompleteResumeDialog();
                        return;
                    }
                }
                // Same reward flow as the popup: an amount above the stored balance leads to the
                // recharge dialog, and any other amount is sent with publishPost as the entered
                // string.
                dialogShow.showShangDialog(MzoonDetailsHolder.details.getData().getAvatar(), new DialogShow.ResultCallback() {
                    @Override
                    public void onResult2(String result) {
                        double money = Double.valueOf(result);
                        if (money > UserSession.getBeanValue("tel_login", UInfoBean.class).getJine()) {
                            dialogShow.showRechargeDialog(result, new DialogShow.ResultCallback() {
                                @Override
                                public void onResult2(String result) {
                                    if (result.equals("1")) {
                                        startActivityPlain(MoneyChargeActivity.class);
                                    }
                                }
                            });
                        } else {
                            showLoading("");
                            presenter.publishPost(MzoonDetailsHolder.details.getData().getUid(), MzoonDetailsHolder.details.getData().getId(), result);
                        }
                    }
                });
                break;
            case 3://转发
                Bundle b = new Bundle();
                try {
                    if (MzoonDeatilAty1.this.getIntent().getExtras().getSerializable("bean") != null) {
                        b.putSerializable("bean", MzoonDeatilAty1.this.getIntent().getExtras().getSerializable("bean"));
                    }
                    startActivityWithBundleForResult(RecordLifeActivityzfk.class, b,1);
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the like icon and counter for the given state and sets what the next tap does. The
     * counter goes up or down by one, blank standing for 0; text that is not a number is left as
     * it is.
     */
    private void syncLikeButton(boolean liked) {
        btnLike.setImageResource(liked ? R.mipmap.app_zonelikel1 : R.mipmap.app_zonelikel0);
        try {
            String cur = btnNum.getText().toString();
            // Examples: counter "3" and liked gives 4; counter "1" and not liked gives 0, shown
            // blank; blank and not liked gives -1, also shown blank.
            int n = ("".equals(cur) ? 0 : Integer.parseInt(cur)) + (liked ? 1 : -1);
            btnNum.setText(n <= 0 ? "" : String.valueOf(n));
        } catch (Exception e) {

        }
        // next is captured by the shared listener, so the following tap sends the opposite action:
        // after liking, the next tap sends "取消"; after unliking, it sends "赞".
        final String next = liked ? "取消" : "赞";
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked(next, 0);
            }
        };
        btnLike.setOnClickListener(listener);
        btnNum.setOnClickListener(listener);
    }

    /**
     * Takes the height of the child at index target.width minus the first visible position and
     * keeps it in itemHeight for computeScrollOffset. For example, width 1 with position 0 first
     * reads child 1. With no target it returns at once, and with no such child itemHeight keeps
     * its previous value.
     */
    private void updateReplyItemHeight(ShareInfo target) {
        if (target == null) return;
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
        }
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.getChildAt(target.width - firstIndex);
        if (view != null)
            itemHeight = view.getHeight();
        int tliketemp = target.height;
    }

    LinearLayoutManager layoutManager;
    /**
     * Set when a comment or reply starts. Its width plus one is the scroll position used in
     * observeKeyboard, and its height marks the kind: 1 for a comment, 2 for a reply.
     */
    ShareInfo replyTarget;

    /**
     * 监听键盘显示
     */
    private void observeKeyboard() {
        layoutManager = new LinearLayoutManager(this);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The keyboard height is the root view height minus the visible frame's
                        // height, with the frame's top forced to the status bar height. Example:
                        // root 1920, status bar 72 and visible bottom 1100 give 1920 - 1028 = 892;
                        // with no keyboard and bottom 1920, the result is 72.
                        Rect rect = new Rect();
                        scrollView.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = getStatusBarHeightRes();
                        int screenHeight = scrollView.getRootView().getHeight();
                        if (rect.top != statusBarHeight) {
                            rect.top = statusBarHeight;
                        }
                        int keyboardH = screenHeight - (rect.bottom - rect.top);
                        // The same height as the last pass means nothing changed, so repeated
                        // layout passes do no further work.
                        if (keyboardH == keyboardHeight) return;
                        keyboardHeight = keyboardH;
                        rootHeight = screenHeight;
                        editBodyHeight = editTextBodyLl.getHeight();
                        // Under 150 px counts as no keyboard, which covers the 72 px from the
                        // status bar alone in the example above. The hint then returns to "评论",
                        // dropping any "回复:" label shown.
                        if (keyboardH < 150) {
                            hideKeyboardFor(circleEt);
                            //键盘隐藏
                            circleEt.setHint("评论");
                            return;
                        }
                        // With a keyboard open and a target set, scrolls to position width + 1 at
                        // the offset from computeScrollOffset.
                        if (layoutManager != null && replyTarget != null)

                            layoutManager.scrollToPositionWithOffset(replyTarget.width + 1, computeScrollOffset(replyTarget));
                    }
                });
    }

    /**
     * Pixel measurements cached by observeKeyboard and updateReplyItemHeight for
     * computeScrollOffset.
     */
    private int itemHeight;
    private int keyboardHeight;
    private int rootHeight;
    private int editBodyHeight;
    private int replyOffset;

    private int computeScrollOffset(ShareInfo target) {
        if (target == null) return 0;
        // The offset is the space left above the keyboard, the input bar and a 48 dp strip, less
        // the item's own height. Example: root 1920, item 200, keyboard 892, input bar 120, and 48
        // dp at density 3 = 144 give 564. A reply target, with height 2, adds replyOffset; with no
        // target the result is 0.
        int result = rootHeight - itemHeight - keyboardHeight - editBodyHeight
                - DensityUtils.dp2px(this, 48);
        if (target.height == 2) {
            result += replyOffset;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child returning 100 sets resultCode 103 for this screen's own exit, calls Zlapp's
        // finishTempActivities and reloads the post. Edit and forward both start children with
        // request code 1, and requestCode is not checked here.
        if(resultCode==100){
            this.resultCode = 103;
            Zlapp.getInstance().finishTempActivities();
            presenter.viewKongjianRecord(mzoonId);
        }
    }

    /**
     * Result sent back on exit: -1 until something changes, 104 after a successful showDetail, and
     * 103 after a child returned 100. Deletion sends 102 directly from showReplies.
     */
    int resultCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // statusBarColor, a field of BaseAty1, is assigned before super.onCreate runs; the status
        // bar is then set to dark.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarDark(currentActivity, true);
        ButterKnife.bind(this);
    }

    private EmojiPanel emojiController;
    /**
     * Message codes handled by messageHandler: MESSAGE_EMOJI goes to the emoji panel, and the
     * other two report the result of a picture save.
     */
    private static final int MESSAGE_EMOJI = 0xc1;
    private static final int MESSAGE_SUCCESS = 101;
    private static final int MESSAGE_FAILURE = 102;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it. The
     * activity is created on the main thread, so save results sent from the download thread show
     * their toasts on the main thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_EMOJI:
                    emojiController.handleMessage(msg);
                    break;
                case MESSAGE_SUCCESS:
                    UiUtils.showToast("保存成功");
                    break;
                case MESSAGE_FAILURE:
                    UiUtils.showToast("保存失败");
                    break;
            }
        }
    };

    /**
     * Left empty: retry and network-error notices cause no change on this screen.
     */
    @Override
    public void onRetry() {
    }

    @Override
    public void onNetworkError() {
    }
}
