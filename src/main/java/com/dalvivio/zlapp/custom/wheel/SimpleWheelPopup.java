/*
 * Wraps a caller-supplied list of strings in a seven-row wheel that starts on defaultLabel, and
 * keeps selectedLabel in step with the wheel's current item. selectLabel sets the initial
 * selectedLabel before the views exist, so confirming without moving the wheel reports the default
 * row. Row taps, the change listener and scroll end all lead to the same highlight restyling. The
 * sure button raises confirmed before dismissing, and the dismiss listener reads and then clears
 * it.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelChangedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelScrollListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;

/**
 * Generic bottom wheel popup over plain strings. The selected label is passed to the listener
 * when the sure button closes the popup; cancel and outside touch discard it.
 */
public class SimpleWheelPopup extends PopupWindow implements View.OnClickListener {

    private ArrayList<String> items = new ArrayList<>();
    private WheelSelectListener listener;

    /**
     * Both are 18, so highlighting changes only the color.
     */
    private int selectedTextSize = 18;
    private int normalTextSize = 18;

    private Context context;
    private View rootView;
    private WheelView wheelView;
    private View changeBirthView;
    private View changeBirthChildView;
    private LinearLayout sureButton;
    private LinearLayout cancelButton;

    private WheelStringAdapter adapter;

    private String lastSelected;
    private String selectedLabel;   // 当前选择的 Label
    private String selectedCode;
    private boolean defaultApplied = false;
    /**
     * Set by the sure button only; read and cleared by the dismiss listener.
     */
    private boolean confirmed = false;


    /**
     * title goes to tv_share_title. A defaultLabel not in items starts on row 0, and an empty
     * items list throws IndexOutOfBoundsException inside selectLabel.
     */
    public SimpleWheelPopup(Context context,String title,String defaultLabel ,
                            ArrayList<String> items,WheelSelectListener listener) {
        super(context);

        this.context = context;
        this.items = items;
        // Must follow the items assignment, since selectLabel indexes into that list.
        selectLabel(defaultLabel);
        setListener(listener);

        // region init view
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.dialog_myinfo_education, null);

        wheelView = (WheelView) rootView.findViewById(R.id.wheel_education);
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_share_title);
        tv_title.setText(title);
        changeBirthView = rootView.findViewById(R.id.ly_myinfo_changebirth);
        changeBirthChildView = rootView.findViewById(R.id.ly_myinfo_changebirth_child);
        sureButton = (LinearLayout) rootView.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (LinearLayout) rootView.findViewById(R.id.btn_myinfo_cancel);
        changeBirthView.setOnClickListener(this);
        changeBirthChildView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        adapter = new WheelStringAdapter(context, items, indexOf(defaultLabel), selectedTextSize, normalTextSize);
        wheelView.setVisibleItems(7);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(indexOf(defaultLabel));
        wheelView.addClickingListener(new OnWheelClickListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, false);
            }
        });
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current item; the cast relies on getItemText returning a
                // String.
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                selectedLabel = currentText;

                updateHighlight(currentText, adapter);
                lastSelected = currentText;
            }
        });
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                updateHighlight(currentText, adapter);
            }
        });
        // endregion

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mystyle);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);

        // Closes without confirming, like cancel.
        rootView.findViewById(R.id.top_llt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // Reports selectedLabel only when the sure button closed the popup.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (confirmed && listener != null) {
                    listener.onSelected(selectedLabel);
                } else {
                    // The callers undim their window only in the listener.
                    UiUtils.brightenWindow(context);
                }
                // Cleared after every dismiss so a reused instance starts unconfirmed.
                confirmed = false;

                SimpleWheelPopup.this.dismiss();
            }
        });



    }

    @Override
    public void onClick(View v) {
        // confirmed must be set before dismiss() because the dismiss listener reads it.
        if (v == sureButton) {
            confirmed = true;
        }
        dismiss();
    }

    /**
     * Exact equality, first match; for ["A","B"], "B" gives 1 while "C" or null gives 0.
     */
    public int indexOf(String label) {
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(label)) {
                return position;
            } else {
                position++;
            }
        }
        return 0;
    }

    public void setListener(WheelSelectListener listener) {
        this.listener = listener;
    }
    public interface WheelSelectListener {
        public void onSelected(String label);
    }

    /**
     * Adapter
     */
    private class WheelStringAdapter extends AbstractWheelAdapter {
        ArrayList<String> items;

        protected WheelStringAdapter(Context context, ArrayList<String> items,
                                   int selected, int selectedSize, int noSelectedSize) {
            super(context, R.layout.item_popuwindow_left, 0, selected, selectedSize, noSelectedSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItemView(int index, View convertView, ViewGroup parent) {
            return super.getItemView(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating "" yields a String for the (String) casts in the listeners.
            return items.get(index) + "";
        }
    }

    // 更新TextView的样式
    public void updateHighlight(String name, WheelStringAdapter adapter) {
        // Matches each held item view by text, so duplicate strings would all be highlighted.
        ArrayList<View> arrayList = adapter.getItemViews();
        TextView textView;
        for (int i = 0, n = arrayList.size(); i < n; i++) {
            textView = (TextView) arrayList.get(i);
            String currentText = textView.getText().toString();
            if (name.equals(currentText)) {
                textView.setTextSize(selectedTextSize);
                textView.setTextColor(context.getResources().getColor(R.color.base_title_bg));
            } else {
                textView.setTextSize(normalTextSize);
                textView.setTextColor(context.getResources().getColor(R.color.text_gray));
            }
        }
    }





    /**
     * Stores the list's item rather than the argument: with ["A","B"], selectLabel("C") sets
     * selectedLabel to "A".
     */
    public void selectLabel(String label){

        int index = indexOf(label);
        selectedLabel = items.get(index);
        defaultApplied = true;
        lastSelected = items.get(index);
    }


}
