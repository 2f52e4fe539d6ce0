/*
 * Fragment for a company account's "mine" page: it shows the user's avatar, name, counters,
 * verification status, prop list and a background image, and routes taps to other screens.
 * initView binds the views and click handlers. initData registers the fragment with
 * MineMessageRelay, fills the header from the cached "tel_login" UInfoBean and attaches the prop
 * adapter. onResume asks CompanyPresenter for the settings, and the JSON reply comes back through
 * onMessage, which refreshes the page and sets vipStatus, bindFlag and companyId. onClick later
 * reads those three fields to pick a destination, and scrolling fades the toolbar in and out.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.presenter.PersonalView;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.Personalui.frament.mine.DaojuListAdapter;
import com.dalvivio.zlapp.Personalui.frament.mine.DownShareActivity;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageListener;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageRelay;
import com.dalvivio.zlapp.Personalui.money.MoneymoreAty;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.Personalui.yaoqing.YQMessageAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.prop.DaojuListBean;
import com.dalvivio.zlapp.bean.mine.MIneBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.companyui.Enterprise.EnterpriseManageActivity;
import com.dalvivio.zlapp.companyui.Positionmanage.PositionManageActivity;
import com.dalvivio.zlapp.companyui.collection.CollectionActivity;
import com.dalvivio.zlapp.companyui.communion.CommunionAty;
import com.dalvivio.zlapp.companyui.delivery.DeliveryAty;
import com.dalvivio.zlapp.companyui.frament.CompanyPresenter;
import com.dalvivio.zlapp.companyui.interview.InterviewActivity;
import com.dalvivio.zlapp.companyui.person.PersonalManageActivity;
import com.dalvivio.zlapp.companyui.prop.PropMainActivity;
import com.dalvivio.zlapp.custom.GradationScrollView;
import com.dalvivio.zlapp.custom.HorizontalListView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragmentC extends BaseFragment implements PersonalView,
        MineMessageListener,GradationScrollView.ScrollViewListener{

    /**
     * View references are filled in initView from rootView; they are null before that runs.
     */
    private ImageView avatarView;       //头像
    private TextView usernameText;
    private TextView resumePercentText;
    private TextView invitationText;
    private TextView collectionText;
    private TextView sentText;
    private TextView communicationText;
    private TextView toolsExistText;
    private TextView redPacketText;
    private LinearLayout vipLayout;
    private TextView vipMessageText;
    private ImageView vipCloseView;

    private View rootView;

    private RelativeLayout shopLayout;
    private LinearLayout toolLayout;
    private LoadStateListener listener;
    GradationScrollView scrollView;
    LinearLayout extraLayout;
    KenBurnsView backgroundView;
    RelativeLayout toolbar;
    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque; set to 200 in initView.
     */
    int scrollThreshold;
    /**
     * Set only by requestRefresh and never cleared here; initView passes it to setupBackButton.
     */
    boolean refreshRequested;
    HorizontalListView horizonListView;
    DaojuListAdapter adapter;
    /**
     * Backing list for the prop adapter. onMessage refills this same instance, so the adapter
     * keeps pointing at current data.
     */
    List<DaojuListBean> propList = new ArrayList<DaojuListBean>();
    /**
     * Starts at 99, which matches no case in the onClick or dealYaoQingJiLu switches, so taps on
     * the VIP banner and status label do nothing until a successful onMessage sets a real status
     * (0, 1, 5 or 10).
     */
    public int   vipStatus=99;
    /**
     * 0 when the account has a company id, 1 when it doesn't; sent as extra "a" to
     * CompanyRenOverActivity when status is 10.
     */
    int   bindFlag=0;
    /**
     * Company id from the cached or fetched user info; position and staff management only open
     * when it is above 0.
     */
    int   companyId=0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // onResume casts presenter to CompanyPresenter, so any override of newPresenter has to
        // keep returning that type.
        return newPresenter();
    }

    protected CompanyPresenter newPresenter(){
        return new CompanyPresenter();
    }


    @Override
    public void onDestroy() {
        // Unregisters from the relay so replies that arrive after destruction are not delivered to
        // this fragment's views.
        MineMessageRelay.setListener(null);
        // Uses the same "tel_login"/"minebgimg" file and key that onResume and onMessage2 read the
        // custom background from.
        SpUtils.clearAllPrefs("tel_login","minebgimg","");
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself;
        // rootView is kept for every later findViewById.
        rootView=inflater.inflate(getLayoutId(), container, false);
        return  rootView;
    }

    public void requestRefresh() {
        refreshRequested = true;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement LoadStateListener, or attaching fails at once with an
        // IllegalStateException; the cast listener is then handed to setupBackButton in initView.
        if (!(context instanceof LoadStateListener)) {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
        listener = (LoadStateListener) context;
    }

    @Override
    protected void initView() {
        setupBackButton(refreshRequested, rootView, listener, avatarView);
        backgroundView= (KenBurnsView) rootView.findViewById(R.id.iv_bg_mine);
        redPacketText=(TextView) rootView.findViewById(R.id.hong_text) ;
        horizonListView=(HorizontalListView) rootView.findViewById(R.id.horizon_listview);
        vipLayout= (LinearLayout) rootView.findViewById(R.id.llt_mine_vip);
        vipLayout.setOnClickListener(this);
        vipMessageText=(TextView) rootView.findViewById(R.id.msg_mine_vip);
        rootView.findViewById(R.id.ll_setting_mine).setOnClickListener(this);
        vipCloseView=(ImageView) rootView.findViewById(R.id.app_vipclose);


        // This `this` listener is replaced by the anonymous one set on the same id further down,
        // because a view keeps only its last click listener; mfjl_llt taps therefore open
        // SharPositionActivity and never reach onClick.
        rootView.findViewById(R.id.mfjl_llt).setOnClickListener(this);
        rootView.findViewById(R.id.yaoqing_llt).setOnClickListener(this);

        rootView.findViewById(R.id.iv_head_llt).setOnClickListener(this);
        rootView.findViewById(R.id.bottom).setOnClickListener(this);
        rootView.findViewById(R.id.tv_resumepersent_mine).setOnClickListener(this);
        rootView.findViewById(R.id.tv_modifyresume_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_invatation_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_collection_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_sent_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_comunication_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_zone_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_money_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_tools_mine).setOnClickListener(this);
        rootView.findViewById(R.id.iv_fazhiwei).setOnClickListener(this);
        rootView.findViewById(R.id.ll_position_manage_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_company_manage_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_director_manage_mine).setOnClickListener(this);

        toolLayout = (LinearLayout) rootView.findViewById(R.id.ll_tool);
        shopLayout = (RelativeLayout) rootView.findViewById(R.id.rl_shop);
        toolLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);

        avatarView = (ImageView) rootView.findViewById(R.id.iv_head_mine);
        avatarView.setOnClickListener(this);

        usernameText = (TextView) rootView.findViewById(R.id.tv_username_mine);
        resumePercentText = (TextView)rootView.findViewById(R.id.tv_resumepersent_mine);
        invitationText = (TextView) rootView.findViewById(R.id.tv_invitation_mine);
        collectionText = (TextView) rootView.findViewById(R.id.tv_collection_mine);
        sentText = (TextView) rootView.findViewById(R.id.tv_sent_mine);
        communicationText = (TextView) rootView.findViewById(R.id.tv_communication_mine);
        toolsExistText = (TextView) rootView.findViewById(R.id.tv_tools_exist_mine);

        scrollView= (GradationScrollView) rootView.findViewById(R.id.scrollView);
        toolbar = (RelativeLayout)  rootView.findViewById(R.id.toolbar_mine);
        scrollView.setScrollViewListener(this);
        // With 200, the toolbar alpha in onScrollChanged goes linearly from 0 at y=0 to 255 at
        // y=200.
        scrollThreshold = 200;
        vipCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the banner for this view's lifetime; dealYaoQingJiLu makes it visible
                // again for statuses 0, 5 and 10 on the next reply.
                vipLayout.setVisibility(View.GONE);
            }
        });
        rootView.findViewById(R.id.ll_down_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(DownShareActivity.class);
            }
        });
        rootView.findViewById(R.id.ll_curr_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(CurrMessageAty.class);
            }
        });
        rootView.findViewById(R.id.mfjl_llt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(SharPositionActivity.class);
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
        // Relies on shopLayout having been bound in initView.
        applyShopBackground();
        // Registered before any request so that the reply to getMySetting in onResume is delivered to
        // onMessage.
        MineMessageRelay.setListener(this);
        UInfoBean  uInfoBean= UserSession.getBeanValue("tel_login",UInfoBean.class);
        // companyId stays 0 if no "tel_login" bean is stored.
        if(uInfoBean!=null){
            companyId=uInfoBean.getCid();
        }
        adapter=new DaojuListAdapter(getActivity(),propList);
        horizonListView.setAdapter(adapter);
        horizonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Every item opens the same prop screen; position and id are ignored.
                    navigate(PropMainActivity.class);
            }
        });
        UInfoBean bean = UserSession.getBeanValue("tel_login", UInfoBean.class);
        if(bean!=null){
            String  imagpath = bean.getAvatar();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // getActivity() is null when the fragment is detached, and in that case the avatar
            // load is skipped while the name is still set.
            if(getActivity()!=null) {
                ImageLoader.loadProductImageTransform(getActivity(), imagpath, avatarView, R.mipmap.app_icon, 1);
            }
            usernameText.setText(bean.getRealname());
        }
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type=1 is the only extra passed to the background picker.
                Bundle  bundle=new Bundle();
                bundle.putInt("type",1);
                AppNavigator.openMineBackground(getActivity(),bundle);
            }
        });
    }
    private void applyShopBackground() {
        // The decoded bitmap is wrapped and tiled with REPEAT on both axes, so a small image fills
        // the whole shop area; dithering smooths the colour banding.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.app_shop_back1);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bd.setDither(true);
        shopLayout.setBackgroundDrawable(bd);
    }
    private void applyToolBackground() {
        // Same tiling as applyShopBackground, but with the second shop image and toolLayout as the
        // target.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.app_shop_back2);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bd.setDither(true);
        toolLayout.setBackgroundDrawable(bd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cui_mine;
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showUploadResult(String result) {
        // On result_status 1 the stored background value is cleared; any other status shows
        // result_str as a toast.
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            SpUtils.clearAllPrefs("tel_login","minebgimg","");
        } else {
            UiUtils.showToast(msgBean.getResult_str());
        }
    }

    @Override
    public void onClick(View v) {
        // A new Bundle for each tap; only some cases fill it before navigating.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.ll_setting_mine: // 设置
                navigate(SettingActivity.class);
                break;
            // 职位管理
            case R.id.ll_position_manage_mine:
            case R.id.iv_fazhiwei:

                // Without a positive companyId the tap does nothing, with no message to the user.
                if(companyId>0){
                    navigate(PositionManageActivity.class);
                }
                break;
            case R.id.iv_head_mine: // 设置头像
                navigate(TouxiangActivity.class);
                break;
            // 修改资料
            case R.id.tv_modifyresume_mine:
                navigate(PerfepermineAty.class);
                break;
            // 邀请面试
            case R.id.ll_invatation_mine:
                // "num" carries the counter text exactly as displayed, so it can be "999+" rather
                // than a number.
                bundle.putString("num",invitationText.getText().toString());
                navigate(InterviewActivity.class,bundle);
                break;
            // 我的投递
            case R.id.ll_sent_mine:
                bundle.putString("num",sentText.getText().toString());
                navigate(DeliveryAty.class,bundle);
                break;
            // 我的交流
            case R.id.ll_comunication_mine:
                bundle.putString("num",communicationText.getText().toString());
                navigate(CommunionAty.class,bundle);
                break;
            // 我的收藏
            case R.id.ll_collection_mine:

                bundle.putString("num",collectionText.getText().toString());
                navigate(CollectionActivity.class,bundle);
                break;
            // 我的圈子
            case R.id.ll_zone_mine:
                navigate(MzoonActivity.class);
                break;
            // 我的钱包
            case R.id.ll_money_mine:
                navigate(MoneymoreAty.class);
                break;
            case R.id.ll_tool: // 我的工具
            case R.id.ll_tools_mine:
            case R.id.rl_shop:
                 navigate(PropMainActivity.class);
                break;
            case R.id. tv_resumepersent_mine:

                // Routes by verification status: 0 opens verification, 1 the VIP screen, 5 the
                // pending screen and 10 the failure screen with bindFlag. The initial 99 falls to
                // default and does nothing.
                switch (vipStatus) {
                    case 0:
                        navigate(CompanyRenZhengActivity.class);
                        break;
                    case 1://0未认证 5待审核 10失败，重新审核 1已认证
                            navigate(CompanyVipAty.class);
                        break;
                    case 5:
                        navigate(CompanyRenLoadingActivity.class);
                        break;
                    case 10://审核失败弹框
                        bundle.putInt("a", bindFlag);
                        navigate(CompanyRenOverActivity.class, bundle);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.llt_mine_vip:
                // Same routing as the status label except status 1, which opens enterprise
                // management instead of the VIP screen.
                switch (vipStatus){
                    case 0:
                        navigate(CompanyRenZhengActivity.class);
                        break;
                    case 1://0未认证 5待审核 10失败，重新审核 1已认证
                        navigate(EnterpriseManageActivity.class);
                        break;
                    case 5:
                        navigate(CompanyRenLoadingActivity.class);
                        break;
                    case 10://审核失败弹框
                        bundle.putInt("a",bindFlag);
                        navigate(CompanyRenOverActivity.class,bundle);
                        break;
                    default:
                        break;
                }
                break;

            case  R.id.ll_company_manage_mine:
                navigate(EnterpriseManageActivity.class);
                break;
            case  R.id.ll_director_manage_mine:
                // Like position management, this needs a positive companyId.
                if(companyId>0){
                    navigate(PersonalManageActivity.class);
                }
                break;
            case R.id.yaoqing_llt:
                navigate(YQMessageAty.class);
                break;



        }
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
    @Override
    public void onResume() {
        super.onResume();
        // A stored custom background, if any, is applied before the server reply, and it takes
        // precedence because onMessage loads the server image only when nothing is stored.
        if(!StringUtils.isEmpty(SpUtils.getString("tel_login","minebgimg",""))){
            ImageLoader.loadImageWithDrawable(SpUtils.getString("tel_login","minebgimg",""),getActivity(),backgroundView.getDrawable(),backgroundView);
        }
        ((CompanyPresenter) presenter).getMySetting();
    }

    /**
     * Handles the getMySetting reply. Fields updated before a JSONException stays applied; the
     * exception is printed and the rest of the update is skipped.
     */
    @Override
    public void onMessage(String content) {
        try {

            JSONObject object = new JSONObject(content);

            // optInt returns 0 when result_status is missing, so that case takes the error branch.
            if(object.optInt("result_status") == 1) {
                // getString throws JSONException when "data" is absent, and then the catch below
                // is reached before any view changes.
                MIneBean bean = GsonHelper.fromJson(object.getString("data"),MIneBean.class);
                // The server background is used only when the user has no locally stored one.
                if(!StringUtils.isEmpty(bean.getBackground_img()) && StringUtils.isEmpty(SpUtils.getString("tel_login","minebgimg",""))){
                    ImageLoader.loadImageWithDrawable(bean.getBackground_img(),getActivity(),backgroundView.getDrawable(),backgroundView);
                }
                JSONObject  obj = object.getJSONObject("data");
                // The raw u_info JSON text is stored as the cached login bean, which initData
                // reads on the next creation.
                String u_info = obj.getString("u_info");

                UserSession.setTelLogin(u_info);
                // Must run before the later code reads userInfo; it also sets companyId, vipStatus
                // and bindFlag, which onClick uses.
                dealYaoQingJiLu(bean);

                UInfoBean userInfo = bean.getU_info();
                String  imagpath = userInfo.getAvatar();
                ImageLoader.loadProductImageTransform(getActivity(),imagpath,avatarView,R.mipmap.app_icon,1);
                Intent intent=new Intent();
                // Broadcast with action "imgfush" through the application context, so receivers
                // outside this fragment learn that the avatar was reloaded.
                intent.setAction("imgfush");
                Zlapp.getInstance().sendBroadcast(intent);
                usernameText.setText(userInfo.getRealname());

                // The gallery is built only for a non-empty list; with an empty or null list the
                // views keep whatever they showed before.
                if(bean.getKongjian_pic()!=null&&bean.getKongjian_pic().size()>0){
                    setupGallery(getActivity(),bean.getKongjian_pic(),rootView);
                }
                // Clear then addAll on the same list, followed by notifyDataSetChanged, so the
                // horizontal list shows exactly the new props.
                propList.clear();
                propList.addAll(bean.getDaoju_list());
                adapter.notifyDataSetChanged();
            } else {
                // result_str is shown and the status, as text, is passed on for logout handling.
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理邀请人数，收藏数，投递数，交流数
     * @param bean
     */
    private void dealYaoQingJiLu(MIneBean bean){
        // Counts above 999 are capped: 1000 shows "999+", while 999 shows "999". The communication
        // count below has no cap.
        if(bean.getYaoqing() > 999){
            invitationText.setText("999+");
        } else {
            invitationText.setText(String.valueOf(bean.getYaoqing()));
        }

        if(bean.getShoucang() > 999){
            collectionText.setText("999+");
        } else {
            collectionText.setText(String.valueOf(bean.getShoucang()));
        }

        if(bean.getToudi() > 999){
            sentText.setText("999+");
        } else {
            sentText.setText(String.valueOf(bean.getToudi()));
        }


        communicationText.setText(String.valueOf(bean.getJiaoliu()));

        // Prefixes the owned prop count with the label text, e.g. 3 gives "拥有3".
        toolsExistText.setText(String.valueOf("拥有"+bean.getDaoju()));
        // Taken from the fetched u_info, so it replaces the value read from the cache in initData.
        companyId=bean.getU_info().getCid();
        // 0-未认证     1--已认证     5--待审核     10--审核失败

        if(bean.getU_info().getCid()>0){
            // With a company, status comes from sh_status and bindFlag is 0; without one, status
            // comes from u_info's c_bind and bindFlag is 1.
            vipStatus= bean.getSh_status();
            bindFlag=0;

        }else {
            bindFlag=1;
            vipStatus=bean.getU_info().getC_bind();
        }
        // The points value is divided by 100 and formatted with at most two decimals and no
        // trailing zeros: 1250 becomes "12.5元红包" and 1200 becomes "12元红包". A value of 0 or less
        // hides the label.
        if (bean.getYaoqing_jifen() > 0) {
            redPacketText.setVisibility(View.VISIBLE);
            double price = bean.getYaoqing_jifen() / 100.0;
            DecimalFormat df = new DecimalFormat("###################.##");
            redPacketText.setText(df.format(price) + "元红包");
        }else
        {
            redPacketText.setVisibility(View.GONE);
        }

        // Status 1 hides the banner; 0, 5 and 10 show it with their own texts. Any other value
        // leaves the texts and the banner as they were.
        switch (vipStatus){
            case 0:
                resumePercentText.setText("");
                resumePercentText.setText("免费认证享VIP福利");
                vipMessageText.setText("提交资料后可发布20个职位");
                vipLayout.setVisibility(View.VISIBLE);
                break;
            case 1://0未认证 5待审核 10失败，重新审核 1已认证
                resumePercentText.setText("");
                resumePercentText.setText("已认证VIP");
                vipMessageText.setText("");
                // WRAP_CONTENT for both dimensions, so the label shrinks to its text.
                resumePercentText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                vipLayout.setVisibility(View.GONE);
                break;
            case 5:
                resumePercentText.setText("");
                resumePercentText.setText("免费认证审核中");
                vipMessageText.setText("查看审核状态");
                vipLayout.setVisibility(View.VISIBLE);
                break;
            case 10://审核失败弹框
                resumePercentText.setText("");
                resumePercentText.setText("VIP认证失败");
                vipMessageText.setText(" 认证失败,重新提交审核资料！");
                resumePercentText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                vipLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }
    /**
     * @param y
     *            实时滚动的距离
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // 上下滑动改变颜色主要修改此处
        if (y <= 0) {
            ((TextView)rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb(0, 0xff, 0xff,0xff));
            // Fully transparent text and toolbar at or above the top.
            toolbar.setBackgroundColor(Color.argb(0, 0x90, 0x97,0xa6));
        } else if (y > 0 && y <= scrollThreshold) {
            // Alpha grows in proportion to the scroll: y=50 gives scale 0.25 and alpha 63.75, cast
            // to 63; y=200 gives 255.
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb((int) alpha, 0xff, 0xff,0xff));
            // The colour stays the same, and only its alpha follows the scroll.
            toolbar.setBackgroundColor(Color.argb((int) alpha, 0x13, 0xb7,0xf6));
        } else {
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb(0xff, 0xff, 0xff,0xff));
            // Past the threshold both stay fully opaque, so scrolling further changes nothing.
            toolbar.setBackgroundColor(Color.argb(0xff, 0x13, 0xb7,0xf6));
        }

    }
    @Override
    public void onMessage2(String msg) {
        // Reloads the background from the stored value with no empty check, unlike onResume, which
        // checks first.
        ImageLoader.loadImageWithDrawable(SpUtils.getString("tel_login","minebgimg",""),getActivity(),backgroundView.getDrawable(),backgroundView);

    }
}
