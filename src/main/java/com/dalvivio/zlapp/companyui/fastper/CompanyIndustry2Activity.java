/*
 * Shows the sub-industries of one industry as tappable chips and returns the user's choice of up
 * to three. initViews reads the industry bean and a comma-separated list of already chosen ids
 * from the intent, fills smallClassList, and marks the matches in selectedBeans before addChip
 * draws each chip. Chip clicks add or remove beans in selectedBeans and keep pendingDismiss true
 * while anything is selected. Leaving through the back key or the top-left button then returns the
 * joined names and ids as the result, or finishes with no result when nothing is selected.
 */
package com.dalvivio.zlapp.companyui.fastper;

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
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.hangye.HangyeBean;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.untils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyIndustry2Activity extends BaseAty1 implements UploadView {


    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.wrap_layout_skills)
    FlowLayout FlowLayoutSkills;
    @BindView(R.id.activity_job_skills)
    LinearLayout activityJobSkills;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    private BaseListAdapter2 adapter;
    /**
     * All chips share this one params object, so changing its margins changes the spacing of every
     * chip.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;//添加的标签的layoutparams
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    private int selectedIndex = 0;
    String parentIds="";

    public String defaultId = "-1";
    String hangyeId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_hangyeitem_skill;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // When at least one chip is selected, joins the names and ids of the selection in
        // selection order. For example, picks A (id 3) and B (id 7) give hangye "A,B" and sid
        // "3,7". hangyeId carries the parent industry id and aid is always empty. With no
        // selection, the activity finishes without setting a result.
        this.setBackListener(new BackListener() {
            @Override
            public void GOback() {
                if (pendingDismiss) {


                    Intent intent = new Intent();
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < selectedBeans.size(); i++) {
                        // The comma goes after every entry except the last, so the joined strings
                        // never end in a comma.
                        if (i != selectedBeans.size() - 1) {
                            ids.append(selectedBeans.get(i).getHangye_id() + ",");
                            stringBuilder.append(selectedBeans.get(i).getHangye() + ",");
                        } else {
                            stringBuilder.append(selectedBeans.get(i).getHangye());
                            ids.append(selectedBeans.get(i).getHangye_id() + "");
                        }
                    }

                    intent.putExtra("hangyeId", hangyeId);
                    intent.putExtra("hangye", stringBuilder.toString());
                    intent.putExtra("sid", ids.toString());
                    intent.putExtra("aid", "");

                    CompanyIndustry2Activity.this.setResult(RESULT_OK, intent);
                    exitActivity();

                }else{
                    finish();
                }



            }
        });
        //退出界面
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Repeats the back-key logic, so the top-left button and the system back key
                // return the same result; a change to one must be copied to the other.
                if (pendingDismiss) {


                    Intent intent = new Intent();
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < selectedBeans.size(); i++) {
                        if (i != selectedBeans.size() - 1) {
                            ids.append(selectedBeans.get(i).getHangye_id() + ",");
                            stringBuilder.append(selectedBeans.get(i).getHangye() + ",");
                        } else {
                            stringBuilder.append(selectedBeans.get(i).getHangye());
                            ids.append(selectedBeans.get(i).getHangye_id() + "");
                        }
                    }

                    intent.putExtra("hangyeId", hangyeId);
                    intent.putExtra("hangye", stringBuilder.toString());
                    intent.putExtra("sid", ids.toString());
                    intent.putExtra("aid", "");

                    CompanyIndustry2Activity.this.setResult(RESULT_OK, intent);
                    exitActivity();

                }else{
                    finish();
                }


            }
        });
        //生成LayoutParams
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams = new ViewGroup.MarginLayoutParams(params);
        // Four dp of margin on each side of a chip, converted to pixels for this screen's density.
        itemLayoutParams.setMargins(DensityUtils.dp2px(this,4f),DensityUtils.dp2px(this,4f),DensityUtils.dp2px(this,4f),DensityUtils.dp2px(this,4f));

        //获得Bundle
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            HangyeBean.DataBean bean = (HangyeBean.DataBean) bundle.getSerializable("bean");
            baseTopText1.setText(bean.getHangye());
            // The ids chosen on an earlier visit; only ids that match a sub-industry of this bean
            // are selected again.
            parentIds = bundle.getString("shyid", "");
            String[] s = parentIds.split(",");
            hangyeId = bean.getHangye_id() + "";
            if (bean.getSmall_class() != null) {
                smallClassList.addAll(bean.getSmall_class());
            }

            // Each matching class is put into selectedBeans before its chip is built, because
            // addChip checks the selection to colour the chip blue. The same class is added once
            // for every time its id appears in shyid.
            for (int i = 0; i < smallClassList.size(); i++) {
                if (s != null) {
                    for (int j = 0; j < s.length; j++) {
                        if ((smallClassList.get(i).getHangye_id() + "").equals(s[j])) {
                            selectedBeans.add(smallClassList.get(i));
                        }

                    }
                }
                // isDefault is false here, so chips are only pre-selected through the shyid
                // matching above.
                addChip(smallClassList.get(i), false);
            }
        }
    }

    @Override
    public void initData() {

    }

    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    /**
     * The current choice, in the order chosen; the result strings are built from it.
     */
    private List<HangyeBean.DataBean.SmallClassBean> selectedBeans = new ArrayList<>();
    /**
     * All sub-industries of the industry that was passed in, in the order the bean gives them.
     */
    private List<HangyeBean.DataBean.SmallClassBean> smallClassList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // For request code 11, passes the returned "hangye" and "id" extras up, together with
        // parentIds under "hangyeId", then leaves this screen as well.
        if (resultCode == RESULT_OK && requestCode == 11) {
            Intent intent = new Intent();
            intent.putExtra("hangye", data.getExtras().getString("hangye"));
            intent.putExtra("hangyeId", parentIds);
            intent.putExtra("id", data.getExtras().getString("id"));

            setResult(RESULT_OK, intent);
            exitActivity();
        }
    }

    @Override
    public void showResult(String result) {

    }

    /**
     * Matches by display name, not by id, so two classes with the same name count as selected
     * together.
     */
    private boolean isSelected(String name) {
        for (int i = 0; i < selectedBeans.size(); i++) {
            if (name.equals(selectedBeans.get(i).getHangye())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one chip, tags it with its bean, and styles it blue when the bean is already
     * selected, or white with black1 text when it is not. With isDefault set, the chip is also
     * selected, but only while fewer than three are chosen.
     */
    private void addChip(HangyeBean.DataBean.SmallClassBean smallClass, boolean isDefault){
        TextView textView = new TextView(this);
        textView.setTag(smallClass);
        textView.setTextColor(Color.BLACK);
        setTipText(textView, smallClass.getHangye());
        textView.setBackgroundResource(R.drawable.border_white);
        textView.setTextColor(getResources().getColor(R.color.black1));
        if(isSelected(smallClass.getHangye())){
            textView.setBackgroundResource(R.drawable.border_blue);
            textView.setTextColor(getResources().getColor(R.color.blue_deep));
        }
        if(isDefault&&selectedBeans.size()<3) {
            textView.setBackgroundResource(R.drawable.border_blue);
            textView.setTextColor(getResources().getColor(R.color.blue_deep));
            selectedBeans.add(smallClass);
        }
        //点击
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps the choice at three. A selected chip is always released; an unselected chip
                // is added only when fewer than three are chosen. With three chosen, tapping a
                // fourth chip does nothing. If more than three were pre-selected from shyid, every
                // tap is ignored.
                if(selectedBeans.size()<=3) {
                    if (isSelected(smallClass.getHangye())) {
                        view.setBackgroundResource(R.drawable.border_white);
                        ((TextView) view).setTextColor(getResources().getColor(R.color.black1));
                        selectedBeans.remove(smallClass);

                    } else if (selectedBeans.size() != 3) {
                        view.setBackgroundResource(R.drawable.border_blue);
                        ((TextView) view).setTextColor(getResources().getColor(R.color.blue_deep));
                        selectedBeans.add(smallClass);
                    }
                }

                // Keeps pendingDismiss true exactly while the selection is non-empty, and the back
                // handlers use it to decide between returning a result and just finishing.
                if (selectedBeans.size() != 0) {
                    pendingDismiss = true;
                } else {
                    pendingDismiss = false;
                }
            }
        });


        // Recomputed as each chip is added, so once initViews ends the flag matches the
        // pre-selected state.
        if (selectedBeans.size() != 0) {
            pendingDismiss = true;
        } else {
            pendingDismiss = false;
        }


        // Inserts each chip before the layout's last existing child, which therefore stays at the
        // end. In an empty layout the index is -1, and ViewGroup then appends.
        FlowLayoutSkills.addView(textView, FlowLayoutSkills.getChildCount()-1, itemLayoutParams);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onReset() {

    }

}
