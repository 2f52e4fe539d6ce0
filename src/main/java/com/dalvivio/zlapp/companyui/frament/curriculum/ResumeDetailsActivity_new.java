/*
 * Shows one job seeker's resume to a company user and runs the actions around it: follow,
 * favourite, chat, phone reveal, sharing, and buying view credits through WeChat or Alipay. The
 * "id" extra of the launching intent starts everything: initSpannableText registers the invite
 * receiver, asks CurrencyPresenter for the resume and installs the scroll fade. The presenter
 * answers through the CurrencyView callbacks. Each callback parses a JSON string with GsonHelper
 * and acts only on result status 1; any other status goes to a toast and
 * UserSession.handleLogoutStatus. onMessage fills shared fields such as resumeId, followState,
 * viewCount, phoneNumber and jobId, and the click handlers read them later, so most actions depend
 * on a loaded resume. Payment goes from pay items to a chosen channel and item, then to an order
 * response that stores orderId, and finally to a pay callback that verifies that same orderId.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.job.LookRecyclerAdapter;
import com.dalvivio.zlapp.Personalui.frament.message.ComplainActivity;
import com.dalvivio.zlapp.Personalui.frament.mine.ShareHelper;
import com.dalvivio.zlapp.Personalui.mzoon.AutographActivity;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CzCurrBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil.CktelBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil.ResumeDetailsBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.ResumeGsBean;
import com.dalvivio.zlapp.bean.ResumeJyBean;
import com.dalvivio.zlapp.bean.ResumeYxBean;
import com.dalvivio.zlapp.bean.job.JobLookBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.payorder.AliOrderBean;
import com.dalvivio.zlapp.bean.payorder.HashStrBean;
import com.dalvivio.zlapp.bean.payorder.VerifyOrderBean;
import com.dalvivio.zlapp.bean.payorder.WechatPayOrderBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.companyui.Positionmanage.PositionManageActivity;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.message.SendInvitedAty;
import com.dalvivio.zlapp.companyui.frament.mine.CurrMessageAty;
import com.dalvivio.zlapp.companyui.frament.mine.SharPositionActivity;
import com.dalvivio.zlapp.companyui.interview.InterviewActivity;
import com.dalvivio.zlapp.companyui.person.PersonalManageActivity;
import com.dalvivio.zlapp.companyui.prop.PropMainActivity;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper;
import com.dalvivio.zlapp.custom.textv.TextviewTouchConsume;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.BubbleLayoutHelper;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.HmenuUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.IntentCallback;
import com.dalvivio.zlapp.untils.OneBroadcastReceiverUtils;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the CurrencyView for CurrencyPresenter; every view callback below receives the raw
 * response text, and all parsing and view updates happen in this class.
 */
