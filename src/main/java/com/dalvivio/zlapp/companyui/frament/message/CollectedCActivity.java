/*
 * Screen that lists resume entries in one of two modes, "scanned" or "collected", in a paged
 * pull-to-refresh list. initData picks the mode from the intent, sets the title and requests the
 * first page through MessagePresenter. Pull refresh and load-more repeat that request with the eid
 * cursor in params. Both result callbacks parse a ScannerdcoBean, clear the list when eid is 0,
 * append the page and keep the returned eid. Opening a row marks it viewed and opens its resume
 * detail, and a "read" broadcast follows when the screen is destroyed.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned.ScannerdcoBean;
import com.dalvivio.zlapp.companyui.frament.message.presenter.MessagePresenter;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectedCActivity extends BaseAty1 implements MessageView2 {
	private ScannedAdapterC adapter;
	private SuperRecyclerView recyclerView;
	/**
	 * Request parameters shared by every call; only the "eid" key is written, and it is
	 * overwritten before each request.
	 */
	private HashMap<String,String> params=new HashMap<>();
	private List<DataBean> dataList=new ArrayList<>();
	private TextView titleView;

	/**
	 * True except after initData sees state "scanned"; refresh and load-more use it to choose
	 * between the two requests.
	 */
	boolean isCollectedMode=true;
	/**
	 * Paging cursor: reset to 0 on refresh, and load-more sends no request while it is 0.
	 */
	int eid=0;

	@Override
	protected WeakReferenceHolder createPresenter() {
		return newPresenter();
	}
	
	@Override
	public void initViews() {
		findViewById(R.id.ll_back_blue).setOnClickListener(this);
		titleView= (TextView) findViewById(R.id.tv_title_blue);
		recyclerView= (SuperRecyclerView) findViewById(R.id.lv_delivert);
		LayoutHelper.setupSuperLinearList(this,recyclerView);
		adapter=new ScannedAdapterC(this,dataList);
		recyclerView.setAdapter(adapter);
		recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
			@Override
			public void onPullRefresh() {
				eid=0;
				params.put("eid",String.valueOf(eid));
				if(isCollectedMode){
					((MessagePresenter) presenter).getFavJobList(params);
				}else {
					((MessagePresenter) presenter).viewJobList(params);
				}
			}

			@Override
			public void onLoadMore() {
				// Example: a page returns eid 25, so load-more sends "25". A later response with
				// eid 0 makes the next load-more stop here.
				if(eid==0){
					recyclerView.completeRefresh();
					return;
				}
				params.put("eid",String.valueOf(eid));
				if(isCollectedMode){
					((MessagePresenter) presenter).getFavJobList(params);
				}else {
					((MessagePresenter) presenter).viewJobList(params);
				}
			}
		});
		adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, final Object item, final int position) {
				// Records that at least one resume was opened, so onDestroy knows to broadcast.
				readFlag=1;
				Bundle bd=new Bundle();
				// The row is marked viewed locally and redrawn, with no reload from the server.
				dataList.get(position).setIs_view(1);
				adapter.notifyDataSetChanged();
				bd.putInt("id",dataList.get(position).getResume_info().getId());
				AppNavigator.openResumeDetail(currentActivity,bd);
			}
		});
	}
	int readFlag=0;
	@Override
	protected void onDestroy() {
		// At most one broadcast per screen, however many rows were opened.
		if(readFlag!=0){
			sendBroadcastAction("read");
		}
		super.onDestroy();
	}

	@Override
	public void initData() {
		Intent intent=getIntent();
		Uri uri = intent.getData();
		String state = intent.getStringExtra("state");
		String num = intent.getStringExtra("num");
		showLoading("");
		// When the extra is missing or empty, the state comes from the launch URI's "state" query
		// parameter, for example a link ending in ?state=collected.
		if (null == state || StringUtils.isEmpty((CharSequence) state)) {
			state = uri.getQueryParameter("state");
		}
		if ("scanned".equals(state)) {
			isCollectedMode = false;
			// The count is shown in the title only when num is present, non-empty and not "0". For
			// example, num "12" adds (12), while "0" leaves the plain title.
			if (num != null && !StringUtils.isEmpty((CharSequence) num) && !"0".equals(num)) {
				titleView.setText("谁查看了我（" + num + "）");
			} else {
				titleView.setText("谁查看了我");
			}
			params.put("eid",String.valueOf(eid));
			((MessagePresenter) presenter).viewJobList(params);

		} else if ("collected".equals(state)) {
			if (num != null && !StringUtils.isEmpty((CharSequence) num) && !"0".equals(num)) {
				titleView.setText("谁收藏了我（" + num + "）");
			} else {
				titleView.setText("谁收藏了我");
			}
			params.put("eid",String.valueOf(eid));
			((MessagePresenter) presenter).getFavJobList(params);
		}
	}
	protected MessagePresenter newPresenter(){
		return new MessagePresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_collected;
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
	public void onRefresh() {

	}

	@Override
	public void onMessage(String result) {
		dismissLoading();
		recyclerView.completeRefresh();
		// eid is still 0 when this response answers a refresh or the first request, so the old
		// rows are dropped.
		if(eid==0){
			dataList.clear();
		}
		ScannerdcoBean sb=GsonHelper.fromJson(result,ScannerdcoBean.class);
		// On failure the cursor and list stay as they were, apart from the clear above. The
		// server's message is shown and the status code goes to UserSession.
		if(sb.getResult_status()==1){
			dataList.addAll(sb.getData().getData());
			eid=sb.getData().getEid();
		}else {
			UiUtils.showToast(sb.getResult_str());
			UserSession.handleLogoutStatus(this,sb.getResult_status()+"");
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onReset() {
		dismissLoading();
		// A failed request ends the spinner and keeps the current rows and cursor.
		recyclerView.completeRefresh();
		UiUtils.showNetworkError();
	}

	@Override
	public void showResult(String json) {
		// Same handling as onMessage; getFavJobList results arrive here, viewJobList results there,
		// and both share the list and cursor.
		dismissLoading();
		recyclerView.completeRefresh();
		if(eid==0){
			dataList.clear();
		}
		ScannerdcoBean sb=GsonHelper.fromJson(json,ScannerdcoBean.class);
		if(sb.getResult_status()==1){
			dataList.addAll(sb.getData().getData());
			eid=sb.getData().getEid();
		}else {
			UiUtils.showToast(sb.getResult_str());
			UserSession.handleLogoutStatus(this, sb.getResult_status() + "");
		}
		adapter.notifyDataSetChanged();

	}

	@Override
	public void showList(String json) {
		
	}

	@Override
	public void showDetail(String json) {

	}



	
}
