/*
 * Shows one red packet that is passed in through the Intent: the sender's name and avatar, the
 * packet title and its amount. When a packet is present, tapping the record link opens
 * ChatRedLogAty. The ChatRedView callbacks, initData, onRefresh, onLoad and onClick have empty
 * bodies here, so the screen shows only what the passed-in object holds and issues no requests of
 * its own.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedPresenter;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.chatred.show.DataBean;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;

public class ChatRedDeatilAty  extends BaseAty1 implements ChatRedView{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_red_record)
    TextView tvRedRecord;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red_leaving)
    TextView tvRedLeaving;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private DataBean detailBean;
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatred_de;
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showSubmitResult(String result) {

    }

    @Override
    public void showGrabResult(String result) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showSendResult(String result) {

    }

    @Override
    public void showFailure(String error) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //基本设置
        topBack(llBack);
        // The packet arrives as a Serializable extra under "bean"; a missing extra gives null.
        detailBean= (DataBean) getIntent().getSerializableExtra("bean");
        if (detailBean!=null){
            tvName.setText(detailBean.getRealname());
            // The last argument, 1, is passed unchanged to ImageLoader; its meaning is defined
            // there.
            ImageLoader.loadProductImage(this,detailBean.getAvatar(),imgAvatar,1);
            tvRedLeaving.setText(detailBean.getHb_title());
            // The amount is shown as its default string form, with no formatting to two decimals.
            tvMoney.setText(detailBean.getH_jine()+"");
            tvRedRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is passed to the record screen.
                    startActivityPlain(ChatRedLogAty.class);
                }
            });
        }
        else {
            // Without a packet the fields keep their layout defaults, the record link gets no
            // listener, and only the network error message is shown.
            UiUtils.showNetworkError();
        }
    }

    /**
     * Returned by createPresenter; the presenter is never called in this class.
     */
    protected ChatRedPresenter newPresenter() {
        return new ChatRedPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }


}
