/*
 * Edits one education entry of a resume with the same school, year, degree and major pickers as
 * EducationActivity, but picking sends nothing. Values stay in fields and labels until a button,
 * the back arrow or the base back handler triggers a save. In type "1" the add button is shown and
 * saves with an empty id. In type "2" the edit bar is shown and the form is prefilled from a
 * ResumeJyBean extra, whose id is used for saving and deleting. showResult and showSaved close
 * with result 100 on status 1, while the hardware back key closes at once without saving.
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

public class EducationokActivity extends BaseAty1 implements ResumeView {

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
     * Read from the intent in initViews and compared with "1" and "2" in initData.
     */
    String type="";//1-显示完成按钮  2-显示编辑栏目，编辑已有的教育经历
    /**
     * Empty for a new entry and set from the bean in type "2". The add button ignores it and
     * always sends an empty id, while the edit button, delete and showSharePopup use it.
     */
    String recordId="";
    /**
     * Stored whenever a school or major is picked and used by the edit-complete button instead of
     * the label text.
     */
    String schoolName;
    String professionName;
    /**
     * Year value sent to the presenter. In type "2" it comes from the bean's time_str, otherwise
     * it defaults to the current year.
     */
    String graduateYear="";
    String degreeCode="";
    String selectedYear="";
    /**
     * Decides whether the major row is shown and whether an empty major blocks a save.
     */
    int hasProfession=0;//0-没有专业  1-有专业

    ArrayList<String> yearList=new ArrayList<>();
    RegionPickerPopup wheelPicker;
    SimpleWheelPopup yearPicker;
    EducationPopup degreePicker;

    View contentView;

    /**
     * Returns whatever createPresenter builds, and createPresenter constructs a new
     * ResumePresenter on every call.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_educationok;
    }

    @Override
    public void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title_blue);
        title.setText(R.string.educational_background);

        backLayout = (LinearLayout) findViewById(R.id.ll_back_blue);
        backLayout.setOnClickListener(this);
        findViewById(R.id.ll_school_edubg).setOnClickListener(this);
        findViewById(R.id.ll_year_edubg).setOnClickListener(this);
        findViewById(R.id.ll_highestedu_edubg).setOnClickListener(this);
        professionLayout=(LinearLayout)findViewById(R.id.ll_profession_edubg);
        professionLayout.setOnClickListener(this);

        // All three action buttons get listeners here regardless of type, and initData then
        // reveals the ones matching type.
        deleteButton = (TextView) findViewById(R.id.btn_del_editedubackground);
       deleteButton.setOnClickListener(this);
        completeEditButton = (TextView) findViewById(R.id.btn_complete_editedubackground);
        completeEditButton.setOnClickListener(this);
        completeEduButton=(TextView)findViewById(R.id.btn_complete_edubg);
        completeEduButton.setOnClickListener(this);

        editLayout = (LinearLayout) findViewById(R.id.ll_editedubackground);
        schoolText = (TextView) findViewById(R.id.tv_school_edubg);
        yearText = (TextView) findViewById(R.id.tv_year_edubg);
        degreeText = (TextView)findViewById(R.id.tv_highestedu_edubg);
        professionText = (TextView)findViewById(R.id.tv_profession_edubg);

        // getExtras() is read without a null check, so the launching intent must carry extras.
        type = getIntent().getExtras().getString("type");



    }

    @Override
    public void initData() {
        // The first child of the content frame anchors both wheel popups.
        contentView=((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if ("1".equals(type)){
            completeEduButton.setVisibility(View.VISIBLE);
        }
        if ("2".equals(type)){
            // Only type "2" shows the edit bar and reads the bean extra.
            editLayout.setVisibility(View.VISIBLE);
            ResumeJyBean bean= (ResumeJyBean) getIntent().getExtras().getSerializable("bean");
            recordId=bean.getId()+"";
            schoolName=bean.getSchool();
            schoolText.setText(bean.getSchool());
            // xueli_str holds comma-separated code:name pairs. The bean's degree name is matched
            // to find its code, e.g. entry "5:Y" with degree "Y" gives degreeCode "5". No match
            // leaves it empty, and a repeated name keeps the last code.
            String[] degreeCodeArr=UserSession.getBeanValue("get_seting", SetingAllBean.class).getXueli_str().split(",");
            for(int i=0;i<degreeCodeArr.length;i++){
                String code=degreeCodeArr[i].split(":")[0];
                String name=degreeCodeArr[i].split(":")[1];
                if(name.equals(bean.getXueli())){
                    degreeCode=code;
                }
            }
            degreeText.setText(bean.getXueli());
            // A non-empty major reveals the row and makes a major mandatory.
            if(bean.getZhuanye()!=null && !"".equals(bean.getZhuanye())){
                professionLayout.setVisibility(View.VISIBLE);
                hasProfession=1;
                professionName=bean.getZhuanye();
                professionText.setText(bean.getZhuanye());
            }else{
                // Cleared explicitly so a bean without a major leaves the major optional.
                hasProfession=0;
            }
            // Removes every 毕业 from time_str to get the year value sent later, while the label
            // keeps time_str unchanged.
            graduateYear=bean.getTime_str().replace("毕业","");
            yearText.setText(bean.getTime_str());
        }

        yearList.clear();
        Calendar calendar = Calendar.getInstance();
        // 年份列表：今年往后4年，倒序到1971年
        for (int i = calendar.get(Calendar.YEAR)+4; i >1970; i--) {
            yearList.add(i + "");
        }
        // Reached when no bean year was set, so both the picker start and the year to send default
        // to the current year.
        if (graduateYear == null || StringUtils.isEmpty(graduateYear)) {
            selectedYear = calendar.get(Calendar.YEAR) + "";
            graduateYear = calendar.get(Calendar.YEAR) + "";
        }
        // The base back handler goes through showSharePopup, so leaving this way saves instead of
        // closing when the form is complete.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                showSharePopup();
            }
        });
    }



    //返回时：信息完整则保存，否则直接退出
    public void showSharePopup() {
        // On leaving, the screen exits without saving if the school, year, degree or a required
        // profession is missing. Otherwise it saves with recordId, which is empty for a new record
        // and the existing id in type "2". The screen then closes only when showSaved reports status 1.
        String school=schoolText.getText().toString();
        // Every missing value closes without calling setResult and without a toast, unlike the add
        // and edit buttons, which explain what is missing.
        if(StringUtils.isEmpty(school))
            {finish();return;}
        if(StringUtils.isEmpty(graduateYear)){
            {finish();return;}
        }
        if(StringUtils.isEmpty(degreeCode)){
            {finish();return;}
        }
        // A major is only required while hasProfession is set. Otherwise an empty string is sent
        // in its place.
        if(hasProfession!=0){
            String profession=professionText.getText().toString();
            if(StringUtils.isEmpty(profession)){
                {finish();return;}
            }

            ((ResumePresenter) presenter).saveSettings(recordId,graduateYear,degreeCode,schoolText.getText().toString(),professionText.getText().toString());
        }else{
            ((ResumePresenter) presenter).saveSettings(recordId,graduateYear,degreeCode,schoolText.getText().toString(),"");
        }

    }


    /**
     * Supplies the presenter. onClick and showSharePopup cast the inherited presenter field to
     * ResumePresenter, so it must hold one.
     */
    protected ResumePresenter createPresenter() {
        return new ResumePresenter();
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id){

            case R.id.ll_back_blue:
                // The back arrow goes through the same save-or-exit path as the base back handler.
                showSharePopup();
                break;
            case R.id.ll_school_edubg://选择学校
                Intent intent = new Intent(EducationokActivity.this, SelectSearchAty.class);
                intent.putExtra("name", schoolText.getText().toString());
                intent.putExtra("type", "0");
                // Both search screens use request code 1 and differ only in the "type" extra ("0"
                // school, "1" major). onActivityResult separates their replies by result code.
                startActivityForResultSafe(intent, 1);

                break;
            case R.id.ll_year_edubg://选择年份
                // The picker starts at selectedYear. A choice only updates both year fields and
                // the label, and nothing is sent until a button or back triggers a save.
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
                            }
                        });
                yearPicker.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.ll_profession_edubg://选择专业
                Intent intent1 = new Intent(EducationokActivity.this, SelectSearchAty.class);
                intent1.putExtra("name", professionText.getText().toString());
                intent1.putExtra("type", "1");
                startActivityForResultSafe(intent1, 1);
                break;
            case R.id.ll_highestedu_edubg://选择学历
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
                                // requires a major. For example, code "1" sets hasProfession to 1,
                                // so every save path then checks the major text.
                                if(Integer.parseInt(degreeString)>=1){
                                    hasProfession=1;
                                    professionLayout.setVisibility(View.VISIBLE);
                                }else{
                                    hasProfession=0;
                                    professionLayout.setVisibility(View.GONE);
                                }
                            }

                        });
                degreePicker.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.btn_complete_edubg://完成，新增一条教育经历
                // Validates with a toast for the first missing value, then saves with an empty id
                // and the displayed school and major text.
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
                if(hasProfession==0){
                    ((ResumePresenter) presenter).saveSettings("",graduateYear,degreeCode,schoolText.getText().toString(),"");
                }else{
                    ((ResumePresenter) presenter).saveSettings("",graduateYear,degreeCode,schoolText.getText().toString(),professionText.getText().toString());
                }

                break;

            case R.id.btn_complete_editedubackground://完成编辑，保存修改
                // Runs the same checks as the add button, but saves under recordId and sends the
                // schoolName and professionName fields, which come from the bean or from the last
                // search result.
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
                if(hasProfession==0){
                    ((ResumePresenter) presenter).saveSettings(recordId,graduateYear,degreeCode,schoolName,"");
                }else{
                    ((ResumePresenter) presenter).saveSettings(recordId,graduateYear,degreeCode,schoolName,professionName);
                }

                break;
            case R.id.btn_del_editedubackground://删除教育经历
                // Deleting needs an existing id, so outside type "2" the tap does nothing.
                if(!StringUtils.isEmpty(recordId)){
                    ((ResumePresenter) presenter).deleteEducation(recordId);
                }
                break;
        }
    }

    @Override
    public void showResult(String str) {
        // Parses the JSON reply. result_status 1 sets result 100 and closes. Any other status,
        // including a missing key (optInt gives 0), toasts result_str and passes the status string
        // to UserSession.handleLogoutStatus. A key missing for getString raises a JSONException
        // that is only logged.
        JSONObject jso = null;
        try {
            jso = new JSONObject(str);
            int result_status=jso.optInt("result_status");
            if(result_status==1){
                setResult(100);
                finish();
            }
            else {
                UiUtils.showToast(jso.getString("result_str"));
                UserSession.handleLogoutStatus(EducationokActivity.this,
                        jso.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSaved(String str) {
        // Handles a reply exactly as showResult does, reporting 100 directly because this screen
        // keeps no result field.
        JSONObject jso = null;
        try {
            jso = new JSONObject(str);
            int result_status=jso.optInt("result_status");
            if(result_status==1){
                setResult(100);
                finish();
            }
            else {
                UiUtils.showToast(jso.getString("result_str"));
                UserSession.handleLogoutStatus(EducationokActivity.this,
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
        // The hardware back key closes without saving or setting a result, unlike the back arrow.
        // The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

                // 处理返回逻辑
                finish();


        }

        return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        //选择学校的返回值
        if (resultCode == 22 && data.getStringExtra("name11") != null) {
            // The pick is only stored in the label and schoolName, and saving waits for a button
            // or back. The resultCode parameter picks the branch, and requestCode is not read.
            schoolText.setText(data.getStringExtra("name11"));
            schoolName = data.getStringExtra("name11");
        }
        //选择专业的返回值
        if (resultCode == 23 && data.getStringExtra("name11") != null) {
            // Stored the same way: label plus professionName, with no save here.
            professionText.setText(data.getStringExtra("name11"));
            professionName = data.getStringExtra("name11");
        }
        // super is called for every result, including those neither branch handles.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
