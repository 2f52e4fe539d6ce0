/*
 * Builds the fixed lower list and the upper list derived from the starting lower value, then
 * records the starting pair. Only after that does it inflate and bind the layout and wire adapters
 * and listeners, so the construction order matters. The four label and value strings are shared
 * state: the wheel listeners write them, and the index lookups overwrite them whenever they find a
 * match. Moving the lower wheel regenerates highOptions and resets the upper wheel to its first
 * entry. Clicks only close the popup; the dismiss listener checks the confirmed flag to decide
 * whether the stored pair is reported.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelChangedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelScrollListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;

/**
 * Popup with two linked wheels, a lower and an upper salary bound, where the upper list is rebuilt
 * from the lower choice. The chosen pair goes to the listener when the sure button closes the
 * popup.
 */
public class Salarypupowindow extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.btn_myinfo_sure)
    LinearLayout btnMyinfoSure;
    @BindView(R.id.wheel_salar_low)
    WheelView wheelSalarLow;
    @BindView(R.id.wheel_salar_high)
    WheelView wheelSalarHigh;
    @BindView(R.id.ly_myinfo_salary_child)
    LinearLayout lyMyinfoSalaryChild;
    @BindView(R.id.ly_myinfo_salary)
    LinearLayout lyMyinfoSalary;
    @BindView(R.id.btn_myinfo_cancel)
    LinearLayout btnMyinfoCancel;


    /**
     * Current selection as labels such as 5k and plain values such as 5. The wheel listeners write
     * them. indexOfLowValue and indexOfHighValue also overwrite them on any match.
     */
    private String lowLabel;
    private String lowValue;
    private String highLabel;
    private String highValue;

    /**
     * lowOptions is fixed after initLowOptions. highOptions is cleared and refilled in place by
     * updateHighOptions each time the lower bound changes.
     */
    private ArrayList<SalaryOption> lowOptions = new ArrayList<>();
    private ArrayList<SalaryOption> highOptions = new ArrayList<>();

    /**
     * Both are 18, so highlighting changes only the text color.
     */
    private int selectedTextSize = 18;
    private int normalTextSize = 18;

    private boolean selectionSet = false;

    /**
     * Set only by the sure button. The dismiss listener reads it to decide whether to report, then
     * clears it.
     */
    private boolean confirmed = false;

    private Context context;

    private SalaryWheelAdapter lowAdapter;
    private SalaryWheelAdapter highAdapter;


    private View contentView;

    public Salarypupowindow(Context context, String title, String oldhigh, String oldlow, SalarySelectListener signUpListen) {
        super(context);

        this.context = context;
        // Only when both old values are empty does the popup start at 3k to 5k. A single empty or
        // unknown value matches no option and falls back to the first entry of its list.
        if (StringUtils.isEmpty(oldhigh) && StringUtils.isEmpty(oldlow)) {
            oldhigh = "5";
            oldlow = "3";
        }

        // The upper list is built from an index into lowOptions, and setInitialSelection looks up
        // both lists. Each step therefore needs the list filled by the one before.
        initLowOptions();
        updateHighOptions(oldlow);
        setInitialSelection(oldlow, oldhigh);
        setSalarySelectListener(signUpListen);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = li.inflate(R.layout.dialog_myinfo_salary, null);
        // Fills the @BindView fields from the inflated layout through
        // Salarypupowindow_ViewBinding. They are null until here, so views are used and listeners
        // attached only after this call.
        ButterKnife.bind(this, contentView);

        tvShareTitle.setText(title);
        lyMyinfoSalary.setOnClickListener(this);
        lyMyinfoSalaryChild.setOnClickListener(this);
        btnMyinfoSure.setOnClickListener(this);
        btnMyinfoCancel.setOnClickListener(this);


        // indexOfLowValue runs again for the adapter and the wheel, repeating the lookup and
        // re-storing the same low fields.
        lowAdapter = new SalaryWheelAdapter(context, lowOptions, indexOfLowValue(oldlow), selectedTextSize, normalTextSize);
        wheelSalarLow.setVisibleItems(7);
        wheelSalarLow.setViewAdapter(lowAdapter);
        wheelSalarLow.setCurrentItem(indexOfLowValue(oldlow));

        highAdapter = new SalaryWheelAdapter(context, highOptions, indexOfHighValue(oldhigh), selectedTextSize, normalTextSize);
        wheelSalarHigh.setVisibleItems(7);
        wheelSalarHigh.setViewAdapter(highAdapter);
        wheelSalarHigh.setCurrentItem(indexOfHighValue(oldhigh));


        wheelSalarLow.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Maps the label back to its value and rebuilds the upper range. For example,
                // picking 8k gives 9k to 24k, with 9k preselected and stored as the upper choice.
                String currentText = (String) lowAdapter.getItemText(wheel.getCurrentItem());
                lowLabel = currentText;
                highlightItems(currentText, lowAdapter);
                lowText = currentText;
                lowValue = lowValueForLabel(currentText);
                // Rebuild the upper range for the new lower bound and reset it to the first entry
                updateHighOptions(lowValue);
                // For any lower value in lowOptions, updateHighOptions adds at least one entry, so
                // entry 0 exists.
                highLabel = highOptions.get(0).getLabel();
                highValue = highOptions.get(0).getValue();
                highAdapter = new SalaryWheelAdapter(context, highOptions, 0, selectedTextSize, normalTextSize);
                wheelSalarHigh.setVisibleItems(7);
                wheelSalarHigh.setViewAdapter(highAdapter);
                wheelSalarHigh.setCurrentItem(0);
            }
        });

        // Tapping an entry makes it the current one, on either wheel.
        wheelSalarHigh.addClickingListener(new OnWheelClickListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, false);
            }
        });

        wheelSalarLow.addClickingListener(new OnWheelClickListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, false);
            }
        });

        wheelSalarLow.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) lowAdapter.getItemText(wheel.getCurrentItem());
                highlightItems(currentText, lowAdapter);

            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

        wheelSalarHigh.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps the upper label and its value in step with the wheel. findHighValue falls
                // back to the first entry if the label is not in the list.
                String currentText = (String) highAdapter.getItemText(wheel.getCurrentItem());
                highlightItems(currentText, highAdapter);
                highLabel = currentText;
                highValue = findHighValue(currentText);
            }
        });

        wheelSalarHigh.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) highAdapter.getItemText(wheel.getCurrentItem());
                highlightItems(currentText, highAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

        // Full-width panel sized to its content. It is focusable with outside touches enabled, so
        // a tap outside closes it and passes through the dismiss listener unconfirmed.
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mystyle);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        this.setOutsideTouchable(true);


        // top_llt closes the popup without setting confirmed.
        contentView.findViewById(R.id.top_llt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only closing through the sure button reports the current selection. Cancel, outside
        // taps and top_llt discard it.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reports through signUpListen, the constructor argument captured by this
                // listener, not the field set by setSalarySelectListener.
                if (confirmed && signUpListen != null) {
                    signUpListen.onSalarySelected(lowLabel, lowValue, highLabel, highValue);
                } else {
                    // The callers undim their window only in the listener.
                    UiUtils.brightenWindow(context);
                }
                // Cleared so a later showing of this same popup starts unconfirmed.
                confirmed = false;
                dismiss();
            }
        });

    }

    /**
     * 55 entries: 1k to 49k in steps of 1, then 50k to 100k in steps of 10. Each option's value is
     * the number as a string, and its label is the number followed by k.
     */
    public void initLowOptions() {
        lowOptions = new ArrayList<>();
        for (int low = 1; low < 50; low++) {
            String value = "" + low;
            String label = low + "k";
            lowOptions.add(new SalaryOption(value, label));
        }
        for (int low = 50; low <= 100; low += 10) {
            String value = "" + low;
            String label = low + "k";
            lowOptions.add(new SalaryOption(value, label));
        }
    }

    // The upper range starts above the lower bound and reaches three times it (below 11),
    // twice it (below 50), or steps by 10 up to 100.
    public void updateHighOptions(String lowValue) {
        // Resolves the text through indexOfLowValue, so an unknown value becomes the first entry,
        // 1, and the low fields are rewritten as a side effect. The parameter shadows the lowValue
        // field.
        int low = Integer.parseInt(lowOptions.get(indexOfLowValue(lowValue)).getValue());

        highOptions.clear();
        // Examples: low 3 gives 4k to 9k; low 10 gives 11k to 30k; low 20 gives 21k to 40k; low 60
        // gives 70k, 80k, 90k and 100k; low 100 gives the single entry 150k.
        if (low < 11) {
            int gap = 3 * low;
            for (int high = low + 1; high < gap + 1; high++) {
                String value = "" + high;
                String label = high + "k";
                highOptions.add(new SalaryOption(value, label));
            }
        } else {
            if (low > 10 && low < 50) {
                int gap = 2 * low;
                for (int high = low + 1; high < gap + 1; high++) {
                    String value = "" + high;
                    String label = high + "k";
                    highOptions.add(new SalaryOption(value, label));
                }
            } else {
                if (low >= 50 && low < 100) {
                    for (int high = low + 10; high < 110; high += 10) {
                        String value = "" + high;
                        String label = high + "k";
                        highOptions.add(new SalaryOption(value, label));
                    }
                } else {
                    if (low == 100) {
                        highOptions.add(new SalaryOption("150", "150k"));
                    } else {
                        highOptions.add(new SalaryOption("暂无", "暂无"));
                    }
                }
            }
        }


    }


    /**
     * Linear search by value; the returned index equals the loop position. A match also stores
     * that option's value and label in lowValue and lowLabel. No match returns 0 and leaves them
     * unchanged.
     */
    public int indexOfLowValue(String value) {

        int returnVal = 0;
        for (int i = 0; i < lowOptions.size(); i++) {
            if (lowOptions.get(i).getValue().equals(value)) {
                lowValue = lowOptions.get(i).getValue();
                lowLabel = lowOptions.get(i).getLabel();
                return returnVal;
            } else {
                returnVal++;
            }
        }

        return 0;
    }

    /**
     * Maps a displayed label back to its value. An empty label gives 1, and an unknown one gives
     * the first option's value, also 1.
     */
    public String lowValueForLabel(String label) {
        if (StringUtils.isEmpty(label)) {
            return "1";
        }


        for (SalaryOption option : lowOptions) {
            if (option.getLabel().equals(label)) {
                return option.getValue();
            }
        }
        return lowOptions.get(0).getValue();
    }

    /**
     * Same mapping for the upper list. An empty label gives 1, and an unknown one gives the first
     * upper entry's value.
     */
    public String highValueForLabel(String label) {

        if (StringUtils.isEmpty(label)) {
            return "1";
        }

        for (SalaryOption option : highOptions) {
            if (option.getLabel().equals(label)) {
                return option.getValue();
            }
        }
        return highOptions.get(0).getValue();

    }

    /**
     * Searches the current highOptions, so it must run after updateHighOptions for the matching
     * lower bound. Example: with low 3 the list is 4 to 9, and value 5 is at index 1. A match
     * stores highValue and highLabel; no match returns 0.
     */
    public int indexOfHighValue(String value) {

        int returnVal = 0;
        for (int i = 0; i < highOptions.size(); i++) {
            if (highOptions.get(i).getValue().equals(value)) {
                highValue = highOptions.get(i).getValue();
                highLabel = highOptions.get(i).getLabel();
                return returnVal;
            } else {
                returnVal++;
            }
        }

        return 0;
    }


    /**
     * Label-to-value lookup for the upper list, falling back to the first entry. Unlike
     * highValueForLabel, it has no special case for an empty label.
     */
    public String findHighValue(String highText) {
        for (SalaryOption option : highOptions) {
            if (option.getLabel().equals(highText)) {
                return option.getValue();
            }
        }
        return highOptions.get(0).getValue();

    }


    /**
     * Shows each option's label, not its value, so wheel text and highlightItems compare strings
     * such as 5k. It keeps the list object it is given.
     */
    private class SalaryWheelAdapter extends AbstractWheelAdapter {

        ArrayList<SalaryOption> items;

        protected SalaryWheelAdapter(Context context, ArrayList<SalaryOption> items, int currentItem, int textSize, int normalTextSize) {
            super(context, R.layout.item_birth_year, 0, currentItem, textSize, normalTextSize);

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
            return (items.get(index).getLabel()) + "";
        }


    }


    /**
     * Pairs the value the listener receives with the text the wheel shows. Options built from
     * numbers have labels ending in k; the single placeholder option uses the same string for
     * both.
     */
    class SalaryOption {

        private String value;

        private String label;

        public SalaryOption(String value, String label) {
            this.value = value;
            this.label = label;
        }


        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }


    private String lowText;


    private SalarySelectListener signUpListener;


    /**
     * Receives both labels and both values of the chosen range.
     */
    public interface SalarySelectListener {
        void onSalarySelected(String lowLabel, String lowValue, String highLabel, String highValue);
    }

    public void setSalarySelectListener(SalarySelectListener listener) {
        this.signUpListener = listener;
    }

    /**
     * Any registered view, including the sure button and the layout backgrounds, just closes the
     * popup. The result is then delivered by the dismiss listener only for the sure button.
     */
    @Override
    public void onClick(View v) {
        if (v == btnMyinfoSure) {
            confirmed = true;
        }
        dismiss();
    }


    /**
     * Matches item views by text against the chosen label. The match gets the selected size and
     * the base_title_bg color; the others get the normal size and text_gray.
     */
    public void highlightItems(String selectItem, SalaryWheelAdapter adapter) {

        ArrayList<View> itemsList = adapter.getItemViews();
        int count = itemsList.size();
        for (int i = 0; i < count; i++) {
            TextView item = (TextView) itemsList.get(i);
            if (selectItem.equals(item.getText().toString())) {
                item.setTextSize(selectedTextSize);
                item.setTextColor(context.getResources().getColor(R.color.base_title_bg));
            } else {
                item.setTextSize(normalTextSize);
                item.setTextColor(context.getResources().getColor(R.color.text_gray));
            }

        }
    }

    /**
     * Each indexOf call already stores the fields on a match, so these lines store the same option
     * again; index 0 is used when nothing matches. Example: low 3 and high 5 give 3k and, in the
     * list 4 to 9, 5k. A high of 2 is not in that list and becomes 4k.
     */
    public void setInitialSelection(String lowValue, String highValue) {

        lowLabel = lowOptions.get(indexOfLowValue(lowValue)).getLabel();
        this.lowValue = lowOptions.get(indexOfLowValue(lowValue)).getValue();
        selectionSet = true;

        highLabel = highOptions.get(indexOfHighValue(highValue)).getLabel();
        this.highValue = highOptions.get(indexOfHighValue(highValue)).getValue();
    }


}
