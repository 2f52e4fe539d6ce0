/*
 * Screen with a title bar whose right button opens a share board for the app download link and
 * whose left button closes the screen. It implements InterviewView but acts on one presenter
 * callback only: onReset shows a network error, while the other callbacks and initData do nothing.
 */
package com.dalvivio.zlapp.Personalui.frament.mine;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.UiUtils;

public class DownShareActivity extends BaseAty1 implements InterviewView {

	private PopupWindow popupWindow;

	@Override
	protected WeakReferenceHolder createPresenter() {
		// Presenter creation is routed through newPresenter, which only returns a new
		// InterviewPresenter.
		return newPresenter();
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_share;
	}

	@Override
	public void initViews() {
		((TextView) findViewById(R.id.base_top_text1)).setText(R.string.communication_tool);
		// Both top buttons dispatch to onClick in this activity, which tells them apart by view
		// id.
		findViewById(R.id.base_top_right_btn).setOnClickListener(this);
		findViewById(R.id.base_top_left_btn).setOnClickListener(this);
	}

	protected InterviewPresenter newPresenter() {
		return new InterviewPresenter();
	}


	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onReset() {
		// The only presenter callback with an effect here: it reports a network error to the user.
		UiUtils.showNetworkError();
	}

	@Override
	public void showResult(String data) {

	}

	@Override
	public void showPending(String data) {

	}

	@Override
	public void showHistory(String data) {

	}

	@Override
	public void onMessage(String data) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.base_top_left_btn:
				finish();
				break;
			case R.id.base_top_right_btn:
				// Passes the static downloadUrl and a web-share object that ShareHelper builds
				// with this activity as context to the inherited showShareBoard.
				showShareBoard(ShareHelper.downloadUrl,this,ShareHelper.buildShareContent(this));
				break;
			default:
				break;
		}
	}
}
