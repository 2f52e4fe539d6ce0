/*
 * Shows the signed-in user's resume as a read-only preview with a header image, view, favourite
 * and share counters, and lists of job intentions, work history and schooling. initViews binds the
 * views and gives three adapters the lists this activity owns. initData asks the ResumePresenter
 * for the preview and installs a scroll listener that fades the toolbar in. onMessage parses the
 * reply into RemPreviewBean, fills the header, counters and lists, and hides empty sections. The
 * share button gets its listener only after a successful reply, and that same reply replaces the
 * placeholder share URL, title and avatar fields that onClick reads.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.CollectedActivity;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumePresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.ResumeGsBean;
import com.dalvivio.zlapp.bean.ResumeJyBean;
import com.dalvivio.zlapp.bean.ResumeYxBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.remesuPreview.RemPreviewBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeEducationAdapter;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeGongsiAdapter;
import com.dalvivio.zlapp.companyui.frament.curriculum.ResumeYiXiangAdapter;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMWeb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewActivity extends BaseAty1 implements ResumeView {

	@BindView(R.id.base_top_left_btn)     LinearLayout baseTopLeftBtn;
	@BindView(R.id.base_top_text1)        TextView baseTopText1;
	@BindView(R.id.base_top_right_btn)    LinearLayout baseTopRightBtn;
	@BindView(R.id.tv_scanned_preview)    TextView tvScannedPreview;
	@BindView(R.id.tv_favourite_preview)  TextView tvFavouritePreview;
	@BindView(R.id.tv_show_preview)       TextView tvShowPreview;
	@BindView(R.id.img_avatar)        ImageView   imgAvatar;
	@BindView(R.id.tv_name)           TextView    tvName;
	@BindView(R.id.tv_work_year)      TextView    tvWorkYear;
	@BindView(R.id.send_guanzhu)      TextView    sendGuanzhu;
	@BindView(R.id.llt_zoon)     LinearLayout lltZoon;
	@BindView(R.id.llt_stop)     LinearLayout lltStop;
	@BindView(R.id.list_intention)      CustomListview listIntention;
	@BindView(R.id.list_experience)     CustomListview listExperience;
	@BindView(R.id.ll_experience)       LinearLayout llExperience;
	@BindView(R.id.list_education)      CustomListview listEducation;
	@BindView(R.id.jiaoyu_llt)          LinearLayout   jiaoyuLlt;
	@BindView(R.id.preview_scrollview)  NestedScrollView previewScrollview;
	@BindView(R.id.llt_yixiang)         LinearLayout lltYixiang;
	@BindView(R.id.llt_gnzx)            LinearLayout lltGnzx;
	@BindView(R.id.iv_bgtitle)          KenBurnsView ivBgtitle;
	@BindView(R.id.Hmenu_RecyclerView)  RecyclerView HmenuRecyclerView;
	@BindView(R.id.img_Back)            ImageView imgBack;
	@BindView(R.id.img_Share)           ImageView imgShare;
	@BindView(R.id.toolbarMine)         RelativeLayout toolbarMine;

	/**
	 * onMessage clears and refills these same list objects instead of replacing them, then
	 * notifies the adapters they were handed to in initViews.
	 */
	List<ResumeJyBean>     schoolList;
	List<ResumeGsBean>     companyList;
	List<ResumeYxBean>     intentionList;
	ResumeEducationAdapter educationAdapter;
	ResumeGongsiAdapter    experienceAdapter;
	ResumeYiXiangAdapter   intentionAdapter;
	
	@BindView(R.id.llt_chakan)    LinearLayout lltChakan;
	@BindView(R.id.llt_shoucang)  LinearLayout lltShoucang;
	
	/**
	 * A third of the 190dp header in pixels; the scroll listener in initData uses it and twice it
	 * as the fade bounds. For example, if dpToPx returns 570, this is 190.
	 */
	int    halfHeight;
	/**
	 * Lets the anonymous listeners below reach the activity, since `this` inside them is the
	 * listener.
	 */
	PreviewActivity activity = this;
	String shareTitle = AppConstants.appTitle + "我的人生很精彩";
	/**
	 * Placeholders until onMessage overwrites shareUrl, shareTitle and avatarUrl from a successful
	 * reply.
	 */
	String shareUrl   = "http";
	String avatarUrl  = "http";
	String bgImageUrl = "";
	
	@Override
	protected WeakReferenceHolder createPresenter() {
		return newPresenter();
	}

	/**
	 * Builds the share media on every click, back button included, from whatever share fields
	 * onMessage last set.
	 */
	@Override
	public void onClick(View v) {
		UMWeb shareWebMedia = new UMWeb(shareUrl);
		shareWebMedia.b(shareTitle);
		shareWebMedia.setThumb(ShareUtils.createMedia(avatarUrl, (Context) activity));
		shareWebMedia.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");
		switch (v.getId()) {
			case R.id.base_top_left_btn:
				finish();
				break;
			// No break here, so control falls into default, which only breaks.
			case R.id.base_top_right_btn:
				showShareBoard(shareUrl, this, shareWebMedia);
			default:
				break;
		}
	}

	@Override
	public void initViews() {
		ButterKnife.bind(this);
		// Computed before any scrolling can happen, because the scroll listener compares scrollY
		// against it.
		halfHeight = DensityUtils.dpToPx(activity, 190.0F) / 3;
		ScreenUtils.setStatusBarDark(activity, true);
		imgBack.setImageResource(R.mipmap.app_backc);
		imgShare.setImageResource(R.mipmap.app_farec);
		// Fully transparent text and background match the listener's top band, so the header image
		// shows through at first.
		baseTopText1.setTextColor(Color.argb(0, 255, 255, 255));
		toolbarMine.setBackgroundColor(Color.argb(0, 0x90, 0x97, 0xa6));
		baseTopText1.setText(R.string.preview_resume);
		// Only back is wired here; the share button is wired in onMessage once data has arrived.
		baseTopLeftBtn.setOnClickListener(this);
		lltGnzx.setVisibility(View.GONE);
		schoolList = new ArrayList<>();
		companyList = new ArrayList<>();
		intentionList = new ArrayList<>();
		intentionAdapter = new ResumeYiXiangAdapter(this);
		intentionAdapter.setItems(intentionList);
		experienceAdapter = new ResumeGongsiAdapter(this);
		experienceAdapter.setItems(companyList);
		educationAdapter = new ResumeEducationAdapter(this);
		educationAdapter.setItems(schoolList);
		listIntention.setAdapter(intentionAdapter);
		listExperience.setAdapter(experienceAdapter);
		listEducation.setAdapter(educationAdapter);
		// Tapping the header image opens the background picker with type 3 in the bundle.
		ivBgtitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 3);
				AppNavigator.openMineBackground(activity, bundle);
			}
		});
		sendGuanzhu.setText("点我换背景");
		// Passes the counter exactly as displayed, so "num" may be a plain count like "42" or a
		// shortened one like "1.23k".
		lltChakan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, CollectedActivity.class);
				intent.putExtra("num", tvScannedPreview.getText().toString());
				intent.putExtra("state", "scanned");
				startActivity(intent);
			}
		});
		lltShoucang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent3 = new Intent(activity, CollectedActivity.class);
				intent3.putExtra("state", "collected");
				intent3.putExtra("num", tvFavouritePreview.getText().toString());
				activity.startActivity(intent3);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// A non-empty URL stored under "minebgimg3" is loaded into the header, passing the current
		// drawable along, and then cleared so it is applied only once.
		if (!StringUtils.isEmpty((CharSequence) SpUtils.getSpValue("tel_login", "minebgimg3", ""))) {
			ImageLoader.loadImageWithDrawable(SpUtils.getSpValue("tel_login", "minebgimg3", ""), PreviewActivity.this, ivBgtitle.getDrawable(), ivBgtitle);
			SpUtils.clearSpValues("tel_login", "minebgimg3", "");
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing on exit keeps a leftover value from being applied the next time this screen
		// resumes.
		SpUtils.clearSpValues("tel_login", "minebgimg3", "");
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_preview_new;
	}

	@Override
	public void initData() {
		// The cast relies on createPresenter returning newPresenter(), which builds a
		// ResumePresenter.
		ResumePresenter presenter = (ResumePresenter) super.presenter;
		presenter.previewResume();
		// Fades the toolbar in as the content scrolls past the header
		previewScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Three bands: up to halfHeight the bar is clear with light icons; up to twice
				// halfHeight it fades in with dark icons; beyond that it is opaque white with
				// black title text.
				if (scrollY <= halfHeight) {
					imgBack.setImageResource(R.mipmap.app_backc);
					imgShare.setImageResource(R.mipmap.app_farec);
					baseTopText1.setTextColor(Color.argb(0, 255, 255, 255));
					toolbarMine.setBackgroundColor(Color.argb(0, 0x90, 0x97, 0xa6));
				} else if (scrollY > halfHeight && scrollY <= halfHeight * 2) {
					// alpha = 255 * scrollY / (2 * halfHeight); with halfHeight 190 and scrollY
					// 285, scale is 0.75 and alpha 191. The band starts at scale 0.5, so the bar
					// jumps to about half opacity when it is entered.
					float scale = (float) scrollY / (halfHeight * 2);
					float alpha = 255 * scale;
					imgBack.setImageResource(R.mipmap.app_backcb);
					imgShare.setImageResource(R.mipmap.app_farecb);
					baseTopText1.setTextColor(Color.argb((int) alpha, 0, 0, 0));
					toolbarMine.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
				} else {
					imgBack.setImageResource(R.mipmap.app_backcb);
					imgShare.setImageResource(R.mipmap.app_farecb);
					baseTopText1.setTextColor(Color.argb(255, 0, 0, 0));
					toolbarMine.setBackgroundColor(Color.argb(255, 0xff, 0xff, 0xff));
				}
			}
		});
	}


	/**
	 * Factory behind createPresenter; overriding it changes the presenter that initData casts to
	 * ResumePresenter.
	 */
	protected ResumePresenter newPresenter() {
		return new ResumePresenter();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result to the Umeng share SDK so it can finish share flows started from the
		// share board.
		UMShareAPI umShareAPI = UMShareAPI.get((this));
		umShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showResult(String s) {
		try {
			JSONObject object = new JSONObject(s);
			int status = object.optInt("result_status");
			if (status != 1) {
				UiUtils.showToast(object.getString("result_str"));
				UserSession.handleLogoutStatus(PreviewActivity.this, object.getString("result_status"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same handling as showResult for the save reply.
	 */
	@Override
	public void showSaved(String s) {
		try {
			JSONObject object = new JSONObject(s);
			int status = object.optInt("result_status");
			if (status != 1) {
				UiUtils.showToast(object.getString("result_str"));
				UserSession.handleLogoutStatus(PreviewActivity.this, object.getString("result_status"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showStatus(String s) {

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
		// On result_status 1 fills the screen; otherwise shows result_str and lets UserSession act
		// on the status.
		RemPreviewBean remPreviewBean = GsonHelper.fromJson(result, RemPreviewBean.class);
		if (remPreviewBean.getResult_status() == 1) {
			ImageLoader.loadImageSource(remPreviewBean.getData().getBackground_img(), activity, ivBgtitle);
			// Clears the "minebgimg" key, which is separate from the "minebgimg3" key onResume
			// reads.
			SpUtils.clearSpValues("tel_login", "minebgimg", "");
			baseTopRightBtn.setOnClickListener(this);
			shareUrl = remPreviewBean.getData().getShare_url();
			// Counts above 999 are shown in thousands with two decimals plus "k": 1234 becomes
			// 1.234, formatted "1.23k". Counts up to 999 are shown as plain integers.
			DecimalFormat df = new DecimalFormat("##################0.00");
			if (remPreviewBean.getData().getResume_view() > 999) {
				tvScannedPreview.setText(df.format(remPreviewBean.getData().getResume_view() / 1000.00) + "k");
			} else {
				tvScannedPreview.setText(remPreviewBean.getData().getResume_view() + "");
			}
			if (remPreviewBean.getData().getResume_fav() > 999) {
				tvFavouritePreview.setText(df.format(remPreviewBean.getData().getResume_fav() / 1000.00) + "k");
			} else {
				tvFavouritePreview.setText(remPreviewBean.getData().getResume_fav() + "");
			}
			if (remPreviewBean.getData().getResume_share() > 999) {
				tvShowPreview.setText(df.format(remPreviewBean.getData().getResume_share() / 1000.00) + "k");
			} else {
				tvShowPreview.setText(remPreviewBean.getData().getResume_share() + "");
			}
			if (remPreviewBean.getData().getU_info() != null) {
				UInfoBean user = remPreviewBean.getData().getU_info();
				// Kept for onClick, which uses it as the share thumbnail.
				avatarUrl = user.getAvatar();
				ImageLoader.loadProductImage(PreviewActivity.this, user.getAvatar(), imgAvatar, 1);
				tvName.setText(user.getRealname());
			}
			// Only usex 2 gets the women icon; any other value, or missing user info, gets the men
			// icon.
			if (remPreviewBean.getData().getU_info() != null && remPreviewBean.getData().getU_info().getUsex() == 2) {
				tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_jobswomen), null);
			}else{
				tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_jobsmen), null);
			}
			// Builds "years  |  education", then appends "  |  N岁" only when age is positive, e.g.
			// "3年  |  本科  |  25岁".
			tvWorkYear.setText(remPreviewBean.getData().getNianxian() + "  |  " + remPreviewBean.getData().getXueli());
			if (remPreviewBean.getData().getAge() > 0) {
				tvWorkYear.setText(tvWorkYear.getText().toString() + "  |  " + remPreviewBean.getData().getAge() + "岁");
			}
			// Emptied before refilling so a repeated reply does not duplicate rows; null sections
			// leave their list empty.
			schoolList.clear();
			companyList.clear();
			intentionList.clear();
			if (remPreviewBean.getData().getSchool() != null) {
				schoolList.addAll(remPreviewBean.getData().getSchool());
			}
			if (remPreviewBean.getData().getGongsi() != null) {
				companyList.addAll(remPreviewBean.getData().getGongsi());
			}
			// First intention's job title, or null when there are none; fed with name, years and
			// education into the share title.
			String zhiwei = null;
			if (remPreviewBean.getData().getYixiang() != null) {
				intentionList.addAll(remPreviewBean.getData().getYixiang());
				if (!remPreviewBean.getData().getYixiang().isEmpty()) {
					zhiwei = remPreviewBean.getData().getYixiang().get(0).getZhiwei();
				}
			}
			shareTitle = AppUtils.buildJobTitle(tvName.getText().toString(), zhiwei, remPreviewBean.getData().getNianxian(), remPreviewBean.getData().getXueli());
			// The scroll view is made visible only here, reset to the top, after a successful
			// reply.
			previewScrollview.smoothScrollTo(0, 0);
			previewScrollview.setVisibility(View.VISIBLE);
		} else {
			UiUtils.showToast(remPreviewBean.getResult_str());
			UserSession.handleLogoutStatus(PreviewActivity.this, String.valueOf(remPreviewBean.getResult_status()));
		}
		// Runs for success and failure alike; this method only hides sections and never sets them
		// back to VISIBLE.
		if (companyList.size() == 0) {
			llExperience.setVisibility(View.GONE);
		}
		if (schoolList.size() == 0) {
			jiaoyuLlt.setVisibility(View.GONE);
		}
		if (intentionList.size() == 0) {
			lltYixiang.setVisibility(View.GONE);
		}
		// lltZoon is hidden when no name has been set on tvName.
		if (tvName.getText().toString().length()<1) {
			lltZoon.setVisibility(View.GONE);
		}
		// Adapters are notified after all three lists are refilled or cleared.
		educationAdapter.notifyDataSetChanged();
		experienceAdapter.notifyDataSetChanged();
		intentionAdapter.notifyDataSetChanged();
	}

	@Override
	public void onReset() {
		// Called when the request could not complete; shows the app's network error message.
		UiUtils.showNetworkError();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; false is returned for every key, including back.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			finish();
		}
		return false;
	}

}
