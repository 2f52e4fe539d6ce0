/*
 * Lets the user set two values for their current state, one from the education list and one from
 * the years list, and sends them to the server once both are set. On start it asks the presenter
 * for the saved state, and showWorkMessage fills both labels and IDs from the reply. Each picker
 * selection updates one ID and calls saveCurrentState, which submits only when both IDs are
 * non-empty. A showResult reply with status 1 caches the returned data and closes with result code
 * 100. Closing through either back path returns the current resultCode, which starts at 1.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoPresenter;
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.CurrentBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.GsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：目前状态信息页面
 */
public class CurrentstateInfoActivity extends BaseAty1 implements WorkInfoView {
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
    /**
     * IDs sent by saveCurrentState. Both start empty, so nothing is submitted until the loaded
     * values arrive or the user has picked both.
     */
    String educationId = "",yearId="";
    String savedEducationId = "", savedYearId = "";
    /**
     * Result handed back on close: 1 by default and 100 after a successful save.
     * EditResumeActivity reloads only on 100.
     */
    int resultCode = 1;
    @BindView(R.id.custaty_education)
    TextView custaty_education;
    @BindView(R.id.custaty_year)
    TextView custaty_year;
    @BindView(R.id.custaty_education_llt)
    LinearLayout custatyEducationLlt;
    @BindView(R.id.custaty_year_llt)
    LinearLayout custatyYearLlt;
    /**
     * Holds whichever picker was opened last; both pickers reuse this field.
     */
    EducationPopup pickerPopup;

    RegionPickerPopup pickerView;

    /**
     * Delegates to newPresenter, so overriding that one method changes the presenter type.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * Closes the page and returns resultCode. Both the title back button and the hardware back key
     * lead here.
     */
    public void showSharePopup() {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_currentstateinfoaty;
    }

    protected void bindViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        basetitle.setText("目前状态");
        base_top_left_btn.setOnClickListener(view -> onBackClick(view));

        ((WorkInfoPresenter) presenter).getResumeStatus();

        // The first child of the content frame is the anchor for both pickers' showAtLocation. It
        // is looked up once here and captured by the two listeners.
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        custatyEducationLlt.setOnClickListener(
                view -> showEducationPicker(rootView, view));
        custatyYearLlt.setOnClickListener(
                view -> showYearPicker(rootView, view));
    }

    private void onBackClick(View view) {
        showSharePopup();
    }

    // 显示学历选择弹窗
    private void showEducationPicker(View rootView, View view) {
        // The picker preselects the label's current text and takes its options from the settings
        // bean cached under "get_seting". On a pick it restores window brightness, shows the
        // chosen text, stores its ID and tries to save.
        pickerPopup = new EducationPopup(CurrentstateInfoActivity.this, "请选择学历", custaty_education.getText().toString(), UserSession.getBeanValue("get_seting", SetingAllBean.class).getXueli_str(), new EducationPopup.OnEducationSelectedListener() {
            @Override
            public void onEducationSelected(String selectedItem, String selectID) {
                brightenWindow();
                custaty_education.setText(selectedItem);
                educationId = selectID;
                saveCurrentState();
            }
        });
        // Shown at the bottom centre of the screen with no offset.
        pickerPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        brightenWindowSlightly();
    }


    // 显示年限选择弹窗
    private void showYearPicker(View rootView, View view) {
        // Same flow as the education picker, but it uses the years list, the year label and
        // yearId. The same pickerPopup field is reused.
        pickerPopup = new EducationPopup(CurrentstateInfoActivity.this, "请选择年限", custaty_year.getText().toString(), UserSession.getBeanValue("get_seting", SetingAllBean.class).getNianxian_str(), new EducationPopup.OnEducationSelectedListener() {
            @Override
            public void onEducationSelected(String selectedItem, String selectID) {
                brightenWindow();
                custaty_year.setText(selectedItem);
                yearId = selectID;
                saveCurrentState();
            }
        });
        pickerPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        brightenWindowSlightly();
    }


    @Override
    public void initViews() {
        bindViews();
    }

    @Override
    public void initData() {

    }

    // 学历和年限都已选择时才提交
    private void saveCurrentState() {
        // Example: after loading, both IDs are filled, so picking a new year alone submits at
        // once. If the loaded education ID is empty, nothing is sent until an education is picked.
        if (StringUtils.isEmpty(educationId) || StringUtils.isEmpty(yearId)) {
            return;
        }
        ((WorkInfoPresenter) presenter).submitWorkQuietly(educationId, yearId);
    }

    protected WorkInfoPresenter newPresenter() {
        return new WorkInfoPresenter();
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
    public void showResult(String result) {
        // On status 1, the cached login data is replaced with "data" and the page closes with 100
        // so the caller reloads. Any other status shows result_str and passes the status to
        // handleLogoutStatus. Malformed JSON is only logged, and the page stays open.
        try {
            JSONObject jObj = new JSONObject(result);
            if (jObj.optInt("result_status") == 1) {
                SpUtils.clearKeys("tel_login", "nianxian", yearId);
                UserSession.setTelLogin(jObj.getString("data"));
                resultCode = 100;
                setResult(resultCode);
                finish();
            } else {
                UiUtils.showToast(jObj.getString("result_str"));
                UserSession.handleLogoutStatus(this, jObj.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showUpdateResult(String result) {

    }

    @Override
    public void showWorkResult(String result) {

    }

    /**
     * Fills labels and IDs from one CurrentBean. Because of that, a later single pick is submitted
     * together with the other loaded ID.
     */
    @Override
    public void showWorkMessage(String result) {
        try {
            JSONObject jObj = new JSONObject(result);
            if (jObj.optInt("result_status") == 1) {
                CurrentBean jobBean = GsonHelper.fromJson(jObj.getString("data"), CurrentBean.class);
                yearId = jobBean.getNianxian_id();
                custaty_year.setText(jobBean.getNianxian());
                educationId = jobBean.getXueli_id();
                custaty_education.setText(jobBean.getXueli());
                savedYearId = jobBean.getNianxian_id();
                savedEducationId = jobBean.getXueli_id();
            } else {
                UiUtils.showToast(jObj.getString("result_str"));
                UserSession.handleLogoutStatus(this, jObj.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes the page with the current result code. The method returns false for every key,
     * including back.
     */
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            showSharePopup();
        }
        return false;
    }

}
