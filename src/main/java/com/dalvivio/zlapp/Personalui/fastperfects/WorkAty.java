package com.dalvivio.zlapp.Personalui.fastperfects;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoPresenter;
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.wheel.SimpleWheelPopup;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 工作经历, the step of the quick résumé between the job intention and the education: the current
 * company, the position, the year it began and a description. It is saved as a work experience
 * that lasts until now; the education step follows with the same "type" extra. The "type" extra
 * works as on EdugroundAty: "0" has no back button.
 */
public class WorkAty extends BaseAty1 implements WorkInfoView {
    private static final int MAX_NOTE = 500;

    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_text2)
    TextView basetitle2;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
    @BindView(R.id.work_corporate)
    TextView workCorporate;
    @BindView(R.id.work_corporate_llt)
    LinearLayout workCorporateLlt;
    @BindView(R.id.work_education)
    TextView workEducation;
    @BindView(R.id.work_education_llt)
    LinearLayout workEducationLlt;
    @BindView(R.id.work_yearnow)
    TextView workYearnow;
    @BindView(R.id.work_year)
    TextView workYear;
    @BindView(R.id.work_year_llt)
    LinearLayout workYearLlt;
    @BindView(R.id.work_notelenth)
    TextView workNotelenth;
    @BindView(R.id.work_note)
    EditText workNote;
    @BindView(R.id.work_note_llt)
    LinearLayout workNoteLlt;
    @BindView(R.id.work_look)
    TextView workLook;
    @BindView(R.id.work_work2_img)
    AppCompatImageView workWork2Img;
    @BindView(R.id.work_work2_name)
    TextView workWork2Name;
    @BindView(R.id.work_work2_huan)
    TextView workWork2Huan;
    @BindView(R.id.work_work2_msg)
    TextView workWork2Msg;
    @BindView(R.id.work_work2_llt)
    LinearLayout workWork2Llt;
    @BindView(R.id.work_next)
    TextView workNext;
    @BindView(R.id.work_year_text)
    TextView workYearText;

    String pageType = "";
    String startYear = "";
    final ArrayList<String> yearOptions = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new WorkInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_workaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        basetitle.setText("工作经历");
        basetitle2.setText("跳过");
        pageType = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("type", "");
        basetitle2.setOnClickListener(v -> {
            if (Zlapp.getInstance().hasMainActivity()) {
                Zlapp.getInstance().finishAllExceptMain();
            } else {
                UserSession.openPersonalEntry(this);
            }
        });
        if ("0".equals(pageType)) {
            base_top_left_btn.setVisibility(View.INVISIBLE);
        } else {
            base_top_left_btn.setOnClickListener(v -> finish());
        }
        workLook.setVisibility(View.GONE);
        workWork2Llt.setVisibility(View.GONE);
        workYearText.setText("入职时间");
        workYearnow.setText("至今");
        workNotelenth.setText("0/" + MAX_NOTE);
        workNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > MAX_NOTE) {
                    s.delete(MAX_NOTE, s.length());
                }
                workNotelenth.setText(s.length() + "/" + MAX_NOTE);
            }
        });
        workCorporateLlt.setOnClickListener(v -> askText("公司名称", workCorporate));
        workEducationLlt.setOnClickListener(v -> askText("职位名称", workEducation));
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = currentYear; i > 1970; i--) {
            yearOptions.add(i + "");
        }
        final View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        workYearLlt.setOnClickListener(v -> {
            SimpleWheelPopup picker = new SimpleWheelPopup(this, "请选择入职时间",
                    StringUtils.isEmpty(startYear) ? currentYear + "" : startYear, yearOptions,
                    new SimpleWheelPopup.WheelSelectListener() {
                        @Override
                        public void onSelected(String value) {
                            startYear = value;
                            workYear.setText(value + "年");
                            brightenWindow();
                        }
                    });
            picker.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            brightenWindowSlightly();
        });
        workNext.setOnClickListener(v -> saveWork());
    }

    @Override
    public void initData() {
    }

    private void askText(String title, final TextView target) {
        final EditText input = new EditText(this);
        input.setText(target.getText());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> target.setText(input.getText().toString().trim()))
                .show();
    }

    private void saveWork() {
        String company = workCorporate.getText().toString().trim();
        String position = workEducation.getText().toString().trim();
        if (StringUtils.isEmpty(company)) {
            UiUtils.showToast("请填写公司名称");
            return;
        }
        if (StringUtils.isEmpty(position)) {
            UiUtils.showToast("请填写职位名称");
            return;
        }
        if (StringUtils.isEmpty(startYear)) {
            UiUtils.showToast("请选择入职时间");
            return;
        }
        // The record id of an earlier save, so that saving again edits it.
        String id = SpUtils.getValue("fastper", "gongzuo_id");
        ((WorkInfoPresenter) presenter).editResumeCompany(id == null ? "" : id, company, position, startYear, "1", "", "", "1",
                workNote.getText().toString().trim(), "0");
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("result_status") == 1) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    if (data.has("gongzuo_id")) {
                        SpUtils.putValues(new String[]{"fastper", "gongzuo_id", data.getString("gongzuo_id")});
                    }
                    if (data.has("u_info")) {
                        UserSession.setTelLogin(data.getString("u_info"));
                    }
                }
                Intent intent = new Intent(this, EdugroundAty.class);
                intent.putExtra("type", pageType);
                startActivity(intent);
                finish();
            } else {
                UiUtils.showToast(json.getString("result_str"));
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWorkResult(String result) {
    }

    @Override
    public void showWorkMessage(String result) {
    }

    @Override
    public void showUpdateResult(String result) {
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
    public void showError() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
    }
}
