/*
 * Edits the signed-in user's profile: name, avatar, gender, birth date, school, height and work
 * years. initViews loads saved values from the "tel_login" session entry and wires each row to a
 * wheel popup or a child screen; child screens report back through onActivityResult. When
 * entryType is not "0", each edit except the avatar calls saveIfChanged, which sends a silent
 * update through WantPartPresenter. The "完成" button checks every field, sets pendingDismiss and
 * sends a full update. showResult stores the reply in the session and, only when pendingDismiss is
 * set, either opens the want-part info screen (entryType "0") or finishes with resultCode.
 */
package com.dalvivio.zlapp.partjob.wantpart.pre;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.custom.wheel.SimpleWheelPopup;
import com.dalvivio.zlapp.custom.wheel.WheelDatePicker;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the PartJobView callbacks, only onRefresh, onReset, onMessage and showResult act; the
 * remaining show methods have empty bodies.
 */
public class UserInfoaty extends BaseAty1 implements PartJobView{


    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
    @BindView(R.id.two_img)
    AppCompatImageView two_img;
    @BindView(R.id.two_img_llt)
    LinearLayout twoImgLlt;
    @BindView(R.id.two_name)
    TextView two_name;
    @BindView(R.id.two_name_llt)
    LinearLayout twoNameLlt;
    @BindView(R.id.two_group1)
    AppCompatRadioButton two_group1;
    @BindView(R.id.two_group2)
    AppCompatRadioButton two_group2;
    @BindView(R.id.two_group)
    RadioGroup two_group;
    @BindView(R.id.two_group_llt)
    LinearLayout twoGroupLlt;
    @BindView(R.id.two_time)
    TextView two_time;
    @BindView(R.id.two_time_llt)
    LinearLayout twoTimeLlt;
    @BindView(R.id.two_shengao)
    TextView twoShengao;
    @BindView(R.id.two_shengao_llt)
    LinearLayout twoShengaoLlt;
    @BindView(R.id.two_edu)
    TextView twoEdu;
    @BindView(R.id.two_edu_llt)
    LinearLayout twoEduLlt;
    @BindView(R.id.two_parttime)
    TextView twoParttime;
    @BindView(R.id.two_parttime_llt)
    LinearLayout twoParttimeLlt;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    /**
     * Holds the most recently built date picker; a new one is created on every tap of the
     * birth-date row.
     */
    private PopupWindow pickerPopup;
    /**
     * "1" for the button labelled 男 and "2" for the other button, as set by the gender listener
     * and the session's usex value.
     */
    private String gender = "1";
    /**
     * The birth-date parts are kept as strings from either the session birthday or the picker, and
     * all stay empty until one of those fills them.
     */
    private String birthYear = "";
    private String birthMonth = "";
    private String birthDay = "";
    // 进入页面时的值（用于比对是否有变化）
    private String savedName = "";
    private String savedGender = "1";
    private String savedBirthYear = "";
    private String savedBirthMonth = "";
    private String savedBirthDay = "";
    /**
     * Starts at 2 and becomes 100 once any save is started, a save succeeds or a new avatar
     * returns; it is handed to setResult on back or finish.
     */
    int resultCode = 2;
    /**
     * Centimetres as a string: taken from the session when non-zero, otherwise "165", or the wheel
     * choice.
     */
    private String height = "";
    /**
     * Years as a string: taken from the session when non-zero, otherwise "1", or the wheel choice.
     */
    private String workYears = "";
    private ArrayList<String> heightOptions = new ArrayList<>();
    private ArrayList<String> workYearsOptions = new ArrayList<>();
    /**
     * Read from the "type" extra; "0" hides the back button and the rows already filled, turns off
     * auto-save, and makes a finished save open the want-part info screen instead of closing.
     */
    String entryType = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_wpart_userinfoaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        basetitle.setText("个人信息");
        // With no extras, getExtras() gives null, the exception is swallowed and entryType stays
        // "".
        try {
            entryType = getIntent().getExtras().getString("type","");
        } catch (Exception e) {
        }
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before validation so that onRefresh shows loading and showResult closes the
                // screen; it stays true after a failed check until saveIfChanged clears it.
                pendingDismiss = true;
                // Checks run in order and only the first failure shows a toast; nothing is sent
                // until all pass.
                if(StringUtils.isEmpty((CharSequence) two_name.getText().toString()) ||
                        StringUtils.isEmpty((CharSequence) UserInfoaty.this.birthYear)){
                    UiUtils.showToast("请填写名字或出生日期");
                }else if(StringUtils.isEmpty((CharSequence) twoEdu.getText().toString())){
                    UiUtils.showToast("请填写毕业院校");
                }else if(StringUtils.isEmpty((CharSequence) height)){
                    UiUtils.showToast("请选择身高");
                }else if(StringUtils.isEmpty((CharSequence) workYears)){
                    UiUtils.showToast("请选择工作年限");
                } else {
                    resultCode = 100;
                    ((WantPartPresenter) presenter).fetchDetailed(two_name.getText().toString(), gender
                            , birthYear, birthMonth, birthDay,twoEdu.getText().toString(),height,workYears);
                }
            }
        });
        // With entryType "0" the back button is hidden, and the back key still calls
        // setResult(resultCode) and finish.
        if("0".equals(entryType)){
            base_top_left_btn.setVisibility(View.INVISIBLE);
        }else {
            base_top_left_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoaty.this.setResult(resultCode);
                    finish();
                }
            });
        }

        // The session entry is read twice: as raw JSON for name, birthday, gender and avatar, and
        // as a UInfoBean for school, height and work years.
        if(UserSession.getRawValue("tel_login") != null){
            try {
                JSONObject a=new JSONObject(UserSession.getRawValue("tel_login"));
                UInfoBean uInfoBean= UserSession.getBeanValue("tel_login", UInfoBean.class);
                // For a missing key, optString returns "", so the isEmpty check is what skips the
                // row.
                if(a.optString("realname") != null && !StringUtils.isEmpty((CharSequence) a.getString("realname"))){
                    two_name.setText(a.getString("realname"));
                    savedName = a.getString("realname");
                    if("0".equals(entryType)){
                        twoNameLlt.setVisibility(View.GONE);
                    }
                }

                if(a.optString("birthday") != null && !StringUtils.isEmpty((CharSequence) a.getString("birthday"))){
                    two_time.setText(a.getString("birthday"));
                    // The birthday must be split by hyphens into three parts; for example
                    // "1998-05-20" gives year "1998", month "05" and day "20", kept as both
                    // current and saved values.
                    birthYear = a.getString("birthday").split("-")[0];
                    birthMonth = a.getString("birthday").split("-")[1];
                    birthDay = a.getString("birthday").split("-")[2];
                    savedBirthYear = a.getString("birthday").split("-")[0];
                    savedBirthMonth = a.getString("birthday").split("-")[1];
                    savedBirthDay = a.getString("birthday").split("-")[2];
                    if("0".equals(entryType)){
                        twoTimeLlt.setVisibility(View.GONE);
                    }
                }
                // A usex of "2" selects the second button; any other value selects the first and
                // sets gender "1".
                if(a.optString("usex") != null){
                    if("2".equals(a.getString("usex"))){
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        two_group2.setChecked(true);
                        two_group1.setChecked(false);
                        gender="2";
                        savedGender="2";
                    }else {
                        two_group1.setChecked(true);
                        two_group2.setChecked(false);
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        gender="1";
                        savedGender="1";
                    }
                    // With entryType "0", the gender row is hidden for every usex value except
                    // "0", so a "0" profile keeps the row visible with the first button
                    // preselected.
                    if(!"0".equals(a.getString("usex")) && "0".equals(entryType)){
                        twoGroupLlt.setVisibility(View.GONE);
                    }
                }
                if(a.optString("avatar") != null && !StringUtils.isEmpty((CharSequence) a.getString("avatar"))){
                    ImageLoader.loadProductImage(this,a.getString("avatar"), two_img, 1);
                    if("0".equals(entryType)){
                        twoImgLlt.setVisibility(View.GONE);
                    }
                }
                // With no stored school, the presenter is asked for a school list; its reply goes
                // to onMessage, which fills twoEdu.
                if(uInfoBean != null && uInfoBean.getBy_school() != null && !StringUtils.isEmpty((CharSequence) uInfoBean.getBy_school())){
                    twoEdu.setText(uInfoBean.getBy_school());
                }else{
                    ((WantPartPresenter) presenter).getSchoolList();
                }
                // Zero counts as unset, so height and workYears stay empty and receive their
                // defaults further down.
                if(uInfoBean != null && uInfoBean.getShengao() != 0){
                    twoShengao.setText(String.valueOf(uInfoBean.getShengao()));
                    height = String.valueOf(uInfoBean.getShengao());
                }
                if(uInfoBean != null && uInfoBean.getJz_nianxian() != 0){
                    twoParttime.setText(String.valueOf(uInfoBean.getJz_nianxian()));
                    workYears = String.valueOf(uInfoBean.getJz_nianxian());
                }
                // Both labels are rewritten with a unit; for example shengao 170 shows "170cm",
                // and an unset 0 shows "0cm" while height later defaults to "165".
                twoShengao.setText(uInfoBean.getShengao() + "cm");
                twoParttime.setText(uInfoBean.getJz_nianxian() + "年");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        // Resets both button drawables, marks the checked one, and maps its text to gender; only
        // the text "男" gives "1".
        two_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                rb.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                if ("男".equals(rb.getText())) {
                    gender = "1";
                } else {
                    gender = "2";
                }
                if (!"0".equals(entryType)) {
                    saveIfChanged();
                }
            }
        });

        // The first child of the content view is the anchor that every popup is shown against, at
        // the bottom centre.
        final View anchor = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        twoTimeLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at 2002-1-1 only when all three parts are empty; otherwise the
                // stored strings are parsed, so "05" opens at month 5.
                if (StringUtils.isEmpty((CharSequence) birthYear)
                        && StringUtils.isEmpty((CharSequence) birthMonth)
                        && StringUtils.isEmpty((CharSequence) birthDay)) {
                    Calendar c = Calendar.getInstance();
                    pickerPopup = new WheelDatePicker(UserInfoaty.this,
                            2002, 1, 1, new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            // Each popup calls brightenWindowSlightly right after it is shown, and
                            // brightenWindow when a value is picked.
                            brightenWindow();
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            // The shown date uses the picker's strings joined by hyphens, the same
                            // form that is split at load.
                            two_time.setText(year + "-" + month + "-" + day);
                            if (!"0".equals(entryType)) {
                                saveIfChanged();
                            }
                        }
                    });
                } else {
                    pickerPopup = new WheelDatePicker(UserInfoaty.this,
                            Integer.parseInt(birthYear), Integer.parseInt(birthMonth),
                            Integer.parseInt(birthDay), new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            brightenWindow();
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            two_time.setText(year + "-" + month + "-" + day);
                            if (!"0".equals(entryType)) {
                                saveIfChanged();
                            }
                        }
                    });
                }
                pickerPopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

        twoNameLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three child screens use request code 1; onActivityResult tells them apart by
                // result code: 2 for name, 3 for avatar and 22 for school.
                Intent intent = new Intent(UserInfoaty.this, NameActivity.class);
                intent.putExtra("name", two_name.getText().toString());
                intent.putExtra("type", "0");
                startActivityForResultSafe(intent, 1);
            }
        });
        twoImgLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserInfoaty.this, TouxiangActivity.class);
                startActivityForResultSafe(intent, 1);
            }
        });
        twoEduLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserInfoaty.this, SelectSearchAty.class);
                intent.putExtra("name", twoEdu.getText().toString());
                intent.putExtra("type", "0");
                startActivityForResultSafe(intent, 1);
            }
        });

        // 身高滚轮：120-299 cm
        heightOptions.clear();
        // Each default applies only when nothing was loaded from the session: height "165" and
        // work years "1".
        if (StringUtils.isEmpty((CharSequence) height)) {
            height = "165";
        }
        // Gives 180 options, "120" through "299".
        for (int i = 120; i < 300; i++) {
            heightOptions.add("" + i);
        }
        twoShengaoLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the current height string together with the option list; a
                // choice replaces height and the label.
                SimpleWheelPopup popup = new SimpleWheelPopup(
                        UserInfoaty.this, "选择身高(cm)", height, heightOptions,
                        new SimpleWheelPopup.WheelSelectListener() {
                            @Override
                            public void onSelected(String value) {
                                brightenWindow();
                                height = value;
                                twoShengao.setText(value + "cm");
                                if (!"0".equals(entryType)) {
                                    saveIfChanged();
                                }
                            }
                        });
                popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

        // 工作年限滚轮：0-19 年
        if (StringUtils.isEmpty((CharSequence) workYears)) {
            workYears = "1";
        }
        // Gives 20 options, "0" through "19".
        for (int i = 0; i < 20; i++) {
            workYearsOptions.add("" + i);
        }
        twoParttimeLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleWheelPopup popup = new SimpleWheelPopup(
                        UserInfoaty.this, "兼职年限", workYears, workYearsOptions,
                        new SimpleWheelPopup.WheelSelectListener() {
                            @Override
                            public void onSelected(String value) {
                                brightenWindow();
                                workYears = value;
                                twoParttime.setText(value + "年");
                                if (!"0".equals(entryType)) {
                                    saveIfChanged();
                                }
                            }
                        });
                popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

    }

    /**
     * Sends a silent update when the name or birth date differ from the values captured at load,
     * or when height, work years or school differ from the session bean. For example, a profile
     * with shengao 0 and the default height "165" compares "165" with "0" and sends.
     */
    private void saveIfChanged() {
        // Clearing the flag keeps this silent save from showing loading in onRefresh or closing
        // the screen in showResult.
        pendingDismiss = false;
        // 有未完成的输入时不自动保存
        if (StringUtils.isEmpty((CharSequence) two_name.getText().toString())
                || StringUtils.isEmpty((CharSequence) birthYear)) {
            return;
        }
        // Read fresh on each call, so height, work years and school are compared with what the
        // session holds now rather than at load.
        UInfoBean uInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
        // 检测是否有变化
        if (!savedName.equals(two_name.getText().toString())
                || !savedGender.equals(gender)
                || !birthYear.equals(savedBirthYear)
                || !birthMonth.equals(savedBirthMonth)
                || !birthDay.equals(savedBirthDay)
                || !height.equals("" + uInfoBean.getShengao())
                || !workYears.equals("" + uInfoBean.getJz_nianxian())
                || !twoEdu.getText().toString().equals(uInfoBean.getBy_school())) {
            // resultCode becomes 100 as soon as the request is sent, before any reply arrives.
            resultCode = 100;
            ((WantPartPresenter) presenter).fetchDetailedSilently(
                    two_name.getText().toString(), gender
                    , birthYear, birthMonth, birthDay, twoEdu.getText().toString()
                    , height, workYears);
        }
    }

    /**
     * Called by createPresenter; each call builds a new WantPartPresenter.
     */
    protected WantPartPresenter newPresenter() {
        return new WantPartPresenter();
    }

    @Override
    public void onRefresh() {
        // Only the "完成" path shows a loading indicator; showResult and onReset dismiss it.
        if (pendingDismiss) {
            showLoading("");
        }
    }

    @Override
    protected void onDestroy() {
        // Any loading indicator is dismissed before the activity is torn down.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onMessage(String data) {

        // Handles the school-list reply: when the status is 1 and the data has non-empty text,
        // that text becomes the school shown.
        MsgBean msgBean = GsonHelper.fromJson(data, MsgBean.class);
        if (msgBean.getResult_status() == 1 && msgBean.getData() != null && !StringUtils.isEmpty((CharSequence) msgBean.getData().toString())) {
            twoEdu.setText(msgBean.getData().toString());
            return;
        }
    }

    @Override
    public void onReset() {
        // A failed request dismisses loading and shows a network error; no field is changed.
        dismissLoading();
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns resultCode to the caller before finishing, and the method returns
        // false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UserInfoaty.this.setResult(resultCode);
            finish();
        }

        return false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCodes, Intent data) {
        super.onActivityResult(requestCode, resultCodes, data);
        // The name screen returns result code 2 with the new name under "name11".
        if (resultCodes == 2 && data.getStringExtra("name11") != null) {
            two_name.setText(data.getStringExtra("name11"));
            if(!"0".equals(entryType)){
                saveIfChanged();
            }
        }

        // A new avatar from result code 3 marks the result as changed but does not call
        // saveIfChanged.
        if (resultCodes == 3 && data.getStringExtra("img") != null) {
            resultCode = 100;
            ImageLoader.loadProductImage(this, data.getStringExtra("img"), two_img, 1);
        }
        // The school screen returns result code 22 and also uses the "name11" key.
        if (resultCodes == 22 && data.getStringExtra("name11") != null) {
            twoEdu.setText(data.getStringExtra("name11"));
            if(!"0".equals(entryType)){
                saveIfChanged();
            }
        }
    }

    @Override
    public void showResult(String json) {
        // Receives the replies to both fetchDetailed and fetchDetailedSilently; pendingDismiss
        // tells them apart.
        dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("result_status") == 1) {
                // The reply's "data" string becomes the new tel_login session value, which later
                // saveIfChanged calls read.
                UserSession.setTelLogin(jsonObject.getString("data"));
                resultCode = 100;
                if (pendingDismiss) {
                    // With entryType "0", want-part info is opened with "1" and this screen is not
                    // finished here.
                    if ("0".equals(entryType)) {
                        UserSession.openWantPartInfo(this, "1");
                    } else {
                        setResult(resultCode);
                        finish();
                    }
                }
            } else {
                // On failure the server's message is shown, then the status string is passed to
                // handleLogoutStatus.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showJobClassList(String json) {
    }

    @Override
    public void showJobDetail(String json) {
    }

    @Override
    public void showFavoriteJobs(String json) {
    }

    @Override
    public void showFavoriteRemoved(String json) {
    }

    @Override
    public void showSubmitResult(String json) {
    }

    @Override
    public void showChatResult(String json) {
    }

    @Override
    public void showApplicationList(String json) {
    }

    @Override
    public void showRedPacket(String json) {
    }
}
