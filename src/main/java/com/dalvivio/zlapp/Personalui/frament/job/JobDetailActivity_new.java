/*
 * Shows one job posting and lets the viewer act on it. initData reads requestId and asks
 * JobPresenter for the detail, which comes back through onMessage. onMessage fills the header, HR,
 * description, company, label and comment sections, and stores jobId, hrUid, hxId, followStatus,
 * companyCid and the collected and delivered flags that click handlers read later. Comments are
 * posted directly through TokenApiService. Favourite, delivery, follow and the viewed-me list go
 * through the presenter and return via showMessage, showStatus, showDetail, showHistory and
 * showJobTypes. Until onMessage succeeds, those fields keep their defaults, such as jobId 0 and
 * shareUrl "http".
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.company.CompanyDeatilAty_new;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.Personalui.frament.message.ComplainActivity;
import com.dalvivio.zlapp.Personalui.frament.mine.ShareHelper;
import com.dalvivio.zlapp.Personalui.myresume.EditResumeActivity;
import com.dalvivio.zlapp.Personalui.mzoon.AutographActivity;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.Personalui.prop.PropMainActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.allciecle.PInglunBean;
import com.dalvivio.zlapp.bean.job.JobLookBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.search.JobAllInfoBean;
import com.dalvivio.zlapp.bean.search.JobDetailBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.custom.GradationScrollView;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.BubbleLayoutHelper;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.HmenuUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.IntentCallback;
import com.dalvivio.zlapp.untils.OneBroadcastReceiverUtils;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.socialize.media.UMWeb;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:职位详情
 */
public class JobDetailActivity_new extends BaseAty1 implements JobView {


