/*
 * Lets the user pick up to three skill requirements for a job as tappable chips in a FlowLayout
 * and hands them back to the calling screen. initViews reads the already chosen skills from the
 * intent, asks the PositionPresenter for the job's skills and adds the "+" chip. onMessage merges
 * the server list with the chosen skills into allSkills and draws one chip per entry ahead of "+".
 * A new skill typed in the "+" dialog is sent to the server through addJobSkill and comes back
 * through showResult as a selected chip. selectedSkills is the state that every click handler
 * shares, and pendingDismiss decides whether leaving the screen returns a result.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.skill.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.skill.ReleaseSkillBean;
import com.dalvivio.zlapp.bean.MsgBeanInt;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择技能要求界面<br/>
 * 1.当用户点击"+"时,弹出可输入的对话框.<br/>
 * 2.最多可选3个选项.<br/>
 */
public class ReleaseSkillActivity extends BaseAty1 implements PositionView {

	@BindView(R.id.wrap_layout_skills)
	FlowLayout FlowLayoutSkills;
	@BindView(R.id.activity_job_skills)
	LinearLayout activityJobSkills;
	@BindView(R.id.base_top_left_btn)
	LinearLayout baseTopLeftBtn;
	@BindView(R.id.base_top_text1)
	TextView baseTopText1;
	@BindView(R.id.ll_prompt)
	LinearLayout llPrompt;
	private DialogShow skillDialog;

	private ViewGroup.MarginLayoutParams itemLayoutParams;
	/**
	 * Comma-joined skill names from the "choiceSkill" extra, split by position in step with the
	 * choiceSkillID list.
	 */
	private String choiceSkills;
	/**
	 * Skills currently shown blue, in the order they were selected; this order sets the order of
	 * the names and ids handed back.
	 */
	private List<DataBean> selectedSkills = new ArrayList<DataBean>();
	private String jobId;
	/**
	 * Every skill that gets a chip once the list arrives: first the preselected ones, then server
	 * skills whose names are not among them.
	 */
	private List<DataBean> allSkills = new ArrayList<DataBean>();
	/**
	 * Set by containsSkill as a side effect; chip clicks read it right after that call to remove
	 * the matching entry.
	 */
	private int selectedIndex = 0;
	int skillCount;
	/**
	 * Scratch flag for onMessage's merge loop, reset for each server skill.
	 */
	boolean isNewSkill;
	/**
	 * Name typed in the dialog, kept until showResult receives the id the server assigned to it.
	 */
	String newSkillName = "";

	@Override
	protected WeakReferenceHolder createPresenter() {
		return newPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cui_release_skill;
	}

	@Override
	public void initViews() {
		ButterKnife.bind(this);
		baseTopText1.setText("技能要求");
		baseTopLeftBtn.setOnClickListener(this);

		setBackListener(new BackListener() {
			@Override
			public void GOback() {
				// pendingDismiss set means names and ids are joined and returned with RESULT_OK.
				// For example, selected {5,"Java"} and {9,"SQL"} give skill "Java,SQL" and skillID
				// "5,9". Otherwise the screen finishes without setting a result.
				if (pendingDismiss) {
					Intent intent = new Intent();
					StringBuilder sb = new StringBuilder();
					StringBuilder ids = new StringBuilder();
					for (int i = 0; i < selectedSkills.size(); i++) {
						// Every entry except the last gets a trailing comma.
						if (i != selectedSkills.size() - 1) {
							ids.append(selectedSkills.get(i).getId() + ",");
							sb.append(selectedSkills.get(i).getSkill_str() + ",");
						} else {
							sb.append(selectedSkills.get(i).getSkill_str());
							ids.append(selectedSkills.get(i).getId() + "");
						}
					}
					intent.putExtra("skill", sb.toString());
					intent.putExtra("skillID", ids.toString());
					setResult(RESULT_OK, intent);
					exitActivity();
				} else {
					finish();
				}
			}
		});
		Zlapp.getInstance().pushActivity(this);
		skillDialog = new DialogShow(this);

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
		// All chips share one 4 dp margin on every side, converted to pixels once here.
		itemLayoutParams.setMargins(DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4));

