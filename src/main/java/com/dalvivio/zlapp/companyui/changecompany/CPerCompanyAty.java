/*
 * Collects a company's profile and submits it. The full name comes from the launching intent, the
 * short name and industry come back from activities started for a result, region and scale come
 * from bottom popups, and a financing status comes from a dropdown. Chosen ids and names are held
 * in fields and TextViews: onClick dispatches each row's tap, onActivityResult writes returned
 * values back, and the login_ok button validates them and passes a parameter map to
 * UploadPresenter.addCompany. The presenter answers through the UploadView callbacks, and
 * showResult parses its JSON reply. initViews must bind the views and register the listeners
 * before any of these handlers can run.
 */
package com.dalvivio.zlapp.companyui.changecompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.fastper.CompanyIndustryActivity;
import com.dalvivio.zlapp.companyui.fastper.CompanyNicknameActivity;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CPerCompanyAty extends BaseAty1 implements UploadView {

    /**
     * Request codes that onActivityResult switches on to tell which launched screen has returned.
     */
    private static final int REQUEST_ALL_NAME = 1;
    private static final int REQUEST_SIMPLE_NAME = 2;
    private static final int REQUEST_AREA = 3;
    private static final int REQUEST_INDUSTRY = 4;
    private static final int REQUEST_SCALE = 5;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_all_name)
    TextView tvAllName;
    @BindView(R.id.ll_company_all_name)
    LinearLayout llCompanyAllName;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    @BindView(R.id.ll_company_simple_name)
    LinearLayout llCompanySimpleName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_company_area)
    LinearLayout llCompanyArea;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.ll_company_hangye)
    LinearLayout llCompanyHangye;
    @BindView(R.id.tv_guimo)
    TextView tvGuimo;
    @BindView(R.id.ll_company_guimo)
    LinearLayout llCompanyGuimo;
    @BindView(R.id.activity_bing_company_main)
    LinearLayout activityBingCompanyMain;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.basellt)
    LinearLayout basellt;
    @BindView(R.id.login_ok)
    TextView loginOk;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_ok)
    RadioButton rbOk;
    @BindView(R.id.rb_group)
    RadioGroup rbGroup;
    @BindView(R.id.llt_rz)
    LinearLayout lltRz;
    @BindView(R.id.tv_rz)
    TextView tvRz;
    /**
     * The financing dropdown that is currently open. showRzPopup builds a new one each time and
     * showSharePopup sets it back to null.
     */
    DropDownPopupWindow rzPopup;
    /**
     * guimoId holds the scale code picked in EducationPopup and is sent as guimo_id; it stays 0
     * until a scale is chosen.
     */
    private int guimoId = 0, guimoSelected = 0, hangyeSelected = 0, rzSelected = 0;
    /**
     * Both ids are set from CompanyIndustryActivity's result and sent as hangye_id and
     * hangye_type_id. If both are empty, submission is blocked.
     */
    private String hangyeId = "", shangyeId = "";
    EducationPopup guimoDialog;
    /**
     * The region ids are passed back into RegionPickerPopup, so reopening it starts on the last
     * choice; they are sent as p, c and q, and are 0 before any pick.
     */
    int cityId = 0, provinceId = 0, districtId = 0;
    String cityName = "", provinceName = "", districtName = "", hangyeName = "", shangyeName = "";
    String rzName = "";
    RegionPickerPopup areaPopup;
    /**
     * The financing status id sent as rongzi. "1" is both its starting value and the value
     * restored whenever rbNo becomes checked.
     */
    String rzStatusId="1";

    /**
     * Goes through the overridable createUploadPresenter factory. onClick casts presenter to
     * UploadPresenter, so whatever that factory returns must be one.
     */
    @Override protected WeakReferenceHolder createPresenter() {
        return createUploadPresenter();
    }

    protected UploadPresenter createUploadPresenter() {
        return new UploadPresenter();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_cui_cpercpmpanyaty;
    }

    /**
     * Shows the financing status list below the given anchor.
     */
    private void showRzPopup(View anchor) {
        // A new view is inflated on every call. The popup is MATCH_PARENT in both directions and
        // focusable, so it covers the screen below the anchor and its backdrop receives touches.
        View popupView = getLayoutInflater().inflate(R.layout.item_of_rzlayout, null, false);
        rzPopup = new DropDownPopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A touch anywhere on the popup root closes it. Returning false lets the event carry on to
        // the list.
        popupView.setOnTouchListener((v, event) -> onPopupTouch(v, event));
        ListView listView = (ListView) popupView.findViewById(R.id.listview);
        final List<Stringbean> rzItems = new ArrayList<>();
        // The rongzi_status setting is a ';'-separated list of "id:text" pairs; for example
        // "2:X;3:Y" gives two items with ids "2" and "3". An entry with no ':' throws on index 1
        // and is skipped by the empty catch.
        String[] pjl = UserSession.getBeanValue("get_seting", SetingAllBean.class).getRongzi_status().split(";");
        for (int i = 0; i < pjl.length; i++) {
            try {
                String id = pjl[i].split(":")[0];
                String text = pjl[i].split(":")[1];
                rzItems.add(new Stringbean(id, text));
            } catch (Exception e) {
            }
        }
        // Row views are recycled: the TextView is kept as the convertView tag, so reused rows skip
        // findViewById.
        listView.setAdapter(new BaseListAdapter2(this, rzItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_onetextviewm, null);
                    textView = (TextView) convertView.findViewById(R.id.tv_profession_edubg);
                    convertView.setTag(textView);
                } else {
                    textView = (TextView) convertView.getTag();
                }
                textView.setText(((Stringbean) items.get(position)).getText());
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the first item keeps lltRz shown and tvRz hidden. Any later item hides
                // lltRz and shows tvRz with the chosen text.
                if (position == 0) {
                    lltRz.setVisibility(View.VISIBLE);
                    tvRz.setVisibility(View.GONE);
                } else {
                    lltRz.setVisibility(View.GONE);
                    tvRz.setVisibility(View.VISIBLE);
                }
                // The id is stored before showSharePopup closes the popup, which in turn fires the
                // dismiss listener below.
                rzStatusId=rzItems.get(position).getId();
                tvRz.setText(rzItems.get(position).getText());
                showSharePopup();
            }
        });
        rzPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // If the popup closes while tvRz is still hidden (the first item was chosen, or it
                // was closed by a touch), the choice reverts to rbNo. That fires the group
                // listener, which sets rzStatusId back to "1".
                if (tvRz.getVisibility() == View.GONE) {
                    rbNo.setChecked(true);
                    rbOk.setChecked(false);
                }
            }
        });
        // The popup drops below rbGroup when opened from the radio choice, and below tvRz when
        // reopened from the status already shown.
        rzPopup.showAsDropDown(anchor);
    }

    /**
     * Any touch on the popup backdrop closes it. Returning false leaves the event unconsumed.
     */
    private boolean onPopupTouch(View v, MotionEvent event) {
        showSharePopup();
        return false;
    }

    // Dismisses and releases the financing status popup
    public void showSharePopup() {
        try {
            // When no popup exists, only the field is cleared. Clearing it means the next
            // showRzPopup starts from a new popup.
            if (null != rzPopup) {
                if (rzPopup.isShowing()) {
                    rzPopup.dismiss();
                }
            }
            rzPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to exitOnDoubleBack. super is never called and false is returned for
        // every key, so no default key handling runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        return false;
    }

    public void initData() {
    }

    @Override public void initViews() {
        // addTempActivity puts this screen in the group that finishTempActivities closes after a
        // successful submit.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        Zlapp.getInstance().addTempActivity(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("公司信息");
        // This is the only place tvAllName is set: from the "allName" extra, or empty if the extra
        // is absent. No click handler is registered on its row.
        tvAllName.setText(getIntent().getExtras().getString("allName", ""));
        llCompanySimpleName.setOnClickListener(this);
        llCompanyHangye.setOnClickListener(this);
        llCompanyArea.setOnClickListener(this);
        llCompanyGuimo.setOnClickListener(this);
        loginOk.setOnClickListener(this);
        rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a change to rbOk opens the dropdown. Going back to rbNo resets
                // rzStatusId to its starting value.
                if (checkedId == rbOk.getId()) {
                    showRzPopup(rbGroup);
                } else if (checkedId == rbNo.getId()) {
                    rzStatusId = "1";
                }
            }
        });
        tvRz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRzPopup(tvRz);
            }
        });
    }

    @Override public void onClick(View v) {
        // The root content view, used as the parent for the bottom popups' showAtLocation.
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        switch (v.getId()) {
            case R.id.ll_company_simple_name:
                Bundle nbundle = new Bundle();
                // The current short name is passed as "nickName" so the editor opens with it;
                // onActivityResult reads the answer under "nickname".
                nbundle.putString("nickName", "" + tvSimpleName.getText().toString());
                startActivityWithBundleForResult(CompanyNicknameActivity.class, nbundle, REQUEST_SIMPLE_NAME);
                break;
            case R.id.login_ok:
                // Checks run in order and the first empty field shows its toast and stops
                // submission. The area text is trimmed, and the industry check fails only when
                // both ids are empty strings.
                if (TextUtils.isEmpty(tvAllName.getText().toString())) {
                    UiUtils.showToast("请选择公司全称");
                } else if (TextUtils.isEmpty(tvSimpleName.getText().toString())) {
                    UiUtils.showToast("请选择公司简称");
                } else if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    UiUtils.showToast("请选择所属地区");
                } else if (null != hangyeId && null != shangyeId && TextUtils.isEmpty(hangyeId) && TextUtils.isEmpty(shangyeId)) {
                    UiUtils.showToast("请选择公司所属行业");
                } else if (TextUtils.isEmpty(tvGuimo.getText().toString())) {
                    UiUtils.showToast("请选择公司规模");
                } else
                {
                    // Ids are sent as strings; for example province 1, city 2 and district 3 give
                    // p "1", c "2" and q "3". hangye_add is always empty.
                    Map parmsMap = new HashMap();
                    parmsMap.put("company_name", tvAllName.getText().toString());
                    parmsMap.put("nick_name", tvSimpleName.getText().toString());
                    parmsMap.put("hangye_id", hangyeId);
                    parmsMap.put("guimo_id", guimoId + "");
                    parmsMap.put("hangye_add", "");
                    parmsMap.put("hangye_type_id", shangyeId);
                    parmsMap.put("p", provinceId + "");
                    parmsMap.put("c", cityId + "");
                    parmsMap.put("q", districtId + "");
                    parmsMap.put("rongzi", rzStatusId);
                    ((UploadPresenter) presenter).addCompany(parmsMap);
                }
                break;
            case R.id.ll_company_guimo:
                // Scale options come from the guimo_str setting, and the current tvGuimo text is
                // passed in as the preselection. The selected code is parsed to an int into
                // guimoId.
                guimoDialog = new EducationPopup(CPerCompanyAty.this, "公司规模", tvGuimo.getText().toString(), UserSession.getBeanValue("get_seting", SetingAllBean.class).getGuimo_str(), new EducationPopup.OnEducationSelectedListener() {
                            @Override
                            public void onEducationSelected(String educationText, String educationCode) {
                                tvGuimo.setText(educationText);
                                guimoId = Integer.parseInt(educationCode);
                                brightenWindow();
                            }
                        }
                );
                guimoDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Called right after the popup appears; brightenWindow in the selection callback
                // is its counterpart.
                brightenWindowSlightly();
                break;
            case R.id.ll_company_area:
                // The loading indicator covers only the construction of the picker and is
                // dismissed before the picker is shown.
                showLoading("");
                // The current ids are passed in so the picker starts on the last region. The
                // callback copies all six values but displays only city and district, so city "A"
                // with district "B" shows "AB".
                areaPopup = new RegionPickerPopup(this, provinceId, cityId, districtId, new RegionPickerPopup.RegionSelectListener() {
                    @Override public void onRegionSelected(String provinceName, int provinceId, String cityName, int cityId, String districtName, int districtId) {
                        brightenWindow();
                        CPerCompanyAty.this.provinceName = provinceName;
                        CPerCompanyAty.this.provinceId = provinceId;
                        CPerCompanyAty.this.cityName = cityName;
                        CPerCompanyAty.this.cityId = cityId;
                        CPerCompanyAty.this.districtName = districtName;
                        CPerCompanyAty.this.districtId = districtId;
                        tvArea.setText(cityName + districtName);
                    }
                });
                dismissLoading();
                if (areaPopup == null || !areaPopup.isShowing()) {
                    areaPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    brightenWindowSlightly();
                }
                break;
            case R.id.ll_company_hangye:
                //跳转到公司所属行业
                Bundle bundle = new Bundle();
                // The current ids are passed so the industry screen can start from them. It
                // answers with sid, hangyeId and hangye.
                bundle.putString("hangyeId", hangyeId);
                bundle.putString("shangyeId", shangyeId);
                startActivityWithBundleForResult(CompanyIndustryActivity.class, bundle, REQUEST_INDUSTRY);
                break;
        }
    }

    @Override public void onMessage(String msg) {

    }

    /**
     * A result_status of 1 closes every temp activity, including this one. Any other status shows
     * result_str and passes the status string to handleLogoutStatus; a reply without result_str
     * throws JSONException, which is caught and printed.
     */
    @Override public void showResult(String info) {
        try {
            JSONObject object = new JSONObject(info);
            if (object.optInt("result_status") == 1) {
                Zlapp.getInstance().finishTempActivities();
            } else {
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callbacks: onRefresh shows the loading indicator, onLoad hides it, and onReset
     * shows a network error.
     */
    @Override public void onRefresh() {
        showLoading("");
    }

    @Override public void onLoad() {
        dismissLoading();
    }

    @Override public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so a cancelled screen leaves the fields as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SIMPLE_NAME:
                    tvSimpleName.setText("" + data.getStringExtra("nickname"));
                    break;
                case REQUEST_INDUSTRY:
                    // Both ids are replaced from the returned extras, and tvHangye shows the
                    // "hangye" text.
                    shangyeId = data.getStringExtra("sid");
                    hangyeId = data.getStringExtra("hangyeId");
                    tvHangye.setText(data.getStringExtra("hangye"));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
