/*
 * Shows the "review not passed" screen for a company certification. The integer extra "a", stored
 * in authType, picks both which record to load and where the retry button leads. Mode 0 loads the
 * company detail and retries through CompanyXRenZhengActivity. Any other value loads the history
 * and retries through CompanyBindActivityjz with type 0. Both status callbacks put the reply's
 * about text into msgtext, and fall back to a fixed failure sentence on a non-1 status or a reset.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.mine.rengzheng.ShstatusBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.changecompany.ChangeCompanyPresenter;
import com.dalvivio.zlapp.partjob.part.pre.CompanyBindActivityjz;
import com.dalvivio.zlapp.partjob.part.pre.CompanyXRenZhengActivity;
import com.dalvivio.zlapp.untils.GsonHelper;

public class CompanyRenOverActivityjz extends BaseAty1 implements EnterpriseView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.over_back)
    TextView overBack;
    @BindView(R.id.over_agin)
    TextView overAgin;
    @BindView(R.id.msgtext)
    TextView msgtext;
    /**
     * Read from the "a" extra, defaulting to 0 when the key is absent. 0 selects the detail path,
     * and any other value selects the history path.
     */
    int authType = 0;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Must run first: the @BindView fields stay null until bound, and the next lines use them.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("审核未通过");
        authType = getIntent().getExtras().getInt("a", 0);
        overBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens identity selection and leaves this screen open underneath.
                startActivityPlain(SelectidentityAty.class);
            }
        });
        // The request is sent during initViews, so a reply can only update msgtext after the bind
        // above.
        if (authType == 0) {
            ((ChangeCompanyPresenter) presenter).loadCompanyDetail();
        } else {
            ((ChangeCompanyPresenter) presenter).loadCompanyHistory();
        }

        overAgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authType == 0) {
                    startActivityPlain(CompanyXRenZhengActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    startActivityWithExtras(CompanyBindActivityjz.class, bundle);
                }

                // Runs after either start, so this screen is removed from the back stack in both
                // modes.
                finish();
            }
        });

    }


    protected ChangeCompanyPresenter newPresenter() {
        return new ChangeCompanyPresenter();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showEnterpriseInfo(String result) {
        // Status 1 shows the server's explanation text; any other status shows the fixed failure
        // message.
        ShstatusBean bean = GsonHelper.fromJson(result, ShstatusBean.class);

        if (bean.getResult_status() == 1) {
            msgtext.setText(bean.getData().getAbout());
        } else {
            msgtext.setText("您的认证资料审核未通过");
        }
    }

    @Override
    public void showEnterpriseStatus(String result) {
        // Handled the same way as showEnterpriseInfo, so whichever callback delivers the reply
        // fills msgtext.
        ShstatusBean bean = GsonHelper.fromJson(result, ShstatusBean.class);

        if (bean.getResult_status() == 1) {
            msgtext.setText(bean.getData().getAbout());
        } else {
            msgtext.setText("您的认证资料审核未通过");
        }

    }

    @Override
    public void onReset() {
        // A failed request still leaves a readable message instead of an empty text view.
        msgtext.setText("您的认证资料审核未通过");
    }

    /**
     * These view callbacks have no effect on this screen.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String result) {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_ren_over;
    }

    @Override
    public void initData() {

    }


}
