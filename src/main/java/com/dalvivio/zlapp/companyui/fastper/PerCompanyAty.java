/*
 * Collects a company profile (full name, short name, region, industry, size and financing status)
 * and submits it. The two name fields and the industry are edited on screens started for a result,
 * region and size are chosen in bottom popups, and financing status comes from a drop-down list.
 * Field values are written to the "fastper" preference group in onPause and read back in initData,
 * so the form survives leaving and returning. The save button checks the fields in order, then
 * passes a parameter map to UploadPresenter.addCompany. On a reply with result_status 1,
 * showResult closes every registered activity, clears the saved values and opens the main screen.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerCompanyAty extends BaseAty1 implements UploadView {
    /**
     * Request codes passed to startActivityWithBundleForResult and matched in onActivityResult.
     */
    private static final int REQUEST_ALL_NAME = 1;
    private static final int REQUEST_NICKNAME = 2;
    private static final int REQUEST_AREA = 3;
    private static final int REQUEST_HANGYE = 4;
    private static final int REQUEST_GUIMO = 5;
    EducationPopup guimoDialog;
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
     * Size code from the size popup, parsed to int; saved as "guimo_id" and sent as guimo_id, and
     * stays 0 until chosen or restored.
     */
    private int guimoId = 0;
    private int savedIndex1 = 0;
    private int savedIndex2 = 0;
    private int savedIndex3 = 0;
    /**
     * Industry ids taken from the industry screen's "hangyeId" and "sid" extras, so either can
     * become null if that screen leaves an extra out; sent as hangye_id and hangye_type_id.
     */
    private String hangyeId = "";
    private String subHangyeId = "";
    RegionPickerPopup areaDialog;
    /**
     * Region picker indices: restored from jpid/jcid/jxid, used to preselect the picker on
     * reopening, and sent as p, c and q, so the request carries indices, not the provinceId
     * string.
     */
    int cityIndex = 0;
    int provinceIndex = 0;
    int districtIndex = 0;
    /**
     * Set by the region picker callback; none of these three is saved in onPause.
     */
    String provinceName = "";
    String provinceId = "";
    String cityName = "";
    String extraText1 = "";
    String extraText2 = "";
    String extraText3 = "";
    /**
     * Id of the chosen financing option, sent as rongzi; starts at "1" and is not saved in
     * onPause, so it resets when the activity is recreated.
     */
    String rongziStatus ="1";
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a fresh list popup under the given anchor each time it is called; touching the
     * popup's backdrop dismisses it through onPopupTouch.
     */
    private void showRzPopup(View view) {
        View parent = getLayoutInflater().inflate(R.layout.item_of_rzlayout, null, false);
        rzPopup = new DropDownPopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Returning false leaves the touch unconsumed, so list rows under the finger still get
        // their clicks.
        parent.setOnTouchListener((v, event) -> onPopupTouch(v, event));
        ListView holderListView = (ListView) parent.findViewById(R.id.listview);
        final List<Stringbean> rzList = new ArrayList<>();
        String rz[] = getRongziOptions();
        for (int i = 0; i < rz.length; i++) {
            try {
                // Entries look like "id:text", e.g. "2:A" gives id "2" and text "A"; an entry with
                // no colon throws on index 1 and is skipped by the empty catch.
                String id = rz[i].split(":")[0];
                String text = rz[i].split(":")[1];
                rzList.add(new Stringbean(id, text));
            } catch (Exception e) {

            }
        }

        // Holder pattern: the row's TextView is kept in the view tag so recycled rows skip
        // findViewById.
        holderListView.setAdapter(new BaseListAdapter2(this, rzList) {

            @Override

            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_onetextviewm, null);
                    tv = (TextView) convertView.findViewById(R.id.tv_profession_edubg);
                    convertView.setTag(tv);
                } else {
                    tv = (TextView) convertView.getTag();
                }
                tv.setText(((Stringbean) items.get(position)).getText());
                return convertView;
            }
        });


        holderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first option shows lltRz and hides tvRz; any other option hides lltRz and
                // shows its text in tvRz. In both cases rongziStatus takes the option's id.
                if (position == 0) {
                    lltRz.setVisibility(View.VISIBLE);
                    tvRz.setVisibility(View.GONE);
                }else {
                    lltRz.setVisibility(View.GONE);
                    tvRz.setVisibility(View.VISIBLE);
                }
                rongziStatus = rzList.get(position).getId();
                tvRz.setText(rzList.get(position).getText());
                // Dismisses and drops the popup reference, so the next showRzPopup builds a new
                // one.
                showSharePopup();
            }
        });


        rzPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // When tvRz is hidden, the radio group reverts to rbNo; that change does not
                // reopen the popup because only rbOk is acted on in the checked listener.
                if (tvRz.getVisibility() == View.GONE){
                    rbNo.setChecked(true);
                    rbOk.setChecked(false);
                }
            }
        });
        rzPopup.showAsDropDown(view);

    }


    /**
     * Reads the settings bean cached under "get_seting" and splits its rongzi_status on ';', e.g.
     * "1:x;2:y" gives two entries; needs that bean and field to be non-null or it throws.
     */
    private String[] getRongziOptions() {
        SetingAllBean setingAllBean = UserSession.getBeanValue("get_seting", SetingAllBean.class);
        String shenfen = setingAllBean.getRongzi_status();
        return shenfen.split(";");

    }

    private boolean onPopupTouch(View v, MotionEvent event) {
        showSharePopup();
        return false;
    }

    DropDownPopupWindow rzPopup;

    /**
     * Dismisses the popup if it is showing, then always clears the reference; any exception from
     * dismiss is printed and swallowed.
     */
    public void showSharePopup() {
        try {
            if (rzPopup != null && rzPopup.isShowing()) {
                rzPopup.dismiss();
            }
            rzPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The back key goes to exitOnDoubleBack instead of super, and every key returns false without
     * calling super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        return false;
    }

    /**
     * Registers with Zlapp's activity list so finishAllActivities in showResult can close this
     * screen too. Missing extras make getExtras return null; the resulting exception is caught and
     * the back button stays visible.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        try {
            Bundle bundle = getIntent().getExtras();
            String type = bundle.getString("type", "");
            if ("0".equals(type)) {
                baseTopLeftBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        topBack(baseTopLeftBtn);
        baseTopText1.setText("公司信息");
        baseTopText2.setText("切换身份");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(SelectidentityAty.class);
            }
        });
        // These rows and the save button are dispatched by id in onClick.
        llCompanyAllName.setOnClickListener(this);
        llCompanySimpleName.setOnClickListener(this);
        llCompanyHangye.setOnClickListener(this);
        llCompanyArea.setOnClickListener(this);
        llCompanyGuimo.setOnClickListener(this);
        loginOk.setOnClickListener(this);
        // Only checking rbOk opens the financing list; checking rbNo does nothing here.
        rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbOk.getId()){
                    showRzPopup(rbGroup);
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


    /**
     * Restores the values onPause stored; a missing key leaves the default. guimo_id is parsed
     * without an empty check and relies on onPause always writing digits, while the three index
     * keys also require a non-empty value.
     */
    @Override
    public void initData() {
        if (SpUtils.getString("fastper", "tvAllName") != null) {
            tvAllName.setText(SpUtils.getString("fastper", "tvAllName"));
        }
        if (SpUtils.getString("fastper", "tvSimpleName") != null) {
            tvSimpleName.setText(SpUtils.getString("fastper", "tvSimpleName"));
        }
        if (SpUtils.getString("fastper", "tvArea") != null) {
            tvArea.setText(SpUtils.getString("fastper", "tvArea"));
        }
        if (SpUtils.getString("fastper", "tvHangye") != null) {
            tvHangye.setText(SpUtils.getString("fastper", "tvHangye"));
        }
        if (SpUtils.getString("fastper", "hangyeId") != null) {
            hangyeId = SpUtils.getString("fastper", "hangyeId");
        }
        if (SpUtils.getString("fastper", "hangyeId1") != null) {
            subHangyeId = SpUtils.getString("fastper", "hangyeId1");
        }
        if (SpUtils.getString("fastper", "guimo_id") != null) {
            guimoId = Integer.parseInt(SpUtils.getString("fastper", "guimo_id"));
        }
        if (SpUtils.getString("fastper", "tvGuimo") != null) {
            tvGuimo.setText(SpUtils.getString("fastper", "tvGuimo"));
        }

        if (SpUtils.getString("fastper", "jpid") != null && !StringUtils.isEmpty((CharSequence) SpUtils.getString("fastper",
                "jpid"))) {
            provinceIndex = Integer.parseInt(SpUtils.getString("fastper", "jpid"));
        }
        if (SpUtils.getString("fastper", "jcid") != null && !StringUtils.isEmpty((CharSequence) SpUtils.getString("fastper",
                "jcid"))) {
            cityIndex = Integer.parseInt(SpUtils.getString("fastper", "jcid"));
        }
        if (SpUtils.getString("fastper", "jxid") != null && !StringUtils.isEmpty((CharSequence) SpUtils.getString("fastper",
                "jxid"))) {
            districtIndex = Integer.parseInt(SpUtils
                    .getString("fastper", "jxid"));
        }
    }

    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_percpmpanyaty;
    }

    /**
     * The content root's first child is the anchor for the bottom popups.
     */
    @Override
    public void onClick(View v) {
        ViewGroup rl = (ViewGroup) findViewById(android.R.id.content);
        View child = rl.getChildAt(0);
        switch (v.getId()) {
            case R.id.ll_company_all_name://公司全称
                Bundle bundle = new Bundle();
                bundle.putString("allName", "" + tvAllName.getText().toString());
                startActivityWithBundleForResult(CompanyAllNameActivity.class, bundle,
                        REQUEST_ALL_NAME);
                break;
            case R.id.ll_company_simple_name://公司简称
                Bundle bundle1 = new Bundle();
                bundle1.putString("nickName", "" + tvSimpleName.getText().toString());
                startActivityWithBundleForResult(CompanyNicknameActivity.class, bundle1,
                        REQUEST_NICKNAME);
                break;
            case R.id.ll_company_area: //所属地区
                // Ignores a tap while the picker is already open, so two pickers are never
                // stacked.
                if (this.areaDialog != null && this.areaDialog.isShowing()) {
                    return;
                }
                showLoading("");

                // Preselects the last chosen indices. The callback stores ids, names and indices
                // and shows province text followed directly by city text, e.g. "A" + "B" gives
                // "AB".
                areaDialog = new RegionPickerPopup(PerCompanyAty.this, provinceIndex, cityIndex, districtIndex, new RegionPickerPopup.RegionSelectListener() {
                    @Override
                    public void onRegionSelected(String provinceId, int provinceIndex, String provinceText, int cityIndex, String cityText, int districtIndex) {
                        brightenWindow();
                        PerCompanyAty.this.provinceId = provinceId;
                        PerCompanyAty.this.provinceIndex = provinceIndex;
                        PerCompanyAty.this.provinceName = provinceText;
                        PerCompanyAty.this.cityIndex = cityIndex;
                        PerCompanyAty.this.cityName = cityText;
                        PerCompanyAty.this.districtIndex = districtIndex;
                        tvArea.setText(provinceText + cityText);
                    }
                });
                dismissLoading();
                areaDialog.showAtLocation(child, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.ll_company_hangye://所属行业
                Bundle b2 = new Bundle();
                b2.putString("hangyeId", hangyeId);
                b2.putString("shangyeId", subHangyeId);
                startActivityWithBundleForResult(CompanyIndustryActivity.class, b2, REQUEST_HANGYE);
                break;
            case R.id.login_ok: //保存
                // Checks run in form order and stop at the first empty field with a toast; region
                // text is trimmed, so a blank-only region also fails.
                if (TextUtils.isEmpty(tvAllName.getText().toString())) {
                    UiUtils.showToast("请选择公司全称");
                    return;
                }
                if (TextUtils.isEmpty(tvSimpleName.getText().toString())) {
                    UiUtils.showToast("请选择公司简称");
                    return;
                }
                if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    UiUtils.showToast("请选择所属地区");
                    return;
                }
                // Industry fails only when both ids are non-null and both are empty; if either is
                // null the check is skipped.
                if (hangyeId != null && subHangyeId != null) {
                    if (TextUtils.isEmpty(hangyeId) && TextUtils.isEmpty(subHangyeId)) {
                        UiUtils.showToast("请选择公司所属行业");
                        return;
                    }
                }
                if (TextUtils.isEmpty(tvGuimo.getText().toString())) {
                    UiUtils.showToast("请选择公司规模");
                    return;
                }


                // hangye_add is always empty. The reply is expected to be the JSON that showResult
                // reads.
                Map<String, String> params = new HashMap<String, String>();
                params.put("company_name", tvAllName.getText().toString());
                params.put("nick_name", tvSimpleName.getText().toString());
                params.put("hangye_id", hangyeId);
                params.put("guimo_id", "" + guimoId);
                params.put("hangye_add", "");
                params.put("hangye_type_id", subHangyeId);
                params.put("p", "" + provinceIndex);
                params.put("c", "" + cityIndex);
                params.put("q", "" + districtIndex);
                params.put("rongzi",rongziStatus);

                ((UploadPresenter) presenter).addCompany(params);
                break;
            case R.id.ll_company_guimo://公司规模
                // Preselects the current size text and lists options from the cached settings'
                // guimo_str; the chosen code is parsed as int, so a non-numeric code throws
                // NumberFormatException.
                guimoDialog = new EducationPopup(this, "公司规模", tvGuimo.getText().toString(),
                        UserSession.getBeanValue("get_seting", SetingAllBean.class).getGuimo_str(),
                        new EducationPopup.OnEducationSelectedListener() {
                            @Override
                            public void onEducationSelected(String name, String code) {
                                tvGuimo.setText(name);
                                guimoId = Integer.parseInt(code);
                                brightenWindow();
                            }
                        });
                guimoDialog.showAtLocation(child, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
        }
    }


    /**
     * Saves field text and ids as strings under the keys initData reads; numbers go in via "" +
     * value, so they always come back parseable.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SpUtils.saveStrings("fastper", "tvAllName", tvAllName
                        .getText().toString(),
                "tvSimpleName", tvSimpleName
                        .getText().toString(),
                "tvArea", tvArea
                        .getText().toString().trim(),
                "hangyeId", hangyeId,
                "hangyeId1", subHangyeId,
                "guimo_id", "" + guimoId,
                "tvHangye", tvHangye.getText().toString(),
                "tvGuimo", tvGuimo.getText().toString(),
                "jpid", "" + provinceIndex,
                "jcid", "" + cityIndex,
                "jxid", "" + districtIndex);
    }

    /**
     * optInt gives 0 when result_status is missing, which takes the failure branch. On success the
     * "fastper" group is cleared so the next visit starts empty. On failure, a missing result_str
     * throws JSONException, which is caught and printed before the logout check runs.
     */
    @Override
    public void showResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("result_status") == 1) {
                // 成功
                Zlapp.getInstance().finishAllActivities();
                UserSession.clearAllPrefs("fastper");
                startActivityPlain(MainActivity_new.class);
            } else {
                // 失败
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String msg) {

    }

    /**
     * Loading indicator shown here and hidden in onLoad; onReset shows a network error.
     */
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

    /**
     * Only RESULT_OK replies are handled, and the handled cases read extras from data without a
     * null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALL_NAME: // 公司全称

                    // basellt is shown only when the returned full name is non-empty.
                    tvAllName.setText("" + data.getStringExtra("allName"));
                    if (StringUtils.isEmpty((CharSequence) data.getStringExtra("allName"))) {
                        basellt.setVisibility(View.GONE);
                    } else {
                        basellt.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_NICKNAME: // 公司简称
                    tvSimpleName.setText("" + data.getStringExtra("nickname"));
                    break;
                case REQUEST_HANGYE: // 公司所属行业
                    // Both ids and the displayed name are overwritten together, even with null if
                    // an extra is absent.
                    subHangyeId = data.getStringExtra("sid");
                    hangyeId = data.getStringExtra("hangyeId");
                    tvHangye.setText(data.getStringExtra("hangye"));
                    break;
                default:
                    break;
            }
        }
    }
}
