/*
 * Shows the resumes delivered for a job, with a job filter and paging. initData binds the adapter
 * to deliveries and sends the first request. Refresh, load-more and the job picker in the header
 * each call the presenter's getJzSettingResumeList with jobId and enterpriseId. The reply arrives
 * in onMessage, which clears the list on a fresh query and appends the page. It also rebuilds
 * jobList with a leading "全部" entry and stores the returned eid in enterpriseId for the next page.
 * deliveries and jobList are shared with the adapter and the dialog, so they are changed in place
 * and never replaced.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine.devlive;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.FPART.mine.deli.DeliBean;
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

/*投递活动*/

public class DeliveryAtyJ extends BaseAty1 implements DeliverySearchView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_deliveryaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter is built by newPresenter, and later calls cast it to DeliveryPresenter.
        return newPresenter();

    }
    private  LinearLayout headLayout;//显示标题 按钮
    private SuperRecyclerView recyclerView;
    private DeliveryAdapterJ adapter;
    private LinearLayout emptyLayout;

    /**
     * Paging cursor. An empty string or "0" makes onMessage clear the list before adding results;
     * any other value makes the reply append to what is shown.
     */
    private String enterpriseId = "";
    /**
     * The adapter holds this same list, so it is cleared and filled in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<DeliBean.DataBeanX.DataBean> deliveries = new ArrayList<>();
    /**
     * Filled only from a successful reply and handed to the job dialog, so the dialog's choices
     * come from the latest reply.
     */
    private List<DeliBean.DataBeanX.JobListBean> jobList = new ArrayList<>();
    private TextView jobNameView;
    private View headerView;
    /**
     * Current job filter. It starts at 0 with the header showing "全部" and is sent as a string, for
     * example "0".
     */
    int jobId=0;
    @Override
    public void initViews() {
        // getExtras() is dereferenced without a check, so the launching intent must carry extras.
        // A "num" of "5" gives the title "投递(5)".
        String s = getIntent().getExtras().getString("num");
        if (StringUtils.isEmpty(s)) {
            ((TextView) findViewById(R.id.tv_title_blue)).setText("投递");
        } else {
            ((TextView) findViewById(R.id.tv_title_blue)).setText("投递(" + getIntent().getExtras().getString("num") + ")");
        }
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        jobNameView = (TextView) findViewById(R.id.tv_job_name);
        headLayout = (LinearLayout) findViewById(R.id.list_Head);
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogShow(DeliveryAtyJ.this).showDeliveryJobDialog("请选择发布的职位", jobList, jobId, new DialogShow.DeliveryJobCallback() {
                    @Override
                    public void onDeliveryJobSelected(DeliBean.DataBeanX.JobListBean bean) {
                        jobId = bean.getId();
                        jobNameView.setText(bean.getJob_name());
                        // Setting "0" marks a fresh query, so the reply replaces the list with the
                        // chosen job's deliveries instead of appending to the old job's list.
                        enterpriseId = "0";
                        ((DeliveryPresenter)presenter).getJzSettingResumeList(jobId+"", enterpriseId);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new DeliveryAdapterJ(this, deliveries);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the reply replace the list, which is what
                // pull-to-refresh needs.
                enterpriseId = "";
                ((DeliveryPresenter)presenter).getJzSettingResumeList(jobId+"", enterpriseId);
            }

            @Override
            public void onLoadMore() {
                ((DeliveryPresenter)presenter).getJzSettingResumeList(jobId+"", enterpriseId);

            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                Bundle bundle = new Bundle();//人才库简历id
                // The tapped position indexes straight into deliveries. The resume_box id goes to
                // the detail screen under the key "id".
                bundle.putInt("id", deliveries.get(position).getResume_box().getId());
                AppNavigator.openCurriculumDetail(currentActivity, bundle);
            }
        });
        jobNameView.setText("全部");
        // The loading dialog shown here is dismissed by onMessage on a reply or by onReset on a
        // network failure.
        showLoading("");
        ((DeliveryPresenter)presenter).getJzSettingResumeList(jobId+"", enterpriseId);

    }

    protected DeliveryPresenter newPresenter() {
        return new DeliveryPresenter();
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(String result) {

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
    public void onMessage(String result) {
        dismissLoading();
        recyclerView.completeLoading();
        // Example: after a job change (cursor "0"), the old rows are dropped; after a load-more
        // with cursor "37", the new page is appended.
        if (StringUtils.isEmpty(enterpriseId) || "0".equals(enterpriseId)) {
            deliveries.clear();
        }
        DeliBean data = GsonHelper.fromJson(result, DeliBean.class);
        if (data.getResult_status()==1) {
            // The returned eid becomes the paging cursor for the next onLoadMore; a success reply
            // may carry no data, and the cursor then stays as it was.
            if (data.getData() != null) {
                enterpriseId = data.getData().getEid()+"";
            }
            if (data.getData() != null && data.getData().getData() != null) {
                deliveries.addAll(data.getData().getData());
            }
            jobList.clear();
            // The job list is rebuilt on each successful reply, and a synthetic "全部" entry always
            // comes first, so the dialog always offers "all".
            DeliBean.DataBeanX.JobListBean bean = new DeliBean.DataBeanX.JobListBean();
            bean.setJob_name("全部");
            jobList.add(bean);
            if (data.getData() != null) {
                jobList.addAll(data.getData().getJob_list());
            }
            adapter.notifyDataSetChanged();
            headLayout.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(data.getResult_str());
            // On a non-success status, the server message is shown and the status is passed on as
            // a string so UserSession can handle a logged-out state.
            UserSession.handleLogoutStatus(this, data.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();

        // Runs on success and on failure. If a fresh query failed after the list was cleared, the
        // empty layout replaces the list.
        if (deliveries.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReset() {
        // On a network failure, the refresh and load-more indicators and the loading dialog are
        // stopped, so the screen does not stay busy.
        recyclerView.completeLoading();
        dismissLoading();
        UiUtils.showNetworkError();
    }

}
