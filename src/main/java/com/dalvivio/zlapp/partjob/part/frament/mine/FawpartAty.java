/*
 * Lets a user fill in and publish a part-time job posting. initViews binds the views and wires
 * each row to a picker activity or popup; the release button checks the form, packs it into a
 * string map and passes it to PartJobPresenter.editJzCompany. Picker results return through
 * onActivityResult, keyed mostly by request code. Work dates and work hours sit in public static
 * lists beside their type flags, so they outlive the activity and are cleared on each initViews.
 * The presenter answers through onRefresh and onLoad, which drive the loading dialog, and through
 * onMessage, which closes the screen on success.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.custom.wheel.AddressPopupWindow;
import com.dalvivio.zlapp.custom.wheel.OptionPopupWindow;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Of the callbacks overridden here, only onRefresh, onLoad and onMessage do work; initData,
 * onReset, onClick and every show* method have empty bodies.
 */
public class FawpartAty extends BaseAty1 implements PartJobView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.ll_fa_title)
    LinearLayout llFaTitle;
    @BindView(R.id.tv_fa_title)
    TextView tvFaTitle;
    @BindView(R.id.ll_fa_ads)
    LinearLayout llFaAds;
    @BindView(R.id.tv_fa_ads)
    TextView tvFaAds;
    @BindView(R.id.ll_fa_yx)
    LinearLayout llFaYx;
    @BindView(R.id.tv_fa_yx)
    TextView tvFaYx;
    @BindView(R.id.ll_fa_time)
    LinearLayout llFaTime;
    @BindView(R.id.tv_fa_time)
    TextView tvFaTime;
    @BindView(R.id.ll_fa_jobtime)
    LinearLayout llFaJobtime;
    @BindView(R.id.tv_fa_jobtime)
    TextView tvFaJobtime;
    @BindView(R.id.two_group1)
    AppCompatRadioButton twoGroup1;
    @BindView(R.id.two_group2)
    AppCompatRadioButton twoGroup2;
    @BindView(R.id.two_group3)
    AppCompatRadioButton twoGroup3;
    @BindView(R.id.two_group)
    RadioGroup twoGroup;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ed_fa_apels)
    EditText edFaApels;
    @BindView(R.id.tv_fa_apels)
    TextView tvFaApels;
    @BindView(R.id.ll_fa_pels)
    LinearLayout llFaPels;
    @BindView(R.id.ed_fa_money)
    EditText edFaMoney;
    @BindView(R.id.tv_fa_money)
    TextView tvFaMoney;
    @BindView(R.id.ll_fa_money)
    LinearLayout llFaMoney;
    @BindView(R.id.ll_fa_sex)
    LinearLayout llFaSex;
    @BindView(R.id.tv_fa_yaoqiu)
    TextView tvFaYaoqiu;
    @BindView(R.id.ll_fa_yaoqiu)
    LinearLayout llFaYaoqiu;
    @BindView(R.id.tv_fa_detail)
    TextView tvFaDetail;
    @BindView(R.id.ll_fa_detail)
    LinearLayout llFaDetail;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.activity_education)
    LinearLayout activityEducation;


    /**
     * Gender requirement sent as jz_sex: "1" when the checked radio reads 男, "2" for 女, and "0"
     * for the third button or before any choice.
     */
    String sex="0";
    /**
     * Second-level job category id. It stays 0 until request 3 returns small_class_id, and release
     * refuses any value of 0 or below.
     */
    int jobTypeId = 0;
    /**
     * Each Long[] holds epoch milliseconds as [start, end], and end may be null. Being static, the
     * list is shared by every instance and by any class calling the getter or setter; setWorkDates
     * swaps the reference instead of copying.
     */
    public static ArrayList<Long[]> workDates = new ArrayList<>();    // 工作开始和结束时间 允许只传递开始时间{[start,end]...}
    public static ArrayList<Long[]> getWorkDates() {
        return workDates;
    }
    public static void setWorkDates(ArrayList<Long[]> dates) {
        workDates =  dates;
    }

    /**
     * When this is 1, release requires at least one entry in workDates and sends jz_time. Any
     * other value skips both, and the date label always shows 已选择.
     */
    public static int workDateType=1;  //  时间是否固定 1固定时间
    /**
     * Same rule as workDateType, applied to workTimes, the worktime field and the hours label.
     */
    public static int workTimeType=1;  //   时段是否固定 1固定时间
    /**
     * Entries are [start, end] strings that are written into worktime verbatim inside quotes. A
     * null end drops the second element.
     */
    public static ArrayList<String[]> workTimes=new ArrayList<>();    // 上班时段  允许只传递开始时间{[start,end]...}

    public static ArrayList<String[]> getWorkTimes() {
        return workTimes;
    }

    public static void setWorkTimes(ArrayList<String[]> times) {
        workTimes =  times;
    }


    ArrayList<Integer> selectedIds = new ArrayList<>();

    /**
     * The region codes start as "0" because the address popup receives them through
     * Integer.parseInt; each later value is ""+id from the popup, so parsing always succeeds.
     */
    String defaultAreaCode = "0";
    String provinceCode = "0";//省code
    String cityCode = "0";//市
    String districtCode = "0";//区/县
    /**
     * One of "c", "h", "d" or "m". The default "d" matches the 元/天 option.
     */
    String payUnit =  "d";//结算方式

    /**
     * Goes through newPresenter, which is protected, so a subclass can supply a different
     * PartJobPresenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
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
    public void onMessage(String key) {
        // key is the JSON reply. result_status 1 closes the screen. Any other status shows
        // result_str and passes the status, as text, to UserSession.handleLogoutStatus.
        MsgBean msg = GsonHelper.fromJson(key, MsgBean.class);
        if (msg.getResult_status() == 1) {//成功
            finish();
        } else {
            UiUtils.showToast(msg.getResult_str());
            UserSession.handleLogoutStatus(this, "" + msg.getResult_status());
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("发布兼职");
        topBack(baseTopLeftBtn);

        // The lists are static, so without this a previous posting's picks would still count
        // toward validation and the jz_time and worktime fields.
        workDates.clear();
        workTimes.clear();

        // First child of the content frame. Both bottom popups are anchored to it, and it is final
        // so the anonymous listeners can capture it.
        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        llFaTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The title editor opens with the current text and limits passed as extras under
                // request code 1. Its reply is recognised in onActivityResult by result code 5,
                // not by this request code.
                Intent intent = new Intent(FawpartAty.this, NameActivity.class);
                intent.putExtra("name", tvFaTitle.getText().toString());
                intent.putExtra("type", "5");
                intent.putExtra("str", "兼职标题");
                intent.putExtra("hiht", "请填写您的兼职标题");
                intent.putExtra("num", 16);
                intent.putExtra("type1", 5);
                startActivityForResultSafe(intent, 1);
            }
        });
        llFaAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The current codes go in as ints, so the popup can open on the last region
                // chosen, or on 0 for all three the first time.
                AddressPopupWindow pop = new AddressPopupWindow(FawpartAty.this, Integer.parseInt(provinceCode),
                        Integer.parseInt(cityCode), Integer.parseInt(districtCode), new AddressPopupWindow.OnAddressSelectedListener() {
                    @Override
                    public void onRegionSelected(String province, int province_id, String city, int city_id, String area, int area_id) {
                        brightenWindow();
                        provinceCode = "" + province_id;
                        cityCode = "" + city_id;
                        districtCode = "" + area_id;
                        // The label shows only city plus area, but province, city and district ids
                        // are all kept for the p, c and q fields.
                        tvFaAds.setText(city + area);
                    }
                });
                dismissLoading();
                if (pop.isShowing()) return;
                pop.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });
        llFaYx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mbundle = new Bundle();
                mbundle.putString("name", tvFaYx.getText().toString());
                mbundle.putInt("type", jobTypeId);                 //里面是二级分类的id
                hideKeyboard();
                // Request code 3. The result sets both the label and jobTypeId.
                startActivityWithBundleForResult(ReleaseTypeActivityJ.class,mbundle,3);
            }
        });
        llFaTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Request codes 6 and 7 only refresh the labels. The chosen values themselves are
                // read from the static lists, never from the result intent.
                startActivityForResultByClass(JzdatetimeAty.class,6);
            }
        });
        llFaJobtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                startActivityForResultByClass(JztimeAty.class,7);
            }
        });
        twoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                hideKeyboard();
                // The selection is taken from the group's checked id instead of the argument. All
                // three buttons are reset to the unchecked drawable before the checked one is
                // highlighted, so exactly one shows as selected.
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton btn = (RadioButton) FawpartAty.this.findViewById(radioButtonId);
                twoGroup1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                twoGroup2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                twoGroup3.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                btn.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                if ("男".equals(btn.getText())) {
                    sex = "1";
                } else if ("女".equals(btn.getText())) {
                    sex = "2";
                }else {
                    sex = "0";
                }
            }
        });
        llFaYaoqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Bundle bundle = new Bundle();
                // Requirements and description share FAdetailActivity. The edit flag (1 here, 0
                // below) and request codes 1 and 2 tell them apart, and both return their text as
                // etInfo.
                bundle.putInt("edit", 1);
                bundle.putString("str", tvFaYaoqiu.getText().toString());
                startActivityWithBundleForResult(FAdetailActivity.class, bundle,1);
            }
        });
        llFaDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                Bundle bundle = new Bundle();
                bundle.putInt("edit", 0);
                bundle.putString("str", tvFaDetail.getText().toString());
                startActivityWithBundleForResult(FAdetailActivity.class, bundle,2);
            }
        });
        btnRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Checks run in a fixed order, and the first one that fails shows its toast and
                // returns, so nothing reaches the presenter.
                HashMap<String,String> map = new HashMap<String, String>();
                if(StringUtils.isEmpty((CharSequence) tvFaTitle.getText().toString())){
                    UiUtils.showToast("请填写兼职标题");
                    return;
                }
                if(jobTypeId <=0){
                    UiUtils.showToast("请选择兼职类型");
                    return;
                }
                // isEmpty is checked first, so parseInt never sees an empty string. Text that is
                // not an integer, or one too large for an int, counts as 0 and shows the message.
                if (StringUtils.isEmpty((CharSequence) edFaApels.getText().toString())||StringUtils.parseIntOrZero(edFaApels.getText().toString())<=0) {
                    UiUtils.showToast("请填写招聘人数");
                    return;
                }
                if (StringUtils.isEmpty((CharSequence) edFaMoney.getText().toString())||StringUtils.parseIntOrZero(edFaMoney.getText().toString())<=0) {
                    UiUtils.showToast("请填写招聘工资");
                    return;
                }
                // The list checks apply only to fixed types. With any other type value an empty
                // list passes, and the matching field is left out of the map.
                if(workDateType==1&&workDates.size()<=0){
                    UiUtils.showToast("请选择兼职时间");
                    return;
                }
                if(workTimeType==1&&workTimes.size()<=0){
                    UiUtils.showToast("请选择上班时段");
                    return;
                }

                if(StringUtils.isEmpty((CharSequence) provinceCode)){
                    UiUtils.showToast("请选择工作地区");
                    return;
                }
                if(StringUtils.isEmpty((CharSequence) tvFaYaoqiu.getText().toString())){
                    UiUtils.showToast("请填写相关要求");
                    return;
                }
                if(StringUtils.isEmpty((CharSequence) tvFaDetail.getText().toString())){
                    UiUtils.showToast("请填写详细描述");
                    return;
                }

                map.put("title",tvFaTitle.getText().toString());
                map.put("yixiang_id",""+jobTypeId);
                map.put("p",provinceCode);
                map.put("c",cityCode);
                map.put("q",districtCode);
                map.put("jz_sex",sex);
                map.put("pay_type",payUnit);
                // Headcount and pay go out as the raw typed text, not as the parsed number. For
                // example "05" passes the check as 5 but is sent as "05".
                map.put("jz_num",edFaApels.getText().toString());
                map.put("pay_num",edFaMoney.getText().toString());
                map.put("xiangguan",tvFaYaoqiu.getText().toString());
                map.put("xiangxi",tvFaDetail.getText().toString());
                map.put("jz_cq",""+workDateType);
                map.put("jz_wt",""+workTimeType);
                if (workDateType==1){
                    // jz_time is a JSON-style nested array. Each entry is ["start","end"], or
                    // ["start"] when end is null, with each millisecond value formatted as
                    // yyyy.MM.dd in the device's default time zone.
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("[");
                    for(int i=0; i < workDates.size(); i++){
                        stringBuffer.append("[");
                        Long[] var = workDates.get(i);
                        if(var[1] != null){ //开始时间和结束时间都有
                            stringBuffer.append("\""+sf.format((var[0]))+ "\",\""+sf.format(var[1])+"\"");
                        } else{
                            stringBuffer.append("\""+sf.format((var[0]))+"\"");
                        }
                        stringBuffer.append("],");
                    }
                    // Removes the comma after the last "],". The checks above guarantee at least
                    // one entry when this branch runs, so the character removed is always that
                    // comma and never the opening bracket.
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    stringBuffer.append("]");
                    map.put("jz_time",stringBuffer.toString());
                }
                if (workTimeType==1){
                    // Same layout as jz_time, with the strings used as they are. For example
                    // {"09:00","12:00"} and {"14:00", null} become [["09:00","12:00"],["14:00"]].
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("[");
                    for(int i=0; i < workTimes.size(); i++){
                        stringBuffer.append("[");
                        String[] var = workTimes.get(i);
                        if(var[1] != null){ //开始时间和结束时间都有
                            stringBuffer.append("\""+var[0]+ "\",\""+var[1]+"\"");
                        } else{
                            stringBuffer.append("\""+var[0]+"\"");
                        }
                        stringBuffer.append("],");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    stringBuffer.append("]");
                    map.put("worktime",stringBuffer.toString());
                }
                ((PartJobPresenter) presenter).editJzCompany(map);
            }
        });
        // Options shown by the pay-unit popup. The listener below maps each one to a single-letter
        // payUnit.
        final ArrayList<String> pays = new ArrayList<>();
        pays.add("元/每次");
        pays.add("元/小时");
        pays.add("元/天");
        pays.add("元/月");
        tvFaMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                new OptionPopupWindow(FawpartAty.this, "请选择结算方式", tvFaMoney.getText().toString(), pays, new OptionPopupWindow.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String selectedText) {
                        brightenWindow();
                        // For example 元/月 gives "m". Text matching none of the four options leaves
                        // payUnit unchanged, but the label still shows it.
                        if ("元/小时".equals(selectedText)) {
                            payUnit = "h";
                        } else if ("元/天".equals(selectedText)) {
                            payUnit = "d";
                        } else if ("元/月".equals(selectedText)) {
                            payUnit = "m";
                        }else if ("元/每次".equals(selectedText)) {
                            payUnit = "c";
                        }
                        tvFaMoney.setText(selectedText);
                    }
                }).showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs on the result code alone, whatever the request code. Request code 1 is
        // shared by the title editor and the requirements editor, so a title reply is told apart
        // only by result code 5 as opposed to RESULT_OK.
        switch (resultCode) {
            case 5:
                if (data.getStringExtra("name11") != null) {
                    tvFaTitle.setText("" + data.getStringExtra("name11"));
                }
                break;
        }

        // Every request code below takes effect only on RESULT_OK, so a cancelled picker leaves
        // the fields and labels as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    tvFaYaoqiu.setText("" + data.getStringExtra("etInfo"));
                    break;
                case 2:
                    tvFaDetail.setText("" + data.getStringExtra("etInfo"));

                    break;
                case 3:
                    tvFaYx.setText(data.getStringExtra("job_name"));
                    // With no small_class_id extra the id falls back to 0, which keeps release
                    // blocked until a category is chosen again.
                    jobTypeId = data.getIntExtra("small_class_id", 0);
                    break;
                case 6:
                    // The label mirrors the static list, so it reads 请选择 again if the date picker
                    // returns with workDates empty.
                    if (workDateType==1){
                        if (workDates.size()>0){
                            tvFaTime.setText("已选择");
                        }else {
                            tvFaTime.setText("请选择");
                        }

                    }else {
                        tvFaTime.setText("已选择");
                    }

                    break;
                case 7:
                    if (workTimeType==1){
                        if (workTimes.size()>0){
                            tvFaJobtime.setText("已选择");
                        }else {
                            tvFaJobtime.setText("请选择");
                        }

                    }else {
                        tvFaJobtime.setText("已选择");
                    }

                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showJobClassList(String result) {

    }

    @Override
    public void showJobDetail(String result) {

    }

    @Override
    public void showFavoriteJobs(String result) {

    }

    @Override
    public void showFavoriteRemoved(String result) {

    }

    @Override
    public void showSubmitResult(String result) {

    }

    @Override
    public void showChatResult(String result) {

    }

    @Override
    public void showApplicationList(String result) {

    }

    @Override
    public void showRedPacket(String result) {

    }

    /**
     * Builds a fresh presenter for each activity. createPresenter is the only caller here.
     */
    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }

    @Override
    public int getLayoutId() {
        // The layout that supplies every @BindView id above.
        return R.layout.activity_part_faaty;
    }

    @Override
    public void onClick(View view) {

    }
}
