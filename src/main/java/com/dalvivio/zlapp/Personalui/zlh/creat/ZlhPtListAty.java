package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.ZlhGlAty;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.zlh.ZlhPlistBean;
import com.dalvivio.zlapp.bean.zlh.ZlhpdataBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直聊号: the user's public accounts. A tap opens an approved account (sh 1) for managing,
 * a rejected one (sh 2) with the reason, any other as still under review. While fewer than mp_max
 * accounts exist a last row creates one more.
 */
public class ZlhPtListAty extends BaseAty1 implements SucaiView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.listview)
    ListView listview;

    private final List<ZlhpdataBean> accounts = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhptlist;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("我的直聊号");
        baseTopLeftBtn.setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= accounts.size()) {
                    startActivityPlain(ZlhCreatAty.class);
                    return;
                }
                ZlhpdataBean account = accounts.get(position);
                Bundle bundle = new Bundle();
                if (account.getSh() == 1) {
                    bundle.putSerializable("bean", account);
                    startActivityWithExtras(ZlhGlAty.class, bundle);
                } else if (account.getSh() == 2) {
                    bundle.putSerializable("bean", account);
                    startActivityWithExtras(ZlhshFailAty.class, bundle);
                } else {
                    bundle.putString("str", account.getMp_code());
                    startActivityWithExtras(ZlhshLoadIngAty.class, bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SettingPresenter) presenter).fetchMyMp();
    }

    @Override
    public void showResult(String json) {
        ZlhPlistBean bean = GsonHelper.fromJson(json, ZlhPlistBean.class);
        if (1 != bean.getResult_status()) {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
            return;
        }
        accounts.clear();
        rows.clear();
        if (bean.getData() != null && bean.getData().getMp_list() != null) {
            accounts.addAll(bean.getData().getMp_list());
        }
        for (ZlhpdataBean account : accounts) {
            String state = account.getSh() == 1 ? "" : (account.getSh() == 2 ? "（未通过）" : "（审核中）");
            rows.add(account.getMp_name() + "  " + account.getMp_code() + state);
        }
        if (bean.getData() != null && accounts.size() < bean.getData().getMp_max()) {
            rows.add("+ 创建直聊号");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPicResult(String json) {
    }

    @Override
    public void onVouchResult(String json) {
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
