/*
 * Shows and edits notification settings: a sound switch, a message-tip switch, three checkboxes
 * for viewed, favourited and resume-match alerts, and a switch for a floating message button.
 * initData asks the SettingPresenter for data, and onMessage fills settingValues and the views
 * from a JSON reply whose data object holds the five flags shengyin, r_view, r_fav, r_addresume
 * and sms_tixing. Each later toggle writes 1 or 0 into that shared map and hands the whole map to
 * submitCounts. The floating-button switch is kept only in UserSession and never enters the map.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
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
    /**
     * Assigned in initViews; onClick and onMessage dereference these, so both depend on initViews
     * having run first.
     */
    private SwitchView soundSwitch, msgSwitch, msgTipSwitch;
    /**
     * Each box shows kindLabels[0] when checked and kindLabels[1] when not.
     */
    private CheckBox lookedCheck, collectedCheck, matchCheck;

    /**
     * Server keys mapped to 0 or 1. The map starts empty and a successful onMessage replaces it in
     * full; after that each toggle updates one key. A toggle made before such a reply sends only
     * the keys put so far.
     */
    Map<String, Integer> settingValues = new HashMap<>();
    /**
     * Loaded in initData from the notification_kind array; only indexes 0 and 1 are read, so the
     * array needs at least two entries.
     */
    private String[] kindLabels;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, which is declared to return SettingPresenter, matching the
        // casts of presenter elsewhere in this class.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_notification;
    }

    @Override
    public void initViews() {

        // The back row is routed to onClick, where its id finishes the activity.
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.setting_of_notification);
        soundSwitch = findViewById(R.id.sv_sound_notification);
        soundSwitch.setOnClickListener(this);
        msgTipSwitch = findViewById(R.id.sv_msgtip_notification);
        msgTipSwitch.setOnClickListener(this);
        msgSwitch = (SwitchView) findViewById(R.id.sv_msg_notification);
        msgSwitch.setOnClickListener(this);

        lookedCheck = findViewById(R.id.cb_looked_noticfication);
        collectedCheck = findViewById(R.id.cb_collected_notification);
        matchCheck = findViewById(R.id.cb_match_notification);
        lookedCheck.setOnClickListener(this);
        collectedCheck.setOnClickListener(this);
        matchCheck.setOnClickListener(this);
		// The switch is shown closed when isGuideShown reports true and opened otherwise, which is
		// the reverse of the flag that onClick writes: "1" on close and "" on open.
		if (UserSession.isGuideShown()) {
            msgSwitch.setOpened(false);
        } else {
            msgSwitch.setOpened(true);
        }

        // The label beside the switch opens the message list directly instead of going through
        // onClick.
        findViewById(R.id.tv_msg_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openMessageList(NotificationActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // The labels must be loaded before onMessage indexes them.
        kindLabels = getResources().getStringArray(R.array.notification_kind);
        ((SettingPresenter) presenter).fetchVersion();
    }

    @Override
    public void onLoad() {
        // Only hides the loading indicator; no switch or checkbox changes here.
        dismissLoading();
    }

    @Override
    public void onReset() {
		// Reports a network error and leaves the switches and checkboxes as they are.
		UiUtils.showNetworkError();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        // Every settings branch follows the same steps: read the control's new state, store 1 or 0
        // under its server key, and submit the full map.
        switch (v.getId()) {
            case R.id.ll_back_blue:
                this.finish();
                break;
            case R.id.sv_sound_notification:
                // Sound is also mirrored into UserSession as "1" or "0" before submitting, so the
                // local value changes whatever the request's outcome.
                if (soundSwitch.isOpened()) {
                    settingValues.put("shengyin", 1);
                    UserSession.setSoud("1");
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                } else {
                    settingValues.put("shengyin", 0);
                    UserSession.setSoud("0");
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                }
                break;
            case R.id.sv_msg_notification:
                // Opening attaches the floating button and clears the guide flag; closing records
                // the flag and detaches the button.
                if (msgSwitch.isOpened()) {
                    FloatingButtonManager.getInstance().attach(currentActivity);
                    UserSession.setGuideShown("");
                } else {
                    UserSession.setGuideShown("1");
                    FloatWindowManager.getInstance().hide(currentActivity);
                }
                break;
            case R.id.sv_msgtip_notification:
                // The message-tip setting is only submitted; no UserSession value is written for
                // it.
                if (msgTipSwitch.isOpened()) {
                    settingValues.put("sms_tixing", 1);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                } else {
                    settingValues.put("sms_tixing", 0);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                }
                break;
            case R.id.cb_looked_noticfication:
                // Checked shows kindLabels[0] and sends r_view 1; unchecked shows kindLabels[1]
                // and sends 0. The next two cases repeat this for r_fav and r_addresume.
                if (lookedCheck.isChecked()) {
                    lookedCheck.setText(kindLabels[0]);
                    settingValues.put("r_view", 1);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                } else {
                    lookedCheck.setText(kindLabels[1]);
                    settingValues.put("r_view", 0);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                }
                break;
            case R.id.cb_collected_notification:
                if (collectedCheck.isChecked()) {
                    collectedCheck.setText(kindLabels[0]);
                    settingValues.put("r_fav", 1);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                } else {
                    collectedCheck.setText(kindLabels[1]);
                    settingValues.put("r_fav", 0);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                }
                break;
            case R.id.cb_match_notification:
                if (matchCheck.isChecked()) {
                    matchCheck.setText(kindLabels[0]);
                    settingValues.put("r_addresume", 1);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                } else {
                    matchCheck.setText(kindLabels[1]);
                    settingValues.put("r_addresume", 0);
                    ((SettingPresenter) presenter).submitCounts(settingValues);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Creates the presenter returned by createPresenter; overriding it is the one place to change
     * the presenter instance.
     */
    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onMessage(String content) {
        // Any JSONException, including one for a missing field in data, is printed and dropped.
        // Keys put before the failing read stay in the freshly cleared map, while the views keep
        // their old state.
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optInt yields 0 when result_status is absent or not numeric, so such replies take
            // the error branch.
            if (jsonObject.optInt("result_status")==1){
                // Clearing first means the map holds exactly the server's five keys once all five
                // reads succeed.
                settingValues.clear();
                settingValues.put("shengyin", jsonObject.getJSONObject("data").getInt("shengyin"));
                settingValues.put("r_view", jsonObject.getJSONObject("data").getInt("r_view"));
                settingValues.put("r_fav", jsonObject.getJSONObject("data").getInt("r_fav"));
                settingValues.put("r_addresume", jsonObject.getJSONObject("data").getInt("r_addresume"));
                settingValues.put("sms_tixing", jsonObject.getJSONObject("data").getInt("sms_tixing"));
                // For example, shengyin 0 stores "0" in UserSession and closes soundSwitch.
                UserSession.setSoud(String.valueOf(settingValues.get("shengyin")));
                if (settingValues.get("shengyin")==1) {
                    soundSwitch.setOpened(true);
                } else {
                    soundSwitch.setOpened(false);
                }
                if (settingValues.get("sms_tixing")==1) {
                    msgTipSwitch.setOpened(true);
                } else {
                    msgTipSwitch.setOpened(false);
                }

                // Only the value 1 calls setChecked(true); for 0 just the label changes and the
                // box keeps whatever checked state it already had.
                if (settingValues.get("r_view")==1) {
                    lookedCheck.setText(kindLabels[0]);
                    lookedCheck.setChecked(true);
                } else {
                    lookedCheck.setText(kindLabels[1]);
                }
                if (settingValues.get("r_fav")==1) {
                    collectedCheck.setText(kindLabels[0]);
                    collectedCheck.setChecked(true);
                } else {
                    collectedCheck.setText(kindLabels[1]);
                }
                if (settingValues.get("r_addresume")==1) {
                    matchCheck.setText(kindLabels[0]);
                    matchCheck.setChecked(true);
                } else {
                    matchCheck.setText(kindLabels[1]);
                }
            }
            else{
               // getString throws if result_str is missing, which skips the logout handling below.
               // result_status is passed on as a string for handleLogoutStatus to act on.
               UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(NotificationActivity.this, jsonObject.getString("result_status"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A status of 1 leaves the screen unchanged; any other status shows result_str and
            // runs the logout check, as in onMessage.
            if (jsonObject.optInt("result_status")!=1){
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(NotificationActivity.this, jsonObject.getString("result_status"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty; this screen takes no action on picture or voucher results.
     */
    @Override
    public void onPicResult(String result) {

    }

    @Override
    public void onVouchResult(String result) {
    }
}
