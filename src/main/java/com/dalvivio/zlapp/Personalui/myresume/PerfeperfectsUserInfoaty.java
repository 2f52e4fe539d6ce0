/*
 * Edits the user's avatar, name, gender and birth date, first filling them in from the JSON cached
 * under "tel_login". Changes made on this screen (gender buttons, date wheel) and names returned
 * by NameActivity all call saveIfChanged. saveIfChanged sends registerWithCallback only when the
 * name and birth year are set and some value differs from its original* copy, which holds the last
 * loaded or sent value. showUpdateResult stores the returned data as the new "tel_login".
 * resultCode starts at 2, becomes 100 after a save or an avatar change, and is returned by the
 * back arrow and the back key.
 */
package com.dalvivio.zlapp.Personalui.myresume;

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

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginPresenter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.wheel.WheelDatePicker;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfeperfectsUserInfoaty extends BaseAty1 implements LoginView {

	/**
	 * These fields are filled by ButterKnife.bind in showSharePopup and are null before it runs.
	 */
	@BindView(R.id.base_top_text1)
	TextView basetitle;//标题
	@BindView(R.id.base_top_left_btn)
	LinearLayout base_top_left_btn;//返回键

	@BindView(R.id.two_img)
	AppCompatImageView two_img;//头像
	@BindView(R.id.two_img_llt)
	LinearLayout twoImgLlt;//头像填写
	@BindView(R.id.two_name)
	TextView two_name;//姓名
	@BindView(R.id.two_name_llt)
	LinearLayout twoNameLlt;//姓名赋值
	@BindView(R.id.two_group1)
	AppCompatRadioButton two_group1;//男的选项
	@BindView(R.id.two_group2)
	AppCompatRadioButton two_group2;//女的选项
	@BindView(R.id.two_group)
	RadioGroup two_group;//性别的选择
	@BindView(R.id.two_group_llt)
	LinearLayout twoGroupLlt;//整个性别的选择布局
	@BindView(R.id.two_time)
	TextView two_time;//时间
	@BindView(R.id.two_time_llt)
	LinearLayout twoTimeLlt;//时间布局

	/**
	 * Holds the date wheel popup; a new one is built on every tap of the birth date row.
	 */
	private PopupWindow cityPicker;

	/**
	 * "1" stands for the 男 button and "2" for the other button, the same codes as the cached usex
	 * value.
	 */
	private String gender = "1";//性别
	private String birthYear = "";//出生时间
	private String birthMonth = "";
	private String birthDay = "";
	private String realName = "";
	//原来的资料，不变
	private String originalGender = "1";//性别
	private String originalYear = "";//出生时间
	private String originalMonth = "";
	private String originalDay = "";

	/**
	 * 2 means unchanged; saveIfChanged, showUpdateResult and an avatar result set it to 100.
	 */
	int resultCode = 2;

	@Override
	protected WeakReferenceHolder createPresenter() {
		return newPresenter();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Sets up the whole screen; it is called from initViews, and ButterKnife.bind must run before
	 * any bound field is used.
	 */
	protected void showSharePopup() {
		ButterKnife.bind(this);
		Zlapp.getInstance().pushActivity(this);
		basetitle.setText("个人信息");
		base_top_left_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PerfeperfectsUserInfoaty.this.setResult(resultCode);
				finish();
			}
		});
		// Fills the screen from the cached login JSON; each field is applied only when present.
		if (UserSession.getRawValue("tel_login") != null){
			try {
				JSONObject jo = new JSONObject(UserSession.getRawValue("tel_login"));
				if (jo.optString("realname") != null && !StringUtils.isEmpty(jo.getString("realname"))){
					two_name.setText(jo.getString("realname"));
					realName = jo.getString("realname");
				}
				if (jo.optString("birthday") != null && !StringUtils.isEmpty(jo.getString("birthday"))){
					two_time.setText(jo.getString("birthday"));
					// The birthday must have three dash-separated parts; "1990-05-20" gives 1990,
					// 05 and 20. The current and original copies get the same values, so nothing
					// is sent until the user changes something.
					birthYear = jo.getString("birthday").split("-")[0];
					birthMonth = jo.getString("birthday").split("-")[1];
					birthDay = jo.getString("birthday").split("-")[2];
					originalYear = jo.getString("birthday").split("-")[0];
					originalMonth = jo.getString("birthday").split("-")[1];
					originalDay = jo.getString("birthday").split("-")[2];
				}
				if (jo.optString("usex") != null){
					// A usex of "2" selects the second button; any other value selects the first
					// and sets gender "1".
					if ("2".equals(jo.getString("usex"))){
						// app_radio1 marks the selected button and app_radio0 the unselected one;
						// the listener below keeps the same convention.
						two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
						two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
						two_group2.setChecked(true);
						two_group1.setChecked(false);
						gender = "2";
						originalGender = "2";
					}else{
						two_group1.setChecked(true);
						two_group2.setChecked(false);
						two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
						two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
						gender = "1";
						originalGender = "1";
					}

				}
				if (jo.optString("avatar") != null && !StringUtils.isEmpty(jo.getString("avatar"))){
					ImageLoader.loadProductImage(this, jo.getString("avatar"), two_img, 1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Attached after the cached values are applied, so the setChecked calls above do not
		// trigger a save.
		two_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int radioButtonId = group.getCheckedRadioButtonId();
				//根据ID获取RadioButton的实例
				RadioButton rb = (RadioButton) findViewById(radioButtonId);
				two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
				two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
				rb.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
				// Gender is decided by the checked button's text: "男" gives "1" and any other text
				// gives "2".
				if ("男".equals(rb.getText())){
					gender = "1";
				}else{
					gender = "2";
				}
				saveIfChanged();
			}
		});
		// The first child of the content view serves as the anchor for the date popup.
		final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		//生日
		twoTimeLlt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The wheel opens at the stored date if any part is set, which needs all three
				// parts to parse as ints; otherwise it opens at 2002-1-1.
				if (!StringUtils.isEmpty(birthYear) || !StringUtils.isEmpty(birthMonth) || !StringUtils.isEmpty(birthDay)){
					cityPicker = new WheelDatePicker(PerfeperfectsUserInfoaty.this, Integer.parseInt(birthYear), Integer.parseInt(birthMonth), Integer.parseInt(birthDay), new WheelDatePicker.OnDateSelectedListener() {
						@Override
						public void onDateSelected(String year, String month, String day) {
							brightenWindow();
							birthYear = year;
							birthMonth = month;
							birthDay = day;
							// Shown in the same year-month-day form as the cached birthday.
							two_time.setText(year+"-"+month+"-"+day);
							saveIfChanged();
						}
					});;
				}else{
					Calendar c = Calendar.getInstance();
					cityPicker = new WheelDatePicker(PerfeperfectsUserInfoaty.this, 2002, 1, 1, new WheelDatePicker.OnDateSelectedListener() {
						@Override
						public void onDateSelected(String year, String month, String day) {
							brightenWindow();
							birthYear = year;
							birthMonth = month;
							birthDay = day;
							two_time.setText(year+"-"+month+"-"+day);
							saveIfChanged();
						}
					});
				}

				// Shown at the bottom centre of the screen; the window brightness is restored when
				// a date is picked.
				cityPicker.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				brightenWindowSlightly();
			}
		});
		//姓名
		twoNameLlt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PerfeperfectsUserInfoaty.this, NameActivity.class);
				// NameActivity is expected to return result code 2 with the new name in the
				// "name11" extra.
				intent.putExtra("name", two_name.getText().toString());
				intent.putExtra("type", "0");
				startActivityForResultSafe(intent, 1);
			}
		});
		twoImgLlt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// TouxiangActivity is expected to return result code 3 with the image in the "img"
				// extra.
				Intent intent = new Intent(PerfeperfectsUserInfoaty.this, TouxiangActivity.class);
				startActivityForResultSafe(intent, 1);
			}
		});
	}

	@Override
	public void initViews() {
		showSharePopup();
	}

	private void saveIfChanged() {
		// With no name or birth year nothing is sent and the original* values stay as they are. So
		// a gender change made before a birth date is picked goes out together with the next save
		// that passes this check.
		if (StringUtils.isEmpty(two_name.getText().toString()) || StringUtils.isEmpty(birthYear)){
			return;
		}
		// A save is sent only when name, gender or any birth date part differs from the values
		// last sent; resultCode 100 tells the caller to refresh.
		if (!realName.equals(two_name.getText().toString()) || !originalGender.equals(gender) || !birthYear.equals(originalYear) || !birthMonth.equals(originalMonth) || !birthDay.equals(originalDay)){
			resultCode = 100;
			((LoginPresenter)presenter).registerWithCallback(two_name.getText().toString(), gender, birthYear, birthMonth, birthDay);
			realName = two_name.getText().toString();
			originalGender = gender;
			originalYear = birthYear;
			originalMonth = birthMonth;
			originalDay = birthDay;
		}
	}

	protected LoginPresenter newPresenter() {
		return new LoginPresenter();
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
		UiUtils.showNetworkError();
	}

	@Override
	public void showUpdateResult(String message) {
		try {
			JSONObject jo = new JSONObject(message);
			int r = jo.optInt("result_status");
			if (r==1){
				// The returned user data replaces the "tel_login" cache, so the next time this
				// screen loads it shows the saved values.
				UserSession.setTelLogin(jo.getString("data"));
				resultCode = 100;
			}else{
				UiUtils.showToast(jo.getString("result_str"));
				UserSession.handleLogoutStatus(PerfeperfectsUserInfoaty.this, ""+jo.getString("result_status"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	//点击返回按钮关闭当前浏览窗口
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns resultCode to the caller before closing.
		if (keyCode == KeyEvent.KEYCODE_BACK){   //判断是否是返回按钮返回的
			PerfeperfectsUserInfoaty.this.setResult(resultCode);
			finish();
		}
		return false;
	}

	@Override
	public void showResult(String data) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_perfeperfectsuserinfoaty;
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void initData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The parameter hides the field, so the field is updated through this.resultCode below.
		if (resultCode==2){
			if (data.getStringExtra("name11")!=null){
				two_name.setText(data.getStringExtra("name11"));
				saveIfChanged();
			}
		}
		if (resultCode==3){
			if (data.getStringExtra("img")!=null){
				// No save request is sent from here; the new image is only shown and the caller is
				// told to refresh.
				this.resultCode = 100;
				ImageLoader.loadProductImage(PerfeperfectsUserInfoaty.this, data.getStringExtra("img"), two_img, 1);
			}
		}
	}
}