    @BindView(R.id.iv_bgtitle)
    KenBurnsView ivBgtitle;
    @BindView(R.id.Hmenu_RecyclerView)
    RecyclerView HmenuRecyclerView;
    @BindView(R.id.img_looktx)
    ImageView imgLooktx;
    @BindView(R.id.tv_lookname)
    TextView tvLookname;
    @BindView(R.id.rlt_look)
    RelativeLayout rltLook;
    @BindView(R.id.img_lookdel)
    ImageView imgLookdel;
    @BindView(R.id.rlt_look_item)
    RelativeLayout rltLookItem;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.customotherlist)
    CustomListview customotherlist;
    @BindView(R.id.tv_otherjoblist)
    TextView tvOtherjoblist;
    @BindView(R.id.customotherjoblist)
    CustomListview customotherjoblist;
    @BindView(R.id.llt_otherjob)
    LinearLayout lltOtherjob;
    @BindView(R.id.tv_otherjobmore)
    LinearLayout tvOtherjobmore;
    @BindView(R.id.tv_othermore)
    LinearLayout tvOthermore;
    @BindView(R.id.tv_name_of_job_resume1_txt)
    TextView tvNameOfJobResume1Txt;
    @BindView(R.id.sendIv)
    TextView sendIv;
    /**
     * Toolbar title. onMessage sets it to the job name, and the scroll listener in initData
     * changes only its alpha and colour.
     */
    private TextView titleText;
    private TextView titleJobName;
    LinearLayout labelLayout;
    LinearLayout companyLayout;
    private TextView payTv;
    private TextView expTv;
    LinearLayout descLayout;
    LinearLayout requireLayout;
    LinearLayout meetingLayout;
    LinearLayout menuLayout;
    private FlowLayout labelFlow;
    private FlowLayout welfareFlow;

    private ImageView hrHeadIv;
    private TextView hrNameTv;
    private TextView jobCountTv;
    private TextView hrDutyTv;
    private TextView jobContentTv;
    private TextView jobRequireTv;
    private TextView jobMeetingTv;
    private TextView companyNameTv;
    private TextView companyIndustryTv;
    private TextView companySizeTv;
    private TextView companyAddrTv;
    private TextView jobAreaTv;
    /**
     * Messaging id of the HR, taken from onMessage. The chat action uses it, and the space link
     * passes it to MzoonActivity as "userhxid".
     */
    private String hxId;
    /**
     * HR uid, set at the very end of a successful onMessage. The complaint menu item starts
     * ComplainActivity only when this is above 0, so before the detail loads that item does
     * nothing.
     */
    int  touserId;
    //当前职位序号
    private int jobId;
    //HR的id
    private int hrUid;
    //关注HR信息
    private int followStatus;
    /**
     * HR uid used by the follow button. It stays 0 until onMessage runs, and while it is 0 the
     * button ignores taps.
     */
    private int followUid;

    private String hxDisplayName;
    private String realname;
    private String hrAvatar;

    /**
     * Adapter over commentList. That list is always changed in place and then notifyDataSetChanged
     * is called, so the adapter never needs a new list reference.
     */
    BaseListAdapter2 commentAdapter;

    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    /**
     * 键盘是否弹出
     */
    private boolean keyboardShown;
    /**
     * Despite its name, true means the description is in its short form: the next tap on
     * ivJianjieLlt removes the line limit and sets this to false. The tap after that restores 3
     * lines and sets it back to true.
     */
    private boolean descExpanded = true;
    /**
     * Company id from onMessage. While it is 0, the company row's click handler returns without
     * opening anything.
     */
    private int companyCid = 0;
    /**
     * 表情切换助手
     */
    private EmojiPanel emojiHelper;
    @BindView(R.id.tv_company_rongzi_detail)
    TextView tvCompanyRongziDetail;

    /**
     * 职位评论列表
     */
    @BindView(R.id.list_job_content_pinglun)
    CustomListview listJobContentPinglun;
    @BindView(R.id.llt_job_content_pinglun)
    LinearLayout lltJobContentPinglun;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.recy_lookme)
    RecyclerView recyLookme;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.llt_company_industy_detail)
    LinearLayout lltCompanyIndustyDetail;

    /**
     * Job id from the launching intent. It drives the first load and every reload from
     * onActivityResult, and it is passed as "idd" to the other-jobs list. jobId, by contrast, is
     * the id the server sends back.
     */
    int requestId = 0;

    @BindView(R.id.text_job_content_pinglun)
    TextView textJobContentPinglun;
    @BindView(R.id.text_job_content_pinglun1)
    TextView textJobContentPinglun1;
    /**
     * Forwards only what == 193 to emojiHelper. initData gives EmojiPanel the same code and this
     * handler, so the panel's own messages come back to it here. Other codes are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 193) {
                emojiHelper.handleMessage(msg);
            }
        }
    };
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView;
    @BindView(R.id.main_img)
    View mainImg;
    @BindView(R.id.toolbarMine)
    RelativeLayout toolbarMine;
    @BindView(R.id.text_collection)
    TextView textCollection;

    @BindView(R.id.text_deliver)
    TextView textDeliver;
    @BindView(R.id.ll_deliver)
    LinearLayout llDeliver;
    @BindView(R.id.text_talking)
    TextView textTalking;

    @BindView(R.id.llt_pinglun)
    LinearLayout lltPinglun;
    @BindView(R.id.iv_jianjie)
    ImageView ivJianjie;
    @BindView(R.id.iv_jianjie_llt)
    LinearLayout ivJianjieLlt;
    /**
     * Scroll distance in pixels, a third of 190dp. It splits the toolbar fade into three bands:
     * transparent up to 1×, fading between 1× and 2×, opaque above 2×.
     */
    int             scrollThreshold;
    LookRecyclerAdapter lookAdapter;

    //收藏状态
    boolean notCollected = true;
    //投递状态
    boolean notDelivered = true;
    boolean unusedFlag = true;
    //允许查看公司
    boolean canViewCompany = true;

    /**
     * Created and registered in initViews, unregistered in onDestroy. Both calls are wrapped in
     * try/catch, so a failed register or unregister is only logged.
     */
    OneBroadcastReceiverUtils receiver;
    /**
     * Placeholder until onMessage copies share_url in. The share payload in onClick is built from
     * whatever value is here when the tap happens. avatarUrl below behaves the same way.
     */
    String shareUrl = "http";
    String avatarUrl = "http";
    /**
     * Backing list of lookAdapter. showJobTypes clears and refills this same instance, so the
     * adapter keeps a valid reference.
     */
    ArrayList<JobLookBean.DataBean> lookList = new ArrayList<>();
    List<PinglunListBean>           commentList    = new ArrayList<>();

    /**
     * Delegates to newPresenter. Every later use casts presenter to JobPresenter, and
     * newPresenter's return type guarantees that cast holds.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected JobPresenter newPresenter() {
        return new JobPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail_new;
    }

    /**
     * Unregisters before calling super. receiver is null if initViews never ran. Unregistering a
     * receiver that is not registered throws IllegalArgumentException, which the catch only logs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (null!=receiver){
                unregisterReceiver(receiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Binds views, registers the "lookme" receiver, and wires the top bar, the bottom actions, the
     * company row, the follow button and the horizontal menu. The toolbar starts transparent with
     * the light icons, matching the first band of the scroll listener set up in initData.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarDark(currentActivity, true);
        receiver = new OneBroadcastReceiverUtils(new IntentCallback() {
            @Override
            public void onIntentResult(Intent intent) {
                // Reacts only to action "lookme" and only when utype2 is "1". It shows a bubble
                // for the incoming viewer and re-requests the viewer list, whose answer arrives in
                // showJobTypes.
                if ("lookme".equals(intent.getAction())) {
                    if ("1".equals(UserSession.getUtype2())) {
                        BubbleLayoutHelper.bindBubble(JobDetailActivity_new.this, intent,
                                imgLooktx,tvLookname,rltLook,imgLookdel,
                                new BubbleLayoutHelper.OnBubbleClickListener() {
                                    @Override
                                    public void onBubbleClick(TukzBean tukzBean, String token) {
                                        // Goes through sendChat, so the resume-completeness check
                                        // applies before any chat opens.
                                        sendChat(tukzBean, token);
                                    }
                                });
                        ((JobPresenter) presenter).getLookReceived();
                    }
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lookme");
        try {
            registerReceiver(receiver, intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Example: if 190dp converts to 570px, the threshold is 190px. The toolbar then fades
        // between 190 and 380 px of scroll.
        scrollThreshold = DensityUtils.dpToPx(currentActivity,190)/3;
        findViewById(R.id.base_top_left_btn).setOnClickListener(this);
        findViewById(R.id.base_top_right_btn).setOnClickListener(this);
        llShare.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.base_top_text1);
        titleJobName = (TextView) findViewById(R.id.tv_name_of_job_resume);
        labelLayout = (LinearLayout) findViewById(R.id.llt_lable_job);
        payTv = (TextView) findViewById(R.id.tv_arrange_of_pay_resume);
        expTv = (TextView) findViewById(R.id.tv_exp_resume);

        imgBack.setImageResource(R.mipmap.app_backc);
        imgShare.setImageResource(R.mipmap.app_farec);
        // Alpha 0 on the title and the toolbar lets the header image show through. This is the
        // same state the scroll listener sets for y <= scrollThreshold.
        titleText.setTextColor(Color.argb(0, 255, 255, 255));
        toolbarMine.setBackgroundColor(Color.argb(0, 144, 151, 166));

        descLayout = (LinearLayout) findViewById(R.id.llt_job_content_detail);
        requireLayout = (LinearLayout) findViewById(R.id.llt_job_require_detail);
        meetingLayout = (LinearLayout) findViewById(R.id.llt_job_metting_detail);
        menuLayout = (LinearLayout) findViewById(R.id.ll_menu);

        labelFlow = (FlowLayout) findViewById(R.id.fl_lable_job_detail);
        welfareFlow = (FlowLayout) findViewById(R.id.fl_welfer_detail);

        hrHeadIv = (ImageView) findViewById(R.id.iv_head_hr_detail);
        hrNameTv = (TextView) findViewById(R.id.tv_name_hr_detail);
        jobCountTv = (TextView) findViewById(R.id.tv_count_job_detail);
        hrDutyTv = (TextView) findViewById(R.id.tv_duty_hr_detail);
        jobContentTv = (TextView) findViewById(R.id.tv_job_content_detail);
        jobRequireTv = (TextView) findViewById(R.id.tv_job_require_detail);
        jobMeetingTv = (TextView) findViewById(R.id.tv_job_metting_detail);

        companyNameTv = (TextView) findViewById(R.id.tv_company_name_detail);
        companyIndustryTv = (TextView) findViewById(R.id.tv_company_industy_detail);
        companySizeTv = (TextView) findViewById(R.id.tv_company_guimo_detail);
        companyAddrTv = (TextView) findViewById(R.id.tv_job_company_addr_detail);

        findViewById(R.id.ll_collection).setOnClickListener(this);
        findViewById(R.id.ll_deliver).setOnClickListener(this);
        findViewById(R.id.ll_chat).setOnClickListener(this);
        companyLayout = (LinearLayout) findViewById(R.id.tv_name_of_job_resume1);
        jobAreaTv = (TextView) findViewById(R.id.tv_count_job_detail1);
        // Opens the company page only when onMessage has marked the user VIP (canViewCompany) and
        // supplied a non-zero cid. Taps before the detail loads, or from non-VIP users, are
        // ignored.
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canViewCompany || companyCid == 0) return;
                Bundle bundle = new Bundle();
                bundle.putInt("cid", companyCid);
                startActivityWithExtras(CompanyDeatilAty_new.class, bundle);
            }
        });

        sendGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // followStatus chooses the call: 1 calls loadJobSummary, anything else calls
                // loadJobDetail, both with followUid. showDetail sets followStatus to 1 on success
                // and showHistory sets it to 0, so the next tap takes the other branch.
                if (followUid == 0) return;
                //处理关注操作
                if (followStatus == 1) {
                    showLoading("");
                    ((JobPresenter) presenter).loadJobSummary(followUid);
                } else {
                    showLoading("");
                    ((JobPresenter) presenter).loadJobDetail(followUid);
                }
            }
        });

        // Menu ids are handled in pairs that open the same screen, for example 5 and 58 both open
        // MzoonActivity. There is no default, so an unknown id does nothing.
        HmenuUtils.setupMenuList(HmenuRecyclerView, currentActivity, 1, new HmenuUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, int menuId) {
                switch (menuId) {
                    case 1:
                        startActivityPlain(EditResumeActivity.class);
                        break;
                    case 2:
                    case 62: {
                        Bundle bundle = new Bundle();
                        // Reads the login bean stored under "tel_login" and passes its qianming
                        // value. Request code 0 comes back through onActivityResult, which reloads
                        // only when resultCode is 100.
                        InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                        bundle.putString("qianming",infoBean.getQianming());
                        startActivityWithBundleForResult(AutographActivity.class,bundle,0);
                        break;
                    }
                    case 3:
                        startActivityPlain(PropMainActivity.class);
                        break;
                    case 4:
                    case 61:
                        startActivityPlain(TouxiangActivity.class);
                        break;
                    case 5:
                    case 58:
                        startActivityPlain(MzoonActivity.class);
                        break;
                    case 6:
                    case 59:
                        showShareBoard(ShareHelper.downloadUrl, JobDetailActivity_new.this, ShareHelper.buildShareContent(JobDetailActivity_new.this));
                        break;
                    case 7:
                    case 57:
                        {
                            // touserId is the HR uid set at the end of onMessage. Until then it is
                            // 0, and the intent is built but never started.
                            Intent intent = new Intent(currentActivity, ComplainActivity.class);
                            intent.putExtra("touserid",touserId);
                            if (touserId>0){
                                startActivity(intent);
                            }
                            break;
                        }
                    case 8:
                    case 60:
                        startActivityPlain(SelectidentityAty.class);
                        break;
                    case 9:
                    case 55:
                        startActivityPlain(TgmessageAty.class);
                        break;
                    case 10:
                    case 63:
                        AppNavigator.openMaterialSelect(currentActivity, null);
                        break;
                }
            }
        });
    }

    /**
     * Sets up the comment list, the scroll-driven toolbar fade, keyboard and emoji-panel handling,
     * comment sending and the viewer list. It also issues the first detail request. Views used
     * here come from the bindings made in initViews and onCreate.
     */
    @Override
    public void initData() {
        // Recycles rows through the ViewHolder stored in the view tag. Each row shows the
        // commenter's name, the body passed through PhoneLinkifier, the time and the avatar.
        commentAdapter=new BaseListAdapter2(this,commentList) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                if (convertView==null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_jobdepinglun,null);
                    holder =new ViewHolder(convertView);
                    convertView.setTag(holder);
                }else{
                    holder= (ViewHolder) convertView.getTag();
                }
                PinglunListBean bean = (PinglunListBean) items.get(position);
                holder.commentTv.setText(bean.getRealname());
                holder.commentTv1.setText(PhoneLinkifier.linkify(JobDetailActivity_new.this,bean.getN_body()));
                holder.commentTv2.setText(bean.getIntime());
                ImageLoader.loadProductImage(context,bean.getAvatar(), holder.ivHead,1);
                return convertView;
            }
        };
        listJobContentPinglun.setAdapter(commentAdapter);
        scrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Worked example with threshold T = 190: at y = 100 everything is transparent. At
                // y = 300, scale = 300/380 ≈ 0.789 and alpha ≈ 201, with dark icons on a mostly
                // white bar. At y = 400 the bar is opaque white. In the middle band scale starts
                // just above 0.5, so alpha jumps from 0 to about 127 once y passes T.
                if (y <= scrollThreshold){
                    imgBack.setImageResource(R.mipmap.app_backc);
                    imgShare.setImageResource(R.mipmap.app_farec);
                    titleText.setTextColor(Color.argb(0, 255, 255, 255));
                    toolbarMine.setBackgroundColor(Color.argb(0, 144, 151, 166));
                }else if(y > scrollThreshold && y <= scrollThreshold * 2 ){
                    float scale = (float) y / (scrollThreshold * 2);
                    float alpha = (255 * scale);
                    imgBack.setImageResource(R.mipmap.app_backcb);
                    imgShare.setImageResource(R.mipmap.app_farecb);
                    titleText.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    toolbarMine.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    imgBack.setImageResource(R.mipmap.app_backcb);
                    imgShare.setImageResource(R.mipmap.app_farecb);
                    titleText.setTextColor(Color.argb(255, 0, 0, 0));
                    toolbarMine.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
                // Runs in every band, so the bubble margin tracks each scroll position.
                BubbleLayoutHelper.updateBubbleMargin(currentActivity,rltLookItem,y);
            }
        });
        // Reads the "id" extra, defaulting to 0 when the key is absent. AppNavigator.openJobDetail
        // calls elsewhere in this class pass the same key.
        requestId = getIntent().getExtras().getInt("id", 0);
        ((JobPresenter) presenter).getJobDetail(requestId);
        final View decorView = getWindow().getDecorView();
        // Infers the soft keyboard from window size: it counts as shown when the visible part is
        // under 80% of the root height. Example: a root of 2000 px and a visible frame of 1400 px
        // gives 0.7, so shown. The listener acts only when this differs from keyboardShown, then
        // stores the new state, so each open or close is handled once.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取根视图的高度
                int screenHeight = decorView.getHeight();

                int visibleHeight = r.bottom - r.top;
                boolean isKeyboardShown = visibleHeight / (double) screenHeight < 0.8;
                if (isKeyboardShown != keyboardShown) {
                    if (isKeyboardShown) {
                        int[] ls = new int[2];
                        findViewById(R.id.llt_pinglun).getLocationOnScreen(ls);
                        int pinglunHeight = findViewById(R.id.llt_pinglun).getHeight();
                        // Scrolls so the bottom of llt_pinglun, less 24 px, lines up with the
                        // bottom of the visible area. Example: top 1500, height 100, visible 1200
                        // gives a scroll of 1500 + 100 − 24 − 1200 = 376 px.
                        int goScroll = (ls[1]+pinglunHeight-24)-visibleHeight;
                        scrollView.smoothScrollBy(0,goScroll);
                    }
                    if (isKeyboardShown){
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                        llEmoji.setVisibility(View.GONE);
                    }else{
                        // ivFace is GONE only while the emoji panel is replacing the keyboard. In
                        // that case the keyboard closing must not close the comment box, so the
                        // box is hidden only when ivFace is visible.
                        if (ivFace.getVisibility() == View.VISIBLE) {
                            setCommentBoxVisible(View.GONE);
                        }
                    }
                }

                keyboardShown = isKeyboardShown;
            }
        });

        // Makes the field focusable on any touch. On release, an open emoji panel is swapped back
        // to the face icon. Returning false lets the EditText still handle the touch itself,
        // placing the cursor and raising the keyboard.
        circleEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                circleEt.setFocusable(true);
                circleEt.setFocusableInTouchMode(true);
                circleEt.requestFocus();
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
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ivFace is hidden before the keyboard is dismissed. That way the layout listener
                // sees the keyboard close with ivFace gone and leaves the comment box open. The
                // panel appears 100 ms later.
                ivFace.setVisibility(View.GONE);
                ivKeybordRight.setVisibility(View.VISIBLE);
                //打开表情列表
                setKeyboardMode(circleEt, MODE_HIDE);
                ivKeybordRight.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llEmoji.setVisibility(View.VISIBLE);
                        int[] ls = new int[2];
                        findViewById(R.id.llt_pinglun).getLocationOnScreen(ls);
                        int pinglunY = ls[1];
                        int screenHeight = Zlapp.screenHeight;
                        int llemojiHeight = DensityUtils.dpToPx(JobDetailActivity_new.this,250);
                        // Scrolls so the top of llt_pinglun sits just above a 250dp panel at the
                        // bottom of the screen. Example: pinglunY 1500, screen 2000, panel 750 px
                        // gives a scroll of 1500 − 1250 = 250 px.
                        scrollView.smoothScrollBy(0,pinglunY-(screenHeight-llemojiHeight));
                    }
                }, 100);
            }
        });
        // The reverse of ivFace: closes the emoji panel, restores the face icon, then focuses the
        // field and raises the keyboard.
        ivKeybordRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llEmoji.setVisibility(View.GONE);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                getFocus(circleEt);
                setKeyboardMode(circleEt, MODE_SHOW);
            }
        });
        emojiHelper = new EmojiPanel(this, this, 193, messageHandler, circleEt);
        // Any touch on the scroll view closes the comment box and keyboard and resets the emoji
        // controls to their idle state.
        scrollView.setOntouch(new GradationScrollView.ScrollTouchListener() {
            @Override
            public void onScrollTouch() {
                setCommentBoxVisible(View.GONE);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                llEmoji.setVisibility(View.GONE);
            }
        });
        lltPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommentBoxVisible(View.VISIBLE);
            }
        });


        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onRefresh shows the loading dialog before the request. onLoad dismisses it on
                // both completion and error. onError also shows the network error through onReset.
                TokenApiService service = new TokenApiService();
                onRefresh();
                // Posts the text exactly as typed for the current jobId, which comes from the last
                // successful onMessage.
                service.addJobComment(jobId, 0, circleEt.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoad();
                        onReset();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is a JSON string. result_status 1 means the comment was
                        // stored, and data holds the new comment.
                        String json = (String) o;
                        PInglunBean pInglunBean = GsonHelper.fromJson(json,PInglunBean.class);
                        if (pInglunBean.getResult_status()==1){
                            circleEt.setText("");
                            ivFace.setVisibility(View.VISIBLE);
                            ivKeybordRight.setVisibility(View.GONE);
                            llEmoji.setVisibility(View.GONE);
                            setCommentBoxVisible(View.GONE);
                            // Inserted at index 0 so the new comment appears at the top, before
                            // those loaded by onMessage.
                            commentList.add(0, pInglunBean.getData());
                            commentAdapter.notifyDataSetChanged();
                            // Updates the count label in place. Example: "12人评论" splits on 人 to
                            // give 12, then becomes "13人评论". If the label still reads "职位评论",
                            // which has no 人, it becomes "1人评论".
                            String s = textJobContentPinglun.getText().toString();
                            if (s.contains("人")){
                                int s1 = Integer.parseInt(s.split("人")[0]);
                                textJobContentPinglun.setText(""+(s1+1)+"人评论");
                            }else{
                                textJobContentPinglun.setText("1人评论");
                            }
                        }else{
                            // On failure the input text is kept, and the server message is shown.
                            UiUtils.showToast(pInglunBean.getResult_str());
                        }
                    }
                });
            }
        });

        // Loads the viewer list up front for utype2 "1", the same user type the "lookme" receiver
        // serves.
        if ("1".equals(UserSession.getUtype2())){
            ((JobPresenter) presenter).getLookReceived();
        }

        // A grid with span 1 and horizontal orientation lays the viewers out as one row that
        // scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(currentActivity, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyLookme.setLayoutManager(gridLayoutManager);
        lookAdapter = new LookRecyclerAdapter(currentActivity, lookList);
        recyLookme.setAdapter(lookAdapter);

        lookAdapter.setOnItemClickListener(new LookRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                JobLookBean.DataBean bean = (JobLookBean.DataBean) object;
                // Opens a chat with the tapped viewer through sendChat, using the viewer's ytx_id
                // as the conversation id.
                sendChat(new TukzBean(bean.getRealname(), bean.getAvatar(), bean.getNow_job_id(), bean.getUid()), bean.getYtx_id());
            }
        });

    }

    /**
     * Resets the hint on every call. VISIBLE focuses the field and raises the keyboard. GONE
     * removes touch focusability and hides the keyboard. Any other value only changes the box's
     * visibility.
     */
    public void setCommentBoxVisible(int visible) {
        circleEt.setHint("文明人，评论来一发");
        editTextBodyLl.setVisibility(visible);

        if (View.VISIBLE == visible) {
            // 获得焦点
            circleEt.setFocusableInTouchMode(true);
            circleEt.requestFocus();
            ScreenUtils.showKeyboard(circleEt.getContext(), circleEt);
        } else if (View.GONE == visible) {
            circleEt.setFocusableInTouchMode(false);
            ScreenUtils.hideKeyboard(circleEt.getContext(), circleEt);
        }

    }


    /**
     * The share payload is built on every click, even back, before the switch looks at the id. It
     * takes shareUrl, avatarUrl and the current company and title texts, so it reflects the last
     * onMessage.
     */
    @Override
    public void onClick(View v) {
        UMWeb media = new UMWeb(shareUrl);
        media.b((AppConstants.appTitle + companyNameTv.getText().toString() + "招聘" + titleText.getText().toString()
                + "，钱多，离家近！待遇好的惊呆了！"));
        media.setThumb(ShareUtils.createMedia(avatarUrl, (Context) currentActivity));
        media.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");
        // Login bean stored under "tel_login". Its utype gates chat, favourite and delivery below.
        InfoBean infoBean2 = UserSession.getBeanValue("tel_login", InfoBean.class);
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                finish();
                break;

            case R.id.base_top_right_btn:
            case R.id.ll_share:
                showShareBoard(shareUrl, this, media);
                break;

            case R.id.ll_chat:
                // Job seekers (utype "1") with an incomplete resume get the completion dialog, and
                // the chat does not open. Other user types skip this check.
                if ("1".equals(infoBean2.getUtype())&&!UserSession.isJobInfoComplete()) { //用户简历没有完善
                    showCompleteResumeDialog();
                    return;
                }

                // Uses realname, hrAvatar, jobId, hrUid and hxId, all taken from the last
                // successful onMessage.
                TukzBean tukzBean = new TukzBean(realname, hrAvatar, jobId, hrUid);
                ConversationHelper.openChat(tukzBean, TIMConversationType.C2C, hxId, this);
                break;
            case R.id.ll_collection: {
                //判断是否为职位求职者，是否完善简历，若没有，提供简历完善弹窗
                if ("1".equals(infoBean2.getUtype())&&!UserSession.isJobInfoComplete()) { //用户简历没有完善
                    showCompleteResumeDialog();
                    return;
                }
                //收藏状态判断
                if (notCollected) {
                    // The icon, colour and flag change before the request is sent, so a repeat tap
                    // only shows the 已经收藏 toast. The server's answer arrives in showMessage.
                    Drawable image = getResources().getDrawable(R.mipmap.app_jobfav1);
                    textCollection.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
                    textCollection.setTextColor(getResources().getColor(R.color.base_title_bg));
                    notCollected = false;
                    ((JobPresenter) presenter).favoriteJob(jobId);
                } else {
                    UiUtils.showToast("已经收藏");
                }
                break;
            }
            case R.id.ll_deliver:
                if ("1".equals(infoBean2.getUtype())&&!UserSession.isJobInfoComplete()) { //用户简历没有完善
                    showCompleteResumeDialog();
                    return;
                }
                //投递状态判断
                if (notDelivered) {
                    // Same pattern as favourite: the button shows 已投递 and the flag drops before
                    // deliverResume is called. The answer arrives in showStatus.
                    llDeliver.setBackground(getResources().getDrawable(R.drawable.border_red1_circlemsg));
                    textDeliver.setTextColor(getResources().getColor(R.color.white));
                    textDeliver.setText("已投递");
                    notDelivered = false;
                    ((JobPresenter) presenter).deliverResume(jobId);
                } else {
                    UiUtils.showToast("已经投递");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Answer to favoriteJob. Status 1 shows the success toast, and any other status shows the
     * server's result_str. Unparseable JSON is ignored without any message.
     */
    @Override
    public void showMessage(String data) {
        try {
            JSONObject rootObject = new JSONObject(data);
            if (rootObject.optInt("result_status") == 1) {
                UiUtils.showToast("收藏成功");
            } else {
                UiUtils.showToast(rootObject.getString("result_str"));
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Answer to a follow request. On success it sets followStatus to 1 and relabels the button. On
     * failure it toasts the server text and passes the status, as a string, to handleLogoutStatus.
     */
    @Override
    public void showDetail(String json) {
        MsgBean msgBean = GsonHelper.fromJson(json, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            UiUtils.showToast("关注成功");
            followStatus = 1;
            sendGuanzhu.setText("✓  已关注");
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    /**
     * Counterpart of showDetail for unfollowing. On success it sets followStatus to 0 and restores
     * the "+  关注" label.
     */
    @Override
    public void showHistory(String json) {
        MsgBean msgBean = GsonHelper.fromJson(json, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            UiUtils.showToast("已取消关注");
            followStatus = 0;
            sendGuanzhu.setText("+  关注");
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    /**
     * Answer to deliverResume, parsed the same way as showMessage.
     */
    @Override
    public void showStatus(String status) {
        //处理投递状态
        try {
            JSONObject rootObject = new JSONObject(status);
            if (rootObject.optInt("result_status") == 1) {
                UiUtils.showToast("简历投递成功");
            } else {
                UiUtils.showToast(rootObject.getString("result_str"));
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Unlike the ll_chat branch of onClick, this checks resume completeness for every user type,
     * not only utype "1".
     */
    public void sendChat(TukzBean tukzBean, String token) {
        if (!UserSession.isJobInfoComplete()) { //用户简历没有完善
            showCompleteResumeDialog();
            return;
        }
        ConversationHelper.openChat(tukzBean, TIMConversationType.C2C, token, this);
    }

    /**
     * Clears lookList before parsing. Only status 1 refills it, reverses the order (server A, B, C
     * shows as C, B, A) and shows the section when it is not empty. An empty list hides it.
     */
    @Override
    public void showJobTypes(String json) {
        lookList.clear();
        JobLookBean jobLookBean = GsonHelper.fromJson(json, JobLookBean.class);
        if (1 == jobLookBean.getResult_status()) {
            if (jobLookBean.getData() != null) {
                lookList.addAll(jobLookBean.getData());
            }
            Collections.reverse(lookList);
            if (lookList.size()>0){
                lltLookme.setVisibility(View.VISIBLE);
                lookAdapter.notifyDataSetChanged();
            }else{
                lltLookme.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Paired with onLoad. The comment send uses this pair to show and dismiss the loading dialog.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @BindView(R.id.llt_stop)
    LinearLayout lltStop;
    @BindView(R.id.llt_zoon)
    LinearLayout lltZoon;
    @BindView(R.id.send_guanzhu)
    TextView sendGuanzhu;
    @BindView(R.id.llt_fulidaiyu)
    LinearLayout lltFulidaiyu;
    @BindView(R.id.llt_rz)
    LinearLayout lltRz;
    @BindView(R.id.llt_lookme)
    LinearLayout lltLookme;

    /**
     * Fills the whole screen from one JobDetailBean and stores the fields that click handlers read
     * later. A reload from onActivityResult runs it again on the same views.
     */
    @Override
    public void onMessage(String json) {
        JobDetailBean bean = GsonHelper.fromJson(json, JobDetailBean.class);
        try {
            if (bean.getResultStatus() == 1) {
                HmenuUtils.bindTicketCard(currentActivity,getDelegate(),bean.getData().getXx_info());
                ImageLoader.loadImageSource(bean.getData().getBackground_img(),currentActivity,ivBgtitle);
                // The tap opens the viewer with the background URL passed as both image arguments.
                ivBgtitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigator.openImageViewer(JobDetailActivity_new.this,v,bean.getData().getBackground_img(),bean.getData().getBackground_img());
                    }
                });
                final JobAllInfoBean data = bean.getData();
                //保存当前HR的uid用于关注
                followUid = data.getUid();
                followStatus = data.getIs_guanzhu();
                if (followStatus == 1){
                    sendGuanzhu.setText("✓  已关注");
                }else{
                    sendGuanzhu.setText("+  关注");
                }
                // An empty financing value hides its row. A non-empty value fills the text and
                // leaves the row's visibility as the layout defines it.
                if (!StringUtils.isEmpty(bean.getData().getRongzi())){
                    tvCompanyRongziDetail.setText(bean.getData().getRongzi());
                }else{
                    lltRz.setVisibility(View.GONE);
                }

                // hxId and jobId are read when the tap happens, so they carry the values from the
                // latest onMessage. All three extras are passed as strings.
                lltZoon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("kongid",""+data.getUid());
                        bundle.putString("userhxid",hxId);
                        bundle.putString("userhxdid",""+jobId);
                        startActivityWithExtras(MzoonActivity.class, bundle);
                    }
                });

                //保存HR的hxId 用于聊天
                this.hxId = data.getHxId();
                shareUrl = data.getShare_url();
                jobId = data.getId();

                //头部标题
                titleText.setText(data.getJobName());
                titleJobName.setText(data.getJobName());
                // Example: paylow 8 and payhight 12 give "￥8K-12K".
                payTv.setText("￥" + data.getPaylow() + "K-" + data.getPayhight() + "K");
                // Caps the title at screen width minus 120dp, leaving room beside it in the
                // header.
                titleJobName.setMaxWidth(Zlapp.screenWidth-DensityUtils.dpToPx(this,120));
                String str = data.getNianxian()+ "/" + data.getXueli();
                // Drops the separator when either side is empty. Example: "3年/" becomes "3年" and
                // "/本科" becomes "本科". replace removes every slash in the string, not just the edge
                // one.
                if (str.startsWith("/")||str.endsWith("/")){
                    str = str.replace("/", "");
                }
                expTv.setText(str);

                //HR详情
                hrUid = data.getUid();
                hrNameTv.setText(data.getRealname());

                realname = data.getRealname();
                // Counts include this job. Example: a job count of 5 shows "其他4个职位", and a count
                // of 1 or less hides the label. tvOtherjoblist is hidden in both branches.
                if (data.getJobCount()<=1){
                    jobCountTv.setVisibility(View.GONE);
                    tvOtherjoblist.setVisibility(View.GONE);
                }else{
                    jobCountTv.setVisibility(View.VISIBLE);
                    tvOtherjoblist.setVisibility(View.GONE);
                }
                jobCountTv.setText("其他" + (data.getJobCount() - 1) + "个职位");
                // Listeners are attached for any non-zero count, including 1, where the label is
                // hidden. Both open the HR's job list with hrid and the current requestId.
                if (data.getJobCount()!=0){
                    jobCountTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("hrid",data.getUid());
                            bundle.putInt("idd",requestId);
                            startActivityWithExtras(JobOtherlistAty.class,bundle);
                        }
                    });
                    tvOtherjoblist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("hrid",data.getUid());
                            bundle.putInt("idd",requestId);
                            startActivityWithExtras(JobOtherlistAty.class,bundle);
                        }
                    });
                }
                if (data.getOtherjobs()!=null &&data.getOtherjobs().size()>0){
                    // 更多职位
                    if (data.getJobCount() - data.getOtherjobs().size()>1){
                        tvOtherjobmore.setVisibility(View.VISIBLE);
                        tvOtherjobmore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("hrid",data.getUid());
                                bundle.putInt("idd",requestId);
                                startActivityWithExtras(JobOtherlistAty.class,bundle);
                            }
                        });
                    }
                    //其他职位列表
                    lltOtherjob.setVisibility(View.VISIBLE);
                    // Each row shows the job name and its pay range, formatted like the header
                    // pay.
                    customotherjoblist.setAdapter(new BaseListAdapter2(currentActivity,data.getOtherjobs()) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            ViewHolder1 holder=null;
                            if (convertView == null) {
                                convertView = LayoutInflater.from(context).inflate(R.layout.item_of_otherjobs, null);
                                holder = new ViewHolder1(convertView);
                                convertView.setTag(holder);
                            } else {
                                holder = (ViewHolder1) convertView.getTag();
                            }
                            JobAllInfoBean.OtherJobsBean bean = (JobAllInfoBean.OtherJobsBean) items.get(position);
                            holder.tvMoney.setText("￥" + bean.getPaylow() + "K-" + bean.getPayhight() + "K");
                            holder.tvTitle.setText(bean.getJob_name());
                            return convertView;
                        }
                    });
                    // Opens another instance of this screen for the tapped job, passing "id", the
                    // key initData reads.
                    customotherjoblist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", data.getOtherjobs().get(position).getId());
                            AppNavigator.openJobDetail(currentActivity, bundle);
                        }
                    });
                }

                if (data.getXiangguan_jobs()!=null && data.getXiangguan_jobs().size()>0){
                    //相关职位推荐
                    lltOther.setVisibility(View.VISIBLE);
                    // Reuses the other-jobs row layout. tvMoney is turned into a black 14sp
                    // company-name line, and the title joins the job name and pay range, with the
                    // pay part passed to highlightRegexRed.
                    customotherlist.setAdapter(new BaseListAdapter2(currentActivity,data.getXiangguan_jobs()) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            ViewHolder1 holder=null;
                            if (convertView == null) {
                                convertView = LayoutInflater.from(context).inflate(R.layout.item_of_otherjobs, null);
                                holder = new ViewHolder1(convertView);
                                convertView.setTag(holder);
                            } else {
                                holder = (ViewHolder1) convertView.getTag();
                            }
                            JobAllInfoBean.OtherJobsBean bean = (JobAllInfoBean.OtherJobsBean) items.get(position);
                            holder.tvMoney.setText(bean.getCompany_name());
                            holder.tvMoney.setTextColor(getResources().getColor(R.color.black));
                            holder.tvMoney.setTextSize(14);
                            String s2 ="￥" + bean.getPaylow() + "K-" + bean.getPayhight() + "K";
                            String s1 =bean.getJob_name()+"    "+ s2;

                            holder.tvTitle.setText(AppUtils.highlightRegexRed(s1, s2));
                            return convertView;
                        }
                    });
                    customotherlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", data.getXiangguan_jobs().get(position).getId());
                            AppNavigator.openJobDetail(currentActivity, bundle);
                        }
                    });
                }

                //公司及HR相关信息
                hrDutyTv.setText(data.getZhiwei()+ "  |  " + data.getNickName());

                //详情

                jobContentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Line count is known only after layout, so the check runs in pre-draw,
                        // after setText below has taken effect. The listener removes itself, so
                        // the check runs once per onMessage. More than 3 lines shows the expand
                        // toggle.
                        jobContentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (jobContentTv.getLineCount()>3){
                            ivJianjieLlt.setVisibility(View.VISIBLE);
                        }else{
                            ivJianjieLlt.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });
                // Makes link spans inside the description clickable.
                jobContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                ivJianjieLlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (descExpanded){
                            descExpanded = false;
                            ivJianjie.setBackgroundResource(R.mipmap.app_jobscompmore1);
                            jobContentTv.setMaxLines(Integer.MAX_VALUE);
                            jobContentTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        }else{
                            descExpanded = true;
                            jobContentTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            jobContentTv.setMaxLines(3);
                            ivJianjie.setBackgroundResource(R.mipmap.app_jobscompmore);
                        }
                    }
                });
                // Each section is shown only with non-empty text. Otherwise its visibility is left
                // as the layout defines it.
                if (data.getMiaoshu() != null && data.getMiaoshu().length() > 0) {
                    descLayout.setVisibility(View.VISIBLE);
                    jobContentTv.setText(data.getMiaoshu());
                }
                if (data.getXiangguan() != null && data.getXiangguan().length() > 0) {
                    requireLayout.setVisibility(View.VISIBLE);
                    jobRequireTv.setText(data.getXiangguan());
                }
                if (data.getMianshi() != null && data.getMianshi().length() > 0) {
                    meetingLayout.setVisibility(View.VISIBLE);
                    jobMeetingTv.setText(data.getMianshi());
                }

                companyNameTv.setText(data.getC_name());
                // An empty industry hides its row, but the text is still set, so the view always
                // holds the latest value.
                if (StringUtils.isEmpty(data.getHangye())){
                    lltCompanyIndustyDetail.setVisibility(View.GONE);
                }
                companyIndustryTv.setText(data.getHangye());
                companySizeTv.setText(data.getGuimo());
                companyAddrTv.setText(data.getAddStr());
                // The tap asks for location permissions, adding background location on API 29 and
                // above. When granted it opens SoftwareLocationAty with nick, address and
                // coordinates. When denied it only shows a toast.
                companyAddrTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] permissions = new String[]{
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION",
                        };
                        // The background-location permission is added on API 29 and higher.
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                            List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
                            permissionList.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                            permissions = permissionList.toArray(new String[permissionList.size()]);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("nick",data.getNickName());
                        bundle.putString("ads",data.getAddStr());
                        bundle.putString("lat",data.getBdLat());
                        bundle.putString("lng",data.getBdLng());
                        // The rationale and callback are registered before checkPermissions is
                        // called at the end of this handler.
                        setPermissionRationale(permissions,"为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"定位\" 权限。\n最后点击两次后退按钮，即可返回。");
                        setPermissionCallback(new PermissionCallback() {
                            @Override
                            public void onPermissionResult(boolean isGranted) {
                                if (isGranted) {
                                    startActivityWithExtras(SoftwareLocationAty.class, bundle);
                                }else{
                                    UiUtils.showToast("因缺少必要的权限，部分功能暂不能使用");
                                }
                            }
                        });
                        checkPermissions();

                    }
                });


                jobAreaTv.setText(data.getAreaStr());


                // Any vip value above 0 allows opening the company page from the company row.
                if (data.getVip()>0) {//会员
                    canViewCompany = true;
                }else {
                    canViewCompany = false;
                }
                companyCid = data.getCid();
                if (data.getFav_status()==0) {
                    Drawable image = getResources().getDrawable(R.mipmap.app_jobfav1);
                    textCollection.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
                    textCollection.setTextColor(getResources().getColor(R.color.base_title_bg));
                    notCollected = false; //对于已经收藏的后台返回状态为0，本地默认将notCollected设为true
                }
                if (data.getToudi_status()==0){
                    textDeliver.setTextColor(getResources().getColor(R.color.white));
                    textDeliver.setText("已投递");
                    llDeliver.setBackground(getResources().getDrawable(R.drawable.border_red1_circlemsg));
                    notDelivered=false; //对于已经投递的后台返回状态为0，本地默认将notDelivered设为true
                }
                // show_company 1 reveals the company row. A null C_info hides only its text line.
                if (data.getShow_company()==1){
                    companyLayout.setVisibility(View.VISIBLE);
                    if (data.getC_info()!=null) {
                        tvNameOfJobResume1Txt.setText(data.getC_info());
                    }else{
                        tvNameOfJobResume1Txt.setVisibility(View.GONE);
                    }

                }
                // The same avatar URL serves as the share thumbnail (avatarUrl) and the chat
                // avatar (hrAvatar).
                avatarUrl=data.getAvatar();
                ImageLoader.loadProductImage(this,data.getAvatar(),hrHeadIv,1);
                hrAvatar = data.getAvatar();

                // Splits skills on commas, one chip per item. Example: "Java,Android" gives two
                // chips. All chips share one params object with 4dp margins and 12dp/4dp padding.
                // An empty string hides the whole label block.
                String labels = data.getSkillsArr();
                if (!TextUtils.isEmpty(labels)){
                    String[] labelsStrings = labels.split(",");

                    ViewGroup.MarginLayoutParams lyParams = new
                            ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                                    .LayoutParams.WRAP_CONTENT));
                    lyParams.setMargins(DensityUtils.dpToPx(this, 4), DensityUtils.dpToPx(this,4),
                            DensityUtils.dpToPx(this, 4), DensityUtils.dpToPx(this, 4));

                    for (int i = 0; i < labelsStrings.length; i++) {
                        TextView tv = new TextView(this);
                        tv.setText(labelsStrings[i]);
                        tv.setGravity(Gravity.CENTER);
                        tv.setPadding(DensityUtils.dpToPx(this, 12), DensityUtils.dpToPx(this,4),
                                DensityUtils.dpToPx(this, 12), DensityUtils.dpToPx(this, 4));
                        tv.setTextSize(12);
                        tv.setTextColor(getResources().getColor(R.color.black));
                        tv.setBackgroundResource(R.drawable.border_white_r15);
                        labelFlow.addView(tv, lyParams);
                    }
                    labelLayout.setVisibility(View.VISIBLE);
                }else{
                    labelLayout.setVisibility(View.GONE);
                }

                // Section visibility uses StringUtils.isEmpty. The chips below are built only when
                // TextUtils.isEmpty is false.
                String benefitArr = data.getFuliArr();
                if (!StringUtils.isEmpty(benefitArr)){
                    lltFulidaiyu.setVisibility(View.VISIBLE);
                }else{
                    lltFulidaiyu.setVisibility(View.GONE);
                }

                // Benefit chips have no background and use 14sp text in the title colour, unlike
                // the 12sp boxed skill chips.
                if (!TextUtils.isEmpty(benefitArr)){
                    String[] benefitStrings = benefitArr.split(",");

                    ViewGroup.MarginLayoutParams lyParams = new
                            ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                                    .LayoutParams.WRAP_CONTENT));
                    lyParams.setMargins(DensityUtils.dpToPx(this, 4), DensityUtils.dpToPx(this,4),
                            DensityUtils.dpToPx(this, 4), DensityUtils.dpToPx(this, 4));

                    for (int i = 0; i < benefitStrings.length; i++) {
                        TextView tv = new TextView(this);
                        tv.setText(benefitStrings[i]);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(14);
                        tv.setTextColor(getResources().getColor(R.color.base_title_bg));
                        welfareFlow.addView(tv, lyParams);
                    }
                    welfareFlow.invalidate();
                }
                // The header starts as "职位评论" and becomes "N人评论" when a comment list is present.
                // The comment sender parses this text to bump the count.
                lltJobContentPinglun.setVisibility(View.VISIBLE);
                textJobContentPinglun.setText("职位评论");
                // Opens the full comment screen with request code 1. A result code of 100 from it
                // triggers a reload in onActivityResult.
                textJobContentPinglun1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",data.getId());
                        startActivityWithBundleForResult(JobpinglunDeatilAty.class,bundle,1);
                    }
                });
                // Refills commentList in place and reattaches the same adapter, so the list shows
                // the server's comments from the top.
                if (data.getPinglunlist()!=null){
                    textJobContentPinglun.setText(data.getPingluncount()+"人评论");
                    commentList.clear();
                    commentList.addAll(data.getPinglunlist());
                    listJobContentPinglun.setAdapter(commentAdapter);
                    commentAdapter.notifyDataSetChanged();
                }
                // Neither stopped nor deleted: the space link and menu show and the stop banner
                // hides. Stopped: banner and menu show. Deleted: menu and space link hide and the
                // banner shows. The deleted check runs last, so a job both stopped and deleted
                // ends with the menu hidden.
                if (1!=data.getIsStop()&&1!=data.getIs_del()){
                    findViewById(R.id.llt_zoon).setVisibility(View.VISIBLE);
                    findViewById(R.id.llt_stop).setVisibility(View.GONE);
                    findViewById(R.id.ll_menu).setVisibility(View.VISIBLE);
                }else{
                    if ((1==data.getIsStop())){
                        findViewById(R.id.llt_stop).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_menu).setVisibility(View.VISIBLE);
                    }
                    if (1==data.getIs_del()){
                        findViewById(R.id.ll_menu).setVisibility(View.GONE);
                        findViewById(R.id.llt_zoon).setVisibility(View.GONE);
                        findViewById(R.id.llt_stop).setVisibility(View.VISIBLE);
                    }
                }

                // The menu is also hidden when the logged-in uid matches the HR uid, read from the
                // same "tel_login" entry as a UInfoBean.
                if (UserSession.getBeanValue("tel_login",UInfoBean.class).getUid() == bean.getData().getUid()){
                    findViewById(R.id.ll_menu).setVisibility(View.GONE);
                }
                // Users of utype "2" never see the menu, whatever the job's status.
                if (("2").equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    findViewById(R.id.ll_menu).setVisibility(View.GONE);
                }
                touserId=data.getUid();
                // Resets the scroll to the top before the content is revealed.
                scrollView.scrollTo(0,0);
                findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            } else {
                // Shows the server's message and passes the status code, as a string, to
                // handleLogoutStatus.
                UiUtils.showToast(bean.getResultStr());
                UserSession.handleLogoutStatus(this, bean.getResultStatus() + "");
            }

        } catch (Exception e) {
            // Any exception while filling stops onMessage at that point. Views after it keep their
            // previous state, and the scroll view is not revealed.
            e.printStackTrace();
        }
    }
    @BindView(R.id.llt_other)
    LinearLayout lltOther;

    /**
     * Called from the comment request's onError to show the network error.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * Reloads the detail for any request code when resultCode is 100. This covers both
     * AutographActivity (code 0) and the comment screen (code 1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100==resultCode) {
            ((JobPresenter) presenter).getJobDetail(requestId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views right after the base creation. initViews binds again with the same target.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showResult(String json) {
    }

    /**
     * Holder for comment rows. ButterKnife.bind fills its fields through
     * JobDetailActivity_new$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.commentTv)
        TextView  commentTv;
        @BindView(R.id.commentTv2)
        TextView  commentTv2;
        @BindView(R.id.commentTv1)
        TextView commentTv1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for both the other-jobs and related-jobs rows. As an inner class it keeps a reference
     * to the activity, unlike the static comment ViewHolder.
     */
    class ViewHolder1{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
