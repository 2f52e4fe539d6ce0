/*
 * Shows a cloud of colored tag buttons built from TouchBean data and opens CTouchinAty for the
 * tapped tag. initData asks MessagePresenter for the list. onRefresh and onLoad show and hide the
 * loading dialog, and onMessage parses the JSON and adds one TextView per entry to the FlowLayout.
 * Tags cycle through seven border drawables in order. Each tag carries its DataBean, which is
 * passed on as a Serializable extra.
 */
package com.dalvivio.zlapp.companyui.ctouch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.touch.TouchBean;
import com.dalvivio.zlapp.companyui.ctouch.message.MessagePresenter;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.custom.MyScrollView;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

public class CTouchAty extends BaseAty1<MessageView2, MessagePresenter> implements MessageView2 {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.wrap_layout_skills)
    FlowLayout wrapLayoutSkills;
    @BindView(R.id.myscroll)
    MyScrollView myscroll;

    /**
     * One MarginLayoutParams with 4dp on every side, reused for every tag that addTagView adds.
     */
    private ViewGroup.MarginLayoutParams layoutParams;
    /**
     * Background drawables cycled by borderIndex, one per tag in list order.
     */
    int[] borderDrawables = {R.drawable.border_green2, R.drawable.border_pink, R.drawable.border_sgreen, R.drawable.border_purple, R.drawable.border_spink, R.drawable.border_yellow, R.drawable.border_tblue};
    /**
     * Index of the next drawable. It persists across onMessage calls, so a second load continues
     * the cycle.
     */
    int borderIndex = 0;

    @Override
    protected MessagePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding must run before topBack and setText below use the bound fields.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("职位碰碰碰");
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams = new ViewGroup.MarginLayoutParams(lp);
        layoutParams.setMargins(DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        presenter.listTouchClasses();
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_touchaty;
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
        TouchBean bean = GsonHelper.fromJson(message, TouchBean.class);
        // Only status 1 with non-null data builds tags and reveals myscroll. Any other status
        // shows a toast and goes through logout handling.
        if (bean.getResult_status() == 1) {
            if (bean.getData() != null) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    addTagView(bean.getData().get(i));
                }
                // Made visible only after tags are added, so a failed response or null data leaves
                // its visibility unchanged.
                myscroll.setVisibility(View.VISIBLE);
            }
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    private void addTagView(final TouchBean.DataBean bean) {
        TextView view=new TextView(this);
        view.setTag(bean);
        view.setPadding(DensityUtils.dp2px(this, 8),DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 8),DensityUtils.dp2px(this, 4));
        view.setTextColor(Color.WHITE);
        // The size is in sp, the unit that setTextSize(float) uses.
        view.setTextSize(18);
        view.setText(bean.getT_name());
        // Wraps before indexing. With seven drawables, the eighth tag finds borderIndex at 7,
        // resets it to 0 and gets border_green2 again.
        if (borderIndex == borderDrawables.length) {
            borderIndex = 0;
        }

        view.setBackgroundResource(borderDrawables[borderIndex]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the bean captured from addTagView's final parameter, so each tag opens its
                // own entry; DataBean must be Serializable for putSerializable.
                bundle.putSerializable("bean", bean);
                startActivityWithExtras(CTouchinAty.class, bundle);
            }
        });
        // Appends at the end, so tags keep the response order.
        wrapLayoutSkills.addView(view, wrapLayoutSkills.getChildCount(), layoutParams);
        borderIndex ++;
    }

    /**
     * Left empty; this screen builds its tags only in onMessage.
     */
    @Override
    public void showResult(String json) {

    }

    @Override
    public void showList(String json) {

    }

    @Override
    public void showDetail(String json) {

    }

}
