/*
 * Shows a dialog with three linked wheels for year, month and day. In the current year, months
 * stop at the current month, and days stop at today's date. setDate, or resetToToday when setDate
 * was not called first, stores the start date and the month and day counts. onCreate then fills
 * the lists and gives each wheel an adapter. Changing the year rebuilds the month wheel, and
 * changing the month rebuilds the day wheel. Each rebuild relies on indexOfYear or indexOfMonth
 * having set monthCount or dayCount before the list is refilled. Confirm hands the three selected
 * strings to the DateSelectListener and closes the dialog.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelChangedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelScrollListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class BirthDialog extends Dialog implements View.OnClickListener {

	private WheelView wheelYear, wheelMonth, wheelDay;
	private LinearLayout confirmButton, cancelButton;
	private View containerView, innerContainerView;

	private DateWheelAdapter dayAdapter, yearAdapter, monthAdapter;

	private ArrayList<String> yearItems = new ArrayList<>();
	private ArrayList<String> monthItems = new ArrayList<>();
	private ArrayList<String> dayItems = new ArrayList<>();

	/**
	 * Starts at the current year. setDate overwrites it, and the year wheel's change listener
	 * keeps it in step with the chosen year.
	 */
	private int yearValue = currentYear();
	private int monthValue = 1;
	private int dayValue = 1;

	/**
	 * Number of entries on the month and day wheels. monthCount is 12, or the current month when
	 * the year is the current year. dayCount is the month length, or today's day in the current
	 * month. setDate, indexOfYear, indexOfMonth and updateDayCount all recompute them as side
	 * effects.
	 */
	private int monthCount;
	private int dayCount;

	/**
	 * Both sizes are 16, so highlightItems gives the chosen item and the others the same text
	 * size.
	 */
	private int selectedTextSize = 16;
	private int normalTextSize = 16;

	/**
	 * The wheel texts last chosen, passed unchanged to the DateSelectListener on confirm.
	 */
	private String selectedYear;
	private String selectedMonth;
	private String selectedDay;

	/**
	 * Set by setDate. If setDate has not run before the dialog is created, onCreate falls back to
	 * resetToToday.
	 */
	private boolean dateInitialized = false;

	private Context context;

	private DateSelectListener dateSelectListener; 

	public BirthDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_myinfo_changebirth);

		wheelYear = (WheelView) findViewById(R.id.wv_birth_year);
		wheelMonth = (WheelView) findViewById(R.id.wv_birth_month);
		wheelDay = (WheelView) findViewById(R.id.wv_birth_day);

		containerView = findViewById(R.id.ly_myinfo_changebirth);
		innerContainerView = findViewById(R.id.ly_myinfo_changebirth_child);

		confirmButton = (LinearLayout) findViewById(R.id.btn_myinfo_sure);
		cancelButton = (LinearLayout) findViewById(R.id.btn_myinfo_cancel);

		containerView.setOnClickListener(this);
		innerContainerView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		if (!dateInitialized) {
			resetToToday();
		}

		// Appends to yearItems without clearing it, filling the list from selectedYear downward.
		populateYears();

		// The year list begins at selectedYear, so indexOfYear returns 0 for it. The call also
		// sets monthCount for that year, which populateMonths uses just below.
		yearValue = Integer.parseInt(selectedYear);
		yearAdapter = new DateWheelAdapter(context, yearItems, indexOfYear(yearValue), selectedTextSize,
				normalTextSize);
		wheelYear.setVisibleItems(5);
		wheelYear.setViewAdapter(yearAdapter);
		wheelYear.setCurrentItem(0);

		populateMonths(monthCount);
		// indexOfMonth also runs updateDayCount for this year and month, which sets the dayCount
		// that populateDays uses below.
		monthAdapter = new DateWheelAdapter(context, monthItems, indexOfMonth(monthValue), selectedTextSize,
				normalTextSize);
		wheelMonth.setVisibleItems(5);
		wheelMonth.setViewAdapter(monthAdapter);
		wheelMonth.setCurrentItem(indexOfMonth(monthValue));

		populateDays(dayCount);
		// Days run from 1, so day d sits at index d - 1; day 15 is index 14.
		dayAdapter = new DateWheelAdapter(context, dayItems, dayValue - 1, selectedTextSize, normalTextSize);
		wheelDay.setVisibleItems(5);
		wheelDay.setViewAdapter(dayAdapter);
		wheelDay.setCurrentItem(dayValue - 1);

		wheelYear.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

				// Re-derives the month range from the new year. indexOfYear is called only for its
				// effect on monthCount, and its returned index is ignored. The month wheel is then
				// rebuilt and reset to its first entry.
				String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
				selectedYear = currentText;
				highlightItems(currentText, yearAdapter);
				yearValue = Integer.parseInt(currentText);
				indexOfYear(yearValue);
				populateMonths(monthCount);
				monthAdapter = new DateWheelAdapter(context, monthItems, 0, selectedTextSize,
						normalTextSize);
				wheelMonth.setVisibleItems(5);
				wheelMonth.setViewAdapter(monthAdapter);
				wheelMonth.setCurrentItem(0);

			}
		});

		wheelYear.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
				highlightItems(currentText, yearAdapter);
			}

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}
		});

		// Tapping an item makes it the wheel's current item.
		wheelMonth.addClickingListener(new OnWheelClickListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, false);
			}
		});

		wheelYear.addClickingListener(new OnWheelClickListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, false);
			}
		});

		wheelMonth.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Parses the month and lets indexOfMonth recompute dayCount for yearValue and that
				// month. It then rebuilds the day wheel starting from day 1.
				String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
				selectedMonth = currentText;
				highlightItems(currentText, monthAdapter);
				indexOfMonth(Integer.parseInt(currentText));
				populateDays(dayCount);
				dayAdapter = new DateWheelAdapter(context, dayItems, 0, selectedTextSize,
						normalTextSize);
				wheelDay.setVisibleItems(5);
				wheelDay.setViewAdapter(dayAdapter);
				wheelDay.setCurrentItem(0);
			}
		});

		wheelMonth.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
				highlightItems(currentText, monthAdapter);
			}

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}
		});

		wheelDay.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Day changes affect no other wheel; only the selected day string is recorded.
				String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
				highlightItems(currentText, dayAdapter);
				selectedDay = currentText;
			}
		});

		wheelDay.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
				highlightItems(currentText, dayAdapter);
			}

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}
		});

	}

	/**
	 * When selectedYear is after the current year, the list runs down to the current year;
	 * otherwise it runs down to 1951. For example, a selected year of 2000 gives 50 entries, 2000
	 * to 1951, newest first.
	 */
	public void populateYears() {
		if (Integer.parseInt(selectedYear) > currentYear()) {
			for (int year = Integer.parseInt(selectedYear); year > currentYear() - 1; year--) {
				String value = "" + year;
				yearItems.add(value);
			}
		} else {
			for (int year = Integer.parseInt(selectedYear); year > 1950; year--) {
				String value = "" + year;
				yearItems.add(value);
			} 
		}
	}

	/**
	 * Clears the list and refills it with 1 to maxMonth as plain strings; a count of 0 leaves it
	 * empty. The month adapter holds this same list object.
	 */
	public void populateMonths(int maxMonth) {
		monthItems.clear();
		for (int month = 1; month <= maxMonth; month++) {
			String value = "" + month;
			monthItems.add(value);
		}
	}

	/**
	 * Same clear-and-refill for days, 1 to maxDay.
	 */
	public void populateDays(int maxDay) {
		dayItems.clear();
		for (int day = 1; day <= maxDay; day++) {
			String value = "" + day;
			dayItems.add(value);
		}
	}

	public interface DateSelectListener {
		void onDateSelected(String year, String month, String day);
	}

	public void setDateSelectListener(DateSelectListener listener) {
		this.dateSelectListener = listener;
	}

	/**
	 * Confirm reports the selection and closes the dialog. Cancel and the outer container close it
	 * without reporting. Taps on the inner panel return early and keep the dialog open.
	 */
	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			if (dateSelectListener != null) {
				dateSelectListener.onDateSelected(selectedYear, selectedMonth, selectedDay);
			}
		} else if (v == cancelButton) {

		} else if (v == innerContainerView) {
			return;
		} else {
			dismiss();
		}
		dismiss();

	}

	/**
	 * Adapter over a list of strings, drawn with item_birth_year and its tempValue text view. It
	 * keeps the list object it is given, so later clear-and-refill calls on that list change what
	 * it reports.
	 */
	private class DateWheelAdapter extends AbstractWheelAdapter {

		ArrayList<String> items;

		protected DateWheelAdapter(Context context, ArrayList<String> items, int currentItem, int selectedTextSize,
				int normalTextSize) {
			super(context, R.layout.item_birth_year, 0, currentItem, selectedTextSize, normalTextSize);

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
			return (items.get(index)) + "";
		}

	}

	/**
	 * Walks the item views the adapter has built, each cast to TextView. The view whose text
	 * equals selectItem gets the selected size and the rest get the normal size. The match is by
	 * text, not by index.
	 */
	public void highlightItems(String selectItem, DateWheelAdapter adapter) {

		ArrayList<View> itemsList = adapter.getItemViews();
		int count = itemsList.size();
		for (int i = 0; i < count; i++) {
			TextView item = (TextView) itemsList.get(i);
			if (selectItem.equals(item.getText().toString())) {
				item.setTextSize(selectedTextSize);
			} else {
				item.setTextSize(normalTextSize);
			}

		}

	}

	public int currentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * Calendar months are zero-based, so 1 is added to get 1 to 12.
	 */
	public int currentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public int currentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Runs setDate with today to set the year and monthCount, then moves the selection to January
	 * 1 of the current year. dayCount still holds today's-month count at this point; onCreate
	 * recomputes it through indexOfMonth(1).
	 */
	public void resetToToday() {
		setDate(currentYear(), currentMonth(), currentDay());
		dayValue = 1;
		monthValue = 1;
		selectedMonth = monthValue + "";
		selectedDay = dayValue + "";
	}

	/**
	 * Stores the date as both strings and ints and derives monthCount and dayCount. Calling it
	 * before the dialog is shown makes onCreate skip resetToToday, and the year list then starts
	 * at this year.
	 */
	public void setDate(int year, int month, int day) {
		selectedYear = year + "";
		selectedMonth = month + "";
		selectedDay = day + "";
		dateInitialized = true;

		this.yearValue = year;
		this.monthValue = month;
		this.dayValue = day;

		// The current year only offers months up to today
		if (year == currentYear()) {
			monthCount = currentMonth();
		} else {
			monthCount = 12;
		}

		updateDayCount(year, month);
	}

	/**
	 * Sets monthCount for the given year, then counts down from selectedYear until it meets that
	 * year, giving its position in the list. Example: selectedYear 2000 and year 1995 give 5. A
	 * year outside the range returns the number of steps taken before reaching 1950, here 50.
	 */
	public int indexOfYear(int year) {

		if (year != currentYear()) {
			monthCount = 12;
		} else {
			monthCount = currentMonth();
		}

		int count = Integer.parseInt(selectedYear);
		int returnVal = 0;

		while (count > 1950) {
			if (count == year) {
				break;
			}
			returnVal++;
			count--;
		}
		return returnVal;
	}

	/**
	 * Updates dayCount for yearValue and month. It returns month - 1 when month is below
	 * monthCount, and monthCount - 1 otherwise. Example: with monthCount 12, month 5 gives 4 and
	 * month 12 gives 11; with monthCount 3, month 7 gives 2.
	 */
	public int indexOfMonth(int month) {

		updateDayCount(yearValue, month);
		int returnVal = 0;
		int temp = 1;
		while (temp < monthCount) {
			if (month == temp) {
				break;
			}
			returnVal++;
			temp++;
		}
		return returnVal;
	}

	public void updateDayCount(int year, int month) {

		// Leap years are divisible by 4 but not by 100, or divisible by 400. So 2024 and 2000 are
		// leap years and 1900 is not, giving February 29 or 28 days.
		boolean leapYear = ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? true : false;

		for (int temp = 1; temp <= 12; temp++) {
			// A month outside 1 to 12 matches no case and leaves dayCount unchanged.
			switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				dayCount = 31;
				break;

			case 2:
				if (leapYear) {
					dayCount = 29;
				} else {
					dayCount = 28;
				}
				break;

			case 4:
			case 6:
			case 9:
			case 11:
				dayCount = 30;
				break;
			}
		}

		// The current month only offers days up to today
		if (year == currentYear() && month == currentMonth()) {
			dayCount = currentDay();
		}

	}

}
