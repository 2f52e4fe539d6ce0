package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgdetailActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzslxActivity;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgDetailBean;
import com.dalvivio.zlapp.bean.tgbean.TgtfdqBean;
import com.dalvivio.zlapp.bean.tgbean.TgtfdqjBean;
import com.dalvivio.zlapp.bean.tgbean.TgxzsdBean;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建广告: the base of an ad on the ad position of the "id" extra: title, description, pictures,
 * audience (投放人群), areas, hours and daily budget. "下一步" saves it and goes on to choose what
 * the ad shows. With "isxiugai" the ad shown on TgdetailActivity is edited instead.
 */
public class TgcreatAty extends BaseAty1 implements MessageView2 {
    private static final int REQUEST_INFO = 1;
    private static final int REQUEST_PICS = 2;
    private static final int REQUEST_CROWD = 3;
    private static final int REQUEST_AREA = 4;
    private static final int REQUEST_TIME = 5;
    private static final int REQUEST_BUDGET = 6;

    /** Provinces with their cities, as the area screen (TgtfdqAty) shows and marks them. */
    public static List<TgtfdqjBean> areaList = new ArrayList<>();
    /** The areas chosen, as AppUtils.buildSelectedAreas collects them from areaList. */
    public static List<TgtfdqBean> selectedAreaList = new ArrayList<>();
    /** The days with the hours chosen on them, as AppUtils.collectSelectedTimes collects them. */
    public static List<TgxzsdBean.Tgxzsd> selectedTimeList = new ArrayList<>();

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_ggtitle)
    TextView tvGgtitle;
    @BindView(R.id.llt_ggtitle)
    LinearLayout lltGgtitle;
    @BindView(R.id.tv_ggms)
    TextView tvGgms;
    @BindView(R.id.llt_ggms)
    LinearLayout lltGgms;
    @BindView(R.id.tv_zstp)
    TextView tvZstp;
    @BindView(R.id.llt_zstp)
    LinearLayout lltZstp;
    @BindView(R.id.tv_tfrq)
    TextView tvTfrq;
    @BindView(R.id.llt_tfrq)
    LinearLayout lltTfrq;
    @BindView(R.id.tv_tfdq)
    TextView tvTfdq;
    @BindView(R.id.llt_tfdq)
    LinearLayout lltTfdq;
    @BindView(R.id.tv_tfsd)
    TextView tvTfsd;
    @BindView(R.id.llt_tfsd)
    LinearLayout lltTfsd;
    @BindView(R.id.tv_mrys)
    TextView tvMrys;
    @BindView(R.id.llt_mrys)
    LinearLayout lltMrys;
    @BindView(R.id.custaty_education)
    TextView custatyEducation;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.scroolview)
    OnTouchScrollView scroolview;
    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;

    int positionId;
    int adId;
    String picIds = "";
    int crowdType = 3;
    String budget = "";
    TgxzsdBean timeBean = new TgxzsdBean();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgcreataty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("创建广告");
        baseTopLeftBtn.setOnClickListener(v -> finish());
        idRecyclerviewHorizontal.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        positionId = extras == null ? 0 : extras.getInt("id", 0);
        boolean edit = extras != null && extras.getBoolean("isxiugai", false);
        if (areaList.isEmpty()) {
            loadAreas();
        }
        selectedTimeList.clear();
        AppUtils.selectDefaultRegion(areaList);
        if (edit && TgdetailActivity.tgDetail != null && TgdetailActivity.tgDetail.getData() != null) {
            fillFrom(TgdetailActivity.tgDetail.getData());
        }
        tvTfdq.setText(AppUtils.buildSelectedAreas(areaList));
        tvTfrq.setText(crowdLabel(crowdType));
        lltGgtitle.setOnClickListener(v -> askTitle());
        lltGgms.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("str", tvGgms.getText().toString());
            startActivityWithBundleForResult(TgcreatmsActivity.class, bundle, REQUEST_INFO);
        });
        lltZstp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("text", tvGgms.getText().toString());
            startActivityWithBundleForResult(TgtpmsAty.class, bundle, REQUEST_PICS);
        });
        lltTfrq.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", crowdType);
            startActivityWithBundleForResult(TgtfrqAty.class, bundle, REQUEST_CROWD);
        });
        lltTfdq.setOnClickListener(v -> startActivityForResult(new Intent(this, TgtfdqAty.class), REQUEST_AREA));
        lltTfsd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", AppUtils.restoreTimeSelection(timeBean));
            startActivityWithBundleForResult(TgxzsdAty.class, bundle, REQUEST_TIME);
        });
        lltMrys.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("str", budget);
            startActivityWithBundleForResult(TgmrysAty.class, bundle, REQUEST_BUDGET);
        });
        tvNext.setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
    }

    /**
     * The provinces and their cities from the city.json asset; each province gets its cities as
     * its data.
     */
    private void loadAreas() {
        try {
            JSONArray provinces = new JSONArray(AppUtils.readAssetText("city.json"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                TgtfdqjBean area = new TgtfdqjBean();
                area.setId(province.getInt("id"));
                area.setArea_name(province.getString("area_name"));
                List<TgtfdqjBean.DataBean> cities = new ArrayList<>();
                JSONArray cityArray = province.optJSONArray(String.valueOf(province.getInt("id")));
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    TgtfdqjBean.DataBean city = new TgtfdqjBean.DataBean();
                    city.setId(cityArray.getJSONObject(j).getInt("id"));
                    city.setArea_name(cityArray.getJSONObject(j).getString("area_name"));
                    cities.add(city);
                }
                area.setData(cities);
                areaList.add(area);
            }
        } catch (Exception e) {
            areaList.clear();
        }
    }

    private void fillFrom(TgDetailBean.DataBean data) {
        adId = data.getId();
        positionId = data.getWz_id();
        tvGgtitle.setText(data.getTitle());
        tvGgms.setText(data.getInfo());
        picIds = data.getPic_list() == null ? "" : data.getPic_list();
        tvZstp.setText(StringUtils.isEmpty(picIds) ? "" : "已选择");
        try {
            crowdType = Integer.parseInt(data.getAd_utype());
        } catch (Exception e) {
            crowdType = 3;
        }
        budget = data.getPrice_day() > 0 ? String.valueOf(data.getPrice_day()) : "";
        tvMrys.setText(budget);
        // the ad's hours, as save() posts them ({"星期一":[8,9]}), go into the selection that is saved
        try {
            JSONObject hours = new JSONObject(data.getTime_str());
            for (TgxzsdBean.Tgxzsd day : timeBean.getTime_data()) {
                JSONArray list = hours.optJSONArray(day.getTime_str());
                for (int i = 0; list != null && i < list.length(); i++) {
                    day.getTime_data().add(list.getInt(i));
                }
            }
        } catch (Exception e) {
            timeBean = new TgxzsdBean();
        }
        tvTfsd.setText(AppUtils.collectSelectedTimes(timeBean));
        // the ad's areas, as save() posts them, take the place of the default region
        try {
            List<TgtfdqBean> areas = GsonHelper.fromJsonArray(data.getAdd_str(), TgtfdqBean.class);
            for (TgtfdqjBean area : areaList) {
                area.setIsselect(false);
                for (TgtfdqjBean.DataBean city : area.getData()) {
                    city.setIsselect(false);
                }
            }
            selectedAreaList.clear();
            selectedAreaList.addAll(areas);
            AppUtils.syncSelectedState(areaList);
        } catch (Exception e) {
            // none in that form: the default region stays
        }
        custatyEducation.setText(data.getWz_name());
    }

    private static String crowdLabel(int type) {
        switch (type) {
            case 1:
                return "求职者";
            case 2:
                return "企业";
            default:
                return "全部";
        }
    }

    private void askTitle() {
        final EditText input = new EditText(this);
        input.setText(tvGgtitle.getText());
        new AlertDialog.Builder(this)
                .setTitle("广告标题")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> tvGgtitle.setText(input.getText().toString().trim()))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_INFO:
                tvGgms.setText(data.getStringExtra("etInfo"));
                break;
            case REQUEST_PICS:
                picIds = data.getStringExtra("imgid");
                tvZstp.setText(StringUtils.isEmpty(picIds) ? "" : "已选择");
                break;
            case REQUEST_CROWD:
                crowdType = data.getIntExtra("type", 3);
                tvTfrq.setText(crowdLabel(crowdType));
                break;
            case REQUEST_AREA:
                tvTfdq.setText(AppUtils.buildSelectedAreas(areaList));
                break;
            case REQUEST_TIME:
                timeBean = (TgxzsdBean) data.getSerializableExtra("bean");
                tvTfsd.setText(AppUtils.collectSelectedTimes(timeBean));
                break;
            case REQUEST_BUDGET:
                budget = data.getStringExtra("str");
                tvMrys.setText(budget);
                break;
            default:
                break;
        }
    }

    private void save() {
        String title = tvGgtitle.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            UiUtils.showToast("请填写广告标题");
            return;
        }
        if (StringUtils.isEmpty(tvGgms.getText().toString().trim())) {
            UiUtils.showToast("请填写广告描述");
            return;
        }
        if (selectedAreaList.isEmpty()) {
            UiUtils.showToast("请选择投放地区");
            return;
        }
        if (StringUtils.isEmpty(budget)) {
            UiUtils.showToast("请填写每日预算");
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (adId != 0) {
            params.put("id", String.valueOf(adId));
        }
        params.put("wz_id", String.valueOf(positionId));
        params.put("title", title);
        params.put("info", tvGgms.getText().toString().trim());
        params.put("pic_list", picIds == null ? "" : picIds);
        params.put("ad_utype", String.valueOf(crowdType));
        params.put("add_str", GsonHelper.toJson(selectedAreaList));
        params.put("time_str", GsonHelper.toJson(timeSlots()));
        params.put("price_day", budget);
        ((TuiGuangPresenter) presenter).submitForm(params);
    }

    /** The chosen hours by day name, e.g. {"星期一":[8,9]}. */
    private Map<String, List<Integer>> timeSlots() {
        Map<String, List<Integer>> slots = new HashMap<>();
        for (TgxzsdBean.Tgxzsd day : selectedTimeList) {
            slots.put(day.getTime_str(), day.getTime_data());
        }
        return slots;
    }

    /**
     * The reply to the save; on success the ad's id leads on to choosing what it shows.
     */
    @Override
    public void onMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            if (json.optInt("result_status") == 1) {
                JSONObject data = json.optJSONObject("data");
                int savedId = data == null ? adId : data.optInt("id", adId);
                Bundle bundle = new Bundle();
                bundle.putInt("ggid", savedId);
                bundle.putInt("renqun", crowdType);
                startActivityWithExtras(TgzslxActivity.class, bundle);
                finish();
            } else {
                UiUtils.showToast(json.optString("result_str"));
                UserSession.handleLogoutStatus(this, json.optString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showList(String list) {
    }

    @Override
    public void showDetail(String detail) {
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
    public void onReset() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
    }
}
