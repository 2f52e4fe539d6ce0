/*
 * Lets a company user edit personal details (avatar, name, job title, gender and birthday) on one
 * page. initViews fills the views from a JSON profile read from UserSession under tel_login, then
 * wires each row: name and title open NameActivity, the avatar opens TouxiangActivity, the date
 * row opens a WheelDatePicker popup, and the gender group reacts to changes directly. Every change
 * calls updateCompanyUserInfo with all six current values, taking name and title from the
 * TextViews and gender and birthday from fields. Those fields must therefore stay in step with
 * what is displayed. onMessage stores the data of a status-1 reply via UserSession.setTelLogin.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.custom.wheel.WheelDatePicker;
import com.dalvivio.zlapp.custom.wheel.WheelDatePicker.OnDateSelectedListener;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfepermineAty extends BaseAty1 implements UploadView {

    /**
     * Injected by ButterKnife.bind in initViews. These fields are not private because the binding
     * class assigns them directly, and they are null before bind and after unbind.
     */
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.two_img)
    AppCompatImageView two_img;
    @BindView(R.id.two_name)
    TextView two_name;
    @BindView(R.id.two_time)
    TextView two_time;
    /**
     * Rebuilt on each tap of the date row, so only the latest popup is held.
     */
    private PopupWindow datePopup;
    @BindView(R.id.two_group)
    RadioGroup two_group;
    @BindView(R.id.two_group1)
    AppCompatRadioButton two_group1;
    @BindView(R.id.two_group2)
    AppCompatRadioButton two_group2;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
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

    /**
     * Gender code sent to the server, "1" or "2". It stays "1" until the profile or the radio
     * group sets it.
     */
    private String gender = "1";
    /**
     * Birthday parts as strings. They are either all empty, meaning none is known, or each
     * numeric, since the date row parses them with Integer.parseInt.
     */
    private String birthYear = "", birthMonth = "", birthDay = "";
    private String zhiweiValue = "";

    /**
     * Clicks on this screen go to the listeners set in initViews; this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_minefastper;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        basetitle.setText("个人信息");
        topBack(base_top_left_btn);


        // The stored profile is optional; with no value or an empty one, the views keep their
        // layout defaults.
        if (UserSession.getRawValue("tel_login") != null && !StringUtils.isEmpty(UserSession.getRawValue("tel_login"))) {
            try {
                JSONObject jsonObject = new JSONObject(UserSession.getRawValue("tel_login"));
                // optString returns "" rather than null for a missing key, but the getString
                // inside the isEmpty test throws JSONException for it. A profile lacking realname,
                // zhiwei, birthday or usex therefore stops filling the remaining views at that
                // key.
                if (jsonObject.optString("realname") != null && !StringUtils.isEmpty(jsonObject.getString("realname"))) {
                    two_name.setText(jsonObject.getString("realname"));
                }
                if (jsonObject.optString("zhiwei") != null && !StringUtils.isEmpty(jsonObject.getString("zhiwei"))) {
                    zhiweiName.setText(jsonObject.getString("zhiwei"));
                }
                if (jsonObject.optString("birthday") != null && !StringUtils.isEmpty(jsonObject.getString("birthday"))) {
                    two_time.setText(jsonObject.getString("birthday"));
                    // Requires year-month-day with two dashes. For example, "1990-05-12" gives
                    // birthYear "1990", birthMonth "05" and birthDay "12". A value with fewer
                    // parts throws ArrayIndexOutOfBoundsException, which the JSONException handler
                    // does not catch.
                    birthYear = jsonObject.getString("birthday").split("-")[0];
                    birthMonth = jsonObject.getString("birthday").split("-")[1];
                    birthDay = jsonObject.getString("birthday").split("-")[2];
                }
                if (jsonObject.optString("usex") != null) {
                    // usex "1" selects the first button and sets gender "1"; any other value
                    // selects the second and sets "2". The drawables are swapped by hand to show
                    // the selection. This runs before the listener below is attached, so loading
                    // the profile triggers no upload.
                    if ("1".equals(jsonObject.getString("usex"))) {
                        two_group1.setChecked(true);
                        two_group2.setChecked(false);
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        gender = "1";
                    } else {
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        two_group2.setChecked(true);
                        two_group1.setChecked(false);
                        gender = "2";
                    }
                }
                if (jsonObject.optString("avatar") != null && !StringUtils.isEmpty(jsonObject.getString("avatar"))) {
                    ImageLoader.loadProductImage(PerfepermineAty.this, jsonObject.getString("avatar"), two_img, 1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        two_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked button by id and resets both buttons to the unselected
                // drawable before marking it, so only one shows as selected.
                int id = group.getCheckedRadioButtonId();
                RadioButton button = (RadioButton) findViewById(id);
                two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                button.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                // Gender comes from the button's label text: a match with the literal here gives
                // "1" and anything else gives "2". Relabelling the buttons in the layout therefore
                // changes what is sent.
                if ("男".equals(button.getText())) {
                    gender = "1";
                } else {
                    gender = "2";
                }
                ((UploadPresenter) presenter).updateCompanyUserInfo(two_name.getText().toString(),
                        gender,
                        birthYear,
                        birthMonth,
                        birthDay,
                        zhiweiName.getText().toString());
            }
        });
        // The activity's root layout, used as the anchor for showing the date popup at the bottom
        // centre.
        final View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        twoTimeLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no stored birthday, the picker opens at year 2002, month 1, day 1.
                // Otherwise it opens at the stored parts, so "1990", "05", "12" become 1990, 5,
                // 12. The else branch needs all three parts numeric, since parseInt throws on an
                // empty string.
                if (StringUtils.isEmpty(birthYear) && StringUtils.isEmpty(birthMonth) && StringUtils.isEmpty(birthDay)) {
                    Calendar calendar = Calendar.getInstance();
                    datePopup = new WheelDatePicker(PerfepermineAty.this, 2002, 1,
                            1, new OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            // The fields are updated before the text and the upload, so
                            // updateCompanyUserInfo sends the new date. The text is the parts
                            // joined with dashes, the same form initViews splits.
                            brightenWindow();
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            two_time.setText(year + "-" + month + "-" + day);
                            ((UploadPresenter) presenter).updateCompanyUserInfo(two_name.getText().toString(),
                                    gender,
                                    birthYear,
                                    birthMonth,
                                    birthDay,
                                    zhiweiName.getText().toString());
                        }
                    });
                } else {
                    datePopup = new WheelDatePicker(PerfepermineAty.this, Integer.parseInt(birthYear), Integer.parseInt(birthMonth),
                            Integer.parseInt(birthDay), new OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            brightenWindow();
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            two_time.setText(year + "-" + month + "-" + day);
                            ((UploadPresenter) presenter).updateCompanyUserInfo(two_name.getText().toString(),
                                    gender,
                                    birthYear,
                                    birthMonth,
                                    birthDay,
                                    zhiweiName.getText().toString());
                        }
                    });
                }
                datePopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // brightenWindow is called only in the selection callbacks above.
                brightenWindowSlightly();

            }
        });

        twoNameLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current name is passed under "name" with type "0". onActivityResult takes
                // this editor's answer as resultCode 2 with the text under "name11".
                Intent intent = new Intent(PerfepermineAty.this, NameActivity.class);
                intent.putExtra("name", two_name.getText().toString());
                intent.putExtra("type", "0");
                startActivityForResultSafe(intent, 1);
            }
        });

        twoZhiweiLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the same editor for the job title, with type "4", a title, a hint, 12
                // under num and 4 under type1. onActivityResult takes its answer as resultCode 4.
                Intent intent = new Intent(PerfepermineAty.this, NameActivity.class);
                intent.putExtra("name", zhiweiName.getText().toString());
                intent.putExtra("type", "4");
                intent.putExtra("str", "我的职位");
                intent.putExtra("hiht", "请填写您的职位");
                intent.putExtra("num", 12);
                intent.putExtra("type1", 4);
                startActivityForResultSafe(intent, 1);
            }
        });
        twoImgLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar picker's answer is read as resultCode 3 with the image under "img";
                // only the view is updated, and no profile upload follows.
                Intent intent = new Intent(PerfepermineAty.this, TouxiangActivity.class);
                startActivityForResultSafe(intent, 1);
            }
        });
    }

    /**
     * Creates the presenter for createPresenter; the casts of presenter in this class need it to
     * be an UploadPresenter.
     */
    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }

    @Override
    public void onMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Status 1 stores the data string through UserSession.setTelLogin. Any other status
            // goes to handleLogoutStatus with no message shown. JSON errors, including a missing
            // data field, are printed and ignored.
            if (jsonObject.optInt("result_status") == 1) {
                UserSession.setTelLogin(jsonObject.getString("data"));
            } else {
                UserSession.handleLogoutStatus(PerfepermineAty.this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Left empty; results arriving through this callback have no effect on the page.
     */
    @Override
    public void showResult(String result) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three launches use request code 1, so the branches are told apart by resultCode
        // alone: 2 for the name, 3 for the avatar, 4 for the job title. RESULT_CANCELED (0) and
        // RESULT_OK (-1) match none of these, so data is only read when one of them matches.
        if (resultCode == 2 && data.getStringExtra("name11") != null) {
            two_name.setText(data.getStringExtra("name11"));
            ((UploadPresenter) presenter).updateCompanyUserInfo(two_name.getText().toString(),
                    gender,
                    birthYear,
                    birthMonth,
                    birthDay,
                    zhiweiName.getText().toString());
        }
        if (resultCode == 3 && data.getStringExtra("img") != null) {
            ImageLoader.loadImageSource(data.getStringExtra("img"), PerfepermineAty.this, two_img);
        }

        if (resultCode == 4 && data.getStringExtra("name11") != null) {
            zhiweiName.setText(data.getStringExtra("name11"));
            ((UploadPresenter) presenter).updateCompanyUserInfo(two_name.getText().toString(),
                    gender,
                    birthYear,
                    birthMonth,
                    birthDay,
                    zhiweiName.getText().toString());
        }
    }
}
