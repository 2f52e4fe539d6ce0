/*
 * Drives the personal profile page. It inflates and binds the layout, wires taps on its entries to
 * other screens, and fills in counters, online status, avatar, background, resume completeness,
 * reward amount, prop list and gallery from the JSON payload that MineMessageRelay delivers to
 * onMessage. onResume reapplies a locally stored background and asks the presenter for the resume.
 * Presenter answers come back through showResult, which flips the online label, and through
 * showUploadResult. A scroll listener fades the toolbar in, initView must run before initData, and
 * the host activity must implement LoadStateListener.
 */
package com.dalvivio.zlapp.Personalui.frament.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.Personalui.Invitation.InvitationActivity;
import com.dalvivio.zlapp.Personalui.collection.CollectionActivity;
import com.dalvivio.zlapp.Personalui.communion.CommunionAty;
import com.dalvivio.zlapp.Personalui.delivery.DeliveryAty;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.presenter.PersonalPresenter;
import com.dalvivio.zlapp.Personalui.frament.presenter.PersonalView;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.Personalui.money.MoneymoreAty;
import com.dalvivio.zlapp.Personalui.myresume.EditResumeActivity;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.Personalui.prop.PropMainActivity;
import com.dalvivio.zlapp.Personalui.setting.SettingActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.Personalui.yaoqing.YQMessageAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.login.WanchengBean;
import com.dalvivio.zlapp.bean.prop.DaojuListBean;
import com.dalvivio.zlapp.bean.mine.MIneBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mine.qiehuan.ISshowBean;
import com.dalvivio.zlapp.custom.GradationScrollView;
import com.dalvivio.zlapp.custom.HorizontalListView;
import com.dalvivio.zlapp.custom.popuwindow.TwoButtonPopup;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<PersonalPresenter> implements PersonalView, MineMessageListener, GradationScrollView.ScrollViewListener {

    /**
     * Root inflated in onCreateView; every findViewById in this class searches it.
     */
    private View rootView;
    /**
     * Host activity captured in onAttach and handed to setupBackButton.
     */
    private LoadStateListener hostListener;
    /**
     * Binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private LinearLayout llTool;
    private LinearLayout llMiddle;
    private LinearLayout llBottom;
    private RelativeLayout shopLayout;
    private ImageView headImage;
    private TextView tvUsername;
    private TextView tvResumePercent;
    private TextView tvInvitationCount;
    private TextView tvCollectionCount;
    private TextView tvSentCount;
    private TextView tvCommunicationCount;
    private TextView tvToolsCount;
    private TextView tvOnlineStatus;
    GradationScrollView scrollView;
    RelativeLayout toolbarLayout;
    /**
     * Scroll offset over which the toolbar fades from transparent to opaque; set to 200 in
     * initView.
     */
    int scrollHeight;
    /**
     * Set by markNeedRefresh and passed to setupBackButton when initView runs.
     */
    boolean needRefresh;
    KenBurnsView bgImageView;
    LinearLayout llShop;

    HorizontalListView propListView;
    DaojuListAdapter daojuAdapter;

    /**
     * Backing list for daojuAdapter; onMessage refills this same object instead of replacing it.
     */
    List<DaojuListBean> daojuList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return createMinePresenter();
    }

    /**
     * Overridable factory behind createPresenter.
     */
    protected PersonalPresenter createMinePresenter() {
        return new PersonalPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // This binding must be undone by unbinder.unbind() in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void markNeedRefresh() {
        needRefresh = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host cannot receive load-state callbacks, so hostListener
        // is set from then on.
        if (context instanceof LoadStateListener) {
            hostListener = (LoadStateListener) context;
        } else {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
    }

    @Override
    protected void initView() {
        bgImageView = (KenBurnsView) rootView.findViewById(R.id.iv_bg_mine);
        // Setting a listener makes the view clickable, so taps on it are consumed there.
        rootView.findViewById(R.id.bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Receives needRefresh and hostListener as they stand when initView runs.
        setupBackButton(needRefresh, rootView, hostListener, headImage);
        tvRedPacket = (TextView) rootView.findViewById(R.id.hong_text);
        propListView = (HorizontalListView) rootView.findViewById(R.id.horizon_listview);
        // These entries all dispatch to onClick below by view id.
        rootView.findViewById(R.id.ll_setting_mine).setOnClickListener(this);
        rootView.findViewById(R.id.iv_head_llt).setOnClickListener(this);
        rootView.findViewById(R.id.yaoqing_llt).setOnClickListener(this);
        rootView.findViewById(R.id.ll_curr_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_modifyresume_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_invatation_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_collection_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_sent_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_comunication_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_zone_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_money_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_tools_mine).setOnClickListener(this);

        llTool = (LinearLayout) rootView.findViewById(R.id.ll_tool);
        shopLayout = (RelativeLayout) rootView.findViewById(R.id.rl_shop);
        llTool.setOnClickListener(this);
        shopLayout.setOnClickListener(this);

        headImage = (ImageView) rootView.findViewById(R.id.iv_head_mine);
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(TouxiangActivity.class);
            }
        });
        tvUsername = (TextView) rootView.findViewById(R.id.tv_username_mine);
        tvOnlineStatus = (TextView) rootView.findViewById(R.id.tv_username_mine1);
        tvResumePercent = (TextView) rootView.findViewById(R.id.tv_resumepersent_mine);
        tvInvitationCount = (TextView) rootView.findViewById(R.id.tv_invitation_mine);
        tvCollectionCount = (TextView) rootView.findViewById(R.id.tv_collection_mine);
        tvSentCount = (TextView) rootView.findViewById(R.id.tv_sent_mine);
        tvCommunicationCount = (TextView) rootView.findViewById(R.id.tv_communication_mine);
        tvToolsCount = (TextView) rootView.findViewById(R.id.tv_tools_exist_mine);
        scrollView = (GradationScrollView) rootView.findViewById(R.id.scrollView);
        toolbarLayout = (RelativeLayout) rootView.findViewById(R.id.toolbar_mine);
        scrollView.setScrollViewListener(this);
        // Fade distance used by onScrollChanged; the worked values are shown there.
        scrollHeight = 200;

        rootView.findViewById(R.id.ll_down_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(DownShareActivity.class);
            }
        });
        rootView.findViewById(R.id.ll_tuiguang_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(TgmessageAty.class);
            }
        });
    }

    @Override
    protected void initData() {
        // Runs after initView, since it uses shopLayout, propListView, headImage and tvUsername
        // assigned there.
        initEmptyState();
        initShopBackground();
        // Registers for relay payloads; onDestroy unregisters by passing null.
        MineMessageRelay.setListener(this);
        daojuAdapter = new DaojuListAdapter(getActivity(), daojuList);
        propListView.setAdapter(daojuAdapter);
        propListView.setOnItemClickListener(this::onPropItemClick);
        rootView.findViewById(R.id.huan_zhuangtai).setOnClickListener(this::onStatusClick);

        // Shows the avatar and name cached under tel_login at once, before onMessage replaces
        // them; nothing is shown when no bean is cached.
        UInfoBean bean = UserSession.getBeanValue("tel_login", UInfoBean.class);
        if(bean != null) {
            String avatar = bean.getAvatar();
            // The avatar load is deferred by posting it to the head image's message queue.
            headImage.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadProductImageTransform(getActivity(), avatar, headImage, R.mipmap.app_icon, 1);
                }
            });
            tvUsername.setText(bean.getRealname());
        }


        bgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                AppNavigator.openMineBackground(MineFragment.this.getActivity(), bundle);
            }
        });
    }

    private void onPropItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        navigate(PropMainActivity.class);
    }

    private void onStatusClick(View view) {
        // The work is posted to the status button's queue; the host must be a BaseAty1 because of
        // the casts below.
        rootView.findViewById(R.id.huan_zhuangtai).post(new Runnable() {
            @Override
            public void run() {
                TwoButtonPopup popup = new TwoButtonPopup(getActivity(), "在线-求职状态", "隐身-暂不求职");
                popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                ((BaseAty1) getActivity()).brightenWindowSlightly();
                // On dismiss the window is restored through brightenWindow.
                popup.setOnDismissListener(this::restore);
                popup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                    @Override
                    public void onCameraClick() {
                        // Comparing the current label skips the request when the chosen state is
                        // already shown.
                        if(!"在线".equals(tvOnlineStatus.getText().toString())){
                            // Status 1 is sent to switch to the online state, matching is_show
                            // other than 0 in showResult.
                            presenter.setResumeStatus(1);
                        }
                    }

                    @Override
                    public void onAlbumClick() {
                        if(!"隐身".equals(tvOnlineStatus.getText().toString())){
                            // Status 0 is sent to switch to the hidden state, matching is_show
                            // 0 in showResult.
                            presenter.setResumeStatus(0);
                        }
                    }
                });
            }

            private void restore() {
                ((BaseAty1) getActivity()).brightenWindow();
            }
        });
    }

    private void initShopBackground() {
        // Decodes the shop background and tiles it in both directions with dithering on, so it
        // repeats to fill the layout.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_shop_back1);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bd.setDither(true);
        shopLayout.setBackgroundDrawable(bd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_mine://设置
                navigate(SettingActivity.class);
                break;
            case R.id.yaoqing_llt://我的邀请码
                navigate(YQMessageAty.class);
                break;
            case R.id.ll_modifyresume_mine://编辑简历
            case R.id.ll_curr_mine:
                // Users with utype "1" whose job info is incomplete go to the fill-in flow instead
                // of the editor; the cached InfoBean must exist, as it is dereferenced here.
                if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype()) && !UserSession.isJobInfoComplete()) {
                    UserSession.openPerfectInfo(getActivity());
                } else
                    navigate(EditResumeActivity.class);
                break;
            case R.id.ll_invatation_mine://面试邀请
                Bundle invitationExtras = new Bundle();
                // Each count screen receives the label text as "num", so a capped value arrives as
                // the string "999+", not a number.
                invitationExtras.putString("num", tvInvitationCount.getText().toString());
                navigate(InvitationActivity.class,invitationExtras);
                break;
            case R.id.ll_collection_mine://收藏
                Bundle collectionExtras = new Bundle();
                collectionExtras.putString("num", tvCollectionCount.getText().toString());
                navigate(CollectionActivity.class, collectionExtras);
                break;
            case R.id.ll_sent_mine://已投递
                Bundle sentExtras = new Bundle();
                sentExtras.putString("num", tvSentCount.getText().toString());
                navigate(DeliveryAty.class, sentExtras);
                break;
            case R.id.ll_comunication_mine://消息
                Bundle communicationExtras = new Bundle();
                communicationExtras.putString("num", tvCommunicationCount.getText().toString());
                navigate(CommunionAty.class, communicationExtras);
                break;
            case R.id.ll_zone_mine://圈子
                navigate(MzoonActivity.class);
                break;
            case R.id.ll_money_mine://赚更多钱
                navigate(MoneymoreAty.class);
                break;
            // The shop, the tools entry and the tool row all open the prop screen.
            case R.id.rl_shop:
            case R.id.ll_tools_mine:
            case R.id.ll_tool:
                navigate(PropMainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty locally stored background is reapplied on every resume, and the presenter
        // reloads resume data each time.
        if (!StringUtils.isEmpty(SpUtils.getString("tel_login", "minebgimg", ""))) {
            ImageLoader.loadImageWithDrawable(SpUtils.getString("tel_login", "minebgimg", ""), getActivity(), bgImageView.getDrawable(), bgImageView);
        }
        presenter.getMyResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the relay so payloads stop reaching this fragment, and clears the
        // stored background entry using the same key strings that onResume reads.
        MineMessageRelay.setListener((MineMessageListener) null);
        SpUtils.remove(new String[]{"tel_login", "minebgimg", ""});
        super.onDestroy();
    }

    @Override
    public void onMessage(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // optInt yields 0 when result_status is missing, which takes the failure branch.
            int resultStatus = object.optInt("result_status");
            if (resultStatus != 1) {
                // On failure, result_str is shown and the raw status goes to handleLogoutStatus,
                // then the method returns before any view is touched; a missing result_str throws
                // JSONException, which is caught below.
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), object.getString("result_status"));
                return;
            }
            // The data object is read twice: once into MIneBean for display, and once to store its
            // u_info string through setTelLogin.
            MIneBean message = GsonHelper.fromJson(object.getString("data"), MIneBean.class);
            UserSession.setTelLogin(object.getJSONObject("data").getString("u_info"));
            // Counts above 999 are capped in the label: 1000 shows "999+" and 999 shows "999". The
            // communication count below is not capped.
            if (message.getYaoqing() > 999) {
                tvInvitationCount.setText("999+");
            } else {
                tvInvitationCount.setText(String.valueOf(message.getYaoqing()));
            }
            if (message.getShoucang() > 999) {
                tvCollectionCount.setText("999+");
            } else {
                tvCollectionCount.setText(String.valueOf(message.getShoucang()));
            }
            if (message.getToudi() > 999) {
                tvSentCount.setText("999+");
            } else {
                tvSentCount.setText(String.valueOf(message.getToudi()));
            }
            tvCommunicationCount.setText(String.valueOf(message.getJiaoliu()));
            tvToolsCount.setText(String.valueOf("拥有" + message.getDaoju()));
            // is_show 0 means hidden and any other value means online; showResult uses the same
            // mapping.
            if (message.getIs_show() == 0) {
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_hidden),
                        null, null, null);
                tvOnlineStatus.setText("隐身");
            } else {
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_online),
                        null, null, null);
                tvOnlineStatus.setText("在线");
            }



            // The server background applies only when one is sent and no local background is
            // stored; a value not starting with http is treated as a path and prefixed with the
            // site host.
            if (!StringUtils.isEmpty(message.getBackground_img())) {
                if (StringUtils.isEmpty(SpUtils.getString("tel_login", "minebgimg", ""))) {//判断是否已经设置过背景
                    if (message.getBackground_img().startsWith("http")) {
                        ImageLoader.loadImageWithDrawable(message.getBackground_img(), this.getActivity(), bgImageView.getDrawable(), bgImageView);
                    } else
                        ImageLoader.loadImageWithDrawable("http://www.recruit-app.example/" + message.getBackground_img(), this.getActivity(), bgImageView.getDrawable(), bgImageView);
                }
            }
            bgImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    AppNavigator.openMineBackground(MineFragment.this.getActivity(), bundle);
                }
            });
            UInfoBean userinfo = message.getU_info();
            String avatar = userinfo.getAvatar();
              // Loads the avatar from the fresh u_info, then sends an imgfush broadcast through
              // the application instance.
              ImageLoader.loadProductImageTransform(getActivity(), avatar, headImage, R.mipmap.app_icon, 1);
                Intent intent = new Intent();
                intent.setAction("imgfush");
                Zlapp.getInstance().sendBroadcast(intent);

            // Completeness adds 20 for each of five sections flagged "1" in the InfoBean read
            // after setTelLogin, so three flags give 60 and all five give 100.
            int percent = 0;
            WanchengBean restatus = UserSession.getBeanValue("tel_login", InfoBean.class).getWancheng();
            if ("1".equals(restatus.getU_xinxi())) {
                percent += 20;
            }

            if ("1".equals(restatus.getU_zhuangtai())) {
                percent += 20;
            }

            if ("1".equals(restatus.getU_yixiang())) {
                percent += 20;
            }

            if ("1".equals(restatus.getU_gongzuo())) {
                percent += 20;
            }

            if ("1".equals(restatus.getU_jiaoyu())) {
                percent += 20;
            }
            // The amount is kept in hundredths: 1234 becomes 12.34 and shows "12.34元红包", and the
            // pattern drops trailing zeros, so 1200 shows "12". Zero or a negative amount hides
            // the label.
            if (message.getYaoqing_jifen() <= 0) {
                tvRedPacket.setVisibility(View.GONE);
            } else {
                tvRedPacket.setVisibility(View.VISIBLE);

                double sum = message.getYaoqing_jifen();
                sum = sum / 100;
                DecimalFormat df = new DecimalFormat("###################.##");
                tvRedPacket.setText(df.format(sum) + "元红包");
            }
            tvResumePercent.setText("简历完整度" + percent + "%");
            tvUsername.setText(userinfo.getRealname());

            // Refilled in place because the adapter was built over this list object in initData,
            // then the adapter is notified.
            daojuList.clear();
            daojuList.addAll(message.getDaoju_list());
            daojuAdapter.notifyDataSetChanged();

            // The gallery is set up only for a non-null, non-empty picture list.
            if (message.getKongjian_pic() != null && message.getKongjian_pic().size() > 0) {
                setupGallery(getActivity(), message.getKongjian_pic(), rootView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Title and toolbar alpha follow offset y: transparent at y<=0, then scale=y/scrollHeight,
        // so with 200, y=50 gives 0.25, alpha 63.75, truncated to 63, and y=200 gives 255. Beyond
        // the threshold both stay opaque.
        if (y <= 0) {   //设置标题的背景颜色
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb(0, 255, 255, 255));
            toolbarLayout.setBackgroundColor(Color.argb(0, 144, 151, 166));
        } else if (y > 0 && y <= scrollHeight) { //滑动距离不超过阈值时，背景和字体颜色透明度渐变
            float scale = (float) y / scrollHeight;
            float alpha = (255 * scale);
            int value = (int) alpha;
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb(value, 255, 255, 255));
            toolbarLayout.setBackgroundColor(Color.argb(value, 19, 183, 246));
        } else {    //超过阈值后使用不透明颜色
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb(255, 255, 255, 255));
            toolbarLayout.setBackgroundColor(Color.argb(255, 19, 183, 246));
        }
    }

    @Override
    public void showResult(String data) {
        // Updates the online label from an is_show answer; a result_status other than 1 leaves the
        // label unchanged.
        ISshowBean isshowBean = GsonHelper.fromJson(data, ISshowBean.class);
        if (isshowBean.getResult_status() == 1) {
            if (isshowBean.getData().getIs_show() == 0) {
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_hidden),
                        null, null, null);
                tvOnlineStatus.setText("隐身");
            } else {
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_online),
                        null, null, null);
                tvOnlineStatus.setText("在线");
            }
        }
    }

    @Override
    public void showUploadResult(String data) {
        // On success the stored background entry is cleared; otherwise result_str is shown as a
        // toast.
        MsgBean msgBean = GsonHelper.fromJson(data, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            SpUtils.remove(new String[]{"tel_login", "minebgimg", ""});
        } else {
            UiUtils.showToast(msgBean.getResult_str());
        }
    }

    @Override
    public void onMessage2(String data) {
        // Reloads the background from the stored value without the emptiness check that onResume
        // applies.
        ImageLoader.loadImageWithDrawable(SpUtils.getString("tel_login", "minebgimg", ""), getActivity(), bgImageView.getDrawable(), bgImageView);
    }

    TextView tvRedPacket;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    private void initEmptyState() {

    }
}
