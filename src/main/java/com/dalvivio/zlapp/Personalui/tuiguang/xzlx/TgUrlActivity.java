/*
 * Lets the user enter a URL for a promotion entry, preview it in a web page, and save it. The
 * entry id comes from the "ggid" intent extra, and the field is prefilled from the static
 * TgdetailActivity.tgDetail when that detail carries a URL. The save button sends id, type_id "2"
 * and the URL through TuiGuangPresenter.saveSettings. The server reply arrives in onMessage, which
 * broadcasts "tgresuch" and opens the success screen on status 1.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgdetailActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgGgsucessAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

public class TgUrlActivity extends BaseAty1 implements MessageView2{

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Entry id sent as "id" on save; stays 0 when the extra is absent.
     */
    int ggId;

    /**
     * createPresenter delegates to newPresenter so a subclass can supply its own
     * TuiGuangPresenter; the save click casts presenter to that type.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgurlaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);
        // getExtras() returns null when the intent has no extras; the exception is swallowed and
        // ggId keeps 0.
        try {
            ggId = getIntent().getExtras().getInt("ggid", 0);
        }catch (Exception e){}
        topBack(baseTopLeftBtn);
        baseTopText1.setText("URL地址");
        baseTopText2.setText("预览");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview needs at least two characters that pass StringUtils.isUrl; otherwise a
                // toast asks for a URL or a valid one and nothing opens.
                if (edittext.getText().toString().length() > 1){
                    if (StringUtils.isUrl(edittext.getText().toString())){
                        AppNavigator.openWebPage(currentActivity, edittext.getText().toString());
                    }else {
                        UiUtils.showToast("请填写正常的URL地址");
                        return;
                    }
                }else {
                    UiUtils.showToast("请填写URL地址");
                    return;
                }
            }
        });
        // Any failure while reading the cached detail is ignored, so the field simply stays empty.
        try {
            if (TgdetailActivity.tgDetail != null){
                if (TgdetailActivity.tgDetail.getData().getUrl() != null){
                    edittext.setText(TgdetailActivity.tgDetail.getData().getUrl());
                }
            }
        }catch (Exception e){}
        // Places the cursor after any prefilled text.
        edittext.setSelection(edittext.getText().toString().length());
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as preview, except that a one-character text goes on to the isUrl
                // test.
                if (edittext.getText().toString().length() < 1){
                    UiUtils.showToast("请填写URL地址");
                    return;
                }else if (!StringUtils.isUrl(edittext.getText().toString())){
                    UiUtils.showToast("请填写正常的URL地址");
                    return;
                }
                // Request fields are the entry id, type_id "2" and the checked URL text.
                Map<String,String> map2 = new HashMap<>();
                map2.put("id",String.valueOf(ggId));
                map2.put("type_id","2");
                map2.put("url",edittext.getText().toString());
                ((TuiGuangPresenter) presenter).saveSettings(map2);

            }
        });
    }

    @Override
    public void onMessage(String content) {
        // Status 1 is success: the "tgresuch" action is broadcast and TgGgsucessAty is opened. Any
        // other status is passed to UserSession.handleLogoutStatus as a string and result_str is
        // shown in a toast.
        MsgBean msgBean = GsonHelper.fromJson(content, MsgBean.class);
        if (msgBean.getResult_status() == 1){
            Intent intent = new Intent();
            intent.setAction("tgresuch");
            sendBroadcast(intent);

            startActivityPlain(TgGgsucessAty.class);

        } else {
            UserSession.handleLogoutStatus(this,""+msgBean.getResult_status());
            UiUtils.showToast( msgBean.getResult_str());
        }
    }

    /**
     * The remaining MessageView2 and BaseAty1 callbacks are empty on this screen.
     */
    @Override
    public void showResult(String content) {

    }

    @Override
    public void showList(String content) {

    }

    @Override
    public void showDetail(String content) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }
}