public class ResumeDetailsActivity_new extends BaseAty1
        implements com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView {
    /**
     * Latest parsed resume response; it stays null until the first onMessage, which is why the
     * chat and phone branches of onClick return early when it is null.
     */
    private ResumeDetailsBean resumeData;
    private ResumeYiXiangAdapter intentionAdapter;
    private ResumeGongsiAdapter experienceAdapter;
    private ResumeEducationAdapter educationAdapter;
    /**
     * Resume owner id taken from the loaded data; it stays 0 until onMessage succeeds, and the
     * follow button ignores taps while it is 0.
     */
    private int resumeId;
    /**
     * 1 when the viewer already follows this person; it picks the presenter call in the follow
     * button, and showList sets it to 1 while showPosition sets it to 0.
     */
    private int followState;
    private String payHashStr;
    /**
     * Order id from the WeChat or Alipay order response; the pay callback in initData passes it to
     * loadByTag, so showOffset or showLimit must have set it before the payment result arrives.
     */
    private String orderId;
    public DialogShow dialog4;
    /**
     * Listens for "mianshi" broadcasts; it is created only when the intent carries extras, so
     * onDestroy checks it for null.
     */
    OneBroadcastReceiverUtils inviteReceiver;
    OneBroadcastReceiverUtils lookReceiver;
    LookRecyclerAdapter lookAdapter;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.iv_bgtitle)
    KenBurnsView ivBgtitle;
    @BindView(R.id.toolbarMine)
    RelativeLayout toolbarMine;
    @BindView(R.id.list_intention)
    CustomListview listIntention;
    @BindView(R.id.list_experience)
    CustomListview listExperience;
    @BindView(R.id.list_education)
    CustomListview listEducation;
    @BindView(R.id.text_collection)
    TextView textCollection;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_talking)
    TextView textTalking;
    @BindView(R.id.activity_resume_details)
    RelativeLayout activityResumeDetails;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.cz_text)
    TextView czText;
    @BindView(R.id.bottom_llt_gm)
    LinearLayout bottomLltGm;
    @BindView(R.id.llt_stop)
    LinearLayout lltStop;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.llt_wx)
    LinearLayout lltWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.llt_zfb)
    LinearLayout lltZfb;
    @BindView(R.id.llt_select)
    LinearLayout lltSelect;
    @BindView(R.id.bottom_llt_select)
    LinearLayout bottomLltSelect;
    @BindView(R.id.bottom_lltcz)
    LinearLayout bottomLltcz;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.llt_close)
    LinearLayout lltClose;
    @BindView(R.id.llt_close1)
    LinearLayout lltClose1;
    @BindView(R.id.jiaoyu_llt)
    LinearLayout jiaoyuLlt;
    @BindView(R.id.ll_talking)
    LinearLayout llTalking;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.main_img)
    View mainImg;
    @BindView(R.id.send_guanzhu)
    TextView sendGuanzhu;
    @BindView(R.id.Hmenu_RecyclerView)
    RecyclerView HmenuRecyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_jltitle)
    TextView tvJltitle;
    @BindView(R.id.recy_lookme)
    RecyclerView recyLookme;
    @BindView(R.id.llt_lookme)
    LinearLayout lltLookme;
    @BindView(R.id.img_looktx)
    ImageView imgLooktx;
    @BindView(R.id.tv_lookname)
    TextView tvLookname;
    @BindView(R.id.img_lookdel)
    ImageView imgLookdel;
    @BindView(R.id.rlt_look)
    RelativeLayout rltLook;
    @BindView(R.id.llt_zoon)
    LinearLayout lltZoon;
    @BindView(R.id.llt_yixiang)
    LinearLayout lltYixiang;
    @BindView(R.id.rlt_look_item)
    RelativeLayout rltLookItem;
    @BindView(R.id.llt_gnzx)
    LinearLayout lltGnzx;
    /**
     * Scroll distance in pixels where the title bar starts to fade in; the fade ends at twice this
     * value.
     */
    int scrollThreshold;
    /**
     * The intent's "id" extra kept as text; the "0" default keeps the Integer.parseInt calls in
     * the menu and receiver working when no extras were passed.
     */
    private String followStateText = "0";
    private ArrayList<ResumeYxBean> intentions = new ArrayList<>();
    private ArrayList<ResumeGsBean> experiences = new ArrayList<>();
    private ArrayList<ResumeJyBean> educations = new ArrayList<>();
    /**
     * Purchasable items from showAll; the grid's item positions index into this list.
     */
    List<CzCurrBean.DataBean> payItems = new ArrayList<>();
    /**
     * Viewer list that lookAdapter holds directly, so it is cleared and refilled in place and
     * never reassigned.
     */
    ArrayList<JobLookBean.DataBean> lookers = new ArrayList<>();
    /**
     * Share thumbnail URL; onMessage replaces it with the avatar only when the avatar is
     * non-empty.
     */
    String shareImageUrl = "http";
    String shareUrl = "http";
    String shareTitle = AppConstants.appTitle + "我的人生很精彩";
    /**
     * Copied from now_job_id of the loaded resume; while it is 0, favouriting is refused with a
     * toast.
     */
    int jobId = 0;
    /**
     * Remaining phone views, from company_view_count or from a showCode reply. Only 0 sends the
     * phone button to loadAll; any other value, including the -1 before loading, goes to
     * loadByCode.
     */
    int viewCount = -1;
    /**
     * Revealed phone number; empty means not yet revealed, so the phone button asks the server
     * instead of offering to dial.
     */
    String phoneNumber = "";
    /**
     * Each call builds a new CurrencyPresenter through createPresenter.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_resume_details_new1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Worked example: on a screen where dip2px(190) gives 570 px, the threshold is 190 px, so
        // the title bar fades between 190 and 380 px of scroll.
        scrollThreshold = DensityUtils.dip2px(currentActivity, 190.0F) / 3;
        ScreenUtils.setStatusBarDark(currentActivity, true);
        // Starts in the state the scroll listener uses at the top: empty title, light icons, and
        // title text and toolbar at alpha 0.
        baseTopText1.setText("");
        imgBack.setImageResource(R.mipmap.app_backc);
        imgShare.setImageResource(R.mipmap.app_farec);
        baseTopText1.setTextColor(Color.argb(0, 0xFF, 0xFF, 0xFF));
        toolbarMine.setBackgroundColor(Color.argb(0, 0x90, 0x97, 0xa6));
        topBack(baseTopLeftBtn);
        dialog4 = new DialogShow(this);
        baseTopRightBtn.setOnClickListener(this);
        llShare.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, initSpannableText never runs, so no resume request, invite receiver or
        // scroll fade is set up.
        if (bundle != null) {
            followStateText = bundle.getInt("id") + "";
            initSpannableText();
        }
        // Each adapter gets the field list itself; onMessage later clears and refills these same
        // lists and then calls notifyDataSetChanged.
        intentionAdapter = new ResumeYiXiangAdapter(this);
        intentionAdapter.setItems(intentions);
        listIntention.setAdapter(intentionAdapter);
        experienceAdapter = new ResumeGongsiAdapter(this);
        experienceAdapter.setItems(experiences);
        listExperience.setAdapter(experienceAdapter);
        educationAdapter = new ResumeEducationAdapter(this);
        educationAdapter.setItems(educations);
        listEducation.setAdapter(educationAdapter);

        llPhone.setOnClickListener(this);
        llTalking.setOnClickListener(this);
        sendGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until onMessage has supplied a resume id.
                if (resumeId == 0) {
                    return;
                }
                // The call depends on the current follow state; showList and showPosition later
                // update followState and the button label from the server reply.
                if (followState == 1) {
                    showLoading("");
                    ((CurrencyPresenter) presenter).loadByPosition(resumeId);
                } else {
                    showLoading("");
                    ((CurrencyPresenter) presenter).loadByIndex(resumeId);
                }
            }
        });
        //气泡菜单
        HmenuUtils.setupMenuList(HmenuRecyclerView, currentActivity, 2, (view, position, menuType) -> {
            // The menu is built for type 2, and each tapped entry is routed by its menuType.
            onMenuItemClick(view, position, menuType);
        });
        lltGnzx.requestLayout();

    }

    /**
     * 处理气泡菜单点击，跳转到不同页面
     */
    private void onMenuItemClick(View view, int position, int menuType) {
        // One Bundle is shared by the cases that need extras; the other cases ignore it.
        Bundle bundle = new Bundle();
        // Most destinations answer to two menuType values, for example 2 and 62 both open the
        // signature page; 49 to 54 and 56 have one value each.
        switch (menuType) {
            case 2:
            case 62:
                // Passes the signature stored in the "tel_login" session bean, with request code
                // 0.
                bundle.putString("qianming", UserSession.getBeanValue(
                        "tel_login", InfoBean.class).getQianming());
                startActivityWithBundleForResult(AutographActivity.class,
                        bundle, 0);
                break;
            case 10:
            case 63:
                AppNavigator.openMaterialSelect(currentActivity, null);
                break;
            case 7:
            case 57:
                Intent intent = new Intent(currentActivity,
                        ComplainActivity.class);
                intent.putExtra("touserid", Integer.parseInt(followStateText));
                // The complaint page opens only for an id above 0, so with the default "0" this
                // entry does nothing.
                if (Integer.parseInt(followStateText) > 0) {
                    startActivity(intent);
                }
                break;
            case 8:
            case 60:
                startActivityPlain(SelectidentityAty.class);
                break;
            case 6:
            case 59:
                showShareBoard(ShareHelper.downloadUrl, this,
                        ShareHelper.buildShareContent(this));
                break;
            case 5:
            case 58:
                startActivityPlain(MzoonActivity.class);
                break;
            case 4:
            case 61:
                startActivityPlain(TouxiangActivity.class);
                break;
            case 53:
                // Sends the target id and the name shown in the title bar, which stays empty until
                // onMessage has set it.
                bundle.putInt("uid", Integer.parseInt(followStateText));
                bundle.putString("name", baseTopText1.getText().toString());
                startActivityWithExtras(SendInvitedAty.class, bundle);
                break;
            case 49:
                startActivityPlain(SharPositionActivity.class);
                break;
            case 50:
                startActivityPlain(PositionManageActivity.class);
                break;
            case 51:
                bundle.putString("num", "0");
                startActivityWithExtras(InterviewActivity.class, bundle);
                break;
            case 52:
                startActivityPlain(PropMainActivity.class);
                break;
            case 54:
                startActivityPlain(CurrMessageAty.class);
                break;
            case 9:
            case 55:
                startActivityPlain(TgmessageAty.class);
                break;
            case 56:
                startActivityPlain(PersonalManageActivity.class);
                break;

            default:
                break;
        }
    }

    private void initSpannableText() {
        // Spans are placed by character index. "免费" sits at index 8, so the first span covers 8 to
        // 10. The phone digits start at 18, and the fixed end 31 equals the text length, so the
        // second span runs to the end. Editing the text means recomputing these bounds.
        SpannableStringBuilder builder = new SpannableStringBuilder("请购买简历或申请免费简历,客服电话:0123-45678901");
        PhoneLinkifier.linkify(currentActivity, builder.toString());
        // Tapping "免费" opens SharPositionActivity; updateDrawState draws the span in phone_blue
        // without an underline.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivityPlain(SharPositionActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.phone_blue));
                ds.setUnderlineText(false);
            }
        }, ("请购买简历或申请免费简历,客服电话:0123-45678901").indexOf("免费"),
                "请购买简历或申请免费简历,客服电话:0123-45678901".indexOf("免费") + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                Intent dialIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + "012345678901"));
                startActivitySafe(dialIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.phone_blue));
                ds.setUnderlineText(false);
            }
        }, ("请购买简历或申请免费简历,客服电话:0123-45678901").indexOf("0123-45678901"),
                31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 根据号码的在字符串中的位置添加监听器
        tvJltitle.setText(builder);
        // This movement method lets the ClickableSpans receive taps; without it the text would
        // show but not react.
        tvJltitle.setMovementMethod(new TextviewTouchConsume.LinkTouchMovement());
        IntentFilter filter = new IntentFilter();
        filter.addAction("mianshi");
        // Shows the toast only when the broadcast's "id" extra equals this page's id. A missing
        // extra reads as 0, and any exception is printed and swallowed.
        inviteReceiver = new OneBroadcastReceiverUtils(new IntentCallback() {
            @Override
            public void onIntentResult(Intent intent) {
                try {
                    if ("mianshi".equals(intent.getAction())) {
                        if (Integer.parseInt(followStateText) == intent.getIntExtra("id", 0)) {
                            UiUtils.showToast("您的面试邀请已发送");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Unregistered in onDestroy.
        registerReceiver(inviteReceiver, filter);
        ((CurrencyPresenter) presenter).loadByKeyword(followStateText);
        // Drives the title bar look from scroll position on every scroll change.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                          int oldScrollX, int oldScrollY) {
                // Three bands: up to the threshold the bar is transparent, between one and two
                // thresholds it fades, and beyond that it is opaque white with black text.
                if (scrollY <= scrollThreshold) {// 快接近标题栏时，标题栏背景颜色为透明
                    imgBack.setImageResource(R.mipmap.app_backc);
                    imgShare.setImageResource(R.mipmap.app_farec);
                    baseTopText1.setTextColor(Color.argb(0, 0xFF, 0xFF, 0xFF));
                    toolbarMine.setBackgroundColor(Color.argb(0, 0x90, 0x97, 0xa6));

                } else if (scrollY > scrollThreshold && scrollY <= scrollThreshold * 2) {// 标题栏的背景颜色从透明变为不透明时
                    // Alpha is scrollY over twice the threshold, times 255. With a threshold of
                    // 190, scrollY 285 gives 285/380*255 ≈ 191, and just above 190 it is about
                    // 128, so the fade runs from half to full opacity.
                    float sy = (float) scrollY / (scrollThreshold * 2) * 255;
                    imgBack.setImageResource(R.mipmap.app_backcb);
                    imgShare.setImageResource(R.mipmap.app_farecb);
                    baseTopText1.setTextColor(Color.argb((int) sy, 0, 0, 0));
                    toolbarMine.setBackgroundColor(Color.argb((int) sy, 0xFF, 0xFF, 0xFF));
                } else {// 滚动的距离到达边界后颜色就不随着改变
                    imgBack.setImageResource(R.mipmap.app_backcb);
                    imgShare.setImageResource(R.mipmap.app_farecb);
                    baseTopText1.setTextColor(Color.argb(255, 0, 0, 0));
                    toolbarMine.setBackgroundColor(Color.argb(255, 0xFF, 0xFF, 0xFF));
                }
                // Keeps the viewer bubble positioned relative to the current scroll offset.
                BubbleLayoutHelper.updateBubbleMargin(currentActivity
                        , rltLookItem, scrollY);
            }
        });

    }

    @SuppressWarnings({"deprecation", "deprecation"})
    @Override
    public void initData() {
        // 注册微信支付宝回调方法
        registerWxPay();
        // The WeChat and Alipay success paths both verify the same stored orderId with loadByTag.
        setPayCallback(new PayCallback() {
            @Override
            public void onPaySuccess() {
                ((CurrencyPresenter) presenter).loadByTag(orderId);
            }

            @Override
            public void onAlipaySuccess() {
                ((CurrencyPresenter) presenter).loadByTag(orderId);
            }
        });

        //注册广播，加载消息
        lookReceiver = new OneBroadcastReceiverUtils(new IntentCallback() {
            @Override
            public void onIntentResult(Intent intent) {
                // Acts only for utype2 "2". It binds the sender into the bubble, where a tap opens
                // a chat with that user, and reloads the viewer list.
                if ("lookme".equals(intent.getAction())) {
                    if ("2".equals(UserSession.getUtype2())) {
                        BubbleLayoutHelper.bindBubble(ResumeDetailsActivity_new.this, intent,
                                imgLooktx, tvLookname, rltLook,
                                imgLookdel, new BubbleLayoutHelper.OnBubbleClickListener() {
                                    @Override
                                    public void onBubbleClick(TukzBean user, String hxId) {
                                        startTimChat(user, hxId);
                                    }
                                });
                        showSharePopup();
                    }
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("lookme");
        // Registration is wrapped in try, and onDestroy wraps the matching unregister the same
        // way.
        try {
            registerReceiver(lookReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A one-span horizontal GridLayoutManager lays the viewers out as a single scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                currentActivity, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyLookme.setLayoutManager(gridLayoutManager);
        lookAdapter = new LookRecyclerAdapter(currentActivity,
                lookers);
        recyLookme.setAdapter(lookAdapter);
        // A tap builds a TukzBean from the viewer's name, avatar, job id and uid, and opens a
        // one-to-one chat with their IM id.
        lookAdapter.setOnItemClickListener(new LookRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,
                                    Object data) {
                JobLookBean.DataBean resume = (JobLookBean.DataBean) data;
                startTimChat(new TukzBean(
                        resume.getRealname(), resume.getAvatar(),
                        resume.getNow_job_id()
                        , resume.getUid())
                        , resume.getYtx_id());
            }
        });
        // Loads the viewer list on start, but only for utype2 "2".
        if ("2".equals(UserSession.getUtype2())) {
            showSharePopup();
        }
    }

    /**
     * Opens a one-to-one (C2C) conversation with the given user and IM id.
     */
    private void startTimChat(TukzBean irc, String HxId) {
        ConversationHelper.openChat(irc, TIMConversationType.C2C, HxId, this);
    }

    /**
     * Fetches who viewed the user with getLookReceived on an IO thread and binds the result on the
     * main thread; onLoad dismisses the loading indicator on both completion and error.
     */
    public void showSharePopup() {
        TokenApiService apiService = new TokenApiService();
        apiService.getLookReceived().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                onLoad();
            }

            @Override
            public void onError(Throwable e) {
                onLoad();
            }

            @Override
            public void onNext(Object o) {
                bindLookers((String) o);
            }

            // Rebuilds lookers in place from the response. On status 1 the list is reversed, and
            // the section is shown and the adapter refreshed only when at least one entry is left;
            // an empty list hides it.
            public void bindLookers(String resp) {
                lookers.clear();
                JobLookBean bean = GsonHelper.fromJson(
                        resp, JobLookBean.class);
                if (1 == bean.getResult_status()) {
                    if (bean.getData() != null) {
                        lookers.addAll(bean.getData());
                    }
                    // 反转数据列表，使最后的数据显示在前面
                    Collections.reverse(lookers);
                    // The visibility check runs after the reverse, so the reversed order is what
                    // the adapter displays.
                    if (lookers.size() > 0) {
                        lltLookme.setVisibility(View.VISIBLE);
                        lookAdapter.notifyDataSetChanged();
                    } else {
                        lltLookme.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it was created; the lookReceiver call sits in try
        // because its registration could have failed.
        try {
            if (lookReceiver != null) {
                unregisterReceiver(lookReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wxPayReceiver != null) {
            unregisterReceiver(wxPayReceiver);
        }
        if (inviteReceiver != null) {
            unregisterReceiver(inviteReceiver);
        }
        // super.onDestroy runs last, after every receiver has been released.
        super.onDestroy();
    }

    protected CurrencyPresenter createPresenter() {
        return new CurrencyPresenter();
    }

    @Override
    public void onClick(View v) {
        // The share media is rebuilt on every click from the current shareImageUrl, shareUrl and
        // shareTitle, so shares after onMessage use the resume's own link and title.
        UMImage image = new UMImage(this, shareImageUrl);
        final UMWeb web = new UMWeb(shareUrl);
        web.b(shareTitle);
        web.setThumb(image);
        web.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");
        switch (v.getId()) {
            // Each platform entry first dismisses sharePopup, then shares the same web media with
            // shareListener as callback.
            case R.id.rl_wechat_circle_share:// 微信朋友圈
                sharePopup.dismiss();
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(shareListener).share();
                break;
            case R.id.rl_wechat_share:// 微信好友
                sharePopup.dismiss();
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web).setCallback(shareListener).share();
                break;
            case R.id.rl_sina_share:// 新浪微博
                sharePopup.dismiss();
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web).setCallback(shareListener).share();

                break;
            case R.id.iv_close:
                sharePopup.dismiss();
                break;
            // The bottom share item and the title bar share button both open the share board with
            // the media built above.
            case R.id.ll_share:
            case R.id.base_top_right_btn:// 分享
                showShareBoard(shareUrl, this, web);
                break;
            // czText keeps the chosen channel as its display text, and the pay-item grid compares
            // against that text to pick the order request; the selector then slides away.
            case R.id.llt_zfb:
                czText.setText("支付宝");
                toggleBottomPanel(false);
                break;
            case R.id.llt_wx:
                czText.setText("微信");
                toggleBottomPanel(false);
                break;
            // Closing the recharge area brings back the purchase bar and hides the channel
            // selector.
            case R.id.bottom_lltcz:
            case R.id.llt_close:
                bottomLltcz.setVisibility(View.GONE);
                bottomLltGm.setVisibility(View.VISIBLE);
                bottomLltSelect.setVisibility(View.GONE);
                break;
            case R.id.llt_close1:
                toggleBottomPanel(false);
                break;
            // Favouriting needs a non-empty id and a posted job (jobId other than 0).
            case R.id.ll_collection:// 收藏
                if (!StringUtils.isEmpty((CharSequence) followStateText)) {
                    if (jobId == 0) {
                        UiUtils.showToast("请先发布职位，才可以收藏");
                        return;
                    }
                    ((CurrencyPresenter) presenter).loadByName(followStateText);
                }
                break;
            case R.id.ll_talking:
                if (resumeData == null) {
                    break;
                }
                // Opens a C2C chat with the resume owner, using their name, avatar, job id, user
                // id and IM id.
                ConversationHelper.openChat(
                        new TukzBean(resumeData.getData().getRealname(), resumeData.getData().getAvatar(), resumeData.getData().getNow_job_id(), resumeData.getData().getId())
                        , TIMConversationType.C2C, resumeData.getData().getHx_id(), this);
                break;
            case R.id.ll_phone:
                if (resumeData == null) {
                    break;
                }
                // For resume_type 1, a System conversation is opened instead of revealing a
                // number.
                if (1 == resumeData.getData().getResume_type()) {
                    ConversationHelper.openChat(
                            new TukzBean(resumeData.getData().getRealname(), resumeData.getData().getAvatar(), resumeData.getData().getNow_job_id(), resumeData.getData().getId())
                            , TIMConversationType.System, resumeData.getData().getHx_id(), this);
                } else {
                    // With no revealed number, viewCount 0 requests loadAll; any other value asks
                    // for the number with loadByCode.
                    if (StringUtils.isEmpty((CharSequence) phoneNumber)) {
                        if (viewCount == 0) {
                            ((CurrencyPresenter) presenter).loadAll();

                        } else {
                            ((CurrencyPresenter) presenter).loadByCode(followStateText);
                        }
                    } else {
                        // With a known number, the popup shows the remaining count, and its action
                        // asks for confirmation before opening the dialer.
                        ChatPopupHelper.showPhoneNumberPopup(rootView, this, "立即拨打", viewCount, phoneNumber, new ChatPopupHelper.ActionCallback() {
                            @Override
                            public void onAction() {
                                ConfirmDialog builder = new ConfirmDialog(ResumeDetailsActivity_new.this);
                                builder.setTitle("温馨提示");
                                builder.setMessage("是否拨打电话？");
                                builder.setButton(ConfirmDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(
                                                "android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
                                        startActivity(intent);
                                    }
                                });
                                builder.setButton(ConfirmDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the recharge area is visible, Back first slides the channel selector away, or
        // otherwise closes the recharge area. It returns false without calling super, so the page
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomLltcz.getVisibility() == View.VISIBLE) {
                if (bottomLltSelect.getVisibility() == View.VISIBLE) {
                    toggleBottomPanel(false);
                } else {
                    bottomLltcz.setVisibility(View.GONE);
                    bottomLltGm.setVisibility(View.VISIBLE);
                    bottomLltSelect.setVisibility(View.GONE);
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Only shows the loading indicator; onLoad hides it again.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String mes) {
        // Parses the resume and fills every section. On any status other than 1, the server text
        // is shown and the status goes to handleLogoutStatus.
        resumeData = GsonHelper.fromJson(mes, ResumeDetailsBean.class);
        if (resumeData.getResult_status() == 1) {
            // Binds the xx_info ticket card through the activity's delegate before the other views
            // are filled.
            HmenuUtils.bindTicketCard(currentActivity, getDelegate(), resumeData.getData().getXx_info());
            ImageLoader.loadProductImage(this, resumeData.getData().getAvatar(), imgAvatar, 1);
            ImageLoader.loadImageSource(resumeData.getData().getBackground_img(), currentActivity, ivBgtitle);
            // Tapping the background opens the image viewer with the background image URL for both
            // image arguments.
            ivBgtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openImageViewer(ResumeDetailsActivity_new.this, v,
                            resumeData.getData().getBackground_img(),
                            resumeData.getData().getBackground_img());
                }
            });
            // The personal-space button passes the resume id, IM id and job id as strings.
            lltZoon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("kongid", resumeData.getData().getId() + "");
                    bundle.putString("userhxid", resumeData.getData().getHx_id());
                    bundle.putString("userhxdid", resumeData.getData().getNow_job_id() + "");
                    startActivityWithExtras(MzoonActivity.class, bundle);
                }
            });

            // These two fields enable the follow button and pick its next action.
            resumeId = resumeData.getData().getId();
            followState = resumeData.getData().getIs_guanzhu();
            if (followState == 1) {
                sendGuanzhu.setText("✓  已关注");
            } else {
                sendGuanzhu.setText("+  关注");
            }
            // usex 1 and 2 pick the gender icon after the name; any other value leaves the
            // drawables unchanged.
            if (resumeData.getData().getUsex() == 1) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_jobsmen), null);
            } else if (resumeData.getData().getUsex() == 2) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_jobswomen), null);
            }
            shareUrl = resumeData.getData().getShare_url();
            if (!StringUtils.isEmpty((CharSequence) resumeData.getData().getAvatar())) {
                shareImageUrl = resumeData.getData().getAvatar();
            }
            if (!StringUtils.isEmpty((CharSequence) resumeData.getData().getRealname())) {
                tvName.setText(resumeData.getData().getRealname());
            }
            baseTopText1.setText(resumeData.getData().getRealname());
            // Builds the summary line step by step: years "3年", education "本科" and age 25 give "3年
            // |  本科  |  25岁"; an age of 0 or less is left out.
            if (!StringUtils.isEmpty((CharSequence) resumeData.getData().getNianxian())) {
                tvWorkYear.setText(resumeData.getData().getNianxian());
            }
            if (!StringUtils.isEmpty((CharSequence) resumeData.getData().getXueli())) {
                tvWorkYear.setText(tvWorkYear.getText().toString() + "  |  " + resumeData.getData().getXueli());
            }
            if (resumeData.getData().getAge() > 0) {
                tvWorkYear.setText(tvWorkYear.getText().toString() + "  |  " + resumeData.getData().getAge() + "岁");
            }
            // An already-favourited resume gets the active icon, and taps only toast.
            if (1 == resumeData.getData().getIs_fav()) {
                textCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_jobfav1), null, null);
                textCollection.setTextColor(getResources().getColor(R.color.base_title_bg));
                llCollection.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UiUtils.showToast("已经收藏");
                            }
                        }
                );
            } else {
                // The icon switches to favourited before the server replies, and the listener is
                // swapped so later taps only toast.
                llCollection.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (jobId == 0) {
                                    UiUtils.showToast("请先发布职位，才可以收藏");
                                    return;
                                }
                                textCollection
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                getResources()
                                                        .getDrawable(
                                                                R.mipmap.app_jobfav1),
                                                null, null);
                                textCollection.setTextColor(getResources()
                                        .getColor(R.color.base_title_bg));
                                ((CurrencyPresenter) presenter).loadByName(followStateText);
                                llCollection.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UiUtils.showToast("已经收藏");
                                    }
                                });
                            }
                        });
            }
            // Stores the view count and the phone number that the phone button reads.
            viewCount = resumeData.getData().getCompany_view_count();
            phoneNumber = resumeData.getData().getUtel();
            // Null, empty or "0" all count as not revealed; any other value marks the phone button
            // as already viewed.
            if (phoneNumber == null || StringUtils.isEmpty((CharSequence) phoneNumber) || phoneNumber.equals("0")) {
                phoneNumber = "";
            } else {
                llPhone.setBackground(getResources().getDrawable(R.drawable.border_red1_circlemsg));
                textPhone.setText("已查看");
            }
            // resume_type 1 relabels the phone button whether or not a number was returned.
            if (1 == resumeData.getData().getResume_type()) {
                textPhone.setText("交换电话");
            }
            jobId = resumeData.getData().getNow_job_id();
            // lastZhiwei is the first intention's position, or null when there is none;
            // buildJobTitle uses it for shareTitle.
            String lastZhiwei = null;
            intentions.clear();
            if (resumeData.getData().getYixiang() != null) {
                intentions.addAll(resumeData.getData().getYixiang());
                intentionAdapter.notifyDataSetChanged();
                if (!resumeData.getData().getYixiang().isEmpty()) {
                    lastZhiwei = resumeData.getData().getYixiang().get(0).getZhiwei();
                }
            }
            shareTitle = AppUtils.buildJobTitle(tvName.getText().toString(), lastZhiwei, resumeData
                    .getData().getNianxian(), resumeData.getData().getXueli());
            // A null company list hides the experience section; an empty list keeps it visible
            // with no rows.
            experiences.clear();
            if (resumeData.getData().getGongsi() != null) {
                experiences.addAll(resumeData.getData().getGongsi());
                experienceAdapter.notifyDataSetChanged();
            } else {
                llExperience.setVisibility(View.GONE);
            }
            educations.clear();
            // A null school list hides the education section.
            if (resumeData.getData().getSchool() != null) {
                educations.addAll(resumeData.getData().getSchool());
                // The education adapter is notified here.
                educationAdapter.notifyDataSetChanged();
            } else {
                jiaoyuLlt.setVisibility(View.GONE);
            }
            // Without a current job id, the chat button only shows a toast.
            if (resumeData.getData().getNow_job_id() == 0) {
                llTalking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiUtils.showToast("请先发布职位");
                    }
                });
            }
            // is_show 0 hides the phone button and gives the chat button the full-width style;
            // both branches show the bottom bar.
            if (resumeData.getData().getIs_show() == 0) {
                findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                llTalking.setBackground(getResources().getDrawable(R.drawable.border_blue_circlemsg_all));

            } else {
                findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
            }
            // Hides the bottom bar when the logged-in uid equals this resume's id. The try covers
            // a missing or unreadable session bean.
            try {
                if (UserSession.getBeanValue(
                        "tel_login", UInfoBean.class).getUid()
                        == resumeData.getData().getId()) {
                    findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The scroll view is made visible only when the intention list is present.
            if (resumeData.getData().getYixiang() != null) {
                scrollView.setVisibility(View.VISIBLE);
            }
        } else {
            // Shows the server message and hands the status to the logout check.
            UiUtils.showToast(resumeData.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, resumeData.getResult_status() + "");
        }

    }

    @Override
    public void onReset() {
        // Shows a network error message; no field or view is reset.
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String mes) {
        // On success only a toast is shown; the collection icon has already been changed by the
        // click handler.
        MsgBean bean = GsonHelper.fromJson(mes, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("收藏成功");
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, bean.getResult_status() + "");
        }
    }

    @Override
    public void showCode(String mes) {
        // On status 1, stores the revealed number and the new view count, writes that count into
        // the stored "tel_login" session bean, shows the dial popup and marks the phone button as
        // viewed.
        CktelBean bean = GsonHelper.fromJson(mes,
                CktelBean.class);
        if (bean.getResult_status() == 1) {
            this.phoneNumber = bean.getData().getUtel();
            this.viewCount = bean.getData().getView_count();
            UInfoBean uinfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
            uinfoBean.setCompany_view_count(bean.getData().getView_count());
            UserSession.setTelLogin(GsonHelper.getGson().toJson(uinfoBean));
            ChatPopupHelper.showPhoneNumberPopup(rootView, this, "立即拨打", viewCount, phoneNumber, new ChatPopupHelper.ActionCallback() {
                @Override
                public void onAction() {
                    ConfirmDialog builder = new ConfirmDialog(ResumeDetailsActivity_new.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("是否拨打电话？");
                    builder.setButton(ConfirmDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(
                                    "android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    });
                    builder.setButton(ConfirmDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            llPhone.setBackground(getResources().getDrawable(R.drawable.border_red1_circlemsg));
            textPhone.setText("已查看");
        } else {
            // Status 1395 leads to loadAll, the same request the phone button makes when viewCount
            // is 0; other statuses toast and go to the logout check.
            if (1395 == bean.getResult_status()) {
                ((CurrencyPresenter) presenter).loadAll();
            } else {
                UiUtils.showToast(bean.getResult_str());
                UserSession.handleLogoutStatus(currentActivity, bean.getResult_status() + "");
            }
        }
    }

    @Override
    public void showList(String mes) {
        // On success, sets followState to 1 and relabels the follow button.
        MsgBean bean = GsonHelper.fromJson(mes, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("关注成功");
            followState = 1;
            sendGuanzhu.setText("✓  已关注");
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, bean.getResult_status() + "");
        }
    }

    @Override
    public void showPosition(String mes) {
        // On success, sets followState to 0 and relabels the follow button.
        MsgBean bean = GsonHelper.fromJson(mes, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("已取消关注");
            followState = 0;
            sendGuanzhu.setText("+  关注");
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, bean.getResult_status() + "");
        }
    }

    @Override
    public void showAll(String mes) {
        // Fills the pay-item grid and wires the recharge controls.
        CzCurrBean bean = GsonHelper.fromJson(mes,
                CzCurrBean.class);
        if (bean.getResult_status() == 1) {
            payItems.clear();
            payItems.addAll(bean.getData());
            CurrencyAdapter adapter = new CurrencyAdapter(this, payItems);
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The order request depends on czText: "微信" calls loadByOffset and "支付宝" calls
                    // loadByLimit, each with the tapped item's id; any other text does nothing.
                    if ("微信".equals(czText.getText().toString())) {
                        ((CurrencyPresenter) presenter).loadByOffset(payItems
                                .get(position).getId());
                    } else if ("支付宝".equals(czText.getText().toString())) {
                        ((CurrencyPresenter) presenter).loadByLimit(payItems
                                .get(position).getId());
                    }
                }
            });
            // Tapping the channel label ticks the current channel, then slides the selector in.
            czText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("微信".equals(czText.getText().toString())) {
                        ivWx.setVisibility(View.VISIBLE);
                        ivZfb.setVisibility(View.GONE);
                    } else {
                        ivWx.setVisibility(View.GONE);
                        ivZfb.setVisibility(View.VISIBLE);
                    }
                    toggleBottomPanel(true);
                }
            });
            bottomLltcz.setOnClickListener(this);
            lltZfb.setOnClickListener(this);
            lltWx.setOnClickListener(this);
            lltClose.setOnClickListener(this);
            lltClose1.setOnClickListener(this);
            // Sizes the grid after its adapter is set, since setGridHeight measures the adapter's
            // item views.
            setGridHeight(gridview);
            // The end state is the purchase bar and recharge area visible with the channel
            // selector hidden.
            bottomLltSelect.setVisibility(View.VISIBLE);
            bottomLltGm.setVisibility(View.VISIBLE);
            bottomLltSelect.setVisibility(View.GONE);
            bottomLltcz.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, bean.getResult_status() + "");
        }
    }

    @Override
    public void showOffset(String mes) {
        WechatPayOrderBean bean = GsonHelper.fromJson(mes,
                WechatPayOrderBean.class);
        // Stores orderId before starting WeChat pay; a null hashStr skips payment without a
        // message.
        if (bean.getResultStatus() == 1) {
            orderId = bean.getData().getOrderId();
            HashStrBean hashStr = bean.getData().getHashStr();
            if (hashStr != null) {
                payWithWechat(hashStr);
            }
        } else {
            Toast.makeText(this, bean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(currentActivity, bean.getResultStatus() + "");
        }
    }

    @Override
    public void showLimit(String mes) {
        AliOrderBean bean = GsonHelper.fromJson(mes,
                AliOrderBean.class);
        // Keeps the order string and orderId, then starts Alipay with this activity.
        if (bean.getResultStatus() == 1) {
            payHashStr = bean.getData().getHashStr();
            orderId = bean.getData().getOrderId();
            payWithAlipay(payHashStr, this);
        } else {
            Toast.makeText(this, bean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(currentActivity, bean.getResultStatus() + "");
        }
    }

    @Override
    public void showTag(String mes) {
        VerifyOrderBean bean = GsonHelper.fromJson(mes,
                VerifyOrderBean.class);
        // On a verified order, resets the bottom panels, adds resume_sl to viewCount, opens
        // CzsucessAty with the bean and finishes this page.
        if (bean.getResultStatus() == 1) {
            bottomLltcz.setVisibility(View.GONE);
            bottomLltGm.setVisibility(View.VISIBLE);
            bottomLltSelect.setVisibility(View.GONE);
            viewCount += bean.getData().getResume_sl();
            Intent intent = new Intent(this, CzsucessAty.class);
            intent.putExtra("bean", bean);
            startActivitySafe(intent);
            finish();
        } else {
            Toast.makeText(this, bean.getResultStr(), Toast.LENGTH_SHORT)
                    .show();
            UserSession.handleLogoutStatus(currentActivity, bean.getResultStatus() + "");
        }
    }

    /**
     * Slides between the purchase bar and the channel selector. true moves the bar out to the left
     * and the selector in from the right; false does the reverse. Visibility changes only when the
     * outgoing animation ends.
     */
    public void toggleBottomPanel(boolean show) {
        Animation out = AnimationUtils.loadAnimation(this,
                R.anim.anim_left_out);
        Animation in = AnimationUtils.loadAnimation(this,
                R.anim.anim_right_in);
        Animation outh = AnimationUtils.loadAnimation(this,
                R.anim.anim_right_out);
        Animation inh = AnimationUtils.loadAnimation(this,
                R.anim.anim_left_in);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                bottomLltGm.setVisibility(View.GONE);
                bottomLltSelect.setVisibility(View.VISIBLE);
            }
        });
        outh.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomLltGm.setVisibility(View.VISIBLE);
                bottomLltSelect.setVisibility(View.GONE);
            }
        });
        // Each direction starts two animations at once, one on each panel, so both move together.
        if (show) {
            bottomLltGm.startAnimation(out);
            bottomLltSelect.startAnimation(in);
        } else {
            bottomLltGm.startAnimation(inh);
            bottomLltSelect.startAnimation(outh);
        }
    }

    /**
     * Gives the grid a fixed height so that at most two rows show.
     */
    public void setGridHeight(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        // 定义总高度
        int totalHeight = 0;
        if (listAdapter == null) {
            return;
        }
        // Only the first 8 items count, and the loop steps by 4, so it measures one item per row
        // of four. For example, 6 items measure items 0 and 4 (two rows), while 3 items measure
        // item 0 only.
        int count = listAdapter.getCount();
        if (listAdapter.getCount() > 8) {
            count = 8;
        }
        for (int i = 0; i < count; i += 4) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each item reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Adds 26 dp of padding to the summed row heights; setMargins then takes 16 raw pixels on
        // each side.
        params.height = totalHeight + DensityUtils.dip2px(this, 26.0F);
        ((ViewGroup.MarginLayoutParams) params).setMargins(16, 16, 16, 16);
        // The layout params are set again so the new height and margins take effect.
        gridView.setLayoutParams(params);
    }
}
