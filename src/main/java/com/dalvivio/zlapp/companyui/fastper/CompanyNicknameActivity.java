/*
 * Lets the user enter a company short name, checks it with the server, and then either saves it on
 * the server or hands it back to the calling screen. A text watcher keeps the clear icon, the
 * character counter, the confirm button colour and the pendingDismiss flag in step with the input.
 * That flag gates the name check, which both the confirm button and the keyboard's done action
 * start. The check's reply arrives in showResult, and when callerMode is 1 a second request
 * follows whose reply arrives in onMessage. onRefresh and onLoad show and hide a loading indicator
 * around requests.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyNicknameActivity extends BaseAty1 implements UploadView {
    // "xg" extra: 1 sends the nickname to the server, otherwise it is returned to the caller
    int callerMode = 0;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_et_del)
    ImageView ivEtDel;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_nickname;
    }

    /**
     * The base class takes this presenter; checkCompanyNick, editNickname and the loading callbacks all
     * reach it through the cast field "presenter".
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding must happen before any of the annotated view fields is used; until then they are
        // null.
        ButterKnife.bind(this);
        baseTopText1.setText("公司简称");
        Zlapp.getInstance().addTempActivity(CompanyNicknameActivity.this);
        ivEtDel.setOnClickListener(this);
        baseTopLeftBtn.setOnClickListener(this);
        baseTopText2.setOnClickListener(this);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Example: typing "abc" sets the flag, turns the confirm text white and shows
                // "3/10". Clearing the field hides the icon and counter and clears the flag, so
                // confirm does nothing.
                if (s.length() > 0) {
                    pendingDismiss = true;

                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    ivEtDel.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                } else {
                    pendingDismiss = false;
                    baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    ivEtDel.setVisibility(View.GONE);
                    tvNum.setVisibility(View.GONE);
                }
                // The counter text is refreshed even while hidden. "/10" is display only; nothing
                // here limits the length.
                tvNum.setText(String.valueOf(s.length() + "/10"));

            }
        });
        // Extras can be null when the screen is opened without any. Then the input stays empty and
        // callerMode keeps 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String nickName = extras.getString("nickName");
            // This setText already fires the watcher added above, so the flag is set before the
            // explicit visibility and counter lines run.
            if (!StringUtils.isEmpty((CharSequence) nickName)) {
                etInput.setText(extras.getString("nickName"));
                tvNum.setVisibility(View.VISIBLE);
                ivEtDel.setVisibility(View.VISIBLE);
                String num = etInput.getText().toString();
                tvNum.setText("" + num.length() + "/10");
                // Puts the cursor after the prefilled name.
                etInput.setSelection(etInput.getText().toString().length());
            }

            try {
                callerMode = extras.getInt("xg", 0);

            } catch (Exception e) {
                callerMode = 0;
            }
        }
        // The keyboard's done key runs the same check as the confirm button and is likewise gated
        // by the flag.
        setImeAction(etInput, EditorInfo.IME_ACTION_DONE, new ImeActionListener() {
            @Override
            public void onImeAction() {

                // The flag follows the untrimmed length, so input of only spaces passes the gate
                // and sends an empty string.
                if (pendingDismiss) {
                    ((UploadPresenter) presenter).checkCompanyNick(etInput.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }


    protected UploadPresenter newPresenter() {


        return new UploadPresenter();

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.base_top_left_btn:
                finish();
                break;
            case R.id.base_top_text2:
                if (pendingDismiss) {
                    ((UploadPresenter) presenter).checkCompanyNick(etInput.getText().toString().trim());

                }

                break;

            // The clear icon empties the field, and the watcher then hides the icon and counter
            // and clears the flag.
            case R.id.iv_et_del:
                etInput.setText("");
                break;
        }
    }


    @Override
    public void showResult(String string) {

        try {
            // The reply is a JSON object with result_status, data and result_str. A parse failure
            // only prints the stack trace and leaves the screen as is.
            JSONObject jsonObject = new JSONObject(string);
            int result = jsonObject.optInt("result_status");
            if (result == 1) {

                String jsonString = jsonObject.getString("data");
                // "data" is compared as the string "0". Any other value shows the toast saying the
                // short name already exists.
                if ("0".equals(jsonString)) {
                    // With callerMode 1 the name is saved by a second request, and the screen
                    // closes in onMessage. Otherwise the trimmed text goes back at once as the
                    // "nickname" result.
                    if (callerMode == 1) {
                        ((UploadPresenter) presenter).editNickname(etInput.getText().toString().trim());
                    } else {
                        Intent i = new Intent();
                        i.putExtra("nickname", etInput.getText().toString().trim());
                        setResult(RESULT_OK, i);
                        exitActivity();
                    }
                } else {
                    UiUtils.showToast("简称已存在");
                }

            } else {
                // A status other than 1 shows the server's message and passes the status string to
                // UserSession.handleLogoutStatus.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
    public void onMessage(String message) {
        // The save reply is parsed with Gson. Status 1 returns the same "nickname" result as the
        // direct path, and any other status only shows result_str.
        MsgBean info = GsonHelper.fromJson(message, MsgBean.class);

        if (info.getResult_status() == 1) {
            Intent i = new Intent();
            i.putExtra("nickname", etInput.getText().toString().trim());
            setResult(RESULT_OK, i);
            exitActivity();
        } else {
            UiUtils.showToast(info.getResult_str());
        }
    }
}
