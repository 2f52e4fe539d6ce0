package com.dalvivio.zlapp.Personalui.zlh.count;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * One page of the public account's statistics (mp_user_tongji) for the kind given to newInstance,
 * 1 for the users and 2 for the pictures: each figure the server sends, one row each.
 */
public class CountFragement extends LazyFrament implements SucaiView {
    private LinearLayout rows;
    private int type;

    public static CountFragement newInstance(int type) {
        CountFragement fragment = new CountFragement();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zlhcount;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type", 1);
        rows = (LinearLayout) rootView.findViewById(R.id.llt_zlhcount);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadLazyData() {
        ((SettingPresenter) presenter).fetchMpStats(String.valueOf(type));
    }

    @Override
    public void onVouchResult(String response) {
        rows.removeAllViews();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("result_status") != 1) {
                UiUtils.showToast(json.optString("result_str"));
                return;
            }
            Object data = json.opt("data");
            if (data instanceof JSONObject) {
                JSONObject figures = (JSONObject) data;
                Iterator<String> keys = figures.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    addRow(key, figures.optString(key));
                }
            } else if (data instanceof JSONArray) {
                JSONArray list = (JSONArray) data;
                for (int i = 0; i < list.length(); i++) {
                    addRow(String.valueOf(i + 1), list.optString(i));
                }
            }
        } catch (JSONException e) {
            UiUtils.showToast("数据错误");
        }
    }

    private void addRow(String label, String value) {
        TextView row = new TextView(getActivity());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setText(label + "：" + value);
        rows.addView(row);
    }

    @Override
    public void showResult(String response) {
    }

    @Override
    public void onPicResult(String response) {
    }

    @Override
    public void onMessage(String message) {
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
