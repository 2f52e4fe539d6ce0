/*
 * Shows a grid of cities and marks the ones already chosen, for picking a city. initViews attaches
 * cityAdapter to the shared cities list and then asks the presenter for data with fetchLatest.
 * showResult appends the returned cities and sets each one's isas flag by comparing area ids
 * against AreaUtil.getSelectedCities(). Tapping a cell hands that city and the presenter to
 * AreaUtil.chooseCity, and a successful onPicResult broadcasts "xiancitylist" before closing every
 * temp activity. The search bar opens XiancitySearchAty, which also registers as a temp activity,
 * so closing either page closes both.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.xxxh.JosnStrBean;
import com.dalvivio.zlapp.bean.xxxh.XiancityRsearchBean;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.untils.AreaUtil;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class XiancityRSearchAty extends BaseAty1 implements SucaiView {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.llt_search)
    LinearLayout lltSearch;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Reads cities directly, so every change to that list must be followed by notifyDataSetChanged
     * before the grid shows it.
     */
    BaseListAdapter2 cityAdapter;

    /**
     * Grid positions equal indexes in this list, which the item click handler relies on.
     */
    List<JosnStrBean> cities = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {


        ButterKnife.bind(this);
        // Registering lets finishTempActivities in showSharePopup close this page along with the
        // other registered pages.
        Zlapp.getInstance().addTempActivity(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon finishes all temp activities, not just this one.
                showSharePopup();
            }
        });

        lltSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pages are in the temp group, and passing 0, 0 to overridePendingTransition
                // turns off the switch animation.
                startActivityPlain(XiancitySearchAty.class);
                overridePendingTransition(0, 0);
            }
        });

        cityAdapter = new BaseListAdapter2(currentActivity, cities) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // the inflated TextView is its own tag
                View holder;
                if (convertView == null) {
                    // The inflated root is used as a TextView with no lookup, so the item layout's
                    // root must be a TextView or the casts below throw ClassCastException.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_xiancityrsearch, null);
                    holder = convertView;
                    convertView.setTag(holder);
                } else {
                    holder = (View) convertView.getTag();
                }
                JosnStrBean data = (JosnStrBean) items.get(position);
                // isas 1 gives blue text on a blue border, and any other value gives black text on
                // a white border.
                if (1 == data.getIsas()) {
                    ((TextView) holder).setTextColor(getResources().getColor(R.color.base_title_bg));
                    ((TextView) holder).setBackgroundResource(R.drawable.border_blue_30);
                } else {
                    ((TextView) holder).setTextColor(getResources().getColor(R.color.black));
                    ((TextView) holder).setBackgroundResource(R.drawable.border_white_30);
                }
                ((TextView) holder).setText(data.getArea_name());
                return holder;
            }
        };

        gridview.setAdapter(cityAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position indexes cities directly, which is valid because the adapter
                // renders the same list.
                AreaUtil.chooseCity(cities.get(position), ((SettingPresenter) presenter));

            }
        });
        ((SettingPresenter) presenter).fetchLatest();

    }


    public void showSharePopup() {
        // Finishes every activity registered through addTempActivity, including this one.
        Zlapp.getInstance().finishTempActivities();
        overridePendingTransition(0, 0);
    }

    protected SettingPresenter newPresenter() {

        return new SettingPresenter();
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRefresh() {

        // onRefresh and onLoad bracket a presenter request with the loading dialog.
        showLoading("");
    }

    @Override
    public void onLoad() {

        dismissLoading();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiancityrsearch;
    }

    @Override
    public void showResult(String result) {

        XiancityRsearchBean bean = GsonHelper.fromJson(result, XiancityRsearchBean.class);
        // A result_status of 1 means success; any other status shows result_str and passes the
        // status as a string to handleLogoutStatus.
        if (bean.getResult_status() == 1) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // New cities are appended to the existing list, not swapped in for it.
                cities.addAll(bean.getData());
            }
            List<JosnStrBean> nowxiancitys = new ArrayList<>();
            nowxiancitys.addAll(AreaUtil.getSelectedCities());
            // mark the cities that are already chosen
            for (int i = 0; i < cities.size(); i++) {
                // Each flag is first reset to 0 and then set to 1 on an id match. With selected
                // ids {5, 9} and city ids 3, 5, 7, the flags end as 0, 1, 0.
                cities.get(i).setIsas(0);
                for (int j = 0; j < nowxiancitys.size(); j++) {
                    if (nowxiancitys.get(j).getArea_id() == cities.get(i).getArea_id()) {
                        cities.get(i).setIsas(1);
                    }
                }
            }
            // Redraws the grid with the appended cities and the new flags.
            cityAdapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, "" + bean.getResult_status());
        }
    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onPicResult(String result) {


        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            // On success, sends the "xiancitylist" broadcast action and then closes the whole
            // temp-activity group.
            sendBroadcastAction("xiancitylist");
            showSharePopup();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }

    }

    @Override
    public void onMessage(String result) {

    }
}
