/*
 * Drives the education-background step of a profile flow: it restores school, graduation year,
 * education level and major from the "fastper" preferences, lets the user change them through
 * search screens and wheel popups, and submits them through WorkInfoPresenter. initViews calls
 * showSharePopup, which binds the views, applies the "type" extra and wires every listener.
 * Choices come back through onActivityResult or popup callbacks into the shared fields. petitedu
 * validates and sends the request; the WorkInfoView callbacks showResult and showError route
 * onward by pageType and reset canLeave. onPause writes the current fields back to preferences so
 * the next opening restores them.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.custom.wheel.SimpleWheelPopup;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教育背景
 */
public class EdugroundAty extends BaseAty1 implements WorkInfoView {

    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_text2)
    TextView basetitle2;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
    @BindView(R.id.edugroud_education)
    TextView edugroudEducation;
    @BindView(R.id.edugroud_education_llt)
    LinearLayout edugroudEducationLlt;
    @BindView(R.id.edugroud_year)
    TextView edugroudYear;
    @BindView(R.id.edugroud_year_llt)
    LinearLayout edugroudYearLlt;
    @BindView(R.id.edugroud_edus)
    TextView edugroudEdus;
    @BindView(R.id.edugroud_edus_llt)
    LinearLayout edugroudEdusLlt;

    @BindView(R.id.edugroud_zhuanye)
    TextView edugroudZhuanye;
    @BindView(R.id.edugroud_zhuanye_llt)
    LinearLayout edugroudZhuanyeLlt;
    @BindView(R.id.edugroud_next)
    TextView edugroudNext;

    /**
     * The chosen school, sent on submit and passed to the search screen as its starting text.
     */
    String schoolName = "";
    String majorName = "";
    String graduationYear = "";
    ArrayList<String> yearOptions = new ArrayList<>();
    /**
     * Id of the chosen education level as text; empty means none has been chosen, which blocks
     * submission in petitedu.
     */
    String educationId = "";
    /**
     * 1 when the chosen level id is at least 1 and a major is needed, else 0; it decides whether
     * the major row shows and whether majorName is sent.
     */
    int zhuanyeid = 0;
    SimpleWheelPopup yearPicker;
    EducationPopup levelPicker;
    String defaultYear="";
    private String pageType="";
    /**
     * Cleared while a submit is in flight and set back after a failed reply or a network error;
     * only the type "1" back button checks it.
     */
    boolean canLeave =true;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected void showSharePopup() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(EdugroundAty.this);
        basetitle.setText("教育背景");
        // The launching intent must carry extras; "type" picks the back-button and skip behaviour
        // below and the route taken after a successful save.
        pageType=getIntent().getExtras().getString("type");
        basetitle2.setText("跳过");
        // Skipping returns to the main screen when one is open, else opens the personal entry;
        // this is the same route showResult takes for types other than "2" and "22".
        basetitle2.setOnClickListener(v -> {
            if (Zlapp.getInstance().hasMainActivity()) {
                Zlapp.getInstance().finishAllExceptMain();
            } else {
                UserSession.openPersonalEntry(this);
            }
        });
        // Type "0" hides the back button; types "2" and "22" blank the skip text, though its
        // listener stays set; any other type leaves the back button without a listener.
        if ("0".equals(pageType)) {
            base_top_left_btn.setVisibility(View.INVISIBLE);
        } else if("1".equals(pageType)){
            base_top_left_btn.setOnClickListener(this::exitIfAllowed);
        }else if("2".equals(pageType)){
            basetitle2.setText("");
            base_top_left_btn.setOnClickListener(this::closeOnBack);
        }else if("22".equals(pageType)){
            basetitle2.setText("");
            base_top_left_btn.setOnClickListener(this::closeAndReturn);
        }
        // Each saved value is restored only when its preference key is present, so a first visit
        // keeps the layout's empty texts.
        if (SpUtils.getValue("fastper", "eyuanxiaonam")!=null){
            edugroudEducation.setText(SpUtils.getValue("fastper", "eyuanxiaonam"));
            schoolName=SpUtils.getValue("fastper", "eyuanxiaonam");
        }
        if (SpUtils.getValue("fastper", "ebysj")!=null){
            graduationYear=SpUtils.getValue("fastper", "ebysj");
            edugroudYear.setText(graduationYear+"年");
        }
        if (SpUtils.getValue("fastper", "wzhuanyename")!=null){
            majorName=SpUtils.getValue("fastper", "wzhuanyename");
            edugroudZhuanye.setText(SpUtils.getValue("fastper", "wzhuanyename"));
        }
        // Example: a saved level "3" gives zhuanyeid 1 and shows the major row; "0" or an empty
        // value gives 0 and hides it.
        if (SpUtils.getValue("fastper", "wxlid")!=null){
            educationId=SpUtils.getValueOrDefault("fastper", "wxlid","");
            if(StringUtils.isEmpty(educationId)){
                zhuanyeid=0;
                edugroudZhuanyeLlt.setVisibility(View.GONE);
            }else if(Integer.parseInt(educationId)>=1) {
                zhuanyeid=1;
                edugroudZhuanyeLlt.setVisibility(View.VISIBLE);
            }else {
                zhuanyeid=0;
                edugroudZhuanyeLlt.setVisibility(View.GONE);
            }
        }
        if (SpUtils.getValue("fastper", "eedugroudEdus")!=null){
            edugroudEdus.setText(SpUtils.getValue("fastper", "eedugroudEdus"));
        }
        if (SpUtils.getValue("fastper", "edugroudYear")!=null){
            edugroudYear.setText(SpUtils.getValue("fastper", "edugroudYear"));
        }
        // A non-empty saved "ezhuanye" overrides the zhuanyeid just derived from the level id.
        if (SpUtils.getValue("fastper", "ezhuanye")!=null){
            if(!StringUtils.isEmpty(SpUtils.getValue("fastper", "ezhuanye"))){
                zhuanyeid=Integer.parseInt(SpUtils.getValue("fastper", "ezhuanye"));
            }
        }
        edugroudNext.setOnClickListener(v -> petitedu());
        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        // The first child of the content view is the anchor both wheel popups are shown against.
        root = ((ViewGroup) root).getChildAt(0);
        edugroudEducationLlt.setOnClickListener(v -> {
                    Intent intent3= new Intent(this, SelectSearchAty.class);
                    intent3.putExtra("name",schoolName);
                    intent3.putExtra("type", "0");
                    // Both search screens use request code 1, so onActivityResult tells school
                    // from major only by the result code.
                    startActivityForResultSafe(intent3, 1);
        });
        edugroudZhuanyeLlt.setOnClickListener(v -> {
                    Intent intent3= new Intent(this, SelectSearchAty.class);
                    intent3.putExtra("name",majorName);
                    intent3.putExtra("type", "1");
                    startActivityForResultSafe(intent3, 1);
                });
        yearOptions.clear();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // With current year Y the list runs from Y+4 down to 1971, newest first, giving Y-1966
        // entries.
        for (int i = currentYear+4; i > 1970; i--) {
            yearOptions.add(i+"");
        }
        // With no saved year, the current year becomes the default, so the picker has a
        // preselected value and the year check in petitedu passes even if the user never picks.
        if(graduationYear==null||StringUtils.isEmpty(graduationYear)){
            defaultYear=calendar.get(Calendar.YEAR)+"";
            graduationYear=calendar.get(Calendar.YEAR)+"";
        }
        View finalRoot = root;
        edugroudYearLlt.setOnClickListener(v -> {
            // A new popup is built on each tap, preselected with the current graduationYear.
            yearPicker = new SimpleWheelPopup(this, "请选择时间", graduationYear, yearOptions, new SimpleWheelPopup.WheelSelectListener() {
                        @Override
                        public void onSelected(String value) {
                            defaultYear=value;
                            graduationYear=value;
                            edugroudYear.setText(value + "年");
                            brightenWindow();
                        }
                    });
            yearPicker.showAtLocation(finalRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            brightenWindowSlightly();
                });
        edugroudEdusLlt.setOnClickListener(v -> {
                    showLevelPicker(finalRoot,v);

                });
    }

    private void exitIfAllowed(View v) {
        if (canLeave){
            finish();
        }
    }

    private void closeOnBack(View v) {
        finish();
    }

    private void closeAndReturn(View v) {
        finish();
    }

    /**
     * Checks run in order school text, year, level, then major only when the level needs one; the
     * first failure shows a toast and nothing is sent.
     */
    private void petitedu() {
        if(StringUtils.isEmpty(edugroudEducation.getText().toString())){
            UiUtils.showToast("请填写院校");
            return;
        }
        if(StringUtils.isEmpty(graduationYear)){
            UiUtils.showToast("请选择毕业时间");
            return;
        }
        if(StringUtils.isEmpty(educationId)){
            UiUtils.showToast("请选择学历");
            return;
        }
        // The id saved by an earlier successful save; empty when none exists yet.
        String uid = SpUtils.getValue("fastper", "jiaoyu_id");
        if (uid==null) uid = "";
        // When no major is needed an empty major is sent, even if majorName still holds an earlier
        // choice.
        if(zhuanyeid!=0){
            if(StringUtils.isEmpty(edugroudZhuanye.getText().toString())){
                UiUtils.showToast("请填写专业");
                return;
            }
            // Blocks the type "1" back button until showResult or showError sets the flag back.
            canLeave=false;
            ((WorkInfoPresenter) presenter).editResumeEducation(uid, graduationYear, educationId, schoolName, majorName);
        }else {
            canLeave=false;
            ((WorkInfoPresenter) presenter).editResumeEducation(uid, graduationYear, educationId, schoolName, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edugroudaty;
    }

    @Override
    public void initViews() {
        showSharePopup();
    }

    protected WorkInfoPresenter newPresenter() {
        return new WorkInfoPresenter();
    }

    @Override
    public void onClick(View v) {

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
    public void initData() {

    }

    @Override
    public void showUpdateResult(String result) {

    }

    @Override
    public void showWorkMessage(String result) {
        try {
            JSONObject jsonLogin = new JSONObject(result);
            int result_status = jsonLogin.optInt("result_status");
            if (result_status == 1) {
                // Success only records result code 22; the screen stays open.
                EdugroundAty.this.setResult(22);
            } else {
                UiUtils.showToast(jsonLogin.getString("result_str"));
                // The status is passed on as text so the session helper can react to a logged-out
                // status.
                UserSession.handleLogoutStatus(this, jsonLogin.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showWorkResult(String result) {

    }

    @Override
    public void showResult(String string) {
        try {
            JSONObject jsonLogin = new JSONObject(string);
            int result = jsonLogin.optInt("result_status");
            if (result == 1) {
                canLeave=false;
                // Storing the returned jiaoyu_id makes the next submit send it as uid.
                SpUtils.putValues(new String[]{"fastper", "jiaoyu_id", jsonLogin.getJSONObject("data").getString("jiaoyu_id")});
                UserSession.setTelLogin(jsonLogin.getJSONObject("data").getString("u_info"));
                // Type "2" returns to the main screen, type "22" hands the school name back to its
                // caller, and every other type follows the same route as the skip button.
                if("2".equals(pageType)){
                    Zlapp.getInstance().finishAllExceptMain();
                }else if("22".equals(pageType)){
                    Intent it11=new Intent();
                    it11.putExtra("name11",schoolName);
                    // Uses code 22 and key "name11", the same pair this screen reads from the
                    // school search screen.
                    setResult(22,it11);
                    finish();
                }else {
                    if (Zlapp.getInstance().hasMainActivity()) {
                        Zlapp.getInstance().finishAllExceptMain();
                    } else {
                        UserSession.openPersonalEntry(this);
                    }
                }
            } else {
                UiUtils.showToast(jsonLogin.getString("result_str"));
                canLeave=true;
                UserSession.handleLogoutStatus(this, jsonLogin.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

          // Runs after both branches and after a parse failure, so the loading state never stays
          // up.
          dismissLoading();
    }

    @Override
    public void showError() {
        UiUtils.showNetworkError();
        dismissLoading();
        // Lets the type "1" back button close the screen again after a failed request.
        canLeave=true;
    }


    private void showLevelPicker(View root,View v) {
        // The popup preselects the level text shown now and lists the options from the cached
        // "get_seting" settings bean.
        levelPicker = new EducationPopup(this,
                "请选择学历",
                edugroudEdus.getText().toString(),
                UserSession.getBeanValue("get_seting", SetingAllBean.class).getXueli_str(),
                new EducationPopup.OnEducationSelectedListener() {
                    @Override
                    public void onSelected(String text, String id) {
                        brightenWindow();
                        edugroudEdus.setText(text);
                        educationId = id;
                        // 判断是否需要填专业
                        if (Integer.parseInt(id) >= 1) {
                            zhuanyeid=1;
                            edugroudZhuanyeLlt.setVisibility(View.VISIBLE);
                        } else {
                            zhuanyeid=0;
                            edugroudZhuanyeLlt.setVisibility(View.GONE);
                        }
                    }
                });
        levelPicker.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        brightenWindowSlightly();
    }
    @Override
    protected void onPause() {
        super.onPause();
        dismissLoading();
        // Saves every field, including an unchanged default year, so leaving or covering the
        // screen keeps the draft for the next visit.
        SpUtils.putValues("fastper",
                "eyuanxiaonam",schoolName,
                "wzhuanyename",majorName,
                "ebysj",graduationYear,
                "wedugroudYear",edugroudYear.getText().toString(),
                "eedugroudEdus",edugroudEdus.getText().toString(),
                "wxlid",educationId,
                "ezhuanye",zhuanyeid + ""
                );
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to exitOnDoubleBack; Activity.onKeyDown is not called, so its own back
        // handling does not run here, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 22 carries a school name and 23 a major, both under "name11"; any other code
        // changes nothing.
        if(resultCode == 22 && data.getStringExtra("name11") != null) {
            schoolName = data.getStringExtra("name11");
            edugroudEducation.setText(data.getStringExtra("name11"));
        }
        if (resultCode == 23 && data.getStringExtra("name11") != null) {
            majorName = data.getStringExtra("name11");
            edugroudZhuanye.setText(data.getStringExtra("name11"));
        }
    }

}
