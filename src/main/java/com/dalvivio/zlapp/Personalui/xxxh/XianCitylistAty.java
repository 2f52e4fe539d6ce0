package com.dalvivio.zlapp.Personalui.xxxh;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.xxxh.JosnStrBean;
import com.dalvivio.zlapp.bean.xxxh.XcityListBean;
import com.dalvivio.zlapp.untils.AreaUtil;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's restriction cities. "添加" searches for one more (XiancityRSearchAty), "编辑" reorders
 * or removes them (EditXianCitylistAty, which works on cityList). Every change is saved and
 * announced with the "xiancitylist1" broadcast, on which the restriction pages are rebuilt. On
 * opening, the cities saved on the server (an XcityListBean) replace those kept on the phone.
 */
public class XianCitylistAty extends BaseAty1 implements SucaiView {
    private static final int REQUEST_EDIT = 1;
    /** The cities as shown here; EditXianCitylistAty reads and replaces it. */
    public static List<JosnStrBean> cityList = new ArrayList<>();

    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiancitylist;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("我的城市");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_xiancity_add).setOnClickListener(this);
        findViewById(R.id.tv_xiancity_edit).setOnClickListener(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_xiancity)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        ((SettingPresenter) presenter).fetchUserAreas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A city chosen in the search screens is stored by AreaUtil; reload it from there.
        List<JosnStrBean> stored = AreaUtil.getSelectedCities();
        if (stored.size() != cityList.size()) {
            sendBroadcast(new Intent("xiancitylist1"));
        }
        cityList.clear();
        cityList.addAll(stored);
        showCities();
    }

    private void showCities() {
        rows.clear();
        for (JosnStrBean city : cityList) {
            rows.add(city.getArea_name() + "  " + city.getP_name());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            setResult(RESULT_OK);
            finish();
        } else if (v.getId() == R.id.tv_xiancity_add) {
            startActivityPlain(XiancityRSearchAty.class);
        } else if (v.getId() == R.id.tv_xiancity_edit) {
            startActivityForResult(new Intent(this, EditXianCitylistAty.class), REQUEST_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            String json = GsonHelper.toJson(cityList);
            UserSession.setXcity(UserSession.getUid2(), json);
            ((SettingPresenter) presenter).saveArea(json);
            sendBroadcast(new Intent("xiancitylist1"));
            showCities();
        }
    }

    @Override
    public void onPicResult(String result) {
        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() != 1) {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void showResult(String result) {
    }

    /**
     * The cities saved on the server; they replace the ones kept on the phone.
     */
    @Override
    public void onVouchResult(String result) {
        XcityListBean bean = GsonHelper.fromJson(result, XcityListBean.class);
        if (bean.getResult_status() != 1 || bean.getData() == null || bean.getData().getJosn_str() == null) {
            return;
        }
        UserSession.setXcity(UserSession.getUid2(), bean.getData().getJosn_str());
        List<JosnStrBean> stored = AreaUtil.getSelectedCities();
        if (stored.size() != cityList.size()) {
            sendBroadcast(new Intent("xiancitylist1"));
        }
        cityList.clear();
        cityList.addAll(stored);
        showCities();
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
    public void onMessage(String message) {
    }
}
