/*
 * Collects a company user's personal details (avatar, name, gender, birth date and position) and
 * submits them through an UploadPresenter. initViews binds the views, prefills them from the JSON
 * session string stored under "tel_login", and wires handlers that open editor screens for a
 * result or show a wheel date popup. The fields sex, birthYear, birthMonth and birthDay are shared
 * state. The prefill, the radio listener and the date picker write them, and the submit handler
 * reads them. The presenter reports back through the UploadView callbacks, and onMessage stores
 * the returned user data or shows the server's error.
 */
package com.dalvivio.zlapp.companyui.fastper;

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
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.custom.wheel.WheelDatePicker;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing UploadView lets the presenter report loading start and end (onRefresh, onLoad) and
 * the server reply (onMessage) back to this screen.
 */
public class PerfeperAty extends BaseAty1 implements UploadView{
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
    @BindView(R.id.login_ok)
    TextView login_ok;
    @BindView(R.id.two_img)
    AppCompatImageView two_img;
    @BindView(R.id.two_name)
    TextView two_name;
    @BindView(R.id.two_time)
    TextView two_time;
    @BindView(R.id.two_group)
    RadioGroup two_group;
    @BindView(R.id.two_group1)
    AppCompatRadioButton two_group1;
    @BindView(R.id.two_group2)
    AppCompatRadioButton two_group2;
    @BindView(R.id.two_img_llt)
    LinearLayout twoImgLlt;
    @BindView(R.id.two_name_llt)
    LinearLayout twoNameLlt;
    @BindView(R.id.two_group_llt)
    LinearLayout twoGroupLlt;
    @BindView(R.id.two_time_llt)
    LinearLayout twoTimeLlt;

