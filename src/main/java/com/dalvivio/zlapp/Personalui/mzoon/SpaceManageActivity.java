package com.dalvivio.zlapp.Personalui.mzoon;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * 空间资料: the profile of the user's space: picture (the avatar screen), name, sex and birthday
 * (its sign of the zodiac shown beside it) and the signature (the signature screen). "保存" sends
 * name, sex and birthday.
 */
public class SpaceManageActivity extends BaseAty1 implements MessageView {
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
    @BindView(R.id.text_xingzuo)
    TextView textXingzuo;
    @BindView(R.id.text_qian)
    TextView textQian;
    @BindView(R.id.qianmin_llt)
    LinearLayout qianminLlt;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    int year;
    int month;
    int day;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spacemanage;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        basetitle.setText("空间资料");
        baseTopText2.setText("保存");
        base_top_left_btn.setOnClickListener(v -> finish());
        baseTopText2.setOnClickListener(v -> save());
        twoImgLlt.setOnClickListener(v -> startActivityPlain(TouxiangActivity.class));
        twoNameLlt.setOnClickListener(v -> askName());
        twoTimeLlt.setOnClickListener(v -> new DatePickerDialog(this, (view, y, m, d) -> {
            setBirthday(y, m + 1, d);
        }, year == 0 ? 1990 : year, month == 0 ? 0 : month - 1, day == 0 ? 1 : day).show());
        qianminLlt.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("qianming", textQian.getText().toString());
            startActivityWithExtras(AutographActivity.class, bundle);
        });
        UInfoBean me = UserSession.getBeanValue("tel_login", UInfoBean.class);
        if (me != null) {
            two_name.setText(me.getRealname());
            if (me.getUsex() == 2) {
                two_group2.setChecked(true);
            } else {
                two_group1.setChecked(true);
            }
            String[] parts = me.getBirthday() == null ? new String[0] : me.getBirthday().split("-");
            if (parts.length >= 3) {
                try {
                    setBirthday(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                } catch (NumberFormatException e) {
                    two_time.setText(me.getBirthday());
                }
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        UInfoBean me = UserSession.getBeanValue("tel_login", UInfoBean.class);
        if (me != null) {
            ImageLoader.loadImageSource(me.getAvatar(), this, two_img);
            textQian.setText(me.getQianming());
        }
    }

    private void setBirthday(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
        two_time.setText(y + "-" + m + "-" + d);
        textXingzuo.setText(AppUtils.getZodiacSign(m, d));
    }

    private void askName() {
        final android.widget.EditText input = new android.widget.EditText(this);
        input.setText(two_name.getText());
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("姓名")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> two_name.setText(input.getText().toString().trim()))
                .show();
    }

    private void save() {
        if (StringUtils.isEmpty(two_name.getText().toString())) {
            UiUtils.showToast("请填写姓名");
            return;
        }
        if (year == 0) {
            UiUtils.showToast("请选择生日");
            return;
        }
        String sex = two_group2.isChecked() ? "2" : "1";
        ((MessagePresenter) presenter).forwardMessage(two_name.getText().toString(), sex,
                String.valueOf(year), String.valueOf(month), String.valueOf(day));
    }

    /** The reply to saving; the stored profile is updated from it when it carries one. */
    @Override
    public void onMessage(String data) {
        dismissLoading();
        try {
            JSONObject json = new JSONObject(data);
            UiUtils.showToast(json.optString("result_str"));
            if (json.optInt("result_status") == 1) {
                if (json.opt("data") instanceof JSONObject) {
                    UserSession.setTelLogin(json.getJSONObject("data").toString());
                }
                finish();
            } else {
                UserSession.handleLogoutStatus(this, json.optString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
    public void showDetail(String data) {
    }

    @Override
    public void showSorted(String data) {
    }

    @Override
    public void showFiltered(String data) {
    }

    @Override
    public void showStatus(String data) {
    }

    @Override
    public void showByKey(String data) {
    }

    @Override
    public void showReloaded(String data) {
    }

    @Override
    public void showPage(String data) {
    }

    @Override
    public void showList(String data) {
    }

    @Override
    public void showResult(String data) {
    }

    @Override
    public void onClick(View v) {
    }
}
