/*
 * A detail-text editor screen. initData fills an EditText from the "str" extra. afterTextChanged
 * keeps a length counter, the confirm button's colour and the pendingDismiss flag in step with the
 * field. Tapping baseTopText2, whose click listener is the activity itself, hands the text back
 * under "etInfo" with RESULT_OK, or just finishes when the field is empty. The top-left button and
 * the base back hook both finish with no result set. The PositionPresenter is created through
 * createPresenter, but none of its view callbacks do anything here.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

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

public class TgzjmbmsActivity extends BaseAty1 implements PositionView, TextWatcher {
    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.et_msg_big)
    EditText etMsgBig;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to the protected buildPresenter, so a subclass can swap the presenter by
        // overriding that one method.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    /**
     * Every PositionView callback in this class is empty, so anything reported through them is
     * dropped.
     */
    @Override
    public void showResult(String result) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showPositionDetail(String msg) {

    }

    @Override
    public void showPositionError(String msg) {

    }

    @Override
    public void showPositionTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgzjmbmsaty;
    }

    @Override
    public void initViews() {
        // Binding must come first: until it runs the view fields are null and the listener calls
        // below would throw.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        // Both back routes finish without setResult, so the caller receives RESULT_CANCELED and no
        // "etInfo".
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                goBack();
            }
        });
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {

    }

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    @Override
    public void initData() {
        // getExtras() returns null when the launching intent carries no extras, so callers must
        // always pass a bundle, even one without "str".
        String content = getIntent().getExtras().getString("str");
        baseTopText1.setText("详细内容");
        etMsgBig.setHint("请输入详细内容");
        // The listener is attached before setText, so prefilled content also updates the counter,
        // pendingDismiss and the confirm text colour.
        etMsgBig.addTextChangedListener(this);
        baseTopText2.setOnClickListener(this);
        if (!StringUtils.isEmpty(content)) {
            etMsgBig.setText(content);
        }
    }

    protected PositionPresenter buildPresenter() {
        return new PositionPresenter();
    }

    // 有内容时返回输入的文本，否则直接关闭
    @Override
    public void onClick(View v) {
        // pendingDismiss is kept in step by afterTextChanged. An empty field closes without setting a
        // result.
        if (pendingDismiss){
            Intent intent=new Intent();
            intent.putExtra("etInfo",etMsgBig.getText().toString());
            // The result is set before the activity closes, so the caller's onActivityResult sees
            // RESULT_OK together with the typed text.
            setResult(RESULT_OK,intent);
            exitActivity();
        }else {
            finish();
        }
    }

    private void goBack() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current length over a fixed 1000, so three typed characters show
        // "3/1000". The counter is hidden again when the field empties.
        tvCountNum.setText(s.length() + "/1000");
        if (s.length()>0){
            tvCountNum.setVisibility(View.VISIBLE);
            pendingDismiss=true;
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
        }else {
            tvCountNum.setVisibility(View.GONE);
            pendingDismiss=false;
            baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
        }
    }
}
