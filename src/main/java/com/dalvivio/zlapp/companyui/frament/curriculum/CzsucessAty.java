/*
 * Shows the result of a resume purchase. initViews reads the order passed in the intent, shows how
 * many resumes were bought and the amount, and adds the bought count to the company view count in
 * the stored login info. The tvOk button closes the app's temporary activities and then this one.
 * TuiGuangPresenter is created through newPresenter, and onClick and every MessageView2 callback
 * are left empty.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.payorder.VerifyOrderBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UserSession;

public class CzsucessAty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    VerifyOrderBean verifyOrder;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Must run before any view field is touched: it fills text, tvPhone and tvOk from this
        // activity's views.
        ButterKnife.bind(this);
        text.setText("");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the temporary activities tracked by the app singleton, then finishes this
                // screen.
                Zlapp.getInstance().finishTempActivities();
                finish();
            }
        });
        // The launching intent must carry the order as a Serializable under the key "bean".
        verifyOrder = (VerifyOrderBean) getIntent().getSerializableExtra("bean");
        // E.g. a resume_sl of 10 shows 购买简历10份.
        text.setText("购买简历" + verifyOrder.getData().getResume_sl() + "份");
        UInfoBean infoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
        // Reads the session's "tel_login" value, adds to its count and writes it back as JSON: a
        // stored count of 5 plus 10 bought is saved as 15.
        infoBean.setCompany_view_count(infoBean.getCompany_view_count() + verifyOrder.getData().getResume_sl());
        UserSession.setTelLogin(GsonHelper.getGson().toJson(infoBean));
        if (verifyOrder != null) {
            // E.g. a jine of 30 shows "30元".
            tvPhone.setText(verifyOrder.getData().getJine() + "元");
        } else {
            tvPhone.setText(0.0 + "元");
        }

    }

    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgczsucceaty;
    }

    @Override
    public void onClick(View view) {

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
    public void onMessage(String msg) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showList(String result) {
    }

    @Override
    public void showDetail(String response) {
    }
}
