/*
 * Shows the delivery areas passed in under "bean" as selectable tags and returns the edited bean.
 * initViews reads the TgtfdqjBean and inserts one TextView tag per area into the flow layout at
 * that area's list index. Each tag's click listener changes both the tag's look and the selected
 * flag of its list entry. The entry with id 0 is exclusive: choosing it clears every other entry,
 * and choosing any other entry clears it. Both the title-bar confirm and the back handler write
 * the list into the bean and return it with RESULT_OK.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgtfdqjBean;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.custom.MyScrollView;
import com.dalvivio.zlapp.untils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class Tgtfdq2Aty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.myscroll)
    MyScrollView myscroll;
    @BindView(R.id.wrap_layout_skills)
    FlowLayout FlowLayoutSkills;
    /**
     * One set of margins, 4 dp on each side, shared by every tag added to the flow layout.
     */
    private ViewGroup.MarginLayoutParams layoutParams;

    TgtfdqjBean areaBean;
    /**
     * Starts as an empty list so the field is never null, then is replaced by the bean's list in
     * initViews; each tag's listener updates entries of this list by index.
     */
    List<TgtfdqjBean.DataBean> areaList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择投放地区");
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(view -> {
            onConfirmClick(view);
        });
        // Back returns the current selection in the same way as the confirm action, so leaving by
        // back keeps the changes.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                Intent intent = new Intent();
                areaBean.setData(areaList);
                intent.putExtra("bean", areaBean);
                setResult(RESULT_OK, intent);
                Tgtfdq2Aty.this.finish();
            }
        });
        areaBean = (TgtfdqjBean) getIntent().getExtras().getSerializable("bean");
        areaList = areaBean.getData();
        if (areaList == null) {
            // A bean without data shows no tags but still returns a non-null list.
            areaList = new ArrayList<>();
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams = new ViewGroup.MarginLayoutParams(lp);
        layoutParams.setMargins(DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4));
        // Tags are inserted at their list index, and the click handler treats child i of the flow
        // layout as areaList entry i.
        for (int i = 0; i < areaList.size(); i++) {
            addAreaTag(areaList.get(i), false, i);
        }
    }

    private void onConfirmClick(View view) {
        Intent intent = new Intent();
        areaBean.setData(areaList);
        intent.putExtra("bean", areaBean);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgtfdyaty2;
    }

    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public void showResult(String message) {
    }

    @Override
    public void showList(String message) {
    }

    @Override
    public void showDetail(String message) {
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View view) {

    }

    private void addAreaTag(TgtfdqjBean.DataBean area, boolean showX, int pos) {
        final TextView skilsTv = new TextView(Tgtfdq2Aty.this);
        skilsTv.setTag(area);
        skilsTv.setTextColor(Color.BLACK);
        // The tag text comes from the area name; selected areas start with the blue border and
        // deep-blue text, and the others start with the white border.
        setTipText(skilsTv, area.getArea_name());
        skilsTv.setBackgroundResource(R.drawable.border_white);
        skilsTv.setTextColor(getResources().getColor(R.color.black1));
        if (area.isIsselect()) {
            skilsTv.setBackgroundResource(R.drawable.border_blue);
            skilsTv.setTextColor(getResources().getColor(R.color.blue_deep));
        }
        skilsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // area is the same object as areaList.get(pos), so this check reads the state
                // stored by the previous click.
                if (area.isIsselect()) {
                    v.setBackgroundResource(R.drawable.border_white);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.black1));
                    areaList.get(pos).setIsselect(false);
                    // The bean-level flag is recomputed as "any entry still selected": it is
                    // cleared here, then set again if the scan below finds a selected entry.
                    areaBean.setIsselect(false);

                    for (TgtfdqjBean.DataBean dataBean : areaList) {
                        if (dataBean.isIsselect()) {
                            areaBean.setIsselect(true);
                        }
                    }

                } else {
                    v.setBackgroundResource(R.drawable.border_blue);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.blue_deep));

                    // Picking id 0 clears every entry's flag and repaints every other tag white;
                    // the clicked entry is selected again further down.
                    if (area.getId() == 0) {
                        for (TgtfdqjBean.DataBean dataBean : areaList) {
                            dataBean.setIsselect(false);
                        }
                        for (int i = 0; i < FlowLayoutSkills.getChildCount(); i++) {
                            if (pos != i) {
                                View v1 = FlowLayoutSkills.getChildAt(i);
                                v1.setBackgroundResource(R.drawable.border_white);
                                ((TextView) v1).setTextColor(getResources().getColor(R.color.black1));
                            }
                        }

                    } else {
                        for (TgtfdqjBean.DataBean dataBean : areaList) {
                            // Picking any other area unselects the id 0 entry and repaints child
                            // 0, so the id 0 area is expected to be first in the list.
                            if (dataBean.getId() == 0) {
                                dataBean.setIsselect(false);
                                View v1 = FlowLayoutSkills.getChildAt(0);
                                v1.setBackgroundResource(R.drawable.border_white);
                                ((TextView) v1).setTextColor(getResources().getColor(R.color.black1));
                            }
                        }
                    }

                    areaList.get(pos).setIsselect(true);
                    // Any selection sets the bean-level flag to true.
                    areaBean.setIsselect(true);
                }
                FlowLayoutSkills.invalidate();
                // Redraws the tags and lays out the flow layout again after their backgrounds
                // change.
                FlowLayoutSkills.requestLayout();
            }
        });
        FlowLayoutSkills.addView(skilsTv, pos, layoutParams);
    }


}
