/*
 * Screen for picking a job's welfare benefits as toggleable tags in a flow layout, returning the
 * chosen names and ids to the caller. initData seeds the selection from the launching intent, adds
 * the '+' tag, then asks the presenter for the benefit list; onMessage merges that list into the
 * available tags and draws them. Tapping a tag toggles it in the selected list. The '+' tag either
 * highlights an existing benefit or asks the presenter to create one, and showResult then adds and
 * selects the new tag. The back button and the back listener both finish with the same
 * comma-joined result.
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
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.welf.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.welf.ReleaseWelfareBean;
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

public class ReleaseWelfareActivity extends BaseAty1 implements PositionView {
    @BindView(R.id.wrap_layout_welfare)
    FlowLayout FlowLayoutWelfare;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_release_welfare;
    }

    /**
     * selected holds the chosen benefits in the order chosen and drives the result; available
     * holds every tag to be shown, and the preselected beans are the same objects in both lists.
     */
    private List<DataBean> selected = new ArrayList<>();
    private List<DataBean> available = new ArrayList<>();
    /**
     * One margin object, 4dp on each side, shared by every child added to the flow layout.
     */
    private ViewGroup.MarginLayoutParams childParams;
    private DialogShow dialog3;

    /**
     * Written by containsWelfare as a side effect and read by the tag click listener to remove the
     * matching entry.
     */
    private int selectedIndex = 0;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);

        dialog3 = new DialogShow(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        childParams = new ViewGroup.MarginLayoutParams(params);
        childParams.setMargins(DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 4));
        baseTopText1.setText("福利待遇");
        // Clicks on the top-left button arrive in onClick below.
        baseTopLeftBtn.setOnClickListener(this);
        // Builds the same result as the top-left button in onClick, so a system back also returns
        // the current selection.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                Intent intent = new Intent();

                StringBuilder sb = new StringBuilder();

                StringBuilder sb2 = new StringBuilder();
                // Joins names and ids with commas and no trailing comma; selected [("Meals", 3),
                // ("Housing", 7)] gives "Meals,Housing" and "3,7", and an empty selection gives
                // two empty strings.
                for (int i = 0; i < selected.size(); i++) {
                    if (i != (selected.size() - 1)) {
                        sb2.append(selected.get(i).getId() + ",");
                        sb.append(selected.get(i).getFuli_name() + ",");
                    } else {
                        sb.append(selected.get(i).getFuli_name());
                        sb2.append(selected.get(i).getId()+"");
                    }
                }

                intent.putExtra("welfare", sb.toString() + "");
                intent.putExtra("welfareId", sb2.toString() + "");
                setResult(RESULT_OK, intent);
                ReleaseWelfareActivity.this.exitActivity();
            }
        });
    }

    private String choiceWelfare;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // choiceWelfare and choiceWelfareId are parallel comma-separated lists; when ids are
        // present, names must be present too, and each name position needs a numeric id at the
        // same position, or split and Integer.valueOf fail.
        choiceWelfare = bundle.getString("choiceWelfare");
        String choiceWelfareId = bundle.getString("choiceWelfareId");
        if (!StringUtils.isEmpty(choiceWelfareId)) {
            String[] welfareArray = choiceWelfare.split(",");
            String[] welfareIdArray = choiceWelfareId.split(",");

            // Each seeded bean goes into both lists so it is drawn and highlighted once onMessage
            // renders the available list.
            selected.clear();
            for (int i = 0; i < welfareArray.length; i++) {
                DataBean dataBean = new DataBean();
                dataBean.setFuli_name(welfareArray[i]);
                dataBean.setId(Integer.valueOf(welfareIdArray[i]));
                selected.add(dataBean);
                available.add(dataBean);
            }
        }
        // The '+' tag is added before any benefit tag so it stays the last child; addWelfareView
        // inserts in front of it.
        addAddButton();
        ((PositionPresenter) presenter).getJobBenefitList();
    }

    private void addAddButton() {
        TextView addBtn = new TextView(ReleaseWelfareActivity.this);
        addBtn.setPadding(DensityUtils.dp2px(this, 8),
                DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 8),
                DensityUtils.dp2px(this, 4));
        addBtn.setTextColor(Color.BLACK);
        addBtn.setTextSize(14);
        addBtn.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.border_white));
        addBtn.setText(" + ");
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cap counts only tags beyond the server list: with 10 benefits from the
                // server, 2 of them preselected, available holds 2 + 8 = 10 and 10 - 10 = 0, so
                // six new benefits can be created before the prompt appears.
                if ((available.size()-existingCount) >=6) {
                    llPrompt.setVisibility(View.VISIBLE);
                    UiUtils.showToast("最多添加6个");
                } else {
                    dialog3.showEditTextDialog("请输入新福利待遇", "确定", new DialogShow.ResultCallback() {
                        @Override
                        public void onResult2(String s) {
                            List<String> mList = new ArrayList<String>();
                            // Collects the trimmed text of every child, the '+' tag included, to
                            // test whether the typed name is already shown.
                            for (int i = 0; i < FlowLayoutWelfare.getChildCount(); i++) {
                                String index = ((TextView) FlowLayoutWelfare
                                        .getChildAt(i)).getText().toString()
                                        .trim();
                                mList.add(index);
                            }
                            // A name matching a shown tag is selected and highlighted rather than
                            // created again; the toast appears whether or not it was already
                            // selected.
                            if (mList.contains(s)) {
                                for (int i = 0; i < available.size(); i++) {
                                    if (available.get(i).getFuli_name()
                                            .equals(s)) {
                                        if (!containsWelfare(s)) {
                                            selected.add(available.get(i));
                                        }
                                        for (int j = 0; j < FlowLayoutWelfare
                                                .getChildCount(); j++) {
                                            // Uses reference comparison against the view tag,
                                            // which addWelfareView sets to the tag's bean.
                                            if (FlowLayoutWelfare.getChildAt(j)
                                                    .getTag() == available.get(i)) {

                                                // Highlights the existing view the same way
                                                // addWelfareView marks selected tags.
                                                TextView existingView = (TextView) FlowLayoutWelfare
                                                        .getChildAt(j);
                                                existingView.setBackgroundResource(R.drawable.border_blue);
                                                existingView.setTextColor(getResources()
                                                        .getColor(
                                                                R.color.blue_deep));
                                                break;
                                            }
                                        }

                                        break;
                                    }
                                }
                                UiUtils.showToast("已有福利了");
                            } else {
                                // The typed name is kept because the reply handled in showResult
                                // carries only the new id.
                                pendingName = s;
                                ((PositionPresenter) presenter).addJobBenefit(s);
                            }

                        }
                    }, 10);
                }
            }
        });
        FlowLayoutWelfare.addView(addBtn, childParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns the selected names and ids joined the same way as in the back listener, then
            // finishes.
            case R.id.base_top_left_btn:
                Intent intent = new Intent();

                StringBuilder sb = new StringBuilder();

                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < selected.size(); i++) {
                    if (i != (selected.size() - 1)) {
                        sb2.append(selected.get(i).getId() + ",");
                        sb.append(selected.get(i).getFuli_name() + ",");
                    } else {
                        sb.append(selected.get(i).getFuli_name());
                        sb2.append(selected.get(i).getId()+"");
                    }
                }

                intent.putExtra("welfare", sb.toString() + "");
                intent.putExtra("welfareId", sb2.toString() + "");
                setResult(RESULT_OK, intent);
                ReleaseWelfareActivity.this.exitActivity();
                break;
        }
    }

    /**
     * Size of the benefit list last received in onMessage; subtracted from the available count for
     * the six-tag cap.
     */
    int existingCount;

    /**
     * Draws one tag for dataBean in front of the '+' tag and stores the bean as the view's tag for
     * identity lookups. A tag is highlighted when its name is already selected. With INSERT it is
     * also highlighted and the bean is added to both selected and available, which is how newly
     * created benefits join the result.
     */
    private void addWelfareView(final DataBean dataBean, boolean INSERT) {
        TextView welfareView = new TextView(ReleaseWelfareActivity.this);
        setTipText(welfareView, dataBean.getFuli_name());
        welfareView.setTag(dataBean);
        welfareView.setBackgroundResource(R.drawable.border_white);
        welfareView.setTextColor(getResources().getColor(R.color.black1));
        if (containsWelfare(dataBean.getFuli_name())) {
            welfareView.setBackgroundResource(R.drawable.border_blue);
            welfareView.setTextColor(getResources().getColor(R.color.blue_deep));
        }
        if (INSERT) {
            welfareView.setBackgroundResource(R.drawable.border_blue);
            welfareView.setTextColor(getResources().getColor(R.color.blue_deep));
            selected.add(dataBean);
            available.add(dataBean);
        }
        welfareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // containsWelfare sets selectedIndex to the first selected entry with this name,
                // so the removal below takes that entry, matched by name rather than by bean.
                if (containsWelfare(dataBean.getFuli_name())) {
                    v.setBackgroundResource(R.drawable.border_white);
                    ((TextView) v).setTextColor(getResources().getColor(
                            R.color.black1));
                    selected.remove(selectedIndex);
                } else {
                    v.setBackgroundResource(R.drawable.border_blue);
                    ((TextView) v).setTextColor(getResources().getColor(
                            R.color.blue_deep));
                    selected.add(dataBean);
                }
            }
        });
        FlowLayoutWelfare.addView(welfareView, FlowLayoutWelfare.getChildCount() - 1,
                childParams);
    }

    // Also remembers the matching position in selectedIndex
    private boolean containsWelfare(String elementName) {
        // Compares names, not beans, and stops at the first match, so with duplicate names only
        // the earliest index is recorded.
        for (int i = 0; i < selected.size(); i++) {
            if (elementName.equals(selected.get(i).getFuli_name())) {
                selectedIndex = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Called from createPresenter to supply the presenter that initData and the '+' tag cast to
     * PositionPresenter.
     */
    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void showPositionTip(String result) {
    }

    @Override
    public void showPositionError(String error) {

    }

    String pendingName = "";

    /**
     * Handles a reply whose data is a new benefit id; on success it is paired with pendingName to
     * build a bean that is added as a selected tag, otherwise the message is shown and the status
     * goes to the logout handling.
     */
    @Override
    public void showResult(String result) {
        MsgBeanInt bean = GsonHelper.fromJson(result, MsgBeanInt.class);
        if (bean.getResult_status() == 1) {
            DataBean dataBean = new DataBean();
            dataBean.setFuli_name(pendingName);
            dataBean.setId(bean.getData());
            addWelfareView(dataBean, true);
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }
    }

    @Override
    public void onRefresh() {
        // Shows a loading indicator with an empty message; onLoad dismisses it.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }


    @Override
    public void onMessage(String result) {
        // Parses the benefit list; on success existingCount takes its full size, and each entry
        // whose name matches a selected one is dropped, since the selected bean already stands for
        // it in available.
        ReleaseWelfareBean mCurrentBasicInfoBean = GsonHelper.fromJson(result,
                ReleaseWelfareBean.class);
        if (mCurrentBasicInfoBean.getResult_status() == 1) {

            if (mCurrentBasicInfoBean.getData() != null) {

                List<DataBean> temp = new ArrayList<DataBean>();
                temp.addAll(mCurrentBasicInfoBean.getData());
                existingCount=temp.size();
                // 去除已选中
                for (int i = 0; i < temp.size(); i++) {
                    boolean visible = true;
                    for (int j = 0; j < selected.size(); j++) {
                        if (temp.get(i).getFuli_name()
                                .equals(selected.get(j).getFuli_name())) {
                            visible = false;
                        }
                    }
                    if (visible) {
                        available.add(temp.get(i));
                    }
                }
            }
        } else {
            UiUtils.showToast(mCurrentBasicInfoBean.getResult_str());
            UserSession.handleLogoutStatus(this,mCurrentBasicInfoBean.getResult_status()+"");
        }

        // Rendering runs even after a failed reply, so the preselected benefits still appear.
        for (int i = 0; i < available.size(); i++) {
            addWelfareView(available.get(i), false);
        }

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showPositionDetail(String result) {

    }
}
