package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.PraiseListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.SraiseListView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.job.de.PinglindeBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;
import com.dalvivio.zlapp.bean.mzoon.deatils.PInglunBean;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位评论: a position posted in the circle (the "id" extra), with its likes, rewards and
 * comments (a PinglindeBean), more comments a page at a time. The user can like it or take the
 * like back, reward it, and comment on it or answer a comment.
 */
public class JobpinglunDeatilAty extends BaseAty1 implements CircleView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.snsBtn)
    LinearLayout snsBtn;
    @BindView(R.id.sraiseListView)
    SraiseListView sraiseListView;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.sendIv)
    TextView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;
    @BindView(R.id.delTv)
    TextView delTv;
    @BindView(R.id.llt)
    LinearLayout llt;
    @BindView(R.id.tv_name_of_job_resume)
    TextView tvNameOfJobResume;
    @BindView(R.id.tv_arrange_of_pay_resume)
    TextView tvArrangeOfPayResume;
    @BindView(R.id.tv_exp_resume)
    TextView tvExpResume;
    @BindView(R.id.tv_edu_resume)
    TextView tvEduResume;
    @BindView(R.id.tv_location_resume1)
    TextView tvLocationResume1;
    @BindView(R.id.lltBody)
    LinearLayout lltBody;
    @BindView(R.id.text_msg)
    TextView textMsg;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.PullToRefreshView)
    PullToRefreshView pullToRefreshView;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.btn_dis)
    ImageButton btnDis;
    @BindView(R.id.btn_reward)
    ImageButton btnReward;
    @BindView(R.id.btn_like)
    ImageButton btnLike;
    @BindView(R.id.btn_num)
    TextView btnNum;

    int jobId;
    /** Cursor of the next page of comments; 0 when there is none. */
    int eid;
    /** The commenter a reply goes to, or -1 for a comment on the position itself. */
    int replyUid = -1;
    final List<ZanListBean> zanList = new ArrayList<>();
    final List<ShangListBean> shangList = new ArrayList<>();
    final List<PinglunListBean> pinglunList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new CirclePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jobpinglundeatilaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("职位评论");
        baseTopLeftBtn.setOnClickListener(v -> finish());
        jobId = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("id", 0);
        delTv.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        snsBtn.setVisibility(View.GONE);
        llEmoji.setVisibility(View.GONE);
        ivFace.setVisibility(View.GONE);
        ivKeybordRight.setVisibility(View.GONE);
        editTextBodyLl.setVisibility(View.GONE);
        btnDis.setOnClickListener(v -> startComment(-1, "评论"));
        btnLike.setOnClickListener(v -> toggleLike());
        btnReward.setOnClickListener(v -> askReward());
        sendIv.setOnClickListener(v -> sendComment());
        commentList.setOnItemClickListener(new CommentListView.CommentItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PinglunListBean comment = pinglunList.get(position);
                if (comment.getUid() == me().getUid()) {
                    UiUtils.showToast("不能回复自己");
                    return;
                }
                startComment(comment.getUid(), "回复:" + comment.getRealname());
            }
        });
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (eid == 0) {
                    pullToRefreshView.onFooterRefreshComplete();
                    UiUtils.showToast("暂无更多评论");
                    return;
                }
                ((CirclePresenter) presenter).loadPostsPaged(jobId, eid);
            }
        });
    }

    @Override
    public void initData() {
        ((CirclePresenter) presenter).loadLatestPosts(jobId);
    }

    private UInfoBean me() {
        return UserSession.getBeanValue("tel_login", UInfoBean.class);
    }

    private void startComment(int uid, String hint) {
        replyUid = uid;
        editTextBodyLl.setVisibility(View.VISIBLE);
        circleEt.setHint(hint);
        circleEt.requestFocus();
    }

    private void sendComment() {
        String text = circleEt.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            UiUtils.showToast("评论不能为空");
            return;
        }
        ((CirclePresenter) presenter).addJobComment(jobId, replyUid, text, 0);
    }

    private boolean liked() {
        for (ZanListBean zan : zanList) {
            if (zan.getUid() == me().getUid()) {
                return true;
            }
        }
        return false;
    }

    /** Likes the position, or takes the like back; the row changes at once. */
    private void toggleLike() {
        if (liked()) {
            for (int i = zanList.size() - 1; i >= 0; i--) {
                if (zanList.get(i).getUid() == me().getUid()) {
                    zanList.remove(i);
                }
            }
            ((CirclePresenter) presenter).unlikeJob(jobId);
        } else {
            ZanListBean zan = new ZanListBean();
            zan.setUid(me().getUid());
            zan.setRealname(me().getRealname());
            zan.setAvatar(me().getAvatar());
            zanList.add(zan);
            ((CirclePresenter) presenter).likeJob(jobId);
        }
        showLikes();
    }

    private void askReward() {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this)
                .setTitle("打赏金额")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("打赏", (dialog, which) -> {
                    String money = input.getText().toString().trim();
                    if (!StringUtils.isEmpty(money)) {
                        ((CirclePresenter) presenter).replyToPost(jobId, money, 0);
                    }
                })
                .show();
    }

    private void showLikes() {
        praiseListView.setDatas(zanList);
        praiseListView.setVisibility(zanList.isEmpty() ? View.GONE : View.VISIBLE);
        btnNum.setText(String.valueOf(zanList.size()));
        btnLike.setSelected(liked());
    }

    private void showComments() {
        commentList.setDatas(pinglunList);
        commentList.setVisibility(pinglunList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The position with its first page of comments. */
    @Override
    public void showItems(String data) {
        PinglindeBean bean = GsonHelper.fromJson(data, PinglindeBean.class);
        if (bean.getResult_status() != 1 || bean.getData() == null) {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
            return;
        }
        PinglindeBean.DataBean.JobInfoBean job = bean.getData().getJob_info();
        if (job != null) {
            ImageLoader.loadImageSource(job.getAvatar(), this, headIv);
            nameTv.setText(job.getRealname());
            timeTv.setText(job.getUptime());
            tvNameOfJobResume.setText(job.getJob_name());
            tvArrangeOfPayResume.setText(job.getPaylow() + "-" + job.getPayhight());
            tvExpResume.setText(job.getNianxian());
            tvEduResume.setText(job.getXueli());
            tvLocationResume1.setText(job.getDiqu());
            zanList.clear();
            if (job.getZan_list() != null) {
                zanList.addAll(job.getZan_list());
            }
            shangList.clear();
            if (job.getShang_list() != null) {
                shangList.addAll(job.getShang_list());
            }
        }
        sraiseListView.setDatas(shangList);
        sraiseListView.setVisibility(shangList.isEmpty() ? View.GONE : View.VISIBLE);
        showLikes();
        pinglunList.clear();
        showPosts(data);
    }

    /** A further page of comments. */
    @Override
    public void showPosts(String data) {
        pullToRefreshView.onFooterRefreshComplete();
        PinglindeBean bean = GsonHelper.fromJson(data, PinglindeBean.class);
        if (bean.getResult_status() != 1 || bean.getData() == null || bean.getData().getPinglun_page_list() == null) {
            return;
        }
        PinglindeBean.DataBean.PinglunPageListBean page = bean.getData().getPinglun_page_list();
        if (page.getPinglun_list() != null) {
            pinglunList.addAll(page.getPinglun_list());
        }
        eid = page.getEid();
        showComments();
    }

    /** A comment sent: it goes to the top of the list. */
    @Override
    public void showEditResult(String data, int position) {
        PInglunBean bean = GsonHelper.fromJson(data, PInglunBean.class);
        if (bean.getResult_status() != 1) {
            UiUtils.showToast(bean.getResult_str());
            return;
        }
        if (bean.getData() != null) {
            pinglunList.add(0, bean.getData());
        }
        showComments();
        circleEt.setText("");
        editTextBodyLl.setVisibility(View.GONE);
        replyUid = -1;
    }

    /** A reward sent: the user joins the rewarders. */
    @Override
    public void showPostResult(String data, int position) {
        MsgBean bean = GsonHelper.fromJson(data, MsgBean.class);
        if (bean.getResult_status() != 1) {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
            return;
        }
        UiUtils.showToast("打赏成功！");
        ShangListBean reward = new ShangListBean();
        reward.setUid(me().getUid());
        reward.setRealname(me().getRealname());
        reward.setAvatar(me().getAvatar());
        shangList.add(reward);
        sraiseListView.setDatas(shangList);
        sraiseListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showError() {
        dismissLoading();
        pullToRefreshView.onFooterRefreshComplete();
    }

    @Override
    public void onClick(View v) {
    }
}
