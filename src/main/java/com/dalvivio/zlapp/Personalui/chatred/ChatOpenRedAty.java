/*
 * Shows a red packet passed in the launching Intent and asks the presenter to grab it when the
 * open button is tapped. initViews reads a serializable DataBean under the "bean" extra, fills the
 * name, avatar and title views, and wires the button to ChatRedPresenter.grabRedPacket with the
 * bean's hash key and id. Replies reaching onMessage are parsed as MsgBean. A result_status of 1
 * opens ChatRedDeatilAty with the same bean, broadcasts the "redopen" action and closes this
 * screen. Any other status shows the server's message and passes the status to the logout handler.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedPresenter;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.chatred.show.DataBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

public class ChatOpenRedAty extends BaseAty1 implements ChatRedView {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red_leaving)
    TextView tvRedLeaving;
    @BindView(R.id.btn_chai)
    View btnChai;

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;



    /**
     * Set in initViews from the "bean" extra and reused by onMessage to hand the same bean to the
     * detail screen.
     */
    private DataBean dataBean;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter is built through newPresenter. A subclass that overrides newPresenter
        // changes the presenter, and it must remain a ChatRedPresenter for the cast in the click
        // handler.
        return newPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_chatred_open;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        topBack(ivTopBack);
        dataBean = (DataBean) getIntent().getSerializableExtra("bean");
        // Without a bean the button gets no listener, so no grab can be sent and only the network
        // error is shown.
        if(null!=dataBean){
            tvName.setText(dataBean.getRealname());
            ImageLoader.loadProductImage(this,dataBean.getAvatar(),imgAvatar,1);
            tvRedLeaving.setText(dataBean.getHb_title());
            btnChai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatRedPresenter) presenter).grabRedPacket(dataBean.getHash_key(),dataBean.getHb_id());
                }
            });
        }else
            UiUtils.showNetworkError();
    }

    @Override
    public void initData() {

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
    public void onMessage(String message) {
        MsgBean msgBean = GsonHelper.fromJson(message, MsgBean.class);
        // Only status 1 counts as success. On any other status the server's message is shown, then
        // the number is turned into a string for handleLogoutStatus, e.g. 0 becomes "0".
        if (msgBean.getResult_status() == 1) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("bean",dataBean);
            startActivityWithExtras(ChatRedDeatilAty.class,bundle);
            Intent intent=new Intent();
            intent.setAction("redopen");
            sendBroadcast(intent);
            // finish comes last, after the detail screen is started and the broadcast sent, so
            // this screen leaves the back stack once the detail screen is open.
            finish();
        }else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this,msgBean.getResult_status()+"");
        }
    }

    protected ChatRedPresenter newPresenter() {
        return new ChatRedPresenter();
    }
    @Override
    public void onReset() {
        // Every failure reported through onReset shows the same generic network error, whatever
        // the cause.
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showSubmitResult(String json) {

    }


    @Override
    public void showGrabResult(String json) {

    }

    @Override
    public void showSendResult(String json) {

    }

    @Override
    public void showFailure(String json) {

    }
}
