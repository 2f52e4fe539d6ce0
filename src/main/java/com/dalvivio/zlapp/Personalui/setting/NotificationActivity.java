/*
 * Shows and edits the user's notification preferences. initData loads the option labels and asks
 * SettingPresenter for the current settings. onMessage copies five integer flags from the reply's
 * data object into infoMap and sets the switches and checkboxes from them. Each tap in onClick
 * changes one flag in infoMap and submits the whole map through submitSettings, and the sound flag
 * is also kept locally through UserSession.setSoud. One switch stays on the device only and
 * controls the floating button.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.FloatWindowManager;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.button.FloatingButtonManager;
import com.dalvivio.zlapp.untils.IntentUtil;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseAty1 implements SucaiView {

    private SwitchView soundSwitch;
    private SwitchView msgTipSwitch;
    private SwitchView msgSwitch;
    private CheckBox lookedBox;
    private CheckBox collectedBox;
    /**
     * Labels from R.array.notification_kind: index 0 is shown on a checked box and index 1 on an
     * unchecked one, so the array needs at least two entries.
     */
    private String[] optionLabels;
    private CheckBox matchBox;
    /**
     * Holds the keys shengyin, hr_view, hr_fav, hr_addjob and sms_tixing; onClick writes 1 or 0.
     * The map starts empty, so a tap made before the settings reply is handled submits only the
     * keys set so far.
     */
    Map<String, Integer> infoMap = new HashMap<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.setting_of_notification);
        soundSwitch = (SwitchView) findViewById(R.id.sv_sound_notification);
        soundSwitch.setOnClickListener(this);
        msgTipSwitch = (SwitchView) findViewById(R.id.sv_msgtip_notification);
        msgTipSwitch.setOnClickListener(this);
        msgSwitch = (SwitchView) findViewById(R.id.sv_msg_notification);
        msgSwitch.setOnClickListener(this);
        lookedBox = (CheckBox) findViewById(R.id.cb_looked_noticfication);
        collectedBox = (CheckBox) findViewById(R.id.cb_collected_notification);
        matchBox = (CheckBox) findViewById(R.id.cb_match_notification);
        lookedBox.setOnClickListener(this);
        collectedBox.setOnClickListener(this);
        matchBox.setOnClickListener(this);
        if (UserSession.isGuideShown()) {
            msgSwitch.setOpened(false);
        } else {
            msgSwitch.setOpened(true);
        }

        findViewById(R.id.tv_msg_notification)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtil.openNotificationSettings(NotificationActivity.this);
                            }
                        });
    }

    @Override
    public void initData() {
        // Loaded before fetchSummary is called, so optionLabels is set before the request goes out
        // and before onMessage indexes into it.
        optionLabels = getResources().getStringArray(R.array.notification_kind);
        ((SettingPresenter) presenter).fetchSummary();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.sv_sound_notification:
                // Reads the switch after the tap and sends its state. The sound value goes both to
                // UserSession as "1" or "0" and into infoMap for the server.
                if (soundSwitch.isOpened()) {
                    infoMap.put("shengyin", 1);
                    UserSession.setSoud("1");

                    ((SettingPresenter) presenter).submitSettings(infoMap);
                } else {
                    UserSession.setSoud("0");
                    infoMap.put("shengyin", 0);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                }

                break;
            case R.id.sv_msgtip_notification:
                if (msgTipSwitch.isOpened()) {
                    infoMap.put("sms_tixing", 1);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                } else {
                    infoMap.put("sms_tixing", 0);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                }
                break;
            case R.id.sv_msg_notification:
                // This switch is not sent to the server. Opening it shows the floating button and
                // clears the guide flag; closing it sets the flag, which makes initViews show it
                // closed next time, and takes the button away.
                if (msgSwitch.isOpened()) {
                    FloatingButtonManager.getInstance().show(currentActivity);
                    UserSession.setGuideShown("");
                } else {

                    UserSession.setGuideShown("1");
                    FloatWindowManager.getInstance().hide(currentActivity);
                }
                break;
            case R.id.cb_looked_noticfication:
                // For a CheckBox, isChecked already reports the state after the tap, so label and
                // flag follow the new state; the collected and match boxes repeat this pattern.
                if (lookedBox.isChecked()) {
                    lookedBox.setText(optionLabels[0]);
                    infoMap.put("hr_view", 1);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                } else {
                    lookedBox.setText(optionLabels[1]);
                    infoMap.put("hr_view", 0);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                }
                break;
            case R.id.cb_collected_notification:
                if (collectedBox.isChecked()) {
                    collectedBox.setText(optionLabels[0]);
                    infoMap.put("hr_fav", 1);
                    ((SettingPresenter) presenter).submitSettings(infoMap);

                } else {
                    collectedBox.setText(optionLabels[1]);
                    infoMap.put("hr_fav", 0);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                }
                break;
            case R.id.cb_match_notification:
                if (matchBox.isChecked()) {
                    matchBox.setText(optionLabels[0]);
                    infoMap.put("hr_addjob", 1);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                } else {
                    matchBox.setText(optionLabels[1]);
                    infoMap.put("hr_addjob", 0);
                    ((SettingPresenter) presenter).submitSettings(infoMap);
                }
                break;
            default:
                break;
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
            if (jsonObject.optInt("result_status") == 1) {

                // Cleared first so the map holds exactly the reply's five flags. If data or any
                // key is missing, getJSONObject or getInt throws and the catch only logs it. The
                // map then keeps only the keys put before the failure, and the controls keep their
                // old state.
                infoMap.clear();
                infoMap.put("shengyin", jsonObject.getJSONObject("data").getInt("shengyin"));
                infoMap.put("hr_view", jsonObject.getJSONObject("data").getInt("hr_view"));
                infoMap.put("hr_fav", jsonObject.getJSONObject("data").getInt("hr_fav"));
                infoMap.put("hr_addjob", jsonObject.getJSONObject("data").getInt("hr_addjob"));
                infoMap.put("sms_tixing", jsonObject.getJSONObject("data").getInt("sms_tixing"));
                // Stored as the string form of the int, so 1 becomes "1", the same form onClick
                // stores.
                UserSession.setSoud(String.valueOf(infoMap.get("shengyin")));
                if (infoMap.get("shengyin").intValue() == 1) {
                    soundSwitch.setOpened(true);
                } else {
                    soundSwitch.setOpened(false);
                }
                if (infoMap.get("sms_tixing").intValue() == 1) {
                    msgTipSwitch.setOpened(true);
                } else {
                    msgTipSwitch.setOpened(false);
                }
                // setChecked does not go through performClick, so setting the boxes here fires no
                // onClick and sends nothing back to the server.
                if (infoMap.get("hr_view").intValue() == 1) {
                    lookedBox.setText(optionLabels[0]);
                    lookedBox.setChecked(true);
                } else {
                    lookedBox.setText(optionLabels[1]);
                    lookedBox.setChecked(false);
                }
                if (infoMap.get("hr_fav").intValue() == 1) {
                    collectedBox.setText(optionLabels[0]);
                    collectedBox.setChecked(true);
                } else {
                    collectedBox.setText(optionLabels[1]);
                    collectedBox.setChecked(false);
                }
                if (infoMap.get("hr_addjob").intValue() == 1) {
                    matchBox.setText(optionLabels[0]);
                    matchBox.setChecked(true);
                } else {
                    matchBox.setText(optionLabels[1]);
                    matchBox.setChecked(false);
                }
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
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
            // A successful reply needs no action, because the controls already show the state the
            // user chose; only failures are reported.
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
    public void onPicResult(String info) {}

    @Override
    public void onVouchResult(String info) {}
}
