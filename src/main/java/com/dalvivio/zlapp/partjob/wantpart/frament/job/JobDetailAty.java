/*
 * Shows one part-time job's detail screen and lets the user favorite the job, deliver to it,
 * follow its poster and chat with the poster. initData reads the job id from the intent and asks
 * the presenter for the detail. onMessage parses the JSON reply, fills the text views, wires the
 * favorite, deliver and chat buttons, and stores the poster's uid and follow flag. Those two
 * fields are the shared state that the follow button in initViews reads, and the result callbacks
 * further down update it and swap click listeners once a request succeeds. The detail body reLlt
 * is made visible only by a successful detail reply.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.job;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.WPART.joblist.JobdetailBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

/**
 * Acts as the PartJobView for a WantPartPresenter; each reply callback receives raw JSON and
 * parses its own bean with GsonHelper.
 */
public class JobDetailAty extends BaseAty1 implements PartJobView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gongsi_tv)
    TextView gongsiTv;
    @BindView(R.id.llt_zoon)
    LinearLayout lltZoon;
    @BindView(R.id.jobrenshu_tv)
    TextView jobrenshuTv;
    @BindView(R.id.jobrenshu_llt)
    LinearLayout jobrenshuLlt;
    @BindView(R.id.jobsex_tv)
    TextView jobsexTv;
    @BindView(R.id.jobsex_llt)
    LinearLayout jobsexLlt;
    @BindView(R.id.jobquyu_tv)
    TextView jobquyuTv;
    @BindView(R.id.jobquyu_llt)
    LinearLayout jobquyuLlt;
    @BindView(R.id.jobtime_tv)
    TextView jobtimeTv;
    @BindView(R.id.jobtime_llt)
    LinearLayout jobtimeLlt;
    @BindView(R.id.jobstime_tv)
    TextView jobstimeTv;
    @BindView(R.id.jobstime_llt)
    LinearLayout jobstimeLlt;
    @BindView(R.id.asd_tv)
    TextView asdTv;
    @BindView(R.id.ads_llt)
    LinearLayout adsLlt;
    @BindView(R.id.llt_stop)
    LinearLayout lltStop;
    @BindView(R.id.yaoqiu_tv)
    TextView yaoqiuTv;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;
    @BindView(R.id.jieshao_tv)
    TextView jieshaoTv;
    @BindView(R.id.jieshao_llt)
    LinearLayout jieshaoLlt;
    @BindView(R.id.srcool)
    ScrollView srcool;
    @BindView(R.id.text_collection)
    TextView textCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.text_deliver)
    TextView textDeliver;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.text_talking)
    TextView textTalking;
    @BindView(R.id.ll_talking)
    LinearLayout llTalking;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.re_llt)
    RelativeLayout reLlt;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.send_guanzhu)
    TextView sendGuanzhu;
    /**
     * Poster's uid from the last successful detail reply; it stays 0 until then, and the follow
     * button treats 0 as not loaded yet.
     */
    private int uid;
    /**
     * 1 when the current user follows the poster, any other value otherwise; set from the detail
     * reply and changed by the follow and unfollow result handlers.
     */
    private int isFollowed;
    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter; every cast to WantPartPresenter in this class
        // relies on that.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wpart_jobdetailaty;
    }


    @Override
    public void initData() {
        ButterKnife.bind(this);
        // A missing id extra reads as 0, and 0 sends no request, so only the back button gets
        // wired and reLlt is never shown.
        int id = getIntent().getExtras().getInt("id", 0);
        topBack(baseTopLeftBtn);
        if (id != 0) {
            ((WantPartPresenter) presenter).getJobDetail(String.valueOf(id));
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        sendGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uid is still 0 before the detail reply arrives, so taps before then do nothing.
                if (uid == 0) {
                    return;
                }
                // The follow flag picks the request: 1 unfollows, any other value follows; onLoad
                // is what dismisses the loading indicator shown here.
                if (isFollowed == 1) {
                    showLoading("");
                    ((WantPartPresenter) presenter).unfollowHr(uid);
                } else {
                    showLoading("");
                    ((WantPartPresenter) presenter).followHr(uid);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String str) {
        // Only result_status 1 counts as success; any other status shows result_str and passes the
        // status, as a string, to UserSession.handleLogoutStatus.
        final JobdetailBean jobdetailBean = GsonHelper.fromJson(str, JobdetailBean.class);
        if (jobdetailBean.getResult_status() == 1) {
            baseTopRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            baseTopText1.setText(jobdetailBean.getData().getTitle());
            // With is_fav 0 the icon stays as laid out until tapped; the tap highlights it at
            // once, before fetchByKey answers, and showResult swaps in the already-favorited toast
            // on success. A nonzero is_fav highlights the icon now, and tapping sends no request.
            if (jobdetailBean.getData().getIs_fav() == 0) {
                llCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.app_jobfav1);
                        textCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textCollection.setTextColor(getResources().getColor(R.color.base_title_bg));
                        ((WantPartPresenter) presenter).fetchByKey(String.valueOf(jobdetailBean.getData().getId()));
                    }
                });
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.app_jobfav1);
                textCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textCollection.setTextColor(getResources().getColor(R.color.base_title_bg));
                llCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiUtils.showToast("已经收藏");
                    }
                });
            }
            // Same pattern for delivery: is_toudi 0 sends fetchByCategory on tap and leaves
            // showFavoriteJobs to lock the button, while a nonzero value highlights it now and
            // tapping only toasts.
            if (jobdetailBean.getData().getIs_toudi() == 0) {
                llPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.app_jobdeliv1);
                        textDeliver.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textDeliver.setTextColor(getResources().getColor(R.color.base_title_bg));
                        ((WantPartPresenter) presenter).fetchByCategory(String.valueOf(jobdetailBean.getData().getId()));
                    }
                });
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.app_jobdeliv1);
                textDeliver.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textDeliver.setTextColor(getResources().getColor(R.color.base_title_bg));
                llPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiUtils.showToast("已经投递");
                    }
                });
            }
            // Opens a one-to-one C2C chat addressed by the poster's hx_id, carrying the poster's
            // real name, avatar, the job id and the poster uid in a TukzBean.
            llTalking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开单聊界面
                    ConversationHelper.openChat(new TukzBean(jobdetailBean.getData().getJob_user_info().getRealname(), jobdetailBean.getData().getJob_user_info().getAvatar(), jobdetailBean.getData().getId(), jobdetailBean.getData().getUid()), TIMConversationType.C2C, jobdetailBean.getData().getJob_user_info().getHx_id(), JobDetailAty.this);
                }
            });
            tvTitle.setText(jobdetailBean.getData().getTitle());
            moneyTv.setText(jobdetailBean.getData().getW_pay());
            classTv.setText(jobdetailBean.getData().getClass_name());
            // An empty avatar skips the load, so imgAvatar keeps whatever image the layout gives
            // it.
            if (!StringUtils.isEmpty((CharSequence) jobdetailBean.getData().getJob_user_info().getAvatar())) {
                ImageLoader.loadProductImageTransform(this, jobdetailBean.getData().getJob_user_info().getAvatar(), imgAvatar, R.mipmap.app_icon, 1);
            }
            tvName.setText(jobdetailBean.getData().getJob_user_info().getRealname());
            gongsiTv.setText(jobdetailBean.getData().getJob_user_info().getCname());
            jobrenshuTv.setText(jobdetailBean.getData().getJ_num() + "人");
            int sexOld = jobdetailBean.getData().getJ_sex();
            // j_sex 0, 1 and 2 map to the three labels; any other value leaves jobsexTv's text
            // unchanged.
            if (sexOld == 0) {
                jobsexTv.setText("不限");
            } else if (1 == sexOld) {
                jobsexTv.setText("男");
            } else if (2 == sexOld) {
                jobsexTv.setText("女");
            }
            jobquyuTv.setText(jobdetailBean.getData().getAdd_str());
            int is_changqi = jobdetailBean.getData().getIs_changqi();
            int is_shiduan = jobdetailBean.getData().getIs_shiduan();
            // job_time_str is parsed only when is_changqi is 1; any other value shows the fixed
            // label instead.
            if (is_changqi == 1) {
                if (jobdetailBean.getData().getJob_time_str().length() < 1) {
                    jobtimeTv.setText("面议");
                } else {
                    // The value is read as an array of arrays and flattened by string edits: for
                    // [["a","b"],["c"]], dropping the outer brackets and adding a comma gives
                    // ["a","b"],["c"], then removing every [ and quote gives a,b],c], which splits
                    // on ], into a,b and c.
                    String flattened = (jobdetailBean.getData().getJob_time_str().substring(1, jobdetailBean.getData().getJob_time_str().length() - 1)).concat(",");
                    flattened = flattened.replace("[", "");
                    flattened = flattened.replace("\"", "");
                    String[] segments = flattened.split("],");
                    String[] parts = null;
                    String timeText = "";
                    for (int i = 0; i < segments.length; i++) {
                        // A segment with a comma becomes start-end from its first two parts, and
                        // any further parts are dropped; a lone value is kept as is. The example
                        // above yields a-b and c, each on its own line.
                        if (segments[i].contains(",")) {
                            parts = segments[i].split(",");
                            timeText += parts[0] + "-" + parts[1] + "\n";
                        } else {
                            timeText += segments[i] + "\n";
                        }
                    }
                    jobtimeTv.setText(timeText);
                }
            } else {
                jobtimeTv.setText("长期接受报名");
            }
            // work_time_str goes through the same flattening as job_time_str above, gated by
            // is_shiduan instead.
            if (is_shiduan == 1) {
                if (jobdetailBean.getData().getWork_time_str().length() < 1) {
                    jobstimeTv.setText("面议");
                } else {
                    String flattened = (jobdetailBean.getData().getWork_time_str().substring(1, jobdetailBean.getData().getWork_time_str().length() - 1)).concat(",");
                    flattened = flattened.replace("[", "");
                    flattened = flattened.replace("\"", "");
                    String[] segments = flattened.split("],");
                    String[] parts = null;
                    String timeText = "";
                    for (int i = 0; i < segments.length; i++) {
                        if (segments[i].contains(",")) {
                            parts = segments[i].split(",");
                            timeText += parts[0] + "-" + parts[1] + "\n";
                        } else {
                            timeText += segments[i] + "\n";
                        }
                    }
                    jobstimeTv.setText(timeText);
                }
            } else {
                jobstimeTv.setText("工作后通知");
            }
            // asdTv shows the same Cname as gongsiTv.
            asdTv.setText(jobdetailBean.getData().getJob_user_info().getCname());
            yaoqiuTv.setText(jobdetailBean.getData().getXiangguan());
            jieshaoTv.setText(jobdetailBean.getData().getXiangxi());
            // These two fields feed the follow button's click handler set up in initViews.
            uid = jobdetailBean.getData().getUid();
            isFollowed = jobdetailBean.getData().getIs_guanzhu();
            if (isFollowed == 1) {
                sendGuanzhu.setText("✓  已关注");
            } else {
                sendGuanzhu.setText("+  关注");
            }
            // The detail body becomes visible only after a successful reply has filled it.
            reLlt.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(jobdetailBean.getResult_str());
            UserSession.handleLogoutStatus(this, jobdetailBean.getResult_status() + "");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * Protected, so a subclass can override it to supply its own WantPartPresenter.
     */
    protected WantPartPresenter newPresenter() {
        return new WantPartPresenter();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void showRedPacket(String jsonString) {

    }

    /**
     * Handles the favorite reply: on success it replaces the fetchByKey listener with the
     * already-favorited toast, so this screen does not send the request again.
     */
    @Override
    public void showResult(String jsonString) {
        MsgBean msgBean = GsonHelper.fromJson(jsonString, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            UiUtils.showToast("收藏成功");
            llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.showToast("已经收藏");
                }
            });

        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    @Override
    public void showChatResult(String jsonString) {

    }

    /**
     * Handles the reply as the follow result: on success isFollowed becomes 1, so the next tap on
     * the follow button unfollows.
     */
    @Override
    public void showJobClassList(String jsonString) {
        MsgBean msgBean = GsonHelper.fromJson(jsonString, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            UiUtils.showToast("关注成功");
            isFollowed = 1;
            sendGuanzhu.setText("✓  已关注");
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    /**
     * Handles the reply as the unfollow result: on success isFollowed becomes 0, so the next tap
     * follows again.
     */
    @Override
    public void showJobDetail(String jsonString) {
        MsgBean msgBean = GsonHelper.fromJson(jsonString, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            UiUtils.showToast("已取消关注");
            isFollowed = 0;
            sendGuanzhu.setText("+  关注");
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    @Override
    public void showApplicationList(String jsonString) {

    }

    @Override
    public void showSubmitResult(String jsonString) {

    }

    /**
     * Handles the reply as the delivery result: on success the deliver button's fetchByCategory
     * listener is replaced by the already-delivered toast.
     */
    @Override
    public void showFavoriteJobs(String jsonString) {
        MsgBean msgBean = GsonHelper.fromJson(jsonString, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            UiUtils.showToast("投递成功");
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.showToast("已经投递");
                }
            });
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    @Override
    public void showFavoriteRemoved(String jsonString) {

    }
}
