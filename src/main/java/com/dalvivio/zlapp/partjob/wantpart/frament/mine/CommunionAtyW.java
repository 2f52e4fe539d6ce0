package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.WPART.mine.deliver.DeliverWBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 交流 of the part-time seeker: the part-time jobs it has talked about with their employers, paged
 * by the cursor the server returns (0 for the first page), in the rows of its delivery list; a row
 * opens the job.
 */
public class CommunionAtyW extends BaseAty1 implements PartJobView {
    private SuperRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private DeliveryAdapterW adapter;
    private List<DeliverWBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private int pageIndex = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new WantPartPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliveryaty;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("交流(" + getIntent().getExtras().getString("num") + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new DeliveryAdapterW(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                ((WantPartPresenter) presenter).startChatByEid(String.valueOf(pageIndex));
            }

            @Override
            public void onLoadMore() {
                if (pageIndex == 0) {
                    recyclerView.finishLoading();
                } else {
                    ((WantPartPresenter) presenter).startChatByEid(String.valueOf(pageIndex));
                }
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener<DeliverWBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, DeliverWBean.DataBeanX.DataBean item, int position) {
                Bundle b = new Bundle();
                b.putInt("id", item.getJob_box().getId());
                AppNavigator.openPartJobDetail(currentActivity, b);
            }
        });
        showLoading("");
        ((WantPartPresenter) presenter).startChatByEid(String.valueOf(pageIndex));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    /**
     * One page of talked-about jobs; the first page replaces the list.
     */
    @Override
    public void onMessage(String result) {
        recyclerView.finishLoading();
        if (pageIndex == 0)
            dataList.clear();
        DeliverWBean bean = GsonHelper.fromJson(result, DeliverWBean.class);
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
    public void showResult(String result) {
    }

    @Override
    public void showJobClassList(String result) {
    }

    @Override
    public void showJobDetail(String result) {
    }

    @Override
    public void showFavoriteJobs(String result) {
    }

    @Override
    public void showFavoriteRemoved(String result) {
    }

    @Override
    public void showSubmitResult(String result) {
    }

    @Override
    public void showChatResult(String s) {
    }

    @Override
    public void showApplicationList(String s) {
    }

    @Override
    public void showRedPacket(String s) {
    }
}
