/*
 * Password login screen: the user enters a phone number and password, agrees to the terms, and
 * submits through LoginPresenter. initViews runs showSharePopup, which binds the views and wires
 * the listeners. Two TextWatchers restyle the login button and replace its click listener on every
 * keystroke, so it only acts when both fields hold text. The presenter answers through the
 * LoginView callbacks. On success, showResult stores the session data and sends the user either to
 * identity selection or to StartupRouter; onPause clears any loading indicator left showing.
 */
package com.dalvivio.zlapp.Personalui.login;

import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.StartupRouter;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginPresenter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;
import com.dalvivio.zlapp.Personalui.register.ForgetAty;
import com.dalvivio.zlapp.Personalui.register.RegisterAty;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.AppNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPsdAty extends BaseAty1 implements LoginView {
    @BindView(R.id.login_cheacknum)
    EditText checknum;
    @BindView(R.id.login_telnum)
    EditText telnum;
    @BindView(R.id.login_next)
    TextView login;
    @BindView(R.id.tv_title_right_white)
    TextView base_top_text2;
    @BindView(R.id.search_clear)
    ImageView search_clear;
    @BindView(R.id.search_clear1)
    ImageView searchClear1;
    @BindView(R.id.login_img)
    AppCompatImageView loginImg;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected void showSharePopup() {
        // Fills the @BindView fields; every field use below depends on this call running first.
        ButterKnife.bind(this);
        // Tapping the reading text only ever checks the box and never unchecks it.
        tvYuedu.setOnClickListener(view -> {
            checkbox.setChecked(true);
        });

        TextView tv_title_white=(TextView)findViewById(R.id.tv_title_white);
        tv_title_white.setText(R.string.login_by_pass);

        findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_back).setOnClickListener(this::onBackClick);
        search_clear.setOnClickListener(this::onClearClick);
        // The stored number is itself the lookup key under "history" for the image shown in
        // loginImg. The watchers are attached after this setText, so the prefill does not restyle
        // the login button or give it a click listener; that only happens once a field is edited.
        if (SpUtils.getString("lout","louttel")!=null){
            telnum.setText(SpUtils.getString("lout","louttel"));
            search_clear.setVisibility(View.VISIBLE);
            ImageLoader.loadImageTransformed(this, SpUtils.getString("history",SpUtils.getString("lout","louttel")), R.mipmap.app_icon, R.mipmap.app_icon, loginImg, 1);
        }
        searchClear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checknum.getText().clear();
                setKeyboardMode(checknum, MODE_SHOW);
            }
        });
        telnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the field width does
                // not jump while typing.
                if(charSequence.length()>0) {
                    search_clear.setVisibility(View.VISIBLE);
                }else{
                    search_clear.setVisibility(View.INVISIBLE);
                }

                // Each edit looks up an image stored under "history" for the exact current text.
                // Without a match it falls back to the app icon, so the image from a previously
                // typed number does not stay on screen.
                if (SpUtils.getString("history",charSequence.toString())!=null){
                    ImageLoader.loadImageTransformed(LoginPsdAty.this, SpUtils.getString("history",charSequence.toString()), R.mipmap.app_icon, R.mipmap.app_icon, loginImg, 1);
                }else {
                    loginImg.setImageResource(R.mipmap.app_icon);
                }

                // The phone field is tested by length and the password with StringUtils.isBlank;
                // the password watcher below does the reverse. A button enabled here can still
                // refuse a login through the checks in the click handler.
                if (charSequence.length() > 0 && !StringUtils.isBlank(checknum.getText().toString())) {
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.textview_blue));
                    // setOnClickListener replaces whatever listener the last keystroke installed,
                    // so the button always reflects the most recent state of both fields.
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Checks run in order: agreement box, empty phone, phone format, empty
                            // password. The first failure shows a toast and stops, so "123" with
                            // the box unchecked only reports the agreement.
                            if(!checkbox.isChecked()){
                                UiUtils.showToast("请同意用户协议及隐私政策");
                                return;
                            }
                            if(StringUtils.isEmpty((CharSequence) telnum.getText().toString())){
                                UiUtils.showToast("请输入手机号");
                                return;
                            }
                            if(!StringUtils.isMobileNumber(telnum.getText().toString())){
                                UiUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            if(StringUtils.isEmpty((CharSequence) checknum.getText().toString())){
                                UiUtils.showToast("请输入登录密码");
                                return;
                            }
                            ((LoginPresenter) presenter).loginByPassword(telnum.getText().toString(),checknum.getText().toString());
                        }
                    });
                }else {
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.textview_logincolor));
                    // The empty listener makes the greyed button ignore taps instead of keeping
                    // the submitting listener from an earlier state.
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                        }
                    });
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirrors the phone watcher, so an edit in either field re-evaluates the button against
        // both fields.
        checknum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()>0) {
                    searchClear1.setVisibility(View.VISIBLE);
                }else{
                    searchClear1.setVisibility(View.INVISIBLE);
                }

                if (charSequence.length() > 0 && !StringUtils.isBlank(telnum.getText().toString())) {
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.textview_blue));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if(!checkbox.isChecked()){
                                UiUtils.showToast("请同意用户协议及隐私政策");
                                return;
                            }
                            if(StringUtils.isEmpty((CharSequence) telnum.getText().toString())){
                                UiUtils.showToast("请输入手机号");
                                return;
                            }
                            if(!StringUtils.isMobileNumber(telnum.getText().toString())){
                                UiUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            if(StringUtils.isEmpty((CharSequence) checknum.getText().toString())){
                                UiUtils.showToast("请输入登录密码");
                                return;
                            }
                            ((LoginPresenter) presenter).loginByPassword(telnum.getText().toString(),checknum.getText().toString());
                        }
                    });
                }else {
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.textview_logincolor));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Clearing the number also resets the image, since no stored image can match an empty key, and
     * reopens the keyboard on the phone field.
     */
    private void onClearClick(View view) {
        telnum.getText().clear();
        loginImg.setImageResource(R.mipmap.app_icon);
        setKeyboardMode(telnum, MODE_SHOW);
    }

    @Override
    public void initViews() {

        showSharePopup();
    }


    private void openPrivacyPolicy(View view) {
        AppNavigator.openWebPage(this, "http://www.app.example/yinsi.html");
    }

    @Override
    public void initData() {
        // The privacy-policy link is wired here rather than in showSharePopup; it uses
        // findViewById, so it does not depend on the ButterKnife binding.
        findViewById(R.id.tv_yinsi).setOnClickListener(this::openPrivacyPolicy);
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psdlogin;
    }

    /**
     * The generated binder routes these three ids here through debouncing listeners.
     */
    @OnClick({R.id.tv_title_right_white, R.id.psd_text,R.id.login_forget})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.psd_text:
                // Result code 1 tells the activity that started this screen which choice the user
                // made before this screen closes.
                setResult(1);
                finish();
                break;
            case R.id.tv_title_right_white:
                // Registration and password recovery open on top of this screen without finishing
                // it, so Back returns here.
                startActivityPlain(RegisterAty.class);
                break;
            case R.id.login_forget:
                startActivityPlain(ForgetAty.class);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The LoginView variant passes an empty message to the base-class overload.
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when "result_status" is missing or not numeric, so only an explicit
            // 1 counts as success.
            if (jsonObject.optInt("result_status") == 1) {
                UserSession.setTelLogin(jsonObject.getJSONObject("data").getString("info"));
                // The token is saved through SpUtils together with the "tel_login" and "token"
                // keys, alongside the raw info JSON kept in UserSession.
                SpUtils.save(new String[]{"tel_login", "token", jsonObject.getJSONObject("data").getString("token")});
                // The literal-first equals sends a null utype to the else branch, not to identity
                // selection.
                InfoBean info = GsonHelper.fromJson(jsonObject.getJSONObject("data").getString("info"), InfoBean.class);
                // Users without an identity yet go to identity selection first
                if("0".equals(info.getUtype())){
                    startActivityPlain(SelectidentityAty.class);
                    // The next screen is started before the existing activities are finished and
                    // this one closes, so a screen is queued to replace them.
                    Zlapp.getInstance().finishAllActivities();
                    finish();
                }else {
                    // The indicator is shown again while StartupRouter picks the next screen;
                    // onPause dismisses it once this activity leaves the foreground.
                    showLoading("");
                    StartupRouter.route(this, info);
                }

            }else {
                dismissLoading();
                // getString throws if "result_str" is absent. The catch below then only dismisses
                // the loader, with no toast.
                UiUtils.showToast(jsonObject.getString("result_str"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Also reached when a success response lacks "data", "info" or "token". The user then
            // sees the loader vanish with no message.
            dismissLoading();
        }
    }

    @Override
    public void showUpdateResult(String result) {
    }


    @Override
    public void showError() {
        // Network failures show the shared error message; the loading indicator is not dismissed
        // here.
        UiUtils.showNetworkError();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The double-press exit logic in the base class handles Back.
            exitOnDoubleBack();
        }
        // Every key, Back included, is reported as not consumed.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Covers each path that leaves this screen, including the success route that re-showed the
        // loader.
        dismissLoading();
    }
}
