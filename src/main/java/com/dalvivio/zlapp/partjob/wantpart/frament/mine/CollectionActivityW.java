package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.WPART.mine.coll.CollBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 of the part-time seeker: the part-time jobs it collected, paged by the cursor the server
 * returns (0 for the first page), in the rows of the part-time job list; a row opens the job.
 */
public class CollectionActivityW extends BaseAty1 implements PartJobView {
    private SuperRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private SuperBaseAdapter<CollBean.DataBeanX.DataBean> adapter;
    private List<CollBean.DataBeanX.DataBean> dataList = new ArrayList<>();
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
        ((TextView) findViewById(R.id.tv_title_blue)).setText("收藏(" + getIntent().getExtras().getString("num") + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new SuperBaseAdapter<CollBean.DataBeanX.DataBean>(this, dataList) {
            @Override
            protected int getItemLayoutId(int position, CollBean.DataBeanX.DataBean item) {
                return R.layout.item_wpart_curritemtop;
            }

            @Override
            protected void convert(BaseViewHolder holder, CollBean.DataBeanX.DataBean item, int position) {
                holder.getView(R.id.view_llt).setVisibility(View.GONE);
                holder.getView(R.id.rl_search).setVisibility(View.GONE);
                holder.getView(R.id.img_guanggao).setVisibility(View.GONE);
                CollBean.DataBeanX.DataBean.JobBean job = item.getJob();
                if (job == null || job.getJob_info() == null) {
                    holder.getView(R.id.count_llt).setVisibility(View.GONE);
                    return;
                }
                holder.getView(R.id.count_llt).setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(job.getAvatar())) {
                    ImageLoader.loadProductImageTransform(context, job.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
                }
                holder.setText(R.id.tv_name, job.getRealname());
                holder.setText(R.id.tv_title, job.getJob_info().getTitle() + "");
                holder.setText(R.id.money_tv, job.getJob_info().getW_pay());
                holder.setText(R.id.class_tv, job.getJob_info().getClass_name());
                holder.setText(R.id.tv_work_area, job.getJob_info().getAdd_str());
                holder.setText(R.id.tv_work_year, job.getJob_info().getIs_changqi() == 1 ? "时间范围" : "长期接受报名");
                holder.setText(R.id.gongsi_tv, job.getJob_info().getC_name());
                holder.setText(R.id.time_tv, item.getIntime());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                ((WantPartPresenter) presenter).fetchByUser(String.valueOf(pageIndex));
            }

            @Override
            public void onLoadMore() {
                if (pageIndex == 0) {
                    recyclerView.finishLoading();
                } else {
                    ((WantPartPresenter) presenter).fetchByUser(String.valueOf(pageIndex));
                }
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener<CollBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, CollBean.DataBeanX.DataBean item, int position) {
                Bundle b = new Bundle();
                b.putInt("id", item.getJob().getId());
                AppNavigator.openPartJobDetail(currentActivity, b);
            }
        });
        showLoading("");
        ((WantPartPresenter) presenter).fetchByUser(String.valueOf(pageIndex));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    /**
     * One page of collected jobs; the first page replaces the list.
     */
    @Override
    public void onMessage(String result) {
        recyclerView.finishLoading();
        if (pageIndex == 0)
            dataList.clear();
        CollBean bean = GsonHelper.fromJson(result, CollBean.class);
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
