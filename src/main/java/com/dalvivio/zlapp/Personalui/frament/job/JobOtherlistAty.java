/*
 * Lists the other job postings of one HR user, shown in a `SuperRecyclerView` with pull-to-refresh
 * and load-more turned off. `initData` reads "hrid" and "idd" from the intent, sets the title, and
 * asks the `JobPresenter` for the list. The result comes back through `showResult` and a network
 * failure through `onReset`. Tapping a row opens the job detail screen for that row's id.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.job.JoblistBean;
import com.dalvivio.zlapp.bean.jobotherlist.OtherBeans;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class JobOtherlistAty extends BaseAty1 implements JobView {
	/**
	 * Backing list shared with the adapter; it is changed in place and then `notifyDataSetChanged`
	 * is called, so the adapter keeps the same reference.
	 */
	private List<JoblistBean> jobList = new ArrayList<JoblistBean>();
	/**
	 * Never changed in this class, so it stays 0 and each `showResult` replaces the list instead
	 * of appending.
	 */
	int pageNum = 0;
	private JobTopAdapter adapter;
	private SuperRecyclerView recyclerView;
	int hrId;
	/**
	 * Id of the job being viewed; 0, the default when "idd" is absent, means there is no current
	 * job to leave out.
	 */
	int jobId;

	@Override
	protected WeakReferenceHolder createPresenter() {
		return newPresenter();
	}

	/**
	 * Stops the loading dialog and the refresh indicator first, whatever the outcome.
	 */
	@Override
	public void showResult(String message) {
		dismissLoading();
		recyclerView.refreshComplete();
		if (pageNum == 0)
			jobList.clear();
		// The JSON is mapped onto `OtherBeans`. Only a result status of 1 adds the returned jobs.
		OtherBeans jobBean = GsonHelper.fromJson(message, OtherBeans.class);
		if (jobBean.getResult_status() == 1) {
			jobList.addAll(jobBean.getData());
		}else {
			// On any other status, the server's message is shown. The status is then passed as a
			// string to `UserSession.handleLogoutStatus`.
			UiUtils.showToast(jobBean.getResult_str());
			UserSession.handleLogoutStatus(JobOtherlistAty.this, jobBean.getResult_status()+"");
		}
		// drop the job currently being viewed from the list
		for(int i =0;i<jobList.size();i++){
			if(jobId==jobList.get(i).getId()){
				jobList.remove(i);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Failure path for the request: it ends the loading and refresh state so the screen does not
	 * keep spinning, then shows a network error.
	 */
	@Override
	public void onReset() {
		dismissLoading();
		recyclerView.refreshComplete();
		UiUtils.showNetworkError();
	}

	@Override
	public void initViews() {
		findViewById(R.id.base_top_left_btn).setOnClickListener(v -> onBackClick(v));
		recyclerView = (SuperRecyclerView) findViewById(R.id.clv_job);
		LayoutHelper.setupSuperLinearList(this, recyclerView);
		// The adapter receives `jobList` itself, which is why `showResult` can edit the list and
		// only notify.
		adapter = new JobTopAdapter(JobOtherlistAty.this, jobList);
		recyclerView.setAdapter(adapter);
		recyclerView.setLoadMoreEnabled(false);
		// The position is used to index `jobList` directly, so the list and the adapter's rows
		// must stay in the same order.
		adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
			@Override public void onItemClick(View view, Object item, int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("id", jobList.get(position).getId());
				AppNavigator.openJobDetail(BaseAty1.currentActivity, bundle);
			}
		});
	}

	private void onBackClick(View view) {
		finish();
	}

	protected JobPresenter newPresenter() {
		return new JobPresenter();
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void showDetail(String message) {

	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void showHistory(String message) {

	}

	@Override
	public void showJobTypes(String message) {

	}

	@Override
	public void showStatus(String message) {

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void initData() {
		// Runs after `initViews` has set up `recyclerView`, which is used below.
		hrId = getIntent().getExtras().getInt("hrid",0);
		jobId = getIntent().getExtras().getInt("idd",0);
		showLoading("");
		// With no current job (0), the title is "Ta的职位" and `confirmJob` is called. Otherwise the
		// title is "其他职位" and `cancelJob` is called; both receive the same `hrId`.
		if(jobId==0){
			((TextView)findViewById(R.id.base_top_text1)).setText("Ta的职位");
			((JobPresenter)presenter).confirmJob(hrId);
		}else {
			((TextView)findViewById(R.id.base_top_text1)).setText("其他职位");
			((JobPresenter)presenter).cancelJob(hrId);
		}
		recyclerView.setLoadMoreEnabled(false);
		recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// A pull-to-refresh sends the same request chosen in `initData`, and its result
				// replaces the list because `pageNum` is still 0.
				if(jobId==0){
					((JobPresenter)presenter).confirmJob(hrId);
				}else {
					((JobPresenter)presenter).cancelJob(hrId);
				}
			}

			@Override
			public void onLoadMore() {
				// Load-more is disabled, but if it fires it only ends the indicator and fetches
				// nothing.
				recyclerView.refreshComplete();
			}
		});
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoad() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_jobotherlistaty;
	}
}
