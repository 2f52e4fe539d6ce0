package com.dalvivio.zlapp.companyui.frament.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.communion.CommunionBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.communion.DataBean;
import com.dalvivio.zlapp.companyui.communion.CommunionAdapter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历管理: the resumes this recruiter has viewed, newest first, in the rows of the communion list;
 * a row opens the resume. Paged by the cursor the server returns.
 */
public class CurrMessageAty extends BaseAty1 implements CurrencyView {
    private SuperRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private CommunionAdapter adapter;
    private int pageIndex = 0;
    private List<DataBean> dataList = new ArrayList<>();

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
        ((TextView) findViewById(R.id.tv_title_blue)).setText("简历管理");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new CommunionAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                ((CurrencyPresenter) presenter).loadViewedResumes(pageIndex);
            }

            @Override
            public void onLoadMore() {
                if (pageIndex == 0) {
                    recyclerView.finishLoading();
                } else {
                    ((CurrencyPresenter) presenter).loadViewedResumes(pageIndex);
                }
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataList.get(position).getResume_id());
                AppNavigator.openCurriculumDetail(currentActivity, bundle);
            }
        });
        ((CurrencyPresenter) presenter).loadViewedResumes(pageIndex);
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
        CommunionBean bean = GsonHelper.fromJson(json, CommunionBean.class);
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
    public void showOffset(String json) {
    }

    @Override
    public void showPosition(String json) {
    }

    @Override
    public void showAll(String json) {
    }

    @Override
    public void showLimit(String json) {
    }

    @Override
    public void showTag(String json) {
    }
}
