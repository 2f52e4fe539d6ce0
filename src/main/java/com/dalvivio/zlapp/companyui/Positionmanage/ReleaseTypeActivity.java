/*
 * Shows job categories suggested for the job name passed in, and lets the user pick one from the
 * list or add another type; the choice is returned to the caller. initData reads the "name" and
 * "type" extras, requests matching categories from the PositionPresenter and builds the adapter.
 * The adapter's callback ends the screen with job_name, big_class_id and small_class_id. onMessage
 * fills the adapter when the categories arrive, while the add-other path starts
 * ReleaseTypeAddActivity and passes its result straight back.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.type.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.type.ReleaseTypeBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTypeActivity extends BaseAty1 implements PositionView {

	@BindView(R.id.list_type)
	CustomListview listType;
	@BindView(R.id.tv_add_other)
	LinearLayout tvAddOther;
	@BindView(R.id.base_top_left_btn)
	LinearLayout baseTopLeftBtn;
	@BindView(R.id.base_top_text1)
	TextView baseTopText1;
	/**
	 * Built in initData; onMessage depends on it, and it is set on listType only when category
	 * data arrives.
	 */
	private ReleaseTypeAdapter typeAdapter;
	private String jobName = "";
	private String bigClassId = "";
	private ReleaseTypeBean typeBean;
	private List<DataBean> typeList = new ArrayList<DataBean>();

	@Override
	protected WeakReferenceHolder createPresenter() {
		return newPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cui_release_type;
	}

	@Override
	public void initViews() {
		ButterKnife.bind(this);
		Zlapp.getInstance().pushActivity(this);
	}

	@Override
	public void initData() {
		baseTopText1.setText("选择职位类型");
		topBack(baseTopLeftBtn);
		tvAddOther.setOnClickListener(this);

		// Without extras, or with an empty name, no category request is sent and jobName keeps its
		// empty default.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			jobName = bundle.getString("name");
			bigClassId = bundle.getString("type");
			if (!StringUtils.isEmpty(jobName)) {
				// 请求输入的职位信息
				((PositionPresenter) presenter).getAutoJobCategories(jobName);
			}
		}
		// The adapter receives the typed name and the big class id, and reports the picked entry
		// through the callback below.
		typeAdapter = new ReleaseTypeAdapter(this, jobName, bigClassId);
		typeAdapter.setListener(new ResultCallback() {
			@Override
			public void onResult(String jobName, String big_class_id, String small_class_id) {
				// The picked values go back as String extras with RESULT_OK, and exitActivity then
				// closes the screen.
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("job_name", jobName);
				bundle.putString("big_class_id", big_class_id);
				bundle.putString("small_class_id", small_class_id);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				exitActivity();
			}
		});
	}

	protected PositionPresenter newPresenter() {
		return new PositionPresenter();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// The add screen is started with request code 200, which onActivityResult matches.
			case R.id.tv_add_other:
				// 添加其他类型
				startActivityForResultByClass(ReleaseTypeAddActivity.class, 200);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A confirmed result from the add screen is forwarded unchanged to this screen's caller; a
		// cancelled one leaves this screen open.
		if (resultCode == RESULT_OK && 200 == requestCode) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void showPositionDetail(String result) {}

	@Override
	public void showPositionTip(String result) {}

	@Override
	public void showResult(String result) {}

	@Override
	public void showPositionError(String result) {}

	@Override
	public void onRefresh() {
		showLoading("");
	}

	@Override
	public void onLoad() {
		dismissLoading();
	}

	@Override
	public void onMessage(String message) {
		typeBean = GsonHelper.fromJson(message, ReleaseTypeBean.class);
		// Status 1 replaces typeList with the server data and attaches and refreshes the adapter.
		// Other statuses show the server message and pass the status to handleLogoutStatus.
		if (typeBean.getResult_status() == 1) {
			typeList = typeBean.getData();
			typeAdapter.setItems(typeList);
			listType.setAdapter(typeAdapter);
			typeAdapter.notifyDataSetChanged();
		} else {
			UiUtils.showToast(typeBean.getResult_str());
			UserSession.handleLogoutStatus(this, typeBean.getResult_status() + "");
		}
	}

	@Override
	public void onReset() {
		UiUtils.showNetworkError();
	}
}
