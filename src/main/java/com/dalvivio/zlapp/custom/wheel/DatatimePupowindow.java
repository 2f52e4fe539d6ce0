/*
 * Shows a popup with four wheels for picking a start and an end time of day, and reports the
 * chosen range as text when it closes. The constructor inflates the layout, binds the views, sets
 * up the popup and buttons, and then fills the wheels from optional "H:mm" start and end strings.
 * Changes on the start wheels move the end wheels forward when the end would fall at or before the
 * start. The four String fields hold the current picks, and the dismiss listener reads them.
 * Cancel sets a flag so that its dismissal is not reported.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelScrollListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间段选择 PopupWindow
 */
public class DatatimePupowindow extends PopupWindow implements View.OnClickListener {
    private View rootView;
    private Context context;


    @BindView(R.id.btn_myinfo_cancel)
    LinearLayout btnMyinfoCancel;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.btn_myinfo_sure)
    LinearLayout btnMyinfoSure;
    @BindView(R.id.wvtime_h)
    WheelView wvH;
    @BindView(R.id.wvtime_f)
    WheelView wvF;
    @BindView(R.id.wvtime_h1)
    WheelView wvH1;
    @BindView(R.id.wvtime_f1)
    WheelView wvF1;
    @BindView(R.id.data_wheel)
    LinearLayout dataWheel;
    @BindView(R.id.ly_myinfo_changebirth_child)
    LinearLayout lyMyinfoChangebirthChild;
    @BindView(R.id.ly_myinfo_changebirth)
    LinearLayout lyMyinfoChangebirth;


    /**
     * One adapter per wheel. The two hour adapters share the hours list and the two minute
     * adapters share the minutes list. The end adapters are replaced whenever a start change moves
     * the end wheels.
     */
    private StringWheelAdapter endHourAdapter, endMinuteAdapter, startHourAdapter, startMinuteAdapter;

    private OnTimeSelectedListener listener;

    /**
     * Set only by the cancel button and cleared in onDismiss, so it affects a single dismissal.
     */
    private boolean cancelled = false;

    /**
     * Filled once in initWheels: hours holds "1" to "24", and minutes holds "00" to "60" in steps
     * of five, 13 items.
     */
    private ArrayList<String> hours = new ArrayList<String>();
    private ArrayList<String> minutes = new ArrayList<String>();
    private ArrayList<String> endHours = new ArrayList<String>();
    private ArrayList<String> endMinutes = new ArrayList<String>();

    /**
     * Current picks, kept as wheel text. These defaults apply when the constructor gets an empty
     * start or end time.
     */
    private String startHour = "7";
    private String startMinute = "00";

    private String endHour = "7";
    private String endMinute = "10";

    /**
     * The order matters: views must be bound before initPopup and bindClickListeners use them.
     */
    public DatatimePupowindow(Context context, String startTime, String endTime, OnTimeSelectedListener listener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.dialog_datatime, null);
        ButterKnife.bind(this, rootView);
        setOnTimeSelectedListener(listener);
        initPopup();
        bindClickListeners();
        initWheels(startTime, endTime);

    }

    /**
     * 选中时文字大小，颜色处理
     *
     * @param text
     */
    public void highlightItem(String text, StringWheelAdapter adapter) {
        // Every item view is cast to TextView. Items are matched by text, so each view showing the
        // chosen text gets the title colour and the rest get gray; both cases use size 18.
        ArrayList<View> itemViews = adapter.getItemViews();
        TextView itemView;
        int size = itemViews.size();
        for (int i = 0; i < size; i++) {
            itemView = (TextView) itemViews.get(i);
            if (text.equals(itemView.getText().toString())) {
                itemView.setTextSize(18);
                itemView.setTextColor(context.getResources().getColor(R.color.base_title_bg));
            } else {
                itemView.setTextSize(18);
                itemView.setTextColor(context.getResources().getColor(R.color.text_gray));
            }
        }
    }


    public int currentYear() {//获取当前年
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int currentMonth() {//获取当前月
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int currentDay() {//获取当前日

        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    private void initWheels(String startTime, String endTime) {
        // The lists must be filled before the indexOf lookups below search them. Hours carry no
        // leading zero, so the wheel text is "7" and not "07".
        for (int i = 1; i < 25; i++) {
            hours.add(i + "");
        }
        // The bound is inclusive, so "60" is also an item; the start handlers use it to roll the
        // end into the next hour.
        for (int i = 0; i <= 60; i += 5) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }

        // A non-empty time must contain a colon, or reading index 1 of the split throws. Each part
        // must match the wheel text exactly: a value such as "07" is not found, so the wheel falls
        // back to index 0 while the field keeps "07".
        if (!StringUtils.isEmpty((CharSequence) startTime)) {
            startHour = startTime.split(":")[0];
            startMinute = startTime.split(":")[1];
        }

        if (!StringUtils.isEmpty((CharSequence) endTime)) {
            endHour = endTime.split(":")[0];
            endMinute = endTime.split(":")[1];
        }


        startHourAdapter = new StringWheelAdapter(context, hours, indexOfHour(startHour));
        wvH.setVisibleItems(5);
        wvH.setViewAdapter(startHourAdapter);
        wvH.setCurrentItem(indexOfHour(startHour));

        startMinuteAdapter = new StringWheelAdapter(context, minutes, indexOfMinute(startMinute));
        wvF.setVisibleItems(5);
        wvF.setViewAdapter(startMinuteAdapter);
        wvF.setCurrentItem(indexOfMinute(startMinute));

        endHourAdapter = new StringWheelAdapter(context, hours, indexOfHour(endHour));
        wvH1.setVisibleItems(5);
        wvH1.setViewAdapter(endHourAdapter);
        wvH1.setCurrentItem(indexOfHour(endHour));

        endMinuteAdapter = new StringWheelAdapter(context, minutes, indexOfMinute(endMinute));
        wvF1.setVisibleItems(5);
        wvF1.setViewAdapter(endMinuteAdapter);
        wvF1.setCurrentItem(indexOfMinute(endMinute));

        // Listeners are added only after all four wheels are positioned, so the setCurrentItem
        // calls above run no handlers and cannot move the end wheels.
        wvH.addChangingListener((wheel, oldValue, newValue) -> onStartHourChanged(wheel, oldValue, newValue));

        wvH.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onWheelClicked(WheelView wheel, int itemIndex) {
                // Tapping an item makes it the current one.
                wheel.setCurrentItem(itemIndex, false);
            }
        });

        wvH.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When scrolling stops, the highlight is redone from the item the wheel settled
                // on.
                String ch = startHourAdapter.getItemText(wheel.getCurrentItem()).toString();
                highlightItem(ch, startHourAdapter);
            }
        });

        wvF.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onWheelClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, false);
            }
        });

        wvF.addChangingListener((wheel, oldValue, newValue) -> onStartMinuteChanged(wheel, oldValue, newValue));

        wvH1.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onWheelClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, false);
            }
        });

        wvF1.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onWheelClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, false);
            }
        });

        wvF.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String ch = startMinuteAdapter.getItemText(wheel.getCurrentItem()).toString();

                highlightItem(ch, startMinuteAdapter);
            }
        });


        wvH1.addChangingListener((wheel, oldValue, newValue) -> onEndHourChanged(wheel, oldValue, newValue));


        wvH1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String ch = endHourAdapter.getItemText(wheel.getCurrentItem()).toString();
                highlightItem(ch, endHourAdapter);
            }
        });

        wvF1.addChangingListener((wheel, oldValue, newValue) -> onEndMinuteChanged(wheel, oldValue, newValue));

        wvF1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String ch = endMinuteAdapter.getItemText(wheel.getCurrentItem()).toString();

                highlightItem(ch, endMinuteAdapter);
            }
        });

    }

    /**
     * Moves the end wheels only when the end would not follow the start. For example, start hour 9
     * with end 8 sets the end-hour wheel to "10". Start 7:10 with end 7:10 sets the end minute to
     * "15", and start 7:60 with end 7:10 sets the end hour to "8". A start of "24" looks up "25",
     * which is not in the list, so the end hour goes to index 0.
     */
    private void onStartHourChanged(WheelView wheel, int oldValue, int newValue) {
        String ch = startHourAdapter.getItemText(wheel.getCurrentItem()).toString();
        startHour = ch;
        highlightItem(ch, startHourAdapter);

        // Hour text is compared as numbers, so "10" ranks above "9".
        if (Integer.parseInt(startHour) > Integer.parseInt(endHour)) {
            // The field is replaced before setCurrentItem because onEndHourChanged reads its text
            // from endHourAdapter.
            endHourAdapter = new StringWheelAdapter(context, hours, indexOfHour((Integer.parseInt(startHour) + 1) + ""));
            wvH1.setVisibleItems(5);
            wvH1.setViewAdapter(endHourAdapter);
            wvH1.setCurrentItem(indexOfHour((Integer.parseInt(startHour) + 1) + ""));
        } else {
            if (Integer.parseInt(startHour) == Integer.parseInt(endHour)) {
                if (Integer.parseInt(startMinute) >= Integer.parseInt(endMinute)) {
                    if (Integer.parseInt(startMinute) == 60) {
                        endHourAdapter = new StringWheelAdapter(context, hours, indexOfHour((Integer.parseInt(startHour) + 1) + ""));
                        wvH1.setVisibleItems(5);
                        wvH1.setViewAdapter(endHourAdapter);
                        wvH1.setCurrentItem(indexOfHour((Integer.parseInt(startHour) + 1) + ""));
                    } else {
                        endMinuteAdapter = new StringWheelAdapter(context, minutes, indexOfMinute((Integer.parseInt(startMinute) + 5) + ""));
                        wvF1.setVisibleItems(5);
                        wvF1.setViewAdapter(endMinuteAdapter);
                        wvF1.setCurrentItem(indexOfMinute((Integer.parseInt(startMinute) + 5) + ""));
                    }
                }

            }

        }

    }


    /**
     * Runs the same minute check as the equal-hour branch of onStartHourChanged; with different
     * hours nothing moves. For example, start 7:30 with end 7:20 sets the end minute to "35", and
     * start 7:55 sets it to "60".
     */
    private void onStartMinuteChanged(WheelView wheel, int oldValue, int newValue) {
        String ch = startMinuteAdapter.getItemText(wheel.getCurrentItem()).toString();

        startMinute = ch;

        highlightItem(ch, startMinuteAdapter);
        if (Integer.parseInt(startHour) == Integer.parseInt(endHour)) {
            if (Integer.parseInt(startMinute) >= Integer.parseInt(endMinute)) {
                if (Integer.parseInt(startMinute) == 60) {
                    endHourAdapter = new StringWheelAdapter(context, hours, indexOfHour((Integer.parseInt(startHour) + 1) + ""));
                    wvH1.setVisibleItems(5);
                    wvH1.setViewAdapter(endHourAdapter);
                    wvH1.setCurrentItem(indexOfHour((Integer.parseInt(startHour) + 1) + ""));
                } else {
                    endMinuteAdapter = new StringWheelAdapter(context, minutes, indexOfMinute((Integer.parseInt(startMinute) + 5) + ""));
                    wvF1.setVisibleItems(5);
                    wvF1.setViewAdapter(endMinuteAdapter);
                    wvF1.setCurrentItem(indexOfMinute((Integer.parseInt(startMinute) + 5) + ""));
                }
            }

        }

    }

    /**
     * Only records and highlights the pick; the end hour is not checked against the start here.
     */
    private void onEndHourChanged(WheelView wheel, int oldValue, int newValue) {

        String ch = endHourAdapter.getItemText(wheel.getCurrentItem()).toString();

        endHour = ch;
        highlightItem(ch, endHourAdapter);

    }

    /**
     * Only records and highlights the pick, with no check against the start.
     */
    private void onEndMinuteChanged(WheelView wheel, int oldValue, int newValue) {

        String ch = endMinuteAdapter.getItemText(wheel.getCurrentItem()).toString();

        endMinute = ch;
        highlightItem(ch, endMinuteAdapter);

    }


    /**
     * Linear search by exact text. It returns 0, the first item, when the text is absent.
     */
    private int indexOfHour(String text) {
        int rIndex = 0;
        for (int i = 0; i < hours.size(); i++) {
            if (text.equals(hours.get(i))) {
                rIndex = i;
                break;
            }
        }
        return rIndex;
    }


    /**
     * Same search over minutes, so "5" is not found but "05" is, at index 1.
     */
    private int indexOfMinute(String text) {
        int index = 0;
        for (int i = 0; i < minutes.size(); i++) {
            if (text.equals(minutes.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Supplies wheel items from a list of strings. It keeps the list it is given, so adapters
     * built from one list show the same items.
     */
    private class StringWheelAdapter extends AbstractWheelAdapter {
        ArrayList<String> items;

        protected StringWheelAdapter(Context context, ArrayList<String> items,
                                     int current) {
            super(context, R.layout.item_birth_year, 0, current, 18, 18);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            return super.getItemView(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return this.items.get(index) + "";
        }
    }


    private void bindClickListeners() {
        btnMyinfoSure.setOnClickListener(this);
        btnMyinfoCancel.setOnClickListener(this);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the constructor after binding, since it installs rootView as the content.
     */
    protected void initPopup() {
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mystyle);
        setBackgroundDrawable(new ColorDrawable(context.getResources()
                .getColor(R.color.white)));
        setOutsideTouchable(true);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the popup are consumed here and do not reach the popup's own
                // touch handling; other touches pass through.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

        // Every dismissal except a cancel reports the current range in the form "H:mm - H:mm",
        // for example "7:00 - 7:10".
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The range is sent only when a listener is set and the close was not a cancel.
                if (listener != null && !cancelled) {
                    listener.onTimeSelected(startHour + ":" + startMinute + " - " + endHour + ":" + endMinute);
                } else {
                    // The callers undim their window only in the listener.
                    UiUtils.brightenWindow(context);
                }
                // Clearing the flag lets a later showing of the same popup report again.
                cancelled = false;
                dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Confirm only dismisses; the dismiss listener sends the range.
        if (v == btnMyinfoSure) {
            dismiss();
        } else if (v == btnMyinfoCancel) {
            // The flag must be set before dismiss so that the dismiss listener sees it.
            cancelled = true;
            dismiss();
        } else {
            // Any other view also closes the popup and reports the range.
            dismiss();
        }
    }

    /**
     * Implemented by callers to receive the chosen range on each dismissal that is not a cancel.
     */
    public interface OnTimeSelectedListener {
        public void onTimeSelected(String changeTime);
    }

}
