package com.dalvivio.zlapp.Personalui.allcircle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.XgMessageReceiver;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.frament.job.CurrpinglunAty;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageListener;
import com.dalvivio.zlapp.Personalui.mzoon.FlowerActivity;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonDeatilAty1;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.allciecle.listmsg.MessageListBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessagelistAty  extends BaseAty1 implements CircleView, MineMessageListener {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.clv_job)
    SuperRecyclerView xRecyclerView;


    MsglistRecyclerAdapter adapter;//xrc  adpter
    int pageIndex = 0; //分页页
    List<MessageListBean.DataBean> messages = new ArrayList<>(); //收到的消息集合
    String messageParam = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagelist;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    //入口activity onccrteat是否需要从里一个activity 跳转进来
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        try {
            if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("huawei")) {
                messageParam = getIntent().getData().getQueryParameter("message");
            }
        } catch (Exception e) {

        }
        if (messageParam != null) {
            XgMessageReceiver.handleCustomContent(currentActivity, messageParam, "", "");
            //处理完消息跳转后关闭当前activity
            baseTopLeftBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 100);
        } else {

            baseTopText1.setText("消息列表");

            sendBroadcast(new Intent("aAllnum"));

            showLoading("");

            LayoutHelper.setupSuperLinearList(MessagelistAty.this, xRecyclerView);
            adapter = new MsglistRecyclerAdapter(this, messages, false);
            xRecyclerView.setAdapter(adapter);
            pageIndex = 0;
            showLoading("");
            ((CirclePresenter) presenter).getKongjianXiaoxi(pageIndex);//请求核心

            xRecyclerView.setLoadingListener(new SuperRecyclerView.OnLoadListener() {
                @Override
                public void onRefresh() {
                    pageIndex = 0;  //从第一页
                    ((CirclePresenter) presenter).getKongjianXiaoxi(pageIndex);//请求核心
                }

                @Override
                public void onLoadMore() {
                    if (pageIndex == 0) {
                        UiUtils.showToast("暂无更多数据");
                        xRecyclerView.finishLoading();
                    } else {
                        ((CirclePresenter) presenter).getKongjianXiaoxi(pageIndex);//请求核心
                    }
                }
            });
            adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int pos) {
                    MessageListBean.DataBean messageListBean = messages.get(pos);
                    Intent i = new Intent();
                    Bundle b = new Bundle();
                    switch (messageListBean.getMtype()) {
                        case 1:
                        case 3:
                        case 7:
                            try {
                                b.putInt("id", Integer.parseInt(messageListBean.getP1()));
                                i.putExtras(b);
                                startActivityWithExtras(MzoonDeatilAty1.class, b);
                            } catch (Exception e) {
                                System.out.println(e.toString());
                            }
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putString("kid", "");
                            i.putExtras(bundle);
                            i.setClass(MessagelistAty.this, FlowerActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            break;
                        case 6:
                            try {
                                b.putString("kongid", "" + messageListBean.getUid());
                                InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                b.putString("userhxid", infoBean.getShenfen_info().getHx_id());
                                b.putString("userhxdid", "");
                                if ("1".equals(infoBean.getUtype())) {
                                    b.putString("userhxdid", "" + messageListBean.getUid());
                                } else if ("2".equals(infoBean.getUtype())) {
                                    b.putString("userhxdid", "" + messageListBean.getP1());
                                }
                                startActivityWithExtras(MzoonActivity.class, b);
                            } catch (Exception e) {
                                System.out.println(e.toString());
                            }
                            break;
                        case 8:
                        case 10:
                        case 12:
                            b.putInt("id", Integer.parseInt(messageListBean.getP1()));
                            AppNavigator.openJobDetail(currentActivity, b);
                            break;
                        case 9:
                        case 11:
                        case 13:
                            b.putInt("id", Integer.parseInt(messageListBean.getP1()));
                            startActivityWithExtras(CurrpinglunAty.class, b);
                            break;
                    }
                }
            });
        }

    }

    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void onLoad() {
        dismissLoading(); // 关闭父类中的弹窗
    }

    @Override
    public void onReset() {
        xRecyclerView.finishLoading();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void showItems(String m) {
        if (pageIndex == 0) { //第一次进入apt  或者下拉刷新 要清集合
            messages.clear();
        }
        xRecyclerView.finishLoading();
        MessageListBean userFlowerBean = GsonHelper.fromJson(m, MessageListBean.class);
        if (userFlowerBean.getResult_status() == 1) {
            if (userFlowerBean.getData() != null)
                messages.addAll(userFlowerBean.getData());
        } else {
            UiUtils.showToast(userFlowerBean.getResult_str());
            UserSession.handleLogoutStatus(MessagelistAty.this, userFlowerBean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(String message) {
    }


    @Override
    public void onLikeResult(String message) {

    }



    @Override
    public void onCancelLikeResult(String result) {

    }


    @Override
    public void onShareResult(String r) {

    }

    @Override
    public void onReportResult(String r) {

    }

    @Override
    public void onUnzanResult(String r) {

    }

    @Override
    public void onFollowResult(String r) {

    }

    @Override
    public void onBlockResult(String r) {

    }

    @Override
    public void onDetailLoaded(String r) {

    }

    @Override
    public void onMessage2(String r) {

    }

    @Override
    public void onRewardResult(String rewardInfo, int code) {
    }

    @Override
    public void onCommentPosted(String comments, int code) {
    }

    /**
     * 删除评论回调
     */
    @Override
    public void onCommentDeleted(String message, int position) {
    }

    /**
     * 删除说说回调
     */
    @Override
    public void onDeleteStatus(String result, int position) {
    }


}
