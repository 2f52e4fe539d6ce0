/*
 * Lets the user pick one of three identity buttons and switches the stored login to the picked
 * identity through a LoginPresenter. initViews binds the views, highlights the button that matches
 * the utype stored under the "tel_login" session key, and installs the click listeners. The one_sf
 * and one_next listeners call checkRegistered with "1" or "2" unless that is already the stored
 * utype, while one_next1 opens SelectpartAty. As a LoginView, the activity receives JSON in
 * showResult and showUpdateResult; on success these store the returned data as the new login bean,
 * set clickable to false so no further choice starts, and hand the bean to StartupRouter.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.app.NotificationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.StartupRouter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginPresenter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.tim.chat.LoginManager;
import com.dalvivio.zlapp.tim.state.ConnectionState;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectidentityAty extends BaseAty1 implements LoginView {
    //判断是否允许点击
    boolean clickable = true;
    /**
     * The view fields below are assigned by ButterKnife.bind in initViews through
     * SelectidentityAty_ViewBinding, so they are null before that call and after unbind.
     */
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.one_sf)
    TextView one_sf;
    @BindView(R.id.one_next)
    TextView one_next;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.one_next1)
    TextView one_next1;


    @Override
    protected WeakReferenceHolder createPresenter() {
        // The click handlers cast presenter to LoginPresenter, which matches what newPresenter
        // returns here.
        return newPresenter();
    }

    /**
     * Does nothing; each button gets its own listener in initViews instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        Zlapp.getInstance().addTempActivity(this);
        basetitle.setText("选择身份");
        // The back button is looked up again by id rather than through baseTopLeftBtn; after
        // binding both refer to the same view.
        View.OnClickListener mOnClickListener = this::onBackClick;
        findViewById(R.id.base_top_left_btn).setOnClickListener(mOnClickListener);
        try {
            // If the session has no usable "tel_login" bean and this yields null, the getUtype
            // call below throws and the catch at the end closes all activities.
            InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
            // Exactly one button is painted selected (white text, blue background, the "1"
            // drawables) and the other two grey; for example utype "4" selects one_next1, while
            // null or any code other than "1" to "4" falls to the last branch, which selects
            // one_sf just like "1".
            if ("1".equals(infoBean.getUtype())) {
                one_sf.setTextColor(getResources().getColor(R.color.white));
                one_sf.setBackgroundResource(R.drawable.textview_blue);
                one_sf.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_candidate1), null, getResources().getDrawable(R.mipmap.app_identity1), null);
                one_next.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                one_next.setBackgroundResource(R.drawable.textview_gray);
                one_next.setTextColor(getResources().getColor(R.color.text_gray2));

                one_next1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                one_next1.setBackgroundResource(R.drawable.textview_gray);
                one_next1.setTextColor(getResources().getColor(R.color.text_gray2));
            } else if ("2".equals(infoBean.getUtype())) {
                one_next.setTextColor(getResources().getColor(R.color.white));
                one_next.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit1), null, getResources().getDrawable(R.mipmap.app_identity1), null);
                one_next.setBackgroundResource(R.drawable.textview_blue);

                one_sf.setBackgroundResource(R.drawable.textview_gray);
                one_sf.setTextColor(getResources().getColor(R.color.text_gray2));
                one_sf.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_candidate0), null, getResources().getDrawable(R.mipmap.app_identity0), null);

                one_next1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                one_next1.setBackgroundResource(R.drawable.textview_gray);
                one_next1.setTextColor(getResources().getColor(R.color.text_gray2));
            } else if ("3".equals(infoBean.getUtype()) || "4".equals(infoBean.getUtype())) {
                one_next1.setTextColor(getResources().getColor(R.color.white));
                one_next1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit1), null, getResources().getDrawable(R.mipmap.app_identity1), null);
                one_next1.setBackgroundResource(R.drawable.textview_blue);

                one_sf.setBackgroundResource(R.drawable.textview_gray);
                one_sf.setTextColor(getResources().getColor(R.color.text_gray2));
                one_sf.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_candidate0), null, getResources().getDrawable(R.mipmap.app_identity0), null);

                one_next.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                one_next.setBackgroundResource(R.drawable.textview_gray);
                one_next.setTextColor(getResources().getColor(R.color.text_gray2));
            } else {
                one_sf.setTextColor(getResources().getColor(R.color.white));
                one_sf.setBackgroundResource(R.drawable.textview_blue);
                one_sf.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_candidate1), null, getResources().getDrawable(R.mipmap.app_identity1), null);
                one_next.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                one_next.setBackgroundResource(R.drawable.textview_gray);
                one_next.setTextColor(getResources().getColor(R.color.text_gray2));

                one_next1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                one_next1.setBackgroundResource(R.drawable.textview_gray);
                one_next1.setTextColor(getResources().getColor(R.color.text_gray2));
            }

            // Repaints one_sf as selected before anything is sent, so the highlight changes even
            // when the request later fails or clickable stays true.
            one_sf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickable) return;
                    one_sf.setTextColor(getResources().getColor(R.color.white));
                    one_sf.setBackgroundResource(R.drawable.textview_blue);
                    one_sf.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_candidate1), null, getResources().getDrawable(R.mipmap.app_identity1), null);
                    one_next.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                    one_next.setBackgroundResource(R.drawable.textview_gray);
                    one_next.setTextColor(getResources().getColor(R.color.text_gray2));

                    one_next1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                    one_next1.setBackgroundResource(R.drawable.textview_gray);
                    one_next1.setTextColor(getResources().getColor(R.color.text_gray2));
                    // The bean is read again at click time, so the check uses the session as it is
                    // then; picking the identity that is already stored ("1") just closes the
                    // screen without a server request.
                    InfoBean infoBean1 = UserSession.getBeanValue("tel_login", InfoBean.class);
                    if ("1".equals(infoBean1.getUtype())) {
                            finish();
                    } else {
                        ((LoginPresenter) presenter).checkRegistered("1");
                    }
                }
            });
            one_next.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!clickable) return;
                    one_next.setTextColor(getResources().getColor(R.color.white));
                    one_next.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit1), null, getResources().getDrawable(R.mipmap.app_identity1), null);
                    one_next.setBackgroundResource(R.drawable.textview_blue);

                    one_sf.setBackgroundResource(R.drawable.textview_gray);
                    one_sf.setTextColor(getResources().getColor(R.color.text_gray2));
                    one_sf.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_candidate0), null, getResources().getDrawable(R.mipmap.app_identity0), null);

                    one_next1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                    one_next1.setBackgroundResource(R.drawable.textview_gray);
                    one_next1.setTextColor(getResources().getColor(R.color.text_gray2));


                    // Same rule as one_sf: a stored utype of "2" closes the screen, any other
                    // value asks the presenter to check registration for "2".
                    InfoBean infoBean2 = UserSession.getBeanValue("tel_login", InfoBean.class);
                    if ("2".equals(infoBean2.getUtype())) {
                        finish();
                    } else {
                        ((LoginPresenter) presenter).checkRegistered("2");
                    }
                }
            });
            one_next1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!clickable) return;
                    one_next1.setTextColor(getResources().getColor(R.color.white));
                    one_next1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit1), null, getResources().getDrawable(R.mipmap.app_identity1), null);
                    one_next1.setBackgroundResource(R.drawable.textview_blue);

                    one_sf.setBackgroundResource(R.drawable.textview_gray);
                    one_sf.setTextColor(getResources().getColor(R.color.text_gray2));
                    one_sf.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_candidate0), null, getResources().getDrawable(R.mipmap.app_identity0), null);

                    one_next.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_recruit0), null, getResources().getDrawable(R.mipmap.app_identity0), null);
                    one_next.setBackgroundResource(R.drawable.textview_gray);
                    one_next.setTextColor(getResources().getColor(R.color.text_gray2));
                    // Unlike the other two buttons, this one sends no request and does not finish,
                    // so the user can come back here from SelectpartAty.
                    startActivityPlain(SelectpartAty.class);

                }
            });
        } catch (Exception e) {
            // Any exception while reading the bean or painting the buttons closes every activity
            // the application tracks instead of leaving a half-initialised screen.
            Zlapp.getInstance().finishAllActivities();
        }
    }

    /**
     * Result code 2 is set before finishing so the caller can tell this screen was left with the
     * back button.
     */
    private void onBackClick(View view) {
        setResult(2);
        finish();
    }

    @Override
    public void initData() {

    }

    /**
     * Protected so a subclass can supply its own LoginPresenter; the declared return type keeps
     * the casts in the click handlers valid.
     */
    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a loading dialog from staying up after the activity leaves the
        // foreground.
        dismissLoading();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showResult(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optInt yields 0 when "result_status" is missing or not a number, so such a reply
            // takes the error branch.
            if (object.optInt("result_status") == 1) {
                // Set before the asynchronous logout starts so that further taps on the buttons
                // are ignored while the switch is still running.
                clickable = false;
                NotificationManager notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                UserSession.setMoveOk("");
                final String data = object.getString("data");
                // The new identity is stored before the IM logout, which is why routing can go
                // ahead even if the logout reports an error.
                UserSession.setTelLogin(data);
                ConnectionState.getInstance().setState(1);
                // Routing waits for the IM logout to finish; it routes on error as well, since the
                // session already holds the new identity. With no IM user logged in, logout2 calls
                // onSuccess and then onError, so only the first callback routes.
                LoginManager.logout2(new TIMCallBack() {
                    // Instance field of the anonymous callback, so the guard covers just this one
                    // logout call.
                    private boolean routed;

                    @Override
                    public void onError(int i, String s) {
                        // Error is treated as success so the user is still routed; the routed flag
                        // keeps this from routing twice.
                        onSuccess();
                    }

                    @Override
                    public void onSuccess() {
                        if (routed) {
                            return;
                        }
                        routed = true;
                        InfoBean infoBean = GsonHelper.fromJson(data, InfoBean.class);
                        StartupRouter.route(SelectidentityAty.this, infoBean);
                    }
                });
            } else {
                // Both getString calls throw JSONException when their key is absent; in that case
                // the toast or handleLogoutStatus is skipped and the exception is only printed
                // below.
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(SelectidentityAty.this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; clickable stays as it was, so the user can pick
            // again.
            e.printStackTrace();
        }
    }

    @Override
    public void showError() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showUpdateResult(String json) {
        // Same success and failure handling as showResult, except that it neither resets setMoveOk
        // nor touches ConnectionState or the IM session, and it routes at once.
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("result_status") == 1) {
                clickable = false;
                NotificationManager notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                UserSession.setTelLogin(object.getString("data"));
                InfoBean infoBean = GsonHelper.fromJson(object.getString("data"), InfoBean.class);
                StartupRouter.route(SelectidentityAty.this, infoBean);
            } else {
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(SelectidentityAty.this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exitOnDoubleBack instead of closing this screen; super.onKeyDown is never
        // called, so the default key handling does not run from here, and false is returned for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
            return false;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectidentityaty;
    }
}
