/*
 * Shows one red packet passed in by the launching Intent as a serialized DataBean under the key
 * "bean": the name, avatar, title and amount, plus a record link that opens ChatRedLogAty. Views
 * are bound first and only then is the extra read and copied into them. When the extra is absent,
 * a network-error message appears and the views keep their layout defaults. Every ChatRedView
 * callback here is empty, so nothing is fetched or updated after startup.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedPresenter;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.chatred.show.DataBean;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;

public class ChatRedDeatilmeAty extends BaseAty1 implements ChatRedView {

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, so a subclass that overrides it changes the
        // presenter used here.
        return newPresenter();
    }

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red_leaving)
    TextView tvRedLeaving;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_red_record)
    TextView tvRedRecord;

    /**
     * Set only in initViews from the "bean" extra; it stays null when the extra is absent, and
     * then the else branch runs.
     */
    private DataBean bean;
    @Override
    public void initViews() {
        // Binding has to come before topBack and every setText, because the @BindView fields are
        // still null until this call fills them.
        ButterKnife.bind(this);
        topBack(llBack);

        bean = (DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tvName.setText(bean.getRealname());
            // The trailing 1 is passed through to ImageLoader unchanged; its meaning lies in that
            // helper.
            ImageLoader.loadProductImage(this, bean.getAvatar(), imgAvatar, 1);
            tvRedLeaving.setText(bean.getHb_title());
            tvMoney.setText("红包金额" + bean.getH_jine() + "元，等待对方领取");

            //红包记录
            tvRedRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the record list with no extras; ChatRedLogAty chooses its own starting
                    // year and direction.
                    startActivityPlain(ChatRedLogAty.class);
                }
            });
        } else {
            UiUtils.showNetworkError();
        }


    }

    /**
     * Returns a new ChatRedPresenter on each call.
     */
    protected ChatRedPresenter newPresenter() {
        return new ChatRedPresenter();
    }

    @Override
    public void initData() {

    }

    /**
     * This and the other empty overrides below leave presenter results unhandled on this screen.
     */
    @Override
    public void showResult(String response) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain all six ids bound in ChatRedDeatilmeAty_ViewBinding, since each
        // lookup there is required.
        return R.layout.activity_chatred_dem;
    }

    @Override
    public void onMessage(String msg) {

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
    public void showSubmitResult(String response) {

    }

    @Override
    public void showGrabResult(String response) {

    }

    @Override
    public void showSendResult(String msg) {

    }

    @Override
    public void showFailure(String failureMessage) {

    }
}
