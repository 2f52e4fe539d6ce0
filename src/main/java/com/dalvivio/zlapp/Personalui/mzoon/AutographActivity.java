/*
 * Signature editor: fills an EditText from the "qianming" extra, shows a live "n/60" length
 * counter and, on back, either finishes or sends the new text through
 * MessagePresenter.restoreMessage. The text watcher keeps pendingDismiss true while the field is
 * non-empty. Both back paths read that flag together with originalSignature. showDetail (on
 * result_status 1) and onReset both return the trimmed text under code 0x6F and exit. A separate
 * button fills a preview with random values.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.RandomProfiles;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;

public class AutographActivity extends BaseAty1 implements MessageView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_qian)
    EditText etQian;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    /**
     * The signature the screen opened with; it stays empty unless a non-empty "qianming" extra
     * arrives, and it is the baseline the back paths compare against.
     */
    String originalSignature = "";

    /**
     * newPresenter picks the presenter type; the casts to MessagePresenter in the back handlers
     * depend on it returning that class or a subclass.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }


    @Override
    public void showDetail(String result) {
        MsgBean upldataBean = GsonHelper.fromJson(result, MsgBean.class);
        if (upldataBean.getResult_status() == 1) {
            Intent intent = new Intent();
            // The extra is trimmed, but the back paths compare untrimmed text: with original "abc"
            // and field "abc ", a request is sent and "abc" comes back to the caller.
            intent.putExtra("qianming", etQian.getText().toString().trim());
            setResult(0x6F, intent);
            exitActivity();
        } else {
            // Any status other than 1 passes the raw response string to
            // UserSession.handleLogoutStatus, and the screen stays open.
            UserSession.handleLogoutStatus(AutographActivity.this, result);
        }
    }

    @Override
    public void onReset() {
        // Returns the current trimmed text under the same code as a successful showDetail, with no
        // status check, so the caller reads the same extra from either path.
        Intent intent = new Intent();
        intent.putExtra("qianming", etQian.getText().toString().trim());
        setResult(0x6F, intent);
        exitActivity();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void showSorted(String result) {

    }

    @Override
    public void showFiltered(String result) {

    }

    @Override
    public void showStatus(String result) {

    }

    @Override
    public void showByKey(String result) {

    }

    @Override
    public void showReloaded(String result) {

    }

    @Override
    public void showPage(String result) {

    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("个性签名");
        baseTopLeftBtn.setOnClickListener(this);
        // The watcher is registered before the extra is written into the field, so prefilled text
        // also updates the counter and sets pendingDismiss.
        etQian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // A non-empty field means there is text to submit; for example, 12 characters
                    // show "12/60" and leave pendingDismiss true.
                    pendingDismiss = true;
                    tvNum.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the field hides the counter and resets pendingDismiss, so leaving
                    // with an empty field finishes without a request even when a signature was
                    // passed in.
                    tvNum.setVisibility(View.GONE);
                    pendingDismiss = false;
                }
                tvNum.setText(s.length() + "/60");
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!StringUtils.isEmpty(bundle.getString("qianming"))) {
                originalSignature = bundle.getString("qianming");
                etQian.setText(bundle.getString("qianming"));
                etQian.setSelection(etQian.getText().length());
            }
        }
        tvRefresh.setOnClickListener(this);
        // System back repeats the decision made by the top-left button in onClick; the two copies
        // must be kept in step.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                if (pendingDismiss) {
                    // A request is sent only when the field is non-empty and differs from
                    // originalSignature; otherwise the screen finishes at once.
                    if (!originalSignature.equals(etQian.getText().toString())) {
                        ((MessagePresenter) presenter).restoreMessage(etQian.getText().toString());
                    } else {
                        AutographActivity.this.finish();
                    }
                } else {
                    AutographActivity.this.finish();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                if (pendingDismiss) {
                    if (!originalSignature.equals(etQian.getText().toString())) {
                        ((MessagePresenter) presenter).restoreMessage(etQian.getText().toString());
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tv_refresh:
                // Changes only the preview views; etQian and originalSignature stay as they are,
                // so this button does not change what is submitted.
                tvQianming.setText(RandomProfiles.randomSignature(AutographActivity.this));
                imgAvatar.setImageResource(RandomProfiles.randomAvatarResId());
                tvPhone.setText(RandomProfiles.randomPhone());
                break;
        }
    }
}
