/*
 * Shows one red packet passed in through the Intent as a Serializable "bean": the sender's name
 * and avatar, the title, the amount and a status line. The status reads as claimed when h_status
 * is 1 and as expired for any other value. When a packet is present, the record link opens
 * ChatRedLogAty. The ChatRedView callbacks and the lifecycle hooks initData, onRefresh, onLoad and
 * onClick are empty, so nothing is loaded beyond the passed-in object.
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

public class ChatRedDeatilHAty extends BaseAty1 implements ChatRedView {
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
    /**
     * Holds the claimed or expired text chosen in initViews.
     */
    @BindView(R.id.msg_status)
    TextView msg_status;
    private DataBean detailBean;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatred_deh;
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
        // A missing extra gives null and falls through to the network error branch.
        detailBean = (DataBean) getIntent().getSerializableExtra("bean");
        if (detailBean != null) {
            tvName.setText(detailBean.getRealname());
            // The trailing 1 is passed unchanged to ImageLoader, which defines its meaning.
            ImageLoader.loadProductImage(this, detailBean.getAvatar(), imgAvatar, 1);
            tvRedLeaving.setText(detailBean.getHb_title());
            // The amount is shown through default string conversion, without rounding.
            tvMoney.setText(detailBean.getH_jine() + "");
            // Only status 1 counts as claimed; every other value, including 0 or an unknown code,
            // shows the expired text.
            if (detailBean.getH_status() == 1) {
                msg_status.setText("红包已领取");
            } else {
                msg_status.setText("红包已过期");
            }
            tvRedRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record screen is opened without extras.
                    startActivityPlain(ChatRedLogAty.class);
                }
            });
        } else {
            // Without a packet, the status line and the other fields keep their layout text and
            // the record link stays inactive.
            UiUtils.showNetworkError();
        }
    }

    /**
     * Returned by createPresenter; no presenter method is called from this screen.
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
