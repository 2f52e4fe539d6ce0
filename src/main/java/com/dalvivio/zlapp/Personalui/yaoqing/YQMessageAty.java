/*
 * Shows the invite-friends screen: a web page of invite information plus rows for the reward
 * amount, the user's invite code and the count of invited users. initViews wires the row clicks,
 * configures the WebView and loads the page once. Every onResume asks the InvitePresenter for the
 * invite data, and onMessage parses that JSON into a YqBean and fills the rows. The parsed data is
 * kept in dataBean for the invite-code screen. When YqaddAty finishes with result code 100,
 * onActivityResult fetches the data again so a newly bound code shows up.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.Personalui.yaoqing.invite.InvitePresenter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.yqmessage.YqBean;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.DecimalFormat;

public class YQMessageAty extends BaseAty1 implements ProfileView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView base_top_text2;
    @BindView(R.id.yqhb_text)
    TextView yqhbText;
    @BindView(R.id.yqhb_llt)
    LinearLayout yqhbLlt;
    @BindView(R.id.wdyqm_text)
    TextView wdyqmText;
    @BindView(R.id.wdyqm_llt)
    LinearLayout wdyqmLlt;
    @BindView(R.id.yyq_text)
    TextView yyqText;
    @BindView(R.id.yyq_llt)
    LinearLayout yyqLlt;
    @BindView(R.id.view)
    LinearLayout view;

    @BindView(R.id.webview)
    WebView wv;
    /**
     * Only onLoad sets this, and nothing clears it, so onRefresh shows the loading indicator only
     * before the first load completes.
     */
    boolean loaded = false;
    /**
     * Stays null until a successful response that carries data, which is why the invite-code row
     * checks it before opening YqmAty.
     */
    YqBean.DataBean dataBean = null;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // onResume and onActivityResult cast presenter to InvitePresenter, so they rely on the
        // object returned here being of that type.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yqmessageaty;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onReset() {
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("邀请好友");
        // INVISIBLE rather than GONE keeps the top-right slot's space. onMessage only reveals it
        // when the server sets show_menu to 1.
        base_top_text2.setVisibility(View.INVISIBLE);
        base_top_text2.setText("填写邀请码");


        yqhbLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(YqhbAty.class);
            }
        });
        wdyqmLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the data has arrived are ignored. After that, YqmAty receives the
                // bean as a Serializable extra under the key "bean".
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    startActivityWithExtras(YqmAty.class, bundle);
                }

            }
        });

        yyqLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(YqjlAty.class);
            }
        });
        wv.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
        wv.getSettings().setPluginState( WebSettings.PluginState.ON );//支持插件
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
                wv.getSettings().setAllowFileAccess(false); // 不允许访问文件
        wv.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认编码
        wv.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wv.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        wv.getSettings().setLoadWithOverviewMode(true); // 设置WebView是否使用预览模式加载界面。
        wv.getSettings().setTextZoom(100);//设置默认字体大小
        // The page loads once here, and no code in this class reloads it. Only the native rows
        // below are refreshed when the screen resumes.
        wv.loadUrl("http://www.app.example/web/yaoqing_info.aspx");

    }

    protected InvitePresenter newPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showProfileUpdated(String result) {

    }

    @Override
    public void showPasswordUpdated(String result) {

    }

    @Override
    public void showVerifyCode(String result) {

    }

    @Override
    public void onRefresh() {
        // Because loaded stays true after the first load, the refetch on each later onResume
        // updates the data without showing the indicator again.
        if (!loaded) {
            showLoading("");
        }
    }

    @Override
    public void onLoad() {
        dismissLoading();
        loaded = true;
    }

    @Override
    protected void onResume() {
        // The data is fetched on every return to the foreground, including the first start and
        // coming back from any child screen.
        super.onResume();
        ((InvitePresenter) presenter).getInvitePage();
    }

    @Override
    public void onMessage(String message) {
        YqBean result = GsonHelper.fromJson(message, YqBean.class);
        if (result.getResult_status() == 1) {
            // A success response without data leaves the screen as it is.
            if (result.getData() == null) {
                return;
            }
            // The invite message is stored in the session before the rest of the data is applied.
            // Appending "" turns whatever getYaoqing_info returns into text.
            UserSession.setYqSmsMsg(result.getData().getYaoqing_info()+"");
            dataBean = result.getData();
            // When show_menu is 1, the top-right text opens YqaddAty with request code 1. For any
            // other value the listener is replaced with a no-op, so a listener set by an earlier
            // response can no longer open the screen.
            if (result.getData().getShow_menu()==1){
                base_top_text2.setVisibility(View.VISIBLE);
                base_top_text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResultByClass(YqaddAty.class,1);
                    }
                });
            }else{
                base_top_text2.setVisibility(View.INVISIBLE);
                base_top_text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            // The pattern always gives two decimals and at least one integer digit. hongbao is
            // divided by 100.0, so 1234 shows as 12.34 and 5 shows as 0.05. The formatted amount
            // alone is passed as the second argument.
            DecimalFormat decimalFormat = new DecimalFormat("##################0.00");
            yqhbText.setText(AppUtils.highlightRegexRed("￥ "+decimalFormat.format(result.getData().getHongbao() / 100.0), ""+decimalFormat.format(result.getData().getHongbao() / 100.0)));//邀请红包
            wdyqmText.setText(""+result.getData().getYq_code());//我的邀请码
            // The count is shown followed by " 位", and the count's own text is passed with colour
            // #f0c133. For 3 invites the text is "3 位".
            yyqText.setText(AppUtils.colorKeyword(result.getData().getYq_num() + " 位", ""+result.getData().getYq_num(), "#f0c133"));
            // This is the same view that is bound to the view field. It is only made visible once
            // a successful response has filled the rows.
            findViewById(R.id.view).setVisibility(View.VISIBLE);
        } else {
            // On any status other than 1, the server's message is shown and the status code is
            // passed on as a string.
            UiUtils.showToast(result.getResult_str());
            UserSession.handleLogoutStatus(this, result.getResult_status() + "");
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns 100 triggers a refetch. The
        // loading indicator is shown directly here because onRefresh would skip it once loaded is
        // true.
        if (resultCode == 100) {//刷新数据
            showLoading("");
            ((InvitePresenter)presenter).getInvitePage();
        }
    }
}
