/*
 * Lets the user enter a new login password and passes it to SettingPresenter once a local check
 * passes. initViews wires the clear, back and confirm controls, and keeps the confirm button
 * enabled only while the field holds text. onClick runs isValidPassword on the trimmed input, then
 * either shows a toast near the top of the screen or calls fetchBalance. The SucaiView callbacks
 * parse the JSON reply: result_status 1 counts as success, and any other status shows result_str
 * and hands the status to UserSession.handleLogoutStatus.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPassActivity extends BaseAty1 implements SucaiView {

    private TextInputEditText passwordInput;
    private ImageView clearPassButton;
    /**
     * Set together with hasDigit and hasLetter by isValidPassword, which clears all three at the
     * start of each call, so their values describe only the last password checked.
     */
    private boolean hasMinLength = false;
    private boolean hasDigit;
    private boolean hasLetter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pass;
    }

    @Override
    public void initViews() {
        // The listener reads passwordInput only when tapped, after initViews has assigned it
        // further down.
        clearPassButton = (ImageView) findViewById(R.id.iv_del_modifytel);
        clearPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordInput.setText("");
            }
        });
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.modify_loginpass);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        passwordInput = (TextInputEditText) findViewById(R.id.tiet_pass_modifypass);
        Zlapp.getInstance().bindSearchText(passwordInput, clearPassButton);
        findViewById(R.id.btn_ensure_modifypass).setOnClickListener(this);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and looks only at raw length, so a field holding just spaces
                // still enables the button; onClick trims the text and isValidPassword then
                // rejects it.
                if (s.length() > 0) {
                    findViewById(R.id.btn_ensure_modifypass).setEnabled(true);
                    findViewById(R.id.btn_ensure_modifypass)
                            .setBackgroundDrawable(
                                    getResources().getDrawable(R.drawable.textview_blue));
                } else {
                    findViewById(R.id.btn_ensure_modifypass).setEnabled(false);
                    findViewById(R.id.btn_ensure_modifypass)
                            .setBackgroundDrawable(
                                    getResources().getDrawable(R.drawable.textview_logincolor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
    }

    // 至少6位且同时包含字母和数字
    private boolean isValidPassword(String pass) {
        hasMinLength = false;
        hasDigit = false;
        hasLetter = false;
        if (pass.length() >= 6) {
            hasMinLength = true;
        }
        for (int i = 0; i < pass.length(); i++) {
            if (Character.isDigit(pass.charAt(i))) {
                hasDigit = true;
            }
            if (Character.isLetter(pass.charAt(i))) {
                hasLetter = true;
            }
            // Returns as soon as all three conditions hold and skips the rest of the string. The
            // final return covers a last character that completes them, a string shorter than six,
            // and an empty string, where the loop never runs and the result is false.
            if (hasDigit && hasLetter && hasMinLength) {
                return true;
            }
        }
        return hasDigit && hasLetter && hasMinLength;
    }

    @Override
    public void onClick(View v) {
        // Two separate ifs rather than else-if; a view id matches at most one of them, so at most
        // one branch runs.
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        }
        if (v.getId() == R.id.btn_ensure_modifypass) {
            // Trimmed before checking and sending, so leading and trailing spaces are neither
            // counted nor sent.
            String pass = passwordInput.getText().toString().trim();
            if (!isValidPassword(pass)) {
                Toast toast =
                        Toast.makeText(
                                this,
                                "\u8BF7\u8F93\u51656-20\u4F4D\u5B57\u6BCD\u548C\u6570\u5B57\u7684\u7EC4\u5408",
                                Toast.LENGTH_LONG);

                // Moves the toast from the default bottom position to the top, with a 400-pixel
                // downward offset.
                toast.setGravity(Gravity.TOP, 0, 400);
                toast.show();
            } else {
                ((SettingPresenter) presenter).fetchBalance(pass);
            }
        }
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // optInt yields 0 when result_status is missing or not numeric, so such replies take
            // the failure branch. There, getString on a missing key throws JSONException, which
            // the catch only logs, so no toast is shown.
            if (jsonObject.optInt("result_status") == 1) {
                UiUtils.showToast("\u4FEE\u6539\u5BC6\u7801\u6210\u529F");
                finish();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                // Every failure path in these callbacks hands the status, as a string, to
                // UserSession.handleLogoutStatus together with this activity.
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // Same success test as onMessage, but the screen closes without a toast.
            if (jsonObject.optInt("result_status") == 1) {
                finish();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPicResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // A successful reply is ignored; only failures are reported.
            if (jsonObject.optInt("result_status") == 1) {
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVouchResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // Unlike onPicResult, a successful reply here also shows result_str.
            if (jsonObject.optInt("result_status") == 1) {
                UiUtils.showToast(jsonObject.getString("result_str"));
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
