/*
 * ListView that measures its height against a very large AT_MOST limit, so it sizes itself to the
 * combined height of its rows instead of the height offered by its parent. The measuring flag is
 * true from the start of onMeasure until the next onLayout and can be read through isMeasuring.
 */
package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListview extends ListView {

	boolean measuring;

	public CustomListview(Context context) {
		super(context);
	}

	public CustomListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isMeasuring() {
		return measuring;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measuring = true;
		try {
			// Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, whose top two bits hold
			// the mode. Any exception thrown while measuring is swallowed.
			super.onMeasure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		} catch (Exception e) {

		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		measuring = false;
		super.onLayout(changed, l, t, r, b);
	}

}
