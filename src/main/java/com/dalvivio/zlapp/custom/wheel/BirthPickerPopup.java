/*
 * Builds a year and month picker in a popup, where the year list depends on mode and the month
 * list is rebuilt each time the year wheel changes. Construction runs setDate, populateYears,
 * yearIndex and then populateMonths in that order, because yearIndex writes the maxMonth field
 * that populateMonths and monthIndex read. The wheel listeners keep selectedYear, selectedMonth
 * and monthValue in step with the wheels. Scroll-end callbacks recolor the centered item. Button
 * clicks only record whether the sure button was used and dismiss, and the dismiss listener then
 * decides whether the listener receives the strings.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelChangedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelScrollListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Popup with a year wheel and a month wheel; the chosen year and month text is handed to the
 * listener when the sure button dismisses the window. The cancel button and an outside touch
 * discard it.
 */
public class BirthPickerPopup extends PopupWindow implements OnClickListener {
	private Context context;

	private View contentView;

	private View changeBirthLayout;

	private View changeBirthChildLayout;

	private LinearLayout sureButton;

	private LinearLayout cancelButton;

	private WheelView yearWheel;

	private WheelView monthWheel;

	private BirthWheelAdapter yearAdapter;

	private BirthWheelAdapter monthAdapter;

	/**
	 * Years for the year wheel in descending order, filled by populateYears, which only appends to
	 * it.
	 */
	private ArrayList<String> yearList = new ArrayList<String>();

	/**
	 * Month texts for the year on the wheel; populateMonths clears and refills this same list
	 * object, and every month adapter built here refers to it.
	 */
	private ArrayList<String> monthList = new ArrayList<String>();

	private String displayYear = currentYear() + "";

	/**
	 * Year text handed to the listener on confirm: a number as text or, in mode 1, "至今".
	 */
	private String selectedYear;

	/**
	 * Month text handed to the listener; it is empty when "至今" is chosen.
	 */
	private String selectedMonth;

	/**
	 * Highest month the month wheel offers for the shown year, or -1 for the one blank item of
	 * "至今"; written by setDate and then by yearIndex.
	 */
	private int maxMonth;

	/**
	 * Also -1 after a "至今" preset and 0 after the blank month is picked; the year listener passes
	 * it to monthIndex to keep the month across year changes.
	 */
	private int monthValue = 1; // The inner month value; 1 is January

	private OnBirthSelectedListener listener;

	private int selectedTextSize = 18;

	/**
	 * Equal to selectedTextSize, so highlightSelected tells the centered item apart by color only.
	 */
	private int normalTextSize = 18;

	private boolean hasPreset = false;

	/**
	 * Set by the sure button and cleared after each dismiss, so every close path other than that
	 * button reports nothing.
	 */
	private boolean confirmed = false;
	/**
	 * 1: the year list starts with "至今"<br>
	 * 2: the year list ends at maxValue, whose months start at minValue<br>
	 */
	int mode;
	/**
	 * In mode 2, the first month offered for the year equal to maxValue.
	 */
	int minValue;
	/**
	 * In mode 2, the oldest year in the list; only the longer constructor sets it, and otherwise
	 * it stays 0.
	 */
	int maxValue;

	/**
	 * setDate may run before minValue and maxValue are assigned because it reads neither; this
	 * constructor adds no wheel click listeners.
	 */
	public BirthPickerPopup(Context context, int year, int month, int mode,
			int maxValue, int minValue, OnBirthSelectedListener listener) {
		super(context);
		this.context = context;
		this.mode = mode;
		this.setDate(year, month);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.setOnBirthSelectedListener(listener);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater
				.inflate(R.layout.dialog_myinfo_changeyear, null);

		yearWheel = (WheelView) contentView.findViewById(R.id.wv_birth_year);
		monthWheel = (WheelView) contentView.findViewById(R.id.wv_birth_month);

		changeBirthLayout = contentView.findViewById(R.id.ly_myinfo_changebirth);
		changeBirthChildLayout = contentView
				.findViewById(R.id.ly_myinfo_changebirth_child);
		sureButton = (LinearLayout) contentView
				.findViewById(R.id.btn_myinfo_sure);
		cancelButton = (LinearLayout) contentView
				.findViewById(R.id.btn_myinfo_cancel);

		changeBirthLayout.setOnClickListener(this);
		changeBirthChildLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		populateYears();
		// The wheel starts on the year chosen by setDate, which may be "至今" in mode 1.
		displayYear = selectedYear;
		// yearIndex is needed here for its side effect as well: in mode 2, when the shown year
		// equals maxValue and is not the current year, it sets maxMonth to minValue, so
		// populateMonths builds a single-month list.
		yearAdapter = new BirthWheelAdapter(context, yearList,
				yearIndex(displayYear), selectedTextSize, normalTextSize);
		yearWheel.setVisibleItems(7);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex(displayYear));

