/*
 * Parses the setting string into code/label items and fixes a default selection before any view
 * exists. It then inflates the layout and puts the wheel on that default row. The three selection
 * fields are written by the default-selection helpers and the wheel's change listener, and read by
 * the dismiss listener. indexOfLabel and indexOfValue also overwrite selectedValue as a side
 * effect, so calling them changes what is later reported. Highlighting restyles the adapter's item
 * views after each change and again when scrolling stops.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelChangedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelScrollListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;

/**
 * Bottom popup with a wheel of education levels read from the "get_seting" session bean. The
 * choice, plus the student checkbox, goes to the listener when the sure button closes the popup.
 */
public class EducationPopup2 extends PopupWindow implements View.OnClickListener {

    private ArrayList<EducationItem> items = new ArrayList<>();
    private EducationListener listener;

    /**
     * Both sizes are 18, so in updateHighlight the chosen row and the other rows differ only in
     * color.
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

    private EducationAdapter adapter;

    private String selectedLabel;   // 当前选择的 Label
    private String selectedName;    // 当前选择的 字典名称
    private String selectedValue;   // 当前选择的 字典值
    private boolean defaultApplied = false;
    /**
     * Set only by the sure button and cleared on every dismiss, so a later cancel on the same
     * instance never reuses an earlier confirmation.
     */
    private boolean confirmed = false;
    private CheckBox checkBox;

    String title = "";

    public EducationPopup2(Context context,int value, int isStudent, EducationListener listener) {
        super(context);

        this.context = context;
        this.title = "请选择学历";

        SetingAllBean setingAllBean = UserSession.getBeanValue("get_seting",SetingAllBean.class);
        String xueli_str = setingAllBean.getXueli_str();

        // Items must be parsed before selectLabel or selectCode run, because both index into the
        // list.
        parseItems(xueli_str);
        // -1 means no stored level: the default becomes the first label containing "本科", or item 0
        // if none does.
        if (-1 == value){
            selectLabel("本科");
        }else {
            selectCode(value);
        }
        setListener(listener);

        // region init view
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.dialog_myinfo_education_fanew, null);

        checkBox = (CheckBox) rootView.findViewById(R.id.cb_check);
        // Only the value 1 checks the box; any other value leaves the checkbox as the layout
        // defines it.
        if (1 == isStudent){
            checkBox.setChecked(true);
        }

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
        adapter = new EducationAdapter(context, items, indexOfValue(selectedValue), selectedTextSize, normalTextSize);
        wheelView.setVisibleItems(7);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(indexOfValue(selectedValue));
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The wheel's current item is read rather than newValue; selectedValue is found by
                // exact label match and becomes "" if no label matches.
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                selectedName = currentText;
                updateHighlight(currentText, adapter);

                selectedLabel = currentText;
                selectedValue = codeForLabel(selectedLabel);
            }
        });
        wheelView.addClickingListener(new OnWheelClickListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping a visible row makes it the current item.
                wheel.setCurrentItem(itemIndex, false);
            }
        });
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Re-applies the highlight to the row the wheel settled on once motion ends.
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                updateHighlight(currentText, adapter);
            }
        });
        // endregion

        rootView.findViewById(R.id.llt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mystyle);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);

        // Closes without setting confirmed, so the dismiss listener only brightens the window.
        rootView.findViewById(R.id.top_llt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

            // Every dismiss path ends here: the buttons, the outer views, top_llt and an outside
            // touch. Only the sure button reports the current wheel value; the others discard it.
            setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (confirmed && listener != null) {
                        listener.onConfirmed(selectedName, selectedValue,checkBox.isChecked());
                    } else {
                        // The callers undim their window only in the listener.
                        UiUtils.brightenWindow(context);
                    }
                    // Cleared after every dismiss, so a reused instance starts unconfirmed.
                    confirmed = false;

                    EducationPopup2.this.dismiss();
                }
            });

    }

    @Override
    public void onClick(View v) {
        // confirmed must be set before dismiss() because the dismiss listener reads it; the outer
        // views and cancel fall through with it still false.
        if (v == sureButton) {
            confirmed = true;
        }
        dismiss();
    }

    /**
     * Expects comma-joined "code:name" entries, and each name loses any "及以上": "3:本科及以上" gives
     * code "3" and label "本科". An entry without a colon throws ArrayIndexOutOfBoundsException, and
     * text after a second colon is dropped.
     */
    public void parseItems(String xueli_str){

        items = new ArrayList<>();

        String[] split = xueli_str.split(",");
        for (int i = 0; i < split.length; i++) {
            String code = split[i].split(":")[0];
            String name = split[i].split(":")[1];
            if (name.contains("及以上")) {
                name = name.replace("及以上", "");
            }
            items.add(new EducationPopup2.EducationItem(code, name));

        }
    }



    /**
     * Returns the first index whose label contains name as a substring and sets selectedValue to
     * that item's code; with no match it returns 0 and leaves selectedValue unchanged.
     */
    public int indexOfLabel(String name) {
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getLabel().contains(name)) {
                selectedValue = items.get(i).getCode();
                return position;
            } else {
                position++;
            }
        }
        return 0;
    }

    /**
     * Same scan as indexOfLabel but over codes; an empty value is contained in every code, so it
     * matches item 0.
     */
    public int indexOfValue(String value) {
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCode().contains(value)) {
                selectedValue = items.get(i).getCode();
                return position;
            } else {
                position++;
            }
        }
        return 0;
    }




    /**
     * Exact label equality, first match wins; returns "" when no label matches, and that "" is
     * what the listener then receives as the code.
     */
    public String codeForLabel(String label){
        for (EducationItem item : items) {
            if (item.getLabel().equals(label)) {
                return item.getCode();
            }
        }
        return "";
    }



    public void setListener(EducationListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the shown label, its code and the checkbox state, and only after the sure button
     * closed the popup.
     */
    public interface EducationListener {
        public void onConfirmed(String name, String code,boolean isStudent);
    }

    /**
     * Plain holder for one parsed entry; the label has already had "及以上" removed.
     */
    class EducationItem {
        private String code;
        private String label;


        public EducationItem(String code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Adapter
     */
    private class EducationAdapter extends AbstractWheelAdapter {
        /**
         * Keeps the list it was given; calling parseItems later replaces only the popup's field,
         * so the wheel keeps the old items.
         */
        ArrayList<EducationItem> items;

        protected EducationAdapter(Context context, ArrayList<EducationItem> items,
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
            // Concatenating "" yields a String, which the listeners' (String) casts rely on.
            return items.get(index).getLabel() + "";
        }
    }

    // 更新TextView的样式
    public void updateHighlight(String name, EducationAdapter adapter) {
        // Matches each held item view by text equality, so two rows with the same label would both
        // be highlighted.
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
     * Picks the first label containing the argument, or item 0; the name and label take that
     * item's text and the value is looked up again by exact label. Throws
     * IndexOutOfBoundsException when items is empty.
     */
    public void selectLabel(String label){
        int index = indexOfLabel(label);
        EducationItem item = items.get(index);
        selectedName = item.getLabel() ;
        selectedValue = codeForLabel(selectedName);
        defaultApplied = true;
        selectedLabel = selectedName;
    }

    /**
     * Finds the row by code substring but stores the passed number itself as selectedValue, so
     * with no matching code the name comes from item 0 while the value stays the passed number.
     */
    public void selectCode(int value){
        int index = indexOfValue(value+"");
        EducationItem item = items.get(index);
        selectedName = item.getLabel() ;
        selectedValue = value+"";
        defaultApplied = true;
        selectedLabel = selectedName;
    }
}
