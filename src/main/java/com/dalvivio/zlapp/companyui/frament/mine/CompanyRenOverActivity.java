/*
 * Tells the user why a verification was rejected and offers two ways out. initViews reads the mode
 * extra, asks the presenter for the matching status and sets up both buttons. The reply reaches
 * showResult or onMessage, which both parse it as a ShstatusBean. On status 1 they put the
 * server's text into msgtext; otherwise they show a fixed rejection message, and onReset does the
 * same.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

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
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.untils.GsonHelper;

/**
 * Shown when the check did not pass. The extra "a" chooses which status is fetched and which
 * screen "retry" opens. With mode 0 it reloads the status and reopens CompanyRenZhengActivity. Any
 * other value calls getBindShStatus and opens CompanyBindActivity with type 0.
 */
public class CompanyRenOverActivity extends BaseAty1 implements UploadView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.over_back)
    TextView overBack;
    @BindView(R.id.over_agin)
    TextView overAgin;
    /**
     * Stays 0 until initViews reads the extra. The retry listener reads it at click time, not when
     * the listener is created.
     */
    int mode = 0;
    @BindView(R.id.msgtext)
    TextView msgtext;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_ren_over;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("审核未通过");

        // getExtras returns null when the intent has no extras, so this screen must be started
        // with a bundle. A bundle without "a" gives mode 0.
        mode = getIntent().getExtras().getInt("a", 0);
        overBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike retry, this leaves the rejection screen in the back stack.
                startActivityPlain(SelectidentityAty.class);
            }
        });
        // Both presenter calls cast to UploadPresenter, which holds only because newPresenter
        // returns one.
        if (mode == 0) {
            ((UploadPresenter) presenter).getCertificationStatus();
        } else {
            ((UploadPresenter) presenter).getBindShStatus();
        }

        overAgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    startActivityPlain(CompanyRenZhengActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    startActivityWithExtras(CompanyBindActivity.class, bundle);
                }
                // Finishing after either launch removes this screen, so pressing back on the next
                // screen does not return here.
                finish();
            }
        });
    }

    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void showResult(String s) {
        ShstatusBean shstatusBean = GsonHelper.fromJson(s, ShstatusBean.class);
        // Only status 1 uses the server's text, taken from data.about, so data must be present in
        // that case. Any other status shows the fixed message.
        if (shstatusBean.getResult_status() == 1) {
            msgtext.setText(shstatusBean.getData().getAbout());
        } else {
            msgtext.setText("您的认证资料审核未通过");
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
        // After a failed request the screen still shows a readable message.
        msgtext.setText("您的认证资料审核未通过");
    }

    @Override
    public void onMessage(String s) {
        // Handled exactly like showResult, so the text is set whichever callback the presenter
        // uses.
        ShstatusBean shstatusBean = GsonHelper.fromJson(s, ShstatusBean.class);
        if (shstatusBean.getResult_status() == 1) {
            msgtext.setText(shstatusBean.getData().getAbout());
        } else {
            msgtext.setText("您的认证资料审核未通过");
        }
    }
}