		// monthIndex clamps monthValue to the list: with months 1 to 5, month 3 gives index 2,
		// while month 9 or 0 falls through its loop and gives index 4, the last item.
		populateMonths(maxMonth);
		monthAdapter = new BirthWheelAdapter(context, monthList,
				monthIndex(monthValue), selectedTextSize, normalTextSize);
		monthWheel.setVisibleItems(7);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthIndex(monthValue));

		// Order matters here: selectedYear is set before yearIndex, and yearIndex runs before
		// populateMonths, because both populateMonths and monthIndex read selectedYear and the
		// maxMonth that yearIndex writes.
		yearWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) yearAdapter.getItemText(wheel
						.getCurrentItem());
				selectedYear = currentText;
				highlightSelected(currentText, yearAdapter);
				displayYear = currentText;
				yearIndex(currentText);

				// "至今" gets a month list holding only an empty string, and the reported month
				// becomes empty.
				if (currentText.equals("至今")) {
					populateMonths(-1);
					monthAdapter = new BirthWheelAdapter(context, monthList, 0,
							selectedTextSize, normalTextSize);
					monthWheel.setVisibleItems(7);
					monthWheel.setViewAdapter(monthAdapter);
					monthWheel.setCurrentItem(0);
					selectedMonth = "";
				} else {
					// Other years reuse the last monthValue clamped to the new list, so month 11
					// becomes the current month after switching to the current year when that
					// month is earlier.
					populateMonths(maxMonth);
					monthAdapter = new BirthWheelAdapter(context, monthList,
							monthIndex(monthValue), selectedTextSize,
							normalTextSize);
					monthWheel.setVisibleItems(7);
					monthWheel.setViewAdapter(monthAdapter);
					monthWheel.setCurrentItem(monthIndex(monthValue));
					// selectedMonth is read from the list, so it matches the item the month wheel
					// was just set to.
					selectedMonth = monthList.get(monthIndex(monthValue));
				}

			}
		});
		yearWheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) yearAdapter.getItemText(wheel
						.getCurrentItem());
				// Reapplies the highlight once the wheel settles on an item.
				highlightSelected(currentText, yearAdapter);
			}
		});

		// The blank item of the "至今" list sets monthValue to 0, which monthIndex later maps to the
		// last month of a numeric list.
		monthWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) monthAdapter.getItemText(wheel
						.getCurrentItem());
				selectedMonth = currentText;
				highlightSelected(currentText, monthAdapter);
				if (StringUtils.isEmpty(selectedMonth)
						|| "".equals(selectedMonth)) {
					monthIndex(-1);
					monthValue = 0;
				} else {
					monthIndex(Integer.parseInt(currentText));
					// parseInt only sees numeric text here, because monthList holds either month
					// numbers or the single empty string handled above.
					monthValue = Integer.parseInt(currentText);
				}
			}
		});

		monthWheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) monthAdapter.getItemText(wheel
						.getCurrentItem());
				highlightSelected(currentText, monthAdapter);
			}
		});

		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.mystyle);
		// 实例化一个白色的ColorDrawable
		ColorDrawable dw = new ColorDrawable(context.getResources().getColor(
				R.color.white));
		this.setBackgroundDrawable(dw);
		// With a background set and focus on, an outside touch closes the popup through the
		// dismiss listener while confirmed is still false.
		this.setOutsideTouchable(true);

		// This view dismisses without setting confirmed, so it behaves like cancel.
		contentView.findViewById(R.id.top_llt).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						dismiss();
					}
				});

		// The result is reported only for the sure button; cancelling discards the selection.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// The flag is checked here rather than in onClick because this listener runs on
				// every close path.
				if (confirmed) {
					listener.onClick(selectedYear, selectedMonth);
				} else {
					// The callers undim their window only in the listener.
					UiUtils.brightenWindow(context);
				}
				// The reset lets the same popup be shown again in an unconfirmed state.
				confirmed = false;
				dismiss();
			}
		});

	}

	/**
	 * Leaves minValue and maxValue at 0, so mode 2 bounds come only from the longer constructor;
	 * unlike that constructor, it also adds wheel click listeners.
	 */
	public BirthPickerPopup(Context context, int year, int month, int mode,
			OnBirthSelectedListener listener) {
		super(context);
		this.context = context;
		this.mode = mode;
		this.setDate(year, month);
		this.setOnBirthSelectedListener(listener);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater
				.inflate(R.layout.dialog_myinfo_changeyear, null);

		yearWheel = (WheelView) contentView.findViewById(R.id.wv_birth_year);
		monthWheel = (WheelView) contentView.findViewById(R.id.wv_birth_month);

		changeBirthLayout = contentView.findViewById(R.id.ly_myinfo_changebirth);
		changeBirthChildLayout = contentView
				.findViewById(R.id.ly_myinfo_changebirth_child);
		sureButton = (LinearLayout) contentView
				.findViewById(R.id.btn_myinfo_sure);
		cancelButton = (LinearLayout) contentView
				.findViewById(R.id.btn_myinfo_cancel);

		changeBirthLayout.setOnClickListener(this);
		changeBirthChildLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Same setup order as the longer constructor: setDate, populateYears, yearIndex, then
		// populateMonths.
		populateYears();
		displayYear = selectedYear;
		yearAdapter = new BirthWheelAdapter(context, yearList,
				yearIndex(displayYear), selectedTextSize, normalTextSize);
		yearWheel.setVisibleItems(7);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex(displayYear));

		populateMonths(maxMonth);
		monthAdapter = new BirthWheelAdapter(context, monthList,
				monthIndex(monthValue), selectedTextSize, normalTextSize);
		monthWheel.setVisibleItems(7);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthIndex(monthValue));

		yearWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) yearAdapter.getItemText(wheel
						.getCurrentItem());
				selectedYear = currentText;
				highlightSelected(currentText, yearAdapter);
				displayYear = currentText;
				yearIndex(currentText);

				if (currentText.equals("至今")) {
					populateMonths(-1);
					monthAdapter = new BirthWheelAdapter(context, monthList, 0,
							selectedTextSize, normalTextSize);
					monthWheel.setVisibleItems(7);
					monthWheel.setViewAdapter(monthAdapter);
					monthWheel.setCurrentItem(0);
					selectedMonth = "";
				} else {
					populateMonths(maxMonth);
					monthAdapter = new BirthWheelAdapter(context, monthList,
							monthIndex(monthValue), selectedTextSize,
							normalTextSize);
					monthWheel.setVisibleItems(7);
					monthWheel.setViewAdapter(monthAdapter);
					monthWheel.setCurrentItem(monthIndex(monthValue));
					selectedMonth = monthList.get(monthIndex(monthValue));
				}

			}
		});
		yearWheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) yearAdapter.getItemText(wheel
						.getCurrentItem());
				highlightSelected(currentText, yearAdapter);
			}
		});

		// A tap makes the tapped item the current item of the wheel.
		yearWheel.addClickingListener(new OnWheelClickListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, false);
			}
		});

		monthWheel.addClickingListener(new OnWheelClickListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, false);
			}
		});

		monthWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) monthAdapter.getItemText(wheel
						.getCurrentItem());
				selectedMonth = currentText;
				highlightSelected(currentText, monthAdapter);
				if (StringUtils.isEmpty(selectedMonth)
						|| "".equals(selectedMonth)) {
					monthIndex(-1);
					monthValue = 0;
				} else {
					monthIndex(Integer.parseInt(currentText));
					monthValue = Integer.parseInt(currentText);
				}
			}
		});

		monthWheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) monthAdapter.getItemText(wheel
						.getCurrentItem());
				highlightSelected(currentText, monthAdapter);
			}
		});

		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.mystyle);
		// 实例化一个白色的ColorDrawable
		ColorDrawable dw = new ColorDrawable(context.getResources().getColor(
				R.color.white));
		this.setBackgroundDrawable(dw);
		this.setOutsideTouchable(true);

		contentView.findViewById(R.id.top_llt).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						dismiss();
					}
				});

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (confirmed) {
					listener.onClick(selectedYear, selectedMonth);
				} else {
					// The callers undim their window only in the listener.
					UiUtils.brightenWindow(context);
				}
				confirmed = false;
				dismiss();
			}
		});

	}

	/**
	 * Appends years counting down from the current one: mode 1 puts "至今" first and stops at 1961,
	 * mode 2 stops at maxValue inclusive, and other modes stop at 1961. With current year Y and
	 * maxValue Y-2, mode 2 gives Y, Y-1, Y-2, and the list is empty when maxValue is later than
	 * the current year.
	 */
	public void populateYears() {
		if (mode == 1) {// 可选需要添加至今
			yearList.add("至今");
			for (int year = currentYear(); year > 1960; year--) {
				yearList.add(year + "");
			}
		} else if (mode == 2) {
			for (int year = currentYear(); year > (maxValue - 1); year--) {
				yearList.add(year + "");
			}
		} else {
			for (int year = currentYear(); year > 1960; year--) {
				yearList.add(year + "");
			}
		}
	}

	/**
	 * The parameter shadows the field, and -1 yields the single blank item. In mode 2, the year
	 * equal to selectedYear's maxValue starts at minValue; if minValue exceeds maxMonth, that year
	 * lists only minValue, so minValue 8 with maxMonth 5 gives just "8".
	 */
	public void populateMonths(int maxMonth) {
		monthList.clear();
		if (maxMonth != -1) {
			if (2 == mode) {
				if (selectedYear.equals(String.valueOf(maxValue))) {
					// 最大年份个数候月份若大于最小值
					for (int i = minValue; i <= maxMonth; i++) {
						monthList.add(i + "");
					}
					if (monthList.size() == 0) {
						monthList.add(minValue + "");
					}
				} else {
					for (int i = 1; i <= maxMonth; i++) {
						monthList.add(i + "");
					}
				}
			} else {
				for (int i = 1; i <= maxMonth; i++) {
					monthList.add(i + "");
				}
			}

		} else {
			monthList.add("");
		}
	}

	/**
	 * @param listener
	 *            the onBirthListener to set
	 */
	public void setOnBirthSelectedListener(OnBirthSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * All four layout clicks only dismiss; the selection itself is delivered by the dismiss
	 * listener, for the sure button only.
	 */
	@Override
	public void onClick(View v) {
		if (v == sureButton) {
			confirmed = true;
		}
		dismiss();
	}

	/**
	 * Changes the text size and color of the highlighted item
	 * 
	 * @param currentText
	 *            the text of the selected item
	 * @param adapter
	 *            the adapter whose items are updated
	 */
	public void highlightSelected(String currentText,
			BirthWheelAdapter adapter) {
		// Compares the text of every view from getItemViews with currentText, so all items with
		// equal text get the highlight color and the rest get gray.
		ArrayList<View> itemsView = adapter.getItemViews();

		for (int i = 0, size = itemsView.size(); i < size; i++) {
			TextView item = (TextView) itemsView.get(i);
			String itemText = item.getText().toString();

			if (currentText.equals(itemText)) {
				item.setTextSize(selectedTextSize);
				item.setTextColor(context.getResources().getColor(
						R.color.base_title_bg));
			} else {
				item.setTextSize(normalTextSize);
				item.setTextColor(context.getResources().getColor(
						R.color.text_gray));
			}
		}
	}

	/**
	 * Keeps the caller's list itself, so refilling monthList changes what an existing month
	 * adapter reports; the year listener sets a new adapter after each refill.
	 */
	private class BirthWheelAdapter extends AbstractWheelAdapter {
		/**
		 * items list
		 */
		ArrayList<String> items;

		/**
		 * Constructor
		 */
		protected BirthWheelAdapter(Context context, ArrayList<String> items,
				int currentItem, int selectedTextSize, int normalTextSize) {
			super(context, R.layout.item_birth_year, 0, currentItem,
					selectedTextSize, normalTextSize);

			this.items = items;

			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItemView(int index, View convertView, ViewGroup parent) {
			View view = super.getItemView(index, convertView, parent);

			return view;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return items.get(index) + "";
		}
	}

	/**
	 * Reads the clock on every call, so year bounds and maxMonth follow the device date at the
	 * time of the call.
	 */
	public int currentYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}

	public int currentMonth() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
		return c.get(Calendar.MONTH) + 1;
	}

	/**
	 * Resets the date inside the birth selector to the current date
	 */
	public void resetToToday() {
		// Only fields change here, and the lists and wheels are not rebuilt; monthValue is then
		// forced to 1, replacing the current month that setDate stored.
		setDate(currentYear(), currentMonth());
		monthValue = 1;
	}

	/**
	 * Sets the initial date
	 * 
	 * @param year
	 * @param month
	 */
	public void setDate(int year, int month) {
		// Only mode 1, whose year list holds "至今", treats a year and month of 0 as "至今"; in the
		// other modes they are kept as the literal values "0".
		if (mode != 1) {
			selectedYear = year + "";
			selectedMonth = month + "";
			hasPreset = true;
			displayYear = year + "";
			monthValue = month;
		} else {
			if (year == 0 && month == 0) { // A zero year and month select
											// "至今"
				selectedYear = "至今";
				selectedMonth = "";
				displayYear = "至今";
				monthValue = -1;
			} else {
				selectedYear = year + "";
				selectedMonth = month + "";
				hasPreset = true;
				displayYear = year + "";
				monthValue = month;
			}
		}
		// The maxMonth set here is provisional: the constructor's yearIndex call overwrites it,
		// and only yearIndex applies minValue in mode 2.
		if (selectedYear.equals("至今")) {
			maxMonth = -1;
		} else {
			if (year == currentYear()) { // If the initial year is current year
											// just show the months up to now
				maxMonth = currentMonth();
			} else {
				maxMonth = 12; // In other else conditions shows the 12 months
			}
		}
	}

	/**
	 * @return Year index of the corresponding year value
	 */
	public int yearIndex(String currentText) {
		// Returns the position of currentText in the year list and, as a side effect, sets
		// maxMonth for that year. In mode 1 counting starts at 1 to step over "至今", so with
		// current year Y the text Y-1 gives index 2.
		int index = 0;
		if (mode == 1) {
			if (currentText.equals("至今")) {
				maxMonth = -1;
				return 0;
			}
			if (!currentText.equals(currentYear() + "")) {
				maxMonth = 12; // Other years show all 12 months
			} else {
				maxMonth = currentMonth(); // The current year only shows the
											// months up to now
			}
			index = 1;
			for (int year = currentYear(); year > 1960; year--) {
				if (year == Integer.parseInt(currentText)) {
					return index;
				}
				index++;
			}
		} else if (mode == 2) {
			if (currentText.equals(maxValue + "")) {
				if (currentText.equals(currentYear() + "")) {// 当前时间和最大为一
					// For the maxValue year that is also the current year, maxMonth becomes the
					// larger of minValue and the current month.
					if (minValue < currentMonth()) {
						maxMonth = currentMonth();
					} else {
						maxMonth = minValue;
					}
				} else {
					// A maxValue year that is not the current year offers months from minValue up
					// to minValue, which is one month.
					maxMonth = minValue;
				}
			} else {
				if (!currentText.equals(currentYear() + "")) {
					maxMonth = 12; // Other years show all 12 months
				} else {
					maxMonth = currentMonth(); // The current year only shows
												// the months up to now
				}
			}
			// parseInt needs numeric text here; the mode 2 list holds no "至今".
			for (int year = currentYear(); year > (maxValue - 1); year--) {
				if (year == Integer.parseInt(currentText)) {
					return index;
				}
				index++;
			}
		} else {
			if (!currentText.equals(currentYear() + "")) {
				maxMonth = 12; // Other years show all 12 months
			} else {
				maxMonth = currentMonth(); // The current year only shows the
											// months up to now
			}
			// This loop runs down to 1951 while populateYears stops at 1961; for years that are in
			// the list, both give the same position.
			for (int year = currentYear(); year > (1960 - 10); year--) {
				if (year == Integer.parseInt(currentText)) {
					return index;
				}
				index++;
			}
		}
		// Text that is not matched returns the count of years walked.
		return index;
	}

	/**
	 * Specify the month index corresponding to the month value
	 */
	public int monthIndex(int month) {
		// Reads selectedYear and maxMonth, so it must run after yearIndex and populateMonths for
		// the same year; -1 maps to index 0.
		int index = 0;
		if (month == -1) {
			return index;
		}
		if (mode == 2) {
			if (selectedYear.equals(String.valueOf(maxValue))) {
				// The loop stops below maxMonth, so a month equal to maxMonth, or any month not
				// matched, returns the index after the last step, which is the last item. With
				// minValue 3 and maxMonth 6, month 6 or 10 gives 3.
				for (int startMonth = minValue; startMonth < maxMonth; startMonth++) {
					if (month == startMonth) {
						return index;
					}
					index++;
				}
			} else {
				for (int startMonth = 1; startMonth < maxMonth; startMonth++) {
					if (month == startMonth) {
						return index;
					}
					index++;
				}
			}
		} else {
			for (int startMonth = 1; startMonth < maxMonth; startMonth++) {
				if (month == startMonth) {
					return index;
				}
				index++;
			}
		}
		return index;
	}

	/**
	 * Birth Selected Listener
	 */
	public interface OnBirthSelectedListener {
		/**
		 * Called from the dismiss listener only after the sure button; the year is "至今" in mode 1,
		 * and the month is then empty.
		 */
		void onClick(String year, String month);
	}

}
