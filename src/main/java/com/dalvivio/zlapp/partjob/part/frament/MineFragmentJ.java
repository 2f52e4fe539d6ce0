/*
 * Runs a "mine" screen with profile counters, a verification status label, a list of the user's
 * posted jobs, and a toolbar that fades in while the page scrolls. initView looks up and wires the
 * views, and initData fills the name and avatar from the stored session and registers with
 * MineMessageRelay. onResume asks the PartJobPresenter for company data and the job list. Replies
 * come back through onMessage, which sets the counters, verifyStatus and cidFlag, and through
 * showResult, which refills dataList. Every later callback reads the view fields that initView
 * assigns, so initView has to run first.
 */
package com.dalvivio.zlapp.partjob.part.frament;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.Personalui.frament.mine.DownShareActivity;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageListener;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageRelay;
import com.dalvivio.zlapp.Personalui.minebg.MIneBgAty;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.Personalui.setting.SettingActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.FPART.mine.MListBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mine.MIneBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.companyui.frament.mine.CompanyRenLoadingActivity;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.GradationScrollView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.partjob.part.frament.mine.CommunionAtyJ;
import com.dalvivio.zlapp.partjob.part.frament.mine.CompanyRenOverActivityjz;
import com.dalvivio.zlapp.partjob.part.frament.mine.CompanyVipAtyJz;
import com.dalvivio.zlapp.partjob.part.frament.mine.DelpartActivity;
import com.dalvivio.zlapp.partjob.part.frament.mine.FaeditwpartAty;
import com.dalvivio.zlapp.partjob.part.frament.mine.FawpartAty;
import com.dalvivio.zlapp.partjob.part.frament.mine.coll.CollectionActivityJ;
import com.dalvivio.zlapp.partjob.part.frament.mine.devlive.DeliveryAtyJ;
import com.dalvivio.zlapp.partjob.part.pre.CompanyXRenZhengActivity;
import com.dalvivio.zlapp.partjob.part.pre.UserInfoaty;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragmentJ extends BaseFragment implements MineMessageListener,GradationScrollView.ScrollViewListener,PartJobView {

    GradationScrollView scrollView;
    KenBurnsView bgView;

    RelativeLayout toolbar;
    CustomListview listView;



    /**
     * Adapter over dataList; its anonymous subclass in initView renders each row with a
     * ViewHolder.
     */
    BaseListAdapter2<MListBean.DataBeanX.DataBean> adapter;


    /**
     * Passed to setupBackButton in initView, so markReady only has an effect if it is called
     * before initView runs.
     */
    boolean ready;
    LinearLayout contentLayout;
    int toolbarHeight;
    private View rootView;
    private ImageView avatarView;
    private TextView usernameView;
    private TextView resumePercentView;
    private TextView communicationView;
    private TextView sentView;

    private TextView collectionView;
    private TextView toolsExistView;
    /**
     * Backing list for the adapter. showResult clears and refills it in place rather than
     * reassigning it, so the list handed to the adapter at construction stays the one being
     * changed.
     */
    List<MListBean.DataBeanX.DataBean>dataList=new ArrayList<>();

    private LoadStateListener listener;
    private LinearLayout vipLayout;
    private TextView vipMsgView;
    /**
     * Starts at 99, which matches no case in the status-label click handler, so tapping the label
     * does nothing until onMessage stores a real status.
     */
    public int verifyStatus=99;
    Unbinder unbinder;
    /**
     * Set from the server's jz_cid in onMessage: 0 when the id is positive, 1 otherwise. For
     * status 10 it is forwarded as extra "a".
     */
    int cidFlag=0;
    int jzCid=0;

    /*  cidFlag: 0表示编辑  1表示创建*/

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates so that a subclass can override createPartJobPresenter; onResume casts
        // presenter to PartJobPresenter, so any override must still return that type.
        return createPartJobPresenter();
    }

    protected PartJobPresenter createPartJobPresenter() {
        return  new PartJobPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(),container,false);
        // Kept so that onDestroyView can release the bindings when the view is torn down.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void markReady() {
        ready = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement LoadStateListener; any other host fails at attach
        // time instead of later.
        if (context instanceof LoadStateListener) {
            listener = (LoadStateListener) context;
        } else {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
    }

    @Override
    protected void initView() {
        setupBackButton(ready,rootView,listener,avatarView);
        vipLayout= (LinearLayout) rootView.findViewById(R.id.llt_mine_vip);
        vipLayout.setOnClickListener(this);
        vipMsgView= (TextView) rootView.findViewById(R.id.msg_mine_vip);
        bgView= (KenBurnsView) rootView.findViewById(R.id.iv_bg_mine);
        rootView.findViewById(R.id.ll_setting_mine).setOnClickListener(this);
        rootView.findViewById(R.id.iv_head_llt).setOnClickListener(this);
        rootView.findViewById(R.id.ll_curr_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_modifyresume_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_collection_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_sent_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_comunication_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_zone_mine).setOnClickListener(this);
        avatarView= (ImageView) rootView.findViewById(R.id.iv_head_mine);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TouxiangActivity.class);
            }
        });

        listView= (CustomListview) rootView.findViewById(R.id.wpart_listview);
        usernameView= (TextView) rootView.findViewById(R.id.tv_username_mine);
        resumePercentView= (TextView) rootView.findViewById(R.id.tv_resumepersent_mine);
        collectionView= (TextView) rootView.findViewById(R.id.tv_collection_mine);
        sentView= (TextView) rootView.findViewById(R.id.tv_sent_mine);
        communicationView= (TextView) rootView.findViewById(R.id.tv_communication_mine);
        toolsExistView= (TextView) rootView.findViewById(R.id.tv_tools_exist_mine);
        scrollView = (GradationScrollView) rootView.findViewById(R.id.scrollView);
        toolbar = (RelativeLayout) rootView.findViewById(R.id.toolbar_mine);
        scrollView.setScrollViewListener(this);
        // Scroll distance, in the same units as y in onScrollChanged, over which the toolbar goes
        // from transparent to opaque.
        toolbarHeight = 200;
        resumePercentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // Chooses the target from the last status stored by onMessage. Status 0 opens the
                // verification form with type 0, 1 opens the VIP page, 5 opens the pending-review
                // page, and 10 opens the failed page with cidFlag. Any other value, including the
                // initial 99, opens nothing.
                switch (verifyStatus){
                    case 0:
                        bundle.putInt("type", 0);
                        openActivity(CompanyXRenZhengActivity.class, bundle);
                        break;
                    case 1:
                        openActivity(CompanyVipAtyJz.class);
                        break;
                    case 5:
                        openActivity(CompanyRenLoadingActivity.class);
                        break;
                    case 10:
                        bundle.putInt("a", cidFlag);
                        openActivity(CompanyRenOverActivityjz.class,bundle);
                        break;
                }
            }
        });
        //我的界面跳转到下载分享界面
        rootView.findViewById(R.id.ll_down_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(DownShareActivity.class);
            }
        });
        adapter=new BaseListAdapter2<MListBean.DataBeanX.DataBean>(getActivity(),dataList){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Standard row recycling: a fresh row is inflated and its holder is stored as the
                // tag, and a recycled row reuses the holder found in its tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_partmine_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                MListBean.DataBeanX.DataBean bean=items.get(position);
                holder.tvPayMoney.setText(bean.getPay_num());
                holder.tvName.setText(bean.getTitle());
                    holder.tv_classname.setText(bean.getClass_name());
                    // Maps the one-letter pay type to a unit label. For example, "d" with pay_num
                    // "150" shows "150" beside "元/天". A null or unrecognised type leaves the label
                    // empty.
                    String payType=bean.getPay_type();
                    String type="";
                    if ("h".equals(payType)){
                        type="元/小时";
                    }else if ("d".equals(payType)){
                        type="元/天";
                    }else if ("m".equals(payType)){
                        type="元/月";
                    }else if ("c".equals(payType)){
                        type="元/每次";
                    }
                    holder.tvPayType.setText(type);



                return convertView;
            }
        };


        // The list is still empty at this point; rows appear once showResult fills dataList.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Hands the tapped job bean to the edit screen as a Serializable extra.
                bundle.putSerializable("bean",dataList.get(position));
                openActivity(FaeditwpartAty.class,bundle);
            }
        });
       rootView.findViewById(R.id.delect).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               openActivity(DelpartActivity.class);
           }
       });
    }

    @Override
    protected void initData() {
        MineMessageRelay.setListener(this);
        // Profile cached in the session under "tel_login". When nothing is stored, the avatar and
        // name stay as they are until onMessage fills them.
        UInfoBean bean1=UserSession.getBeanValue("tel_login",UInfoBean.class);
        if (bean1 != null) {
            final String avatar = bean1.getAvatar();
            // The load is posted so that it runs after avatarView has been attached, not during
            // setup.
            avatarView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadProductImageTransform(getActivity(), avatar, avatarView, R.mipmap.app_icon, 1);
                }
            });


            usernameView.setText(bean1.getRealname());

        }
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MIneBgAty.class);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only the ids listed here navigate. Any other view wired to this listener falls to
        // default and does nothing.
        switch (v.getId()){
            case R.id.ll_setting_mine:
                openActivity(SettingActivity.class);
                break;
            case  R.id.ll_curr_mine:
            openActivity(FawpartAty.class);
                break;
            case R.id.ll_modifyresume_mine:
                openActivity(UserInfoaty.class);
                break;
            case R.id.ll_collection_mine:
                Bundle bundle=new Bundle();
                // The count is passed as the label's text, so a count capped by onMessage arrives
                // as "999+" rather than a number.
                bundle.putString("num",collectionView.getText().toString());
                openActivity(CollectionActivityJ.class,bundle);
                break;
            case R.id.ll_sent_mine:
                Bundle bundle1=new Bundle();
                bundle1.putString("num",sentView.getText().toString());
                openActivity(DeliveryAtyJ.class,bundle1);
                break;
            case R.id.ll_comunication_mine:
                Bundle bundle2=new Bundle();
                bundle2.putString("num",communicationView.getText().toString());
               openActivity(CommunionAtyJ.class,bundle2);
                break;
            case R.id.ll_zone_mine:
                openActivity(MzoonActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both presenter requests and the focus changes share one try. Any exception is dropped,
        // and the steps after the failing one are skipped.
        try {

            ((PartJobPresenter)presenter).getJzMyCompany();
            ((PartJobPresenter)presenter).getJzCompanyJobList("");
            // Focus is moved onto the avatar and taken off the list.
            avatarView.setFocusable(true);
            listView.setFocusable(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so the relay stops delivering messages to a fragment that is going
        // away.
        MineMessageRelay.setListener(null);
        // Clears the locally chosen background. On the next load, onMessage may then apply the
        // server's background_img, because it only does so while this preference is empty.
        SpUtils.clearPrefs("tel_login", "minebgimg", "");
        super.onDestroy();
    }

    @Override
    public void onMessage(String text) {
        try {
            JSONObject jsonObject=new JSONObject(text);
            // Only status 1 updates the screen. For any other status, result_str is shown as a
            // toast and the status string goes to the logout handler.
            if (jsonObject.optInt("result_status")==1) {
                MIneBean bean = GsonHelper.fromJson(jsonObject.getString("data"), MIneBean.class);
                // Stores the whole data object and its u_info part in the session; initData later
                // reads the profile from there.
                UserSession.setLoginJz(jsonObject.getString("data"));
                UserSession.setTelLogin(jsonObject.getJSONObject("data").getString("u_info"));
                // Collection and sent counts are capped for display, so 1200 shows "999+" and 999
                // shows "999". The communication count is written uncapped.
                if (bean.getShoucang()>999){
                    collectionView.setText("999+");
                }else {
                    collectionView.setText(String.valueOf(bean.getShoucang()));
                }
                if (bean.getToudi()>999){
                    sentView.setText("999+");
                }else {
                    sentView.setText(String.valueOf(bean.getToudi()));
                }
                communicationView.setText(String.valueOf(bean.getJiaoliu()));
                // Applies the server background only when one is given and the user has no locally
                // chosen one. A value starting with "http" is used as is; any other value is
                // treated as a path on the app's server.
                if (!StringUtils.isEmpty(bean.getBackground_img())&&StringUtils.isEmpty(SpUtils.getPref("tel_login","minebgimg",""))){
                    if (bean.getBackground_img().startsWith("http")){
                        ImageLoader.loadImageWithDrawable(bean.getBackground_img(),getActivity(),bgView.getDrawable(),bgView);
                    }else {
                        ImageLoader.loadImageWithDrawable("http://www.jobapp.example/" + bean.getBackground_img(),getActivity(),bgView.getDrawable(),bgView);

                    }
                }
                bgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivity(MIneBgAty.class);
                    }
                });

              final   String avatar = bean.getU_info().getAvatar();

                ImageLoader.loadProductImageTransform(getActivity(), avatar, avatarView, R.mipmap.app_icon, 1);
                //验证状态
                verifyStatus=bean.getU_info().getJz_c_sh_status();
                jzCid=bean.getU_info().getJz_cid();

                if (bean.getU_info().getJz_cid()>0){
                    cidFlag=0;
                }else {
                    cidFlag=1;
                }

               switch (verifyStatus){
                   case 0:
                       //免费认证
                       resumePercentView.setText("");
                       resumePercentView.setText("免费认证享VIP福利");
                       vipMsgView.setText("提交资料后可发布20个职位");
                       vipLayout.setVisibility(View.VISIBLE);
                       break;
                   case 1:
                       //认证成功
                       resumePercentView.setText("");
                       resumePercentView.setText("已认证VIP");
                       vipMsgView.setText("");
                       // For statuses 1 and 10 the label is resized to wrap its text. Statuses 0
                       // and 5 keep whatever layout params it already has.
                       resumePercentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                       vipLayout.setVisibility(View.GONE);
                       break;
                   case 5:
                       //免费认证审核中
                       resumePercentView.setText("");
                       resumePercentView.setText("免费认证审核中");
                       vipMsgView.setText("查看审核状态");
                       vipLayout.setVisibility(View.VISIBLE);
                       break;
                   case 10:
                       //认证失败
                       resumePercentView.setText("");
                       resumePercentView.setText("VIP认证失败");
                       vipMsgView.setText(" 认证失败,重新提交审核资料！");
                       resumePercentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                       vipLayout.setVisibility(View.VISIBLE);
                       break;
               }


            }else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(),jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }






    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Fades the title and toolbar with scroll position y. At y ≤ 0 both are fully transparent.
        // Between 0 and toolbarHeight alpha is 255·y/toolbarHeight, so y = 100 with height 200
        // gives scale 0.5, alpha 127.5, which becomes 127. Past toolbarHeight both are fully
        // opaque.
        if (y <= 0) {   //设置标题的背景颜色
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb(0, 255, 255, 255));
            // At zero alpha the RGB values here do not show; from the middle branch on, the
            // toolbar uses the other RGB value.
            toolbar.setBackgroundColor(Color.argb(0, 144, 151, 166));
        } else if (y > 0 && y <= toolbarHeight) { //滑动距离小于toolbarHeight时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / toolbarHeight;
            float alpha = (255 * scale);
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb((int)alpha, 255, 255, 255));
            toolbar.setBackgroundColor(Color.argb((int) alpha, 19, 183, 246));
        } else {    //超出toolbarHeight后设置普通颜色
            ((TextView) rootView.findViewById(R.id.base_top_text1)).setTextColor(Color.argb(255, 255, 255, 255));
            toolbar.setBackgroundColor(Color.argb(255, 19, 183, 246));
        }
    }



    @Override
    public void showResult(String result) {
        // On status 1 the job list is replaced entirely by the server's list. Otherwise the
        // message is shown, and the numeric status is turned into a string, so 2 becomes "2", for
        // the logout handler.
        MListBean bean= GsonHelper.fromJson(result,MListBean.class);
        if (bean.getResult_status()==1){
            dataList.clear();
            dataList.addAll(bean.getData().getData());
            adapter.notifyDataSetChanged();
        }else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(getActivity(),""+ bean.getResult_status());
        }
    }

    /**
     * This and the following PartJobView callbacks are left empty; this screen reacts only to
     * showResult and showJobClassList.
     */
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
    public void showJobDetail(String jsonData) {

    }

    @Override
    public void showFavoriteJobs(String jsonData) {

    }

    @Override
    public void showFavoriteRemoved(String jsonData) {

    }

    @Override
    public void showSubmitResult(String jsonData) {

    }

    @Override
    public void showChatResult(String jsonData) {

    }

    @Override
    public void showApplicationList(String jsonData) {

    }

    @Override
    public void showRedPacket(String jsonData) {

    }



    @Override
    public void showJobClassList(String jsonJobList) {
        // Parses a status-only reply. On success it clears the locally chosen background
        // preference, the same one onDestroy clears, so the server background can be applied
        // again.
        MsgBean bean=GsonHelper.fromJson(jsonJobList,MsgBean.class);
        if (bean.getResult_status()==1){
            SpUtils.clearPrefs("tel_login", "minebgimg", "");
        }else {
            UiUtils.showToast(bean.getResult_str());
        }

    }

    @Override
    public void onMessage2(String text) {
        // text is used as the background image location and loaded into bgView; the current
        // drawable is passed along to the loader.
        ImageLoader.loadImageWithDrawable(text,getActivity(),bgView.getDrawable(),bgView);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; this expects onCreateView to have run and
        // bound the fragment.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partmine;
    }

    /**
     * Holds the views of one list row. They are filled by ButterKnife.bind, which looks up the
     * binding class named after this holder and assigns each annotated field by its id.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_classname)
        TextView tv_classname;
        @BindView(R.id.edit_llt)
        LinearLayout edit_llt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
