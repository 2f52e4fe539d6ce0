package com.dalvivio.zlapp.companyui.frament.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CurrlogNewBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细: the records of resume purchases (how many, how paid, what price), paged by the cursor the
 * server returns; a cursor of 0 means the first page.
 */
public class CurrMessageDAty extends BaseAty1 implements CurrencyView {
    private SuperRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private CZcurrRecordAdapter adapter;
    private int pageIndex = 0;
    private List<CurrlogNewBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new CurrencyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_communionaty;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("明细");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new CZcurrRecordAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                ((CurrencyPresenter) presenter).loadRechargeLog(pageIndex);
            }

            @Override
            public void onLoadMore() {
                if (pageIndex == 0) {
                    recyclerView.finishLoading();
                } else {
                    ((CurrencyPresenter) presenter).loadRechargeLog(pageIndex);
                }
            }
        });
        ((CurrencyPresenter) presenter).loadRechargeLog(pageIndex);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    @Override
    public void showList(String json) {
        recyclerView.finishLoading();
        if (pageIndex == 0)
            dataList.clear();
        CurrlogNewBean bean = GsonHelper.fromJson(json, CurrlogNewBean.class);
        if (bean.getResult_status() == 1) {
            if (bean.getData().getData() != null)
                dataList.addAll(bean.getData().getData());
            pageIndex = bean.getData().getEid();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        recyclerView.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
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
        recyclerView.finishLoading();
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String json) {
    }

    @Override
    public void showResult(String json) {
    }

    @Override
    public void showCode(String json) {
    }

    @Override
    public void showPosition(String json) {
    }

    @Override
    public void showAll(String json) {
    }

    @Override
    public void showOffset(String json) {
    }

    @Override
    public void showLimit(String json) {
    }

    @Override
    public void showTag(String json) {
    }
}