    @BindView(R.id.zhiwei_name)
    TextView zhiweiName;
    @BindView(R.id.two_zhiwei_llt)
    LinearLayout twoZhiweiLlt;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.basellt)
    LinearLayout basellt;
    /**
     * Gender code sent to the server: "1" for the button labelled 男 and "2" for the other one; it
     * defaults to "1" until the prefill or the radio listener changes it.
     */
    private String sex = "1";
    private PopupWindow datePopup;
    /**
     * The birth date is kept as three strings. All three are empty until a date is prefilled or
     * picked, and the date popup and the submit check both test for that.
     */
    private String birthYear = "";
    private String birthMonth = "";
    private String birthDay = "";
    /**
     * Comes from the "type" intent extra; "0" hides the top back button below, and a missing extra
     * falls back to "", which leaves the button shown.
     */
    private  String type="";
    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter(), which returns a new UploadPresenter; login_ok
        // later casts presenter back to that type.
        return newPresenter();
    }
    @Override
    public int getLayoutId(){
        return R.layout.activity_cui_fastper;
    }
    @Override
    public void initData() {
    }

    @Override
    public void initViews(){
        // Binding must happen first, because every later step in this method reads the @BindView
        // fields.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        type=getIntent().getExtras().getString("type","");
        basetitle.setText("个人信息");
        baseTopText2.setText("切换身份");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(SelectidentityAty.class);
            }
        });
        // The back button is wired before the type check, so for type "0" it is only hidden; the
        // back key is still handled by onKeyDown.
        topBack(base_top_left_btn);
        if ("0".equals(type)){
            base_top_left_btn.setVisibility(View.GONE);
        }
        // Prefill runs only when a non-empty session string exists, so a first visit starts with
        // blank fields and needName becomes true below.
        if (UserSession.getRawValue("tel_login") != null && !StringUtils.isEmpty(UserSession.getRawValue("tel_login"))) {
            try {
                JSONObject jsonObject = new JSONObject(UserSession.getRawValue("tel_login"));
                if (jsonObject.optString("realname") != null && !StringUtils.isEmpty(jsonObject.getString("realname"))) {
                    two_name.setText(jsonObject.getString("realname"));
                }
                if (jsonObject.optString("zhiwei") != null && !StringUtils.isEmpty(jsonObject.getString("zhiwei"))) {
                    zhiweiName.setText(jsonObject.getString("zhiwei"));
                }
                // The stored birthday is split on "-": "1990-05-12" gives birthYear "1990",
                // birthMonth "05" and birthDay "12", which the date popup later parses to seed the
                // wheel at 1990/5/12.
                if (jsonObject.optString("birthday") != null && !StringUtils.isEmpty(jsonObject.getString("birthday"))) {
                    two_time.setText(jsonObject.getString("birthday"));
                    birthYear=jsonObject.getString("birthday").split("-")[0];
                    birthMonth=jsonObject.getString("birthday").split("-")[1];
                    birthDay=jsonObject.getString("birthday").split("-")[2];
                }
                // A usex of "2" checks the second button and sets sex "2"; any other value checks
                // the first and sets sex "1". The button drawables are swapped by hand so the
                // checked one shows app_radio1.
                if (jsonObject.optString("usex") != null) {
                    if ("2".equals(jsonObject.getString("usex"))) {
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        two_group2.setChecked(true);
                        two_group1.setChecked(false);
                        sex = "2";
                    } else {
                        two_group1.setChecked(true);
                        two_group2.setChecked(false);
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        sex = "1";
                    }
                }
                if (jsonObject.optString("avatar") != null && !StringUtils.isEmpty(jsonObject.getString("avatar"))) {
                    ImageLoader.loadProductImage(this, jsonObject.getString("avatar"), two_img, 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // needName records whether a name was prefilled and later decides how strict the submit
        // check is; both branches show the same sections.
        if (StringUtils.isEmpty(two_name.getText().toString())){
            needName=true;
            twoGroupLlt.setVisibility(View.VISIBLE);//性别
            two_group.setVisibility(View.VISIBLE);
            twoTimeLlt.setVisibility(View.VISIBLE);//时间
            twoNameLlt.setVisibility(View.VISIBLE);//名字
            twoImgLlt.setVisibility(View.VISIBLE);//头像
            basellt.setVisibility(View.VISIBLE);//头部
        }else {
            needName=false;
            twoGroupLlt.setVisibility(View.VISIBLE);//性别
            two_group.setVisibility(View.VISIBLE);
            twoTimeLlt.setVisibility(View.VISIBLE);//时间
            twoNameLlt.setVisibility(View.VISIBLE);//名字
            twoImgLlt.setVisibility(View.VISIBLE);//头像
            basellt.setVisibility(View.VISIBLE);//头部
        }
        // Resets both drawables to app_radio0 and then marks the checked button with app_radio1,
        // so exactly one looks selected. The label decides the code: 男 gives "1", anything else
        // gives "2".
        two_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                rb.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                if ("男".equals(rb.getText())) {
                    sex = "1";
                } else {
                    sex = "2";
                }
            }
        });

        // The first child of the content frame is the activity's root layout, used below only as
        // the anchor the popup needs for showAtLocation.
        final View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        twoTimeLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no date stored, the wheel opens at 2002-1-1; otherwise it opens at the
                // stored parts parsed as integers.
                if (StringUtils.isEmpty(birthYear)&&StringUtils.isEmpty(birthMonth)&&StringUtils.isEmpty(birthDay)){
                    Calendar calendar = Calendar.getInstance();
                    datePopup = new WheelDatePicker(PerfeperAty.this,2002,1, 1, new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            brightenWindow();
                            birthYear=year;
                            birthMonth=month;
                            birthDay=day;
                            // Written in the same year-month-day form the prefill splits, so
                            // reopening the picker starts at the last chosen date.
                            two_time.setText(year+"-"+month+"-"+day);
                        }
                    });
                }else {
                    datePopup = new WheelDatePicker(PerfeperAty.this,Integer.parseInt(birthYear),Integer.parseInt(birthMonth), Integer.parseInt(birthDay), new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            brightenWindow();
                            birthYear=year;
                            birthMonth=month;
                            birthDay=day;
                            two_time.setText(year+"-"+month+"-"+day);
                        }
                    });
                }
                // The popup is anchored to the bottom of the root view and centred horizontally;
                // brightenWindowSlightly runs after showing it, and brightenWindow runs in the
                // date callback.
                datePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });
        login_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prefilled name, the check requires a name of at least two characters
                // (a one-character name such as "李" fails), a birthday and a position. With a
                // prefilled name, only the position is required.
                if (needName){
                    if (StringUtils.isEmpty(two_name.getText().toString())){
                        UiUtils.showToast("请填写名字，最少两个字");
                        return;
                    }
                    if (two_name.getText().length()<2){
                        UiUtils.showToast("请填写名字，最少两个字");
                        return;
                    }
                    // The birthday check fails only when all three parts are empty.
                    if (StringUtils.isEmpty(birthYear)&&StringUtils.isEmpty(birthMonth)&&StringUtils.isEmpty(birthDay)){
                        UiUtils.showToast("请选择生日");
                        return;
                    }
                    if (StringUtils.isEmpty(zhiweiName.getText().toString())){
                        UiUtils.showToast("请填写职位");
                        return;
                    }
                }else {
                    // On success the presenter is sent the current name, sex code, the three birth
                    // parts and the position text.
                    if (StringUtils.isEmpty(zhiweiName.getText().toString())){
                        UiUtils.showToast("请填写职位");
                        return;
                    }
                }
                ((UploadPresenter) presenter).updateCompanyUserInfo(two_name.getText().toString(),sex,birthYear,birthMonth,birthDay,zhiweiName.getText().toString());
            }
        });

        // The name and position editors both open NameActivity with request code 1.
        // onActivityResult tells them apart by result code: 2 updates the name and 4 updates the
        // position.
        twoNameLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PerfeperAty.this,NameActivity.class);
                intent.putExtra("name",two_name.getText().toString());
                intent.putExtra("type","0");
                startActivityForResultSafe(intent,1);
            }
        });
        twoZhiweiLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PerfeperAty.this,NameActivity.class);
                intent.putExtra("name",zhiweiName.getText().toString());
                // These extras configure NameActivity for position editing. The current text is
                // passed as "name", so the editor opens with the existing value.
                intent.putExtra("type","4");
                intent.putExtra("str","我的职位");
                intent.putExtra("hiht","请填写您的职位");
                intent.putExtra("num",12);
                intent.putExtra("type1",4);
                startActivityForResultSafe(intent,1);
            }
        });
        // The avatar screen returns result code 3 with the image in the "img" extra.
        twoImgLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PerfeperAty.this,TouxiangActivity.class);
                startActivityForResultSafe(intent,1);
            }
        });
    }
    /**
     * Protected factory called from createPresenter, so a subclass can supply a different
     * UploadPresenter.
     */
    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }
    /**
     * Set during initViews before any click handler can run, and read only by the submit handler.
     */
    boolean needName=false;
    @Override
    public void onRefresh() {
        // The presenter calls this when a request starts, and onLoad dismisses the same loading
        // indicator.
        showLoading("");
    }
    public void onNetworkError() {

    }

    @Override
    public void onReset() {

    }
    @Override
    public void onClick(View view){

    }
    @Override
    public void showResult(String  result) {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        try {
            JSONObject file1 = new JSONObject(result);
            // A result_status of 1 means success: "data" replaces the tel_login session string
            // that initViews prefills from, and the company info flow opens with "1".
            if (file1.optInt("result_status")==1){
                UserSession.setTelLogin(file1.getString("data"));
                UserSession.openCompanyInfo(PerfeperAty.this,"1");
            }else {
                // On failure the server message is shown, and the status is passed as a string to
                // handleLogoutStatus.
                UiUtils.showToast(file1.getString("result_str"));
                UserSession.handleLogoutStatus(PerfeperAty.this,file1.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, since every launch uses 1; the result code alone decides
        // which view is updated, and each branch needs its extra to be present.
        if (resultCode == 2 && data.getStringExtra("name11") != null) {
            two_name.setText(data.getStringExtra("name11"));
        }
        if (resultCode == 3 && data.getStringExtra("img") != null) {
            ImageLoader.loadImageSource(data.getStringExtra("img"), this, two_img);
        }
        if (resultCode==4&& data.getStringExtra("name11") != null){
            zhiweiName.setText(data.getStringExtra("name11"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exitOnDoubleBack, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        return false;
    }
}
