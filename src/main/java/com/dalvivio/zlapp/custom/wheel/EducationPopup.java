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

/**
 * Single-wheel popup for a list of options; the wheel shows each option's value text, and the
 * dismiss listener reports the chosen name and value when the sure button closed the popup.
 */
public class EducationPopup extends PopupWindow implements OnClickListener {
	private Context context;

	private View contentView;

	private View changeBirthLayout;

	private View changeBirthChildLayout;

	private LinearLayout sureButton;

	private LinearLayout cancelButton;

	private WheelView wheel;

	private EducationWheelAdapter adapter;

	private ArrayList<EducationOption> options = new ArrayList<EducationOption>();

	private String initialName;

	private OnEducationSelectedListener listener;

	private int selectedTextSize = 18;

	private int normalTextSize = 18;

	private boolean hasSelection = false;

	private boolean confirmed = false;

	private String selectedName;

	private String selectedValue;

	String title = "";

	public EducationPopup(Context context, String title, String name,
			String educationName, OnEducationSelectedListener listener) {
		super(context);
		this.context = context;
		this.title = title;

		// An empty preset falls back to a default entry for these two titles; for any other title
		// an empty preset leaves the first option selected.
		if ("请选择学历".equals(title) && StringUtils.isEmpty(name)) {
			name = "本科";
		}
		if ("请选择年限".equals(title) && StringUtils.isEmpty(name)) {
			name = "一年";
		}
		this.parseOptions(educationName);
		this.initSelection(name); // Select the option matching the given value
		this.setOnEducationSelectedListener(listener);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_myinfo_education, null);

		wheel = (WheelView) contentView.findViewById(R.id.wheel_education);

		((TextView) contentView.findViewById(R.id.tv_share_title))
				.setText(title);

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

		adapter = new EducationWheelAdapter(context, options,
				selectIndex(name), selectedTextSize, normalTextSize);
		wheel.setVisibleItems(7);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(selectIndex(name));

		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) adapter.getItemText(wheel
						.getCurrentItem());
				selectedName = currentText;
				highlightSelected(currentText, adapter);
				initialName = currentText;
				selectedValue = valueByName(currentText);
			}
		});

		wheel.addClickingListener(new OnWheelClickListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, false);
			}
		});

		wheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) adapter.getItemText(wheel
						.getCurrentItem());
				highlightSelected(currentText, adapter);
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
		// The selection is reported only when the sure button closed the popup and a listener has
		// been set; cancel and outside touches discard it.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (confirmed && listener != null) {
					listener.onSelected(selectedName, selectedValue);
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
	 * Parses the labeled string into name/value options
	 * 
	 * @param input
	 *            input string with “:” and “,” separator
	 */
	public void parseOptions(String input) {
		options = new ArrayList<EducationOption>();
		String[] array = input.split(",");
		for (int i = 0; i < array.length; i++) {
			String name = array[i].split(":")[0];
			String value = array[i].split(":")[1];
			options.add(new EducationOption(name, value));
		}

	}
	/**
	 * Returns the index of the option with the given value and stores its name
	 * 
	 * @param name
	 */
	public int selectIndex(String name) {
		int index = 0;
		for (int i = 0; i < options.size(); i++) {
			if (options.get(i).getValue().equals(name)) {
				selectedValue = options.get(i).getName();
				return index;
			}
			index++;
		}
		return 0;
	}

	/**
	 * Gets the name of the option by value
	 * 
	 * @param value
	 * @return the name
	 */
	public String valueByName(String value) {
		for (EducationOption option : options) {
			if (option.getValue().equals(value)) {
				return option.getName();
			}
		}
		return "";
	}

	/**
	 * @param listener
	 *            the onEducationListener to set
	 */
	public void setOnEducationSelectedListener(OnEducationSelectedListener listener) {
		this.listener = listener;
	}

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
			EducationWheelAdapter adapter) {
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
	 * Selects the option with the given value as the initial selection
	 * 
	 * @param name
	 */
	public void initSelection(String name) {
		selectedName = options.get(selectIndex(name)).getValue();
		selectedValue = valueByName(selectedName);
		hasSelection = true;
		initialName = options.get(selectIndex(name)).getValue();
	}

	class EducationOption {
		/**
		 * Option name
		 */
		private String name;
		/**
		 * Option value
		 */
		private String value;

		/**
		 * Constructor
		 */
		public EducationOption(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	private class EducationWheelAdapter extends AbstractWheelAdapter {
		/**
		 * items list
		 */
		ArrayList<EducationOption> items;

		/**
		 * Constructor
		 */
		protected EducationWheelAdapter(Context context,
				ArrayList<EducationOption> items, int currentItem,
				int selectedTextSize, int normalTextSize) {
			super(context, R.layout.item_popuwindow_left, 0,
					currentItem, selectedTextSize, normalTextSize);

			this.items = items;

			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItemView(int index, View cachedView, ViewGroup parent) {
			View view = super.getItemView(index, cachedView, parent);

			return view;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// The wheel displays each option's value text, which is what the change listener
			// passes to valueByName.
			return items.get(index).getValue() + "";
		}
	}

	public interface OnEducationSelectedListener {
		// Some screens name this hook onEducationSelected.
		default void onSelected(String name, String value) {
			onEducationSelected(name, value);
		}

		default void onEducationSelected(String name, String value) {
		}
	}
}