		// 选中的技能要求
		Bundle bundle = getIntent().getExtras();
		// The Intent must carry extras; "bid" is the job id sent with both server requests.
		jobId = bundle.getString("bid");
		choiceSkills = bundle.getString("choiceSkill");
		String choiceSkillID = bundle.getString("choiceSkillID");
		// Preselected skills arrive as two parallel comma lists. choiceSkill must be present,
		// choiceSkillID needs at least as many entries, and each id must parse as an integer, or
		// Integer.valueOf throws.
		if (!StringUtils.isEmpty(choiceSkillID)) {
			String[] choiceSkillStr = choiceSkills.split(",");
			String[] choiceSkillIDstr = choiceSkillID.split(",");

			selectedSkills.clear();
			for (int i = 0; i < choiceSkillStr.length; i++) {
				DataBean dataBean = new DataBean();
				dataBean.setSkill_str(choiceSkillStr[i]);
				dataBean.setId(Integer.valueOf(choiceSkillIDstr[i]));
				selectedSkills.add(dataBean);
				// The same bean object goes into both lists, so the identity comparison of chip
				// tags in the "+" dialog can find it.
				allSkills.add(dataBean);
			}
		}
		((PositionPresenter) presenter).getJobSkills(jobId);
		// The skill request goes out first and its reply reaches onMessage. The "+" chip added
		// here then stays last, because addSkillView inserts each chip at getChildCount() - 1,
		// just before it.
		addSkillButton();
	}

	/**
	 * 初始化添加技能要求的button
	 */
	private void addSkillButton() {

		final TextView addSkills = new TextView(this);
		addSkills.setPadding(DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 4));
		addSkills.setTextColor(Color.BLACK);
		addSkills.setTextSize(14);
		addSkills.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white));
		addSkills.setText("  +  ");
		addSkills.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The dialog opens while zero to three skills are selected.
				if (selectedSkills.size() > 3) {
					UiUtils.showToast("最多添加3个");
				} else {
					skillDialog.showEditTextDialog("请输入新技能要求", "确定", new DialogShow.ResultCallback() {
						@Override
						public void onResult2(final String str) {
							// Collects the trimmed text of every chip, the "+" chip included, to
							// test whether the typed name already has a chip.
							ArrayList<String> setSkills = new ArrayList<String>();
							for (int i = 0; i < FlowLayoutSkills.getChildCount(); i++) {
								TextView skill = (TextView) FlowLayoutSkills.getChildAt(i);
								setSkills.add(skill.getText().toString().trim());
							}
							// A name that matches a chip selects the existing skill instead of
							// creating one. Any other name is stored in newSkillName and sent with
							// addJobSkill, and showResult draws its chip once an id comes back.
							if (setSkills.contains(str)) {
								// 如果添加的技能已经存在
								for (int i = 0; i < allSkills.size(); i++) {
									// The first bean in allSkills with this exact name is added to
									// the selection unless it is already there. Its chip, found by
									// tag identity (==), turns blue, and the toast below is shown
									// in this branch either way.
									if (allSkills.get(i).getSkill_str().equals(str)) {
										if (!containsSkill(str)) {
											selectedSkills.add(allSkills.get(i));
										}
										pendingDismiss = true;
										for (int j = 0; j < FlowLayoutSkills.getChildCount(); j++) {
											// 遍历所有的技能,找到该技能则改变背景
											if (FlowLayoutSkills.getChildAt(j).getTag() == allSkills.get(i)) {
												TextView view = (TextView) FlowLayoutSkills.getChildAt(j);
												view.setBackgroundResource(R.drawable.border_blue);
												view.setTextColor(getResources().getColor(R.color.blue_deep));
												break;
											}
										}
										break;
									}
								}
								UiUtils.showToast("已有该技能了");
							} else {
								// 如果添加不存在的技能
								newSkillName = str;
								((PositionPresenter) presenter).addJobSkill(jobId, str);
							}
						}
					}, 10);
				}

			}
		});

		// 添加一个TextView.
		FlowLayoutSkills.addView(addSkills, itemLayoutParams);
	}

	/**
	 * Factory that createPresenter returns from.
	 */
	protected PositionPresenter newPresenter() {
		return new PositionPresenter();
	}

	@Override
	public void onClick(View v) {
		// Same hand-back as the back listener in initViews: joined names and ids with RESULT_OK
		// when pendingDismiss is set, or a plain finish otherwise. Within this file only
		// baseTopLeftBtn is wired to it.
		if (pendingDismiss) {
			Intent intent = new Intent();
			StringBuilder sb = new StringBuilder();
			StringBuilder ids = new StringBuilder();
			for (int i = 0; i < selectedSkills.size(); i++) {
				if (i != selectedSkills.size() - 1) {
					ids.append(selectedSkills.get(i).getId() + ",");
					sb.append(selectedSkills.get(i).getSkill_str() + ",");
				} else {
					sb.append(selectedSkills.get(i).getSkill_str());
					ids.append(selectedSkills.get(i).getId() + "");
				}
			}
			intent.putExtra("skill", sb.toString());
			intent.putExtra("skillID", ids.toString());
			setResult(RESULT_OK, intent);
			exitActivity();
		} else {
			finish();
		}
	}

	@Override
	public void initData() {}

	@Override
	public void setTipText(TextView value, String str) {
		// Padding is in raw pixels (30 by 15), unlike the dp-based chip margins set in initViews.
		int paddingHorizontal = 30;
		int paddingVertical = 15;
		value.setTextSize(14);
		value.setText(str);
		value.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
	}

	@Override
	public void showResult(String ss) {
		MsgBeanInt result = GsonHelper.fromJson(ss, MsgBeanInt.class);
		// Status 1 with a nonzero id in data means the typed skill was created; an id of 0 adds
		// nothing. Any other status shows the server message and passes the status as a string to
		// UserSession.handleLogoutStatus.
		if (result.getResult_status() == 1) {
			if (result.getData() != 0) {
				DataBean bean = new DataBean();
				bean.setId(result.getData());
				bean.setSkill_str(newSkillName);
				// With isAdd true the new chip is selected, but only while fewer than three skills
				// are selected.
				addSkillView(bean, true);
			}
		} else {
			UiUtils.showToast(result.getResult_str());
			UserSession.handleLogoutStatus(this, result.getResult_status() + "");
		}
	}

	@Override
	public void showPositionDetail(String ss) {}

	@Override
	public void showPositionTip(String ss) {}

	@Override
	public void showPositionError(String ss) {}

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
		// Chips are drawn whatever the status. The merge runs only for status 1 with data, but the
		// loop at the end always draws allSkills, so preselected skills still appear when the
		// request fails.
		ReleaseSkillBean skillBean = GsonHelper.fromJson(message, ReleaseSkillBean.class);
		if (skillBean.getResult_status() == 1) {
			if (skillBean.getData() != null) {
				ArrayList<DataBean> skills = new ArrayList<DataBean>();

				skills.addAll(skillBean.getData());
				skillCount = skills.size();
				// A server skill is skipped when its name equals a preselected one, so the
				// preselected bean keeps the chip. For example, chosen "Java" and server
				// ["Java","SQL"] give allSkills ["Java" (chosen), "SQL"].
				for (int i = 0; i < skills.size(); i++) {
					isNewSkill = true;
					for (int j = 0; j < selectedSkills.size(); j++) {
						if (skills.get(i).getSkill_str().equals(selectedSkills.get(j).getSkill_str())) {
							// 如果已有技能就不用添加了
							isNewSkill = false;
						}
					}
					if (isNewSkill) {
						allSkills.add(skills.get(i));
					}
				}
			}
		} else {
			UiUtils.showToast(skillBean.getResult_str());
			UserSession.handleLogoutStatus(this, skillBean.getResult_status() + "");
		}
		// isAdd is false here, so each chip starts blue only if containsSkill finds it selected.
		for (int j = 0; j < allSkills.size(); j++) {
			addSkillView(allSkills.get(j), false);
		}
	}

	@Override
	public void onReset() {
		UiUtils.showNetworkError();
	}

	/**
	 * Matches by skill name, not by id, and records the index of the first match in selectedIndex.
	 */
	private boolean containsSkill(String skillStr) {
		for (int i = 0; i < selectedSkills.size(); i++) {
			if (skillStr.equals(selectedSkills.get(i).getSkill_str())) {
				selectedIndex = i;
				return true;
			}
		}
		return false;
	}

	private void addSkillView(final DataBean value, boolean isAdd) {
		TextView addWarehouseSkills = new TextView(this);
		addWarehouseSkills.setTag(value);
		addWarehouseSkills.setTextColor(Color.BLACK);
		setTipText(addWarehouseSkills, value.getSkill_str());
		addWarehouseSkills.setBackgroundResource(R.drawable.border_white);
		addWarehouseSkills.setTextColor(getResources().getColor(R.color.black1));
		// 判断是否选中
		if (containsSkill(value.getSkill_str())) {
			// A chip whose name is already in selectedSkills starts blue.
			addWarehouseSkills.setBackgroundResource(R.drawable.border_blue);
			addWarehouseSkills.setTextColor(getResources().getColor(R.color.blue_deep));
		}
		// Automatic selection applies only to newly created skills and keeps the limit of three;
		// for example, with three selected the new chip appears white.
		if (isAdd && selectedSkills.size() < 3) {
			addWarehouseSkills.setBackgroundResource(R.drawable.border_blue);
			addWarehouseSkills.setTextColor(getResources().getColor(R.color.blue_deep));
			selectedSkills.add(value);
		}
		// 监听技能点击事件
		addWarehouseSkills.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping a selected chip always deselects it. Tapping an unselected one selects
				// it only while fewer than three are selected. The else branch handles more than
				// three selected, where only deselecting is possible.
				if (selectedSkills.size() <= 3) {
					if (containsSkill(value.getSkill_str())) {
						v.setBackgroundResource(R.drawable.border_white);
						((TextView) v).setTextColor(getResources().getColor(R.color.black1));
						// Depends on containsSkill just above having set selectedIndex to this
						// skill's position.
						selectedSkills.remove(selectedIndex);

					} else if (selectedSkills.size() != 3) {
						v.setBackgroundResource(R.drawable.border_blue);
						((TextView) v).setTextColor(getResources().getColor(R.color.blue_deep));
						selectedSkills.add(value);
					}
				} else {
					if (containsSkill(value.getSkill_str())) {
						v.setBackgroundResource(R.drawable.border_white);
						((TextView) v).setTextColor(getResources().getColor(R.color.black1));
						selectedSkills.remove(selectedIndex);
					}
				}
				// pendingDismiss follows whether anything is selected, so clearing every chip
				// makes leaving the screen return no result.
				if (selectedSkills.size() != 0) {
					pendingDismiss = true;
				} else {
					pendingDismiss = false;
				}
			}
		});
		// Recomputed after each chip is built, because the automatic selection above may have
		// changed the selection.
		if (selectedSkills.size() != 0) {
			pendingDismiss = true;
		} else {
			pendingDismiss = false;
		}
		// Inserting at getChildCount() - 1 keeps the "+" chip last; for example, with only "+"
		// present the new chip goes to index 0.
		FlowLayoutSkills.addView(addWarehouseSkills, FlowLayoutSkills.getChildCount() - 1, itemLayoutParams);
	}

}
