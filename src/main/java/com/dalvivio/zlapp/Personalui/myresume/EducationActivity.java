/*
 * Lets the user fill one education entry of a resume (school, graduation year, degree and, when
 * the degree needs it, a major) and sends it through ResumePresenter. Each picker result calls
 * saveEducation. That method only submits once school, year, degree and any required major are all
 * filled, so the entry is sent as soon as it becomes complete and again after every later change.
 * In type "2" the form is prefilled from a ResumeJyBean extra, and that bean's id becomes
 * recordId. Presenter replies reach showResult or showSaved, which close the screen on status 1,
 * and every exit returns the resultCode field to the caller.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectSearchAty;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumePresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.ResumeJyBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.custom.wheel.SimpleWheelPopup;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class EducationActivity extends BaseAty1 implements ResumeView {

    private LinearLayout backLayout;//返回按钮
    private TextView titleText;
    private LinearLayout editLayout;//编辑界面
    private TextView completeEditButton;//完成编辑按钮
    private TextView deleteButton;//删除按钮
    private TextView completeEduButton;//完成按钮（type 为 1 时显示）

    private TextView schoolText;//学校
    private TextView yearText;//毕业时间
    private TextView degreeText;//学历
    private TextView professionText;//专业
    private LinearLayout professionLayout;//专业布局
    /**
     * Set from the intent's "type" extra in initData, and only compared with "1" and "2" in
     * initViews.
     */
    String type="";//1-显示完成按钮  2-编辑已有的教育经历
    /**
     * Stays empty for a new entry and holds the bean id in type "2". The delete action ignores
     * taps while it is empty, and the save calls pass it through unchanged.
     */
    String recordId="";
    /**
     * Kept in step with the school label. The edit-complete branch of onClick sends this field and
     * professionName rather than the label text, so both initViews and onActivityResult update
     * field and label together.
     */
    String schoolName;
    String professionName;
    /**
     * Value sent to the presenter, with no 年 suffix (only yearText shows it). Defaults to the
     * current year when neither the bean nor the picker sets it.
     */
    String graduateYear="";
    String degreeCode="";
    /**
     * Start position handed to the year picker. Each selection updates it together with
     * graduateYear.
     */
    String selectedYear="";
    /**
     * Controls both whether the major row is visible and whether an empty major blocks saving.
     */
    int hasProfession=0;//0-没有专业  1-有专业

    /**
     * Filled once in initViews and reused by every year picker opened from onClick.
     */
    ArrayList<String> yearList=new ArrayList<>();
    RegionPickerPopup wheelPicker;
    SimpleWheelPopup yearPicker;
    EducationPopup degreePicker;

    View contentView;

    /**
     * Returned through setResult on every exit path. It starts at 1 and becomes 100 once
     * saveEducation has issued a request or a reply reports status 1, so the caller can tell
     * whether the entry may have changed.
     */
    int resultCode=1;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    public void initData() {
        TextView title = (TextView) findViewById(R.id.base_top_text1);
        title.setText(R.string.educational_background);

        TextView delete = (TextView) findViewById(R.id.base_top_text2);
        delete.setText("删除");
        // The header's right-hand text acts as the delete button and is handled in onClick under
        // base_top_text2.
        findViewById(R.id.base_top_text2).setOnClickListener(this);

        backLayout = (LinearLayout) findViewById(R.id.base_top_left_btn);
        backLayout.setOnClickListener(this);
        findViewById(R.id.ll_school_edubg).setOnClickListener(this);
        findViewById(R.id.ll_year_edubg).setOnClickListener(this);
        findViewById(R.id.ll_highestedu_edubg).setOnClickListener(this);
        professionLayout=(LinearLayout)findViewById(R.id.ll_profession_edubg);
        professionLayout.setOnClickListener(this);

        editLayout = (LinearLayout) findViewById(R.id.ll_editedubackground);
        schoolText = (TextView) findViewById(R.id.tv_school_edubg);
        yearText = (TextView) findViewById(R.id.tv_year_edubg);
        degreeText = (TextView)findViewById(R.id.tv_highestedu_edubg);
        professionText = (TextView)findViewById(R.id.tv_profession_edubg);

        // getExtras() is read without a null check, so the launching intent must carry extras.
        type = getIntent().getExtras().getString("type");
        // The base back handler behaves like the back arrow in onClick: it reports the current
        // resultCode and closes.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(resultCode);
                finish();
            }
        });



    }

    @Override
    public void initViews() {
        // The first child of the content frame serves as the anchor for both wheel popups.
        contentView=((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if ("1".equals(type)){
            completeEduButton.setVisibility(View.VISIBLE);
        }
        if ("2".equals(type)){
            ResumeJyBean bean= (ResumeJyBean) getIntent().getExtras().getSerializable("bean");
            recordId=bean.getId()+"";
            schoolName=bean.getSchool();
            schoolText.setText(bean.getSchool());
            // xueli_str is a comma-separated list of code:name pairs, and the bean stores only the
            // name, so the name is matched back to its code. With an entry "3:X" and a bean degree
            // "X", degreeCode becomes "3". With no match it stays empty, and if several entries
            // share a name, the last one wins.
            String[] degreeCodeArr=UserSession.getBeanValue("get_seting", SetingAllBean.class).getXueli_str().split(",");
            for(int i=0;i<degreeCodeArr.length;i++){
                String code=degreeCodeArr[i].split(":")[0];
                String name=degreeCodeArr[i].split(":")[1];
                if(name.equals(bean.getXueli())){
                    degreeCode=code;
                }
            }
            degreeText.setText(bean.getXueli());
            // A non-empty major shows the row and makes a major required. Otherwise hasProfession
            // keeps its initial 0 and the row keeps its layout visibility.
            if(bean.getZhuanye()!=null && !"".equals(bean.getZhuanye())){
                professionLayout.setVisibility(View.VISIBLE);
                hasProfession=1;
                professionName=bean.getZhuanye();
                professionText.setText(bean.getZhuanye());
            }
            // Byear is concatenated into a string, so the picker and the save calls get the bare
            // year while only the label adds 年.
            graduateYear=bean.getByear()+"";
            selectedYear=bean.getByear()+"";
            yearText.setText(bean.getByear()+"年");
        }

        yearList.clear();
        Calendar calendar = Calendar.getInstance();
        // 年份列表：今年往后4年，倒序到1971年
        for (int i = calendar.get(Calendar.YEAR)+4; i >1970; i--) {
            yearList.add(i + "");
        }
        // In type "2" the bean year has already filled graduateYear, so this default to the
        // current year only affects new entries.
        if (graduateYear == null || StringUtils.isEmpty(graduateYear)) {
            graduateYear = calendar.get(Calendar.YEAR) + "";
            selectedYear = calendar.get(Calendar.YEAR) + "";

        }

    }


    protected ResumePresenter newPresenter() {
        return new ResumePresenter();
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id){
            case R.id.base_top_text2: {
                // Deleting needs an existing id, so on a new entry the tap does nothing.
                if (!StringUtils.isEmpty(recordId)) {
                    ((ResumePresenter) presenter).deleteEducation(recordId);
                }
            }
                break;
            case R.id.base_top_left_btn:
                setResult(resultCode);
                finish();
                break;
            case R.id.ll_school_edubg://选择学校
                Intent intent = new Intent(EducationActivity.this, SelectSearchAty.class);
                intent.putExtra("name", schoolText.getText().toString());
                intent.putExtra("type", "0");
                // Both search screens use request code 1 and differ only in the "type" extra ("0"
                // school, "1" major). onActivityResult tells the two replies apart by their result
                // code alone.
                startActivityForResultSafe(intent, 1);

                break;
            case R.id.ll_year_edubg://选择年份
                // The picker opens at selectedYear. A choice updates both year fields and the
                // label, then tries an immediate save.
                yearPicker = new SimpleWheelPopup(this,
                        "请选择时间",
                        selectedYear, yearList,
                        new SimpleWheelPopup.WheelSelectListener() {
                            @Override
                            public void onSelected(String item) {
                                brightenWindow();
                                selectedYear = item;
                                graduateYear = item;
                                yearText.setText(item + "年");
                                saveEducation();//调用保存接口
                            }
                        });
                yearPicker.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.ll_profession_edubg://选择专业
                Intent intent1 = new Intent(EducationActivity.this, SelectSearchAty.class);
                intent1.putExtra("name", professionText.getText().toString());
                intent1.putExtra("type", "1");
                startActivityForResultSafe(intent1, 1);
                break;
            case R.id.ll_highestedu_edubg://选择学历
                // Lists the same xueli_str pairs that initViews searches and starts at the degree
                // name currently shown.
                degreePicker = new EducationPopup(this, "请选择学历",
                        degreeText.getText().toString(),
                        UserSession.getBeanValue("get_seting", SetingAllBean.class).getXueli_str(),
                        new EducationPopup.OnEducationSelectedListener() {
                            @Override
                            public void onEducationSelected(String degree, String degreeString) {
                                brightenWindow();
                                degreeText.setText(degree);
                                degreeCode=degreeString;
                                // The code is parsed as an integer. Code 0 hides the major row and
                                // drops the requirement, while any code of 1 or more shows it and
                                // makes a major mandatory. For example, code "2" sets
                                // hasProfession to 1, so saveEducation then waits until a major is
                                // picked.
                                if(Integer.parseInt(degreeString)>=1){
                                    hasProfession=1;
                                    professionLayout.setVisibility(View.VISIBLE);
                                }else{
                                    hasProfession=0;
                                    professionLayout.setVisibility(View.GONE);
                                }
                                saveEducation();//调用保存接口
                            }

                        });
                degreePicker.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.btn_complete_edubg://完成并保存
                saveEducation();
                break;

            case R.id.btn_complete_editedubackground://完成编辑，保存修改
                // Runs the same checks as saveEducation but shows a toast for the first missing
                // value. Year and degree are checked through the stored fields, not their labels.
                if (StringUtils.isEmpty(schoolText.getText().toString())) {
                    UiUtils.showToast("请填写院校");
                    return;
                }
                if (StringUtils.isEmpty(graduateYear)) {
                    UiUtils.showToast("请选择毕业时间");
                    return;
                }
                if (StringUtils.isEmpty(degreeCode)) {
                    UiUtils.showToast("请选择学历");
                    return;
                }
                if(hasProfession!=0){
                    if (StringUtils.isEmpty(professionText.getText().toString())) {
                        UiUtils.showToast("请填写专业");
                        return;
                    }
                }
                // Unlike saveEducation, this branch sends the schoolName and professionName fields
                // through saveSettings. An empty string stands in for the major when none is
                // required.
                if(hasProfession==0){
                    ((ResumePresenter) presenter).saveSettings(recordId,graduateYear,degreeCode,schoolName,"");
                }else{
                    ((ResumePresenter) presenter).saveSettings(recordId,graduateYear,degreeCode,schoolName,professionName);
                }

                break;
        }
    }

    //保存学历信息
    private void saveEducation(){
        // Returns silently when any required value is missing, so the automatic save from each
        // picker only fires once the form is complete, and no toast is shown.
        String school=schoolText.getText().toString();
        if(StringUtils.isEmpty(school))
            return;
        if(StringUtils.isEmpty(graduateYear)){
            return;
        }
        if(StringUtils.isEmpty(degreeCode)){
            return;
        }
        // Removes every 年 in the string so that only the digits are sent.
        if(graduateYear.endsWith("年")) graduateYear=graduateYear.replace("年","");
        if(hasProfession!=0){
            String profession=professionText.getText().toString();
            if(StringUtils.isEmpty(profession)){
                return;
            }

            ((ResumePresenter) presenter).submitSettings(recordId,graduateYear,degreeCode,schoolText.getText().toString(),professionText.getText().toString());
        }else{
            ((ResumePresenter) presenter).submitSettings(recordId,graduateYear,degreeCode,schoolText.getText().toString(),"");
        }
        // Set as soon as the request is issued, independent of the reply, so leaving afterwards
        // reports 100.
        resultCode=100;
    }



    @Override
    public void showResult(String str) {
        // Parses the presenter's JSON reply. result_status 1 reports 100 and closes. Any other
        // status, including a missing key (optInt gives 0), toasts result_str and passes the
        // status string to UserSession.handleLogoutStatus. If a key read with getString is absent,
        // the JSONException is only logged.
        JSONObject jso = null;
        try {
            jso = new JSONObject(str);
            int result_status=jso.optInt("result_status");
            if(result_status==1){
                resultCode=100;
                setResult(resultCode);
                finish();
            }
            else {
                UiUtils.showToast(jso.getString("result_str"));
                UserSession.handleLogoutStatus(EducationActivity.this,
                        jso.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSaved(String str) {
        // Handles a reply exactly as showResult does.
        JSONObject jso = null;
        try {
            jso = new JSONObject(str);
            int result_status=jso.optInt("result_status");
            if(result_status==1){
                resultCode=100;
                setResult(resultCode);
                finish();
            }
            else {
                UiUtils.showToast(jso.getString("result_str"));
                UserSession.handleLogoutStatus(EducationActivity.this,
                        jso.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStatus(String str) {

    }
    @Override
    public void onMessage(String str) {

    }

    @Override
    public void onRefresh() {
        // Presenter callbacks: onRefresh shows the loading indicator, onLoad dismisses it and
        // onReset shows the network error message.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with the current resultCode. The method returns false for every key, back
        // included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理返回逻辑
            setResult(resultCode);
            finish();//直接退出界面
        }

        return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        //选择学校的返回值
        if (resultCode == 22 && data.getStringExtra("name11") != null) {
            // The resultCode parameter shadows the field of the same name, so these checks read
            // the search screen's result. requestCode is not consulted.
            schoolText.setText(data.getStringExtra("name11"));
            schoolName = data.getStringExtra("name11");
            saveEducation();//调用保存接口
        }
        //选择专业的返回值
        if (resultCode == 23 && data.getStringExtra("name11") != null) {
            professionText.setText(data.getStringExtra("name11"));
            professionName = data.getStringExtra("name11");
            saveEducation();//调用保存接口
        }
        // super is called for every result, including those neither branch handles.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
