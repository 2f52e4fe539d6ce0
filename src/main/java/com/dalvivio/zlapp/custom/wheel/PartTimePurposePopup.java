/*
 * Shows seven fixed part-time purpose chips in a flow layout with at most one highlighted. It
 * reports the highlighted text, or "" when none is highlighted, each time the popup closes. The
 * constructor builds the chips, marking the one whose text equals the passed selectedPurpose, then
 * wires the close controls. onPurposeClicked keeps selectedPurpose and the chip styles in step.
 * The dismiss listener reads selectedPurpose with no confirm flag, so sure, cancel, the outer
 * views, top_llt and an outside touch all report the same current value.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.ParttimeallBean;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.untils.DensityUtils;

import java.util.ArrayList;

public class PartTimePurposePopup extends PopupWindow implements View.OnClickListener {

    private ArrayList<ParttimeallBean> purposes = new ArrayList<>();
    private PurposeListener listener;

    private Context context;
    private View rootView;
    FlowLayout flowLayout;
    private View changeBirthView;
    private View changeBirthChildView;
    private LinearLayout sureButton;
    private LinearLayout cancelButton;

    /**
     * One margin object shared by every chip, giving dp2px(context, 4.0F) on each side.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;

    /**
     * "" stands for no chip selected, both here and in what the listener receives.
     */
    private String selectedPurpose = "";

    public PartTimePurposePopup(Context context, String selectedPurpose, PurposeListener listener) {
        super(context);

        this.context = context;
        this.selectedPurpose = selectedPurpose;
        setListener(listener);

        // region init view
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.dialog_myinfo_partpurpose, null);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams = new ViewGroup.MarginLayoutParams(lp);
        itemLayoutParams.setMargins(DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 4.0F));//4个参数按顺序分别是左上右下
        flowLayout = (FlowLayout) rootView.findViewById(R.id.wrap_layout_skills);
        // Only each bean's text is read in this class; insertion order fixes the chip order.
        purposes.add(new ParttimeallBean(-1, false, false, "促销"));
        purposes.add(new ParttimeallBean(-1, false, false, "礼仪"));
        purposes.add(new ParttimeallBean(-1, false, false, "派单"));
        purposes.add(new ParttimeallBean(-1, false, false, "模特"));
        purposes.add(new ParttimeallBean(-1, false, false, "服务员"));
        purposes.add(new ParttimeallBean(-1, false, false, "临时工"));
        purposes.add(new ParttimeallBean(-1, false, false, "安保"));

        // Exact text match; a value outside the list highlights nothing, yet it is still reported
        // unchanged if no chip is tapped.
        for (int i = 0; i < purposes.size(); i++) {
            if (selectedPurpose.equals(purposes.get(i).getText())) {
                addPurposeView(purposes.get(i), true);
            } else {
                addPurposeView(purposes.get(i), false);
            }
        }

        changeBirthView = rootView.findViewById(R.id.ly_myinfo_changebirth);
        changeBirthChildView = rootView.findViewById(R.id.ly_myinfo_changebirth_child);
        sureButton = (LinearLayout) rootView.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (LinearLayout) rootView.findViewById(R.id.btn_myinfo_cancel);
        changeBirthView.setOnClickListener(this);
        changeBirthChildView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // endregion

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mystyle);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);

        rootView.findViewById(R.id.top_llt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs for every way of closing, so the listener cannot tell sure from cancel.
                if (listener != null) {
                    listener.onConfirmed(PartTimePurposePopup.this.selectedPurpose);
                }

                PartTimePurposePopup.this.dismiss();
            }
        });
    }

    /**
     * Sure, cancel and both outer views all close the same way; none of them changes the
     * selection.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface PurposeListener {
        public void onConfirmed(String code);
    }

    /**
     * setTextSize(14) is in sp, while the 30/15 padding is in raw pixels.
     */
    public void setItemText(TextView itemView, String name) {
        itemView.setTextSize(14);
        itemView.setText(name);
        itemView.setPadding(30, 15, 30, 15);
    }

    /**
     * A chip starts with a white border and black1 text, and switches to a blue border and
     * blue_deep text when selected.
     */
    private void addPurposeView(final ParttimeallBean bean, boolean isSelected) {

        final TextView tv_item = new TextView(context);

        tv_item.setTag(bean);
        tv_item.setTextColor(Color.BLACK);
        setItemText(tv_item, bean.getText());
        tv_item.setBackgroundResource(R.drawable.border_white);
        tv_item.setTextColor(context.getResources().getColor(R.color.black1));

        if (isSelected) {
            tv_item.setBackgroundResource(R.drawable.border_blue);
            tv_item.setTextColor(context.getResources().getColor(R.color.blue_deep));
        }
        tv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPurposeClicked(v, bean);
            }
        });

        flowLayout.addView(tv_item, itemLayoutParams);
    }

    public void onPurposeClicked(View v, ParttimeallBean bean) {
        // Tapping the selected chip clears it back to "", while tapping another chip moves the
        // selection to it.
        if (selectedPurpose.equals(bean.getText())) {
            v.setBackgroundResource(R.drawable.border_white);
            ((TextView) v).setTextColor(context.getResources().getColor(R.color.black1));
            selectedPurpose = "";
        } else {
            // Every child is cast to TextView, which holds only while addPurposeView is the sole
            // source of flow children.
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                TextView flowView = (TextView) flowLayout.getChildAt(i);
                flowView.setBackgroundResource(R.drawable.border_white);
                flowView.setTextColor(context.getResources().getColor(R.color.black1));
            }
            v.setBackgroundResource(R.drawable.border_blue);
            ((TextView) v).setTextColor(context.getResources().getColor(R.color.blue_deep));
            selectedPurpose = bean.getText();
        }
    }

    public void setListener(PurposeListener listener) {
        this.listener = listener;
    }
}
