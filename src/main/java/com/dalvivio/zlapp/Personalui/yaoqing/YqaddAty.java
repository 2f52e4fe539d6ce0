/*
 * Lets the user type and submit an invite code. A TextWatcher on the input toggles the delete
 * icon, the "n/40" counter, the colour of the top-right submit text and the pendingDismiss flag.
 * onClick sends the text through the InvitePresenter only while that flag is set. On status 1,
 * onMessage sets result code 100 and finishes, which YQMessageAty takes as a signal to refetch.
 * Other statuses show the server's message.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.Personalui.yaoqing.invite.InvitePresenter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

public class YqaddAty extends BaseAty1 implements ProfileView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_et_del)
    ImageView ivEtDel;
    @BindView(R.id.tv_num)
    TextView tvNum;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yqaddaty;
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
        baseTopText1.setText("填写邀请码");
        topBack(baseTopLeftBtn);
        // The activity itself is the click listener for both the delete icon and the submit text,
        // and onClick tells them apart by view id.
        ivEtDel.setOnClickListener(this);
        etInput.addTextChangedListener(textWatcher);
        baseTopText2.setOnClickListener(this);
    }

    protected InvitePresenter newPresenter() {
        return new InvitePresenter();
    }

    /**
     * Because this field is set when the activity is constructed, it already exists when initViews
     * attaches it to the input.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // the submit button is only active while the input is non-empty
            if (s.length() > 0) {
                // Typing "abc" sets the flag, shows the delete icon and the counter, and turns the
                // submit text white.
                pendingDismiss = true;
                ivEtDel.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
                baseTopText2.setTextColor(getResources().getColor(R.color.white));
            } else {
                // When the input becomes empty, the submit text returns to btn_text_lan1 and the
                // icon and counter are hidden again.
                pendingDismiss = false;
                baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                ivEtDel.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);


            }
            // The counter text is updated on every change, even while it is hidden. For "abc" it
            // reads "3/40".
            tvNum.setText(s.length() + "/40");
        }

    };
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_et_del://删除输入框
                // Setting empty text runs afterTextChanged with length 0, which clears
                // pendingDismiss and hides the icon and counter in one step.
                etInput.setText("");
                break;
            case R.id.base_top_text2:
                // The text is sent as it was typed, without trimming, so input made only of spaces
                // still counts as non-empty and is submitted.
                if (pendingDismiss) {
                    ((InvitePresenter) presenter).sendInvite(etInput.getText().toString());
                }
                break;

        }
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
        // This screen shows the loading indicator on every refresh; YQMessageAty shows it only
        // until its first load completes.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
        MsgBean result = GsonHelper.fromJson(message, MsgBean.class);
        if (result.getResult_status() == 1) {
            UiUtils.showToast("绑定成功");
            // Result code 100 is the value YQMessageAty.onActivityResult checks before it
            // refetches the invite data.
            setResult(100);
            finish();
        } else {
            UiUtils.showToast(result.getResult_str());
            // This passes the result status code to the logout handler.
            UserSession.handleLogoutStatus(this, result.getResult_status() + "");
        }
    }
}
