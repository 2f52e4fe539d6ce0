/*
 * Edits an ad description in a single text field and hands it back to the caller. initData loads
 * any existing text from the "str" extra into the field. It also registers the activity as the
 * field's text watcher and as the click listener of the right title-bar text. Each edit updates
 * the character counter and the pendingDismiss flag, and the title-bar click reads that flag: with
 * text it returns the text under "etInfo" with RESULT_OK, and without text it just finishes. The
 * presenter and view callbacks do nothing here.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.untils.StringUtils;

public class TgcreatmsActivity extends BaseAty1 implements PositionView, TextWatcher {

    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.et_msg_big)
    EditText etMsgBig;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Binding must come first because the listeners below use the bound views.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        // The base back handler closes the screen without setting a result, so the caller receives
        // no changed description.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                finishActivity();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgcreatmsaty;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; a missing or empty "str" leaves the field blank
        // with the hint showing.
        String str = bundle.getString("str");

        baseTopText1.setText("广告描述");
        etMsgBig.setHint("请输入广告描述");
        etMsgBig.addTextChangedListener(this);
        baseTopText2.setOnClickListener(this);

        if (!StringUtils.isEmpty(str)) {
            // The watcher is registered before this setText, so a prefilled description also
            // triggers afterTextChanged, which shows the counter and arms the title-bar action.
            etMsgBig.setText(str);
        }
    }


    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void showPositionDetail(String position) {

    }

    @Override
    public void showPositionTip(String tip) {

    }

    @Override
    public void showPositionError(String err) {

    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter always reads the current length over 50, for example "12/50", and it is
        // hidden while the field is empty.
        tvCountNum.setText(s.length() + "/50");
        if (s.length() > 0) {
            tvCountNum.setVisibility(View.VISIBLE);
            // pendingDismiss records whether there is text to return, and the title-bar color
            // follows it.
            pendingDismiss = true;
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvCountNum.setVisibility(View.GONE);
            pendingDismiss = false;
            baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
        }
    }

    @Override
    public void onClick(View v) {
        if (this.pendingDismiss) {
            Intent intent = new Intent();
            // The text is returned untrimmed, so input made only of spaces is passed back exactly
            // as typed.
            intent.putExtra("etInfo",etMsgBig.getText().toString());
            setResult(RESULT_OK, intent);
            exitActivity();
        } else {
            this.finish();
        }
    }

    private void finishActivity() {
        this.finish();
    }
}
