/*
 * Shows the resumes received for posted jobs as a paged list with a job filter, using a
 * DeliveryPresenter for requests and DeliveryAdapter for rows. initViews binds the views and the
 * filter dialog, and initData uses those views to build the list and start the first request.
 * Paging rests on lastEid: an empty or 0 cursor asks for the first page, and a successful reply
 * with data stores the next cursor. onMessage parses each reply, rebuilds the filter options and
 * switches between the list and the empty layout.
 */
package com.dalvivio.zlapp.companyui.delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.delivery.DataBean2;
import com.dalvivio.zlapp.bean.COMPANYBEAN.delivery.DeliveryBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.delivery.JobListBean;
import com.dalvivio.zlapp.companyui.delivery.search.DeliveryPresenter;
import com.dalvivio.zlapp.companyui.delivery.search.DeliverySearchView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的投递
 */


public class DeliveryAty extends BaseAty1 implements DeliverySearchView {

    private View rootView7;
    private LinearLayout emptyLayout;
    private SuperRecyclerView recyclerView;
    private DeliveryAdapter deliveryAdapter;
    private TextView jobNameView;
    private LinearLayout listHead;
    /**
     * Paging cursor sent with each request. It is empty before the first reply and after
     * pull-to-refresh, and 0 after a job is picked.
     */
    private String lastEid = "";
    private List<DataBean2> resumeList = new ArrayList<>();
    /**
     * Options for the job dialog, rebuilt from every successful reply with 全部 (id 0) first.
     */
    private List<JobListBean> jobList = new ArrayList<>();
    /**
     * Selected job filter, where 0 is the 全部 entry. It is sent as text, so 0 goes out as "0".
     */
    int jobId = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, which returns a DeliveryPresenter, so the casts
        // below rely on this.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_deliveryaty;
    }

    @Override
    public void initViews() {
        // When the num extra is present the title shows it in brackets, so num 3 gives 投递(3).
        // getExtras must not be null here.
        if (StringUtils.isEmpty((CharSequence) getIntent().getExtras().getString("num"))) {
            ((TextView) findViewById(R.id.tv_title_blue)).setText("投递");
        } else {
            ((TextView) findViewById(R.id.tv_title_blue)).setText("投递(" + getIntent().getExtras().getString("num") + ")");
        }
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        emptyLayout = findViewById(R.id.ll_empty_collection);
        recyclerView = findViewById(R.id.lv_delivert);
        jobNameView = findViewById(R.id.tv_job_name);
        listHead = findViewById(R.id.list_Head);
        listHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current jobId to mark the choice. Picking a job sets the
                // filter and reloads from the first page.
                new DialogShow(DeliveryAty.this).showJobListDialog("请选择发布的职位", jobList, jobId, new DialogShow.JobListCallback() {
                    @Override
                    public void onJobListSelected(JobListBean bean) {
                        jobId = bean.getId();
                        jobNameView.setText(bean.getJobName());
                        // onMessage treats 0 like an empty cursor, so the old rows are cleared
                        // when the reply arrives.
                        lastEid = "0";
                        ((DeliveryPresenter) presenter).getSettingResumeList(jobId + "", lastEid);
                    }
                });
            }
        });

    }

    @Override
    public void initData() {
        //初始化下拉刷新
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        deliveryAdapter = new DeliveryAdapter(this, resumeList);
        recyclerView.setAdapter(deliveryAdapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the cursor so the reply replaces the list, while onLoad
                // below keeps it to fetch the next page.
                lastEid = "";
                ((DeliveryPresenter) presenter).getSettingResumeList(jobId + "", lastEid);
            }

            @Override
            public void onLoad() {
                ((DeliveryPresenter) presenter).getSettingResumeList(jobId + "", lastEid);
            }
        });

        deliveryAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                Bundle bundle = new Bundle();
                // The row is looked up by position in resumeList, and only its resume id is passed
                // on.
                bundle.putInt("id", resumeList.get(position).getResumeBox().getId());
                AppNavigator.openResumeDetail(currentActivity, bundle);
            }
        });
        jobNameView.setText("全部");
        // First request: jobId 0 and an empty cursor ask for the first page for all jobs.
        showLoading("");
        ((DeliveryPresenter) presenter).getSettingResumeList(jobId + "", lastEid);

    }

    protected DeliveryPresenter newPresenter() {
        return new DeliveryPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
        }
    }

    /**
     * These DeliverySearchView callbacks only show and hide the loading dialog. They are separate
     * from the list's LoadingListener.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String s) {
        dismissLoading();
        recyclerView.finishLoading();
        // an empty or "0" cursor means a fresh first page
        if (StringUtils.isEmpty((CharSequence) lastEid) || "0".equals(lastEid)) {
            resumeList.clear();
        }
        // A result status of 1 means success. Any other status shows the message and passes the
        // status to UserSession's logout handling.
        DeliveryBean deliveryBean = GsonHelper.fromJson(s, DeliveryBean.class);
        if (deliveryBean.getResultStatus() == 1) {
            // A success reply may carry no data; the cursor then stays as it was.
            if (deliveryBean.getData() != null) {
                lastEid = "" + deliveryBean.getData().getEid();
            }
            if (deliveryBean.getData() != null && deliveryBean.getData().getData() != null) {
                resumeList.addAll(deliveryBean.getData().getData());
            }
            // The filter options are rebuilt rather than appended, so 全部 stays first and entries
            // from earlier replies are dropped.
            jobList.clear();
            jobList.add(new JobListBean(0, "全部", 0));
            if (deliveryBean.getData() != null) {
                jobList.addAll(deliveryBean.getData().getJobList());
            }
            deliveryAdapter.notifyDataSetChanged();
            listHead.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(deliveryBean.getResultStr());
            UserSession.handleLogoutStatus(this, deliveryBean.getResultStatus() + "");
        }
        // Notifying again covers the failure path, where the list may have been cleared above.
        deliveryAdapter.notifyDataSetChanged();
        // An empty result, including a failed first page, shows the empty layout instead of the
        // list.
        if (resumeList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReset() {
        // On a failed request, both the list's loading state and the dialog are closed before the
        // network error is shown.
        recyclerView.finishLoading();
        dismissLoading();
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String s) {

    }
}
