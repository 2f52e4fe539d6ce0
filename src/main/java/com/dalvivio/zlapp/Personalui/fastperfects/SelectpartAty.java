/*
 * Shows an identity choice between two options and marks the one matching the stored login
 * record's utype with the on icon: "3" for one_next1 and "4" for one_next2. Tapping the option
 * that is already stored calls finishTempActivities without contacting the server. Tapping the
 * other option sends the new type through LoginPresenter.checkRegistered. The reply comes back
 * through showResult or showUpdateResult. On status 1 these block further taps, clear
 * notifications, save the returned data and route onward.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.app.NotificationManager;
import android.content.Context;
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
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

//选择身份
public class SelectpartAty extends BaseAty1 implements LoginView
{
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.one_next1)
    TextView one_next1;
    @BindView(R.id.one_next2)
    TextView one_next2;
    /**
     * Set to false once a successful reply arrives, so both option listeners return early from
     * then on and cannot start a second request while routing.
     */
    boolean clickable= true;

    @Override
    protected WeakReferenceHolder createPresenter()
    {
        // The presenter comes from newPresenter(), which builds a new LoginPresenter; the click
        // handlers cast presenter to that type.
        return this.newPresenter();
    }



    @Override
    public void initViews()
    {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        basetitle.setText("选择身份");
        // Registers this screen in the temp list that finishTempActivities works on, which the
        // click handlers call when the stored type is chosen again.
        Zlapp.getInstance().addTempActivity(SelectpartAty.this);
        findViewById(R.id.base_top_left_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Result code 2 is set before finish(), so the caller's onActivityResult can tell
                // a top-bar back exit apart from other exits.
                setResult(2);
                finish();
            }
        });

        try
        {
            // If the stored bean is null, getUtype throws a NullPointerException that the catch
            // below handles, and no click listeners are attached. A utype other than "3" or "4"
            // leaves both icons as the layout defines them.
            InfoBean bean= UserSession.getBeanValue("tel_login",InfoBean.class);
            if ("3".equals(bean.getUtype()))
            {
                one_next1.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockon),null);
                one_next2.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockoff),null);
            }
            else if ("4".equals(bean.getUtype()))
            {
                one_next2.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockon),null);
                one_next1.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockoff),null);
            }

            one_next1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!clickable) return;
                    one_next1.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockon),null);
                    one_next2.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockoff),null);

                    // The session is read again when the tap happens, so it reflects anything
                    // stored after initViews ran.
                    InfoBean bean= UserSession.getBeanValue("tel_login",InfoBean.class);
                    // Example: stored utype "3" and a tap here only calls finishTempActivities.
                    // Stored utype "4" and a tap here calls checkRegistered("3").
                    if ("3".equals(bean.getUtype()))
                    {
                        Zlapp.getInstance().finishTempActivities();
                    }
                    else
                    {
                        ((LoginPresenter) presenter).checkRegistered("3");
                    }

                }
            });
            one_next2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!clickable) return;
                    one_next2.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockon),null);
                    one_next1.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.app_clockoff),null);
                    InfoBean bean= UserSession.getBeanValue("tel_login",InfoBean.class);
                    // Mirror of the first option. Stored "4" calls finishTempActivities, and
                    // anything else calls checkRegistered("4").
                    if ("4".equals(bean.getUtype()))
                    {
                        Zlapp.getInstance().finishTempActivities();
                    }
                    else
                    {
                        ((LoginPresenter) presenter).checkRegistered("4");
                    }

                }
            });
        }
        catch(Exception e)
        {
            // Any exception while reading the session, setting icons or attaching listeners ends
            // every activity instead of leaving a half-set-up screen.
            Zlapp.getInstance().finishAllActivities();
        }

    }


    protected LoginPresenter newPresenter()
    {
        return new LoginPresenter();
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        // Keeps a loading dialog started for a request from staying up once the screen leaves the
        // foreground.
        dismissLoading();
    }



    @Override
    public void onClick(View view)
    {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_selecpatrtaty;
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void showLoading()
    {
        // Delegates to the base class overload with an empty message.
        showLoading("");
    }

    @Override
    public void hideLoading()
    {
        dismissLoading();
    }

    @Override
    public void showResult(String result)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(result);
            // optInt gives 0 when result_status is missing or not numeric, so such replies take
            // the failure branch.
            if (jsonObject.optInt("result_status") == 1)
            {
                clickable = false;
                NotificationManager notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
//                登录成功 以tel_login 为key名 保存用户全部信息
                UserSession.setTelLogin(jsonObject.getString("data"));
                StartupRouter.route(this,GsonHelper.fromJson(jsonObject.getString("data") , InfoBean.class));
            }
            else
            {
                // getString throws JSONException when result_str or result_status is absent. The
                // catch below then only prints it, with no toast and no logout handling.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showError()
    {
        UiUtils.showNetworkError();
    }

    @Override
    public void showUpdateResult(String result)
    {

        try
        {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1)
            {
                clickable = false;
                NotificationManager notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
//                登录成功 以tel_login 为key名 保存用户全部信息
                UserSession.setTelLogin(jsonObject.getString("data"));
                StartupRouter.route(this,GsonHelper.fromJson(jsonObject.getString("data") , InfoBean.class));
            }
            else
            {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // super.onKeyDown is never called. Back goes to exitOnDoubleBack, and false is returned
        // for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            exitOnDoubleBack();
        return false;
    }
}
