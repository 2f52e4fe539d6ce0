/*
 * LinearLayout whose background is a BubbleDrawable built from the BubbleView styled attributes.
 * readAttributes reads corner radius, arrow size, border width, colour and arrow position once, at
 * construction. Each non-zero size change rebuilds the drawable to fit inside the padding and sets
 * it as the background. The one-argument constructor passes no attributes, so those fields keep
 * their Java defaults of 0 and null.
 */
package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.BubbleDrawable.ArrowPosition;
import com.dalvivio.zlapp.custom.BubbleDrawable.Builder;
import com.dalvivio.zlapp.custom.BubbleDrawable.FillType;

public class BubbleLinearLayout extends LinearLayout {

	private float cornerRadius;
	private float arrowHeight;
	private float arrowWidth;

	private float borderWidth;

	private ArrowPosition arrowPosition;

	private int color;
	private BubbleDrawable bubble;

	public BubbleLinearLayout(Context context) {
		super(context);
		readAttributes(null);
	}

	public BubbleLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {

		if(attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleView);
			// Values are read by fixed index into R.styleable.BubbleView, so each index has to
			// match the position of that attribute in the styleable. Builder defaults apply when
			// an attribute is absent.
			cornerRadius = a.getDimension(5, Builder.DEFAULT_CORNER_RADIUS);
			arrowHeight = a.getDimension(2, Builder.DEFAULT_ARROW_HEIGHT);
			arrowWidth = a.getDimension(0, Builder.DEFAULT_ARROW_WIDTH);
			borderWidth = a.getDimension(4, Builder.DEFAULT_BORDER_WIDTH);
			color = a.getColor(6, Builder.DEFAULT_COLOR);
			// The arrow position is stored as an int, default 0, and converted with
			// ArrowPosition.fromValue.
			int pos = a.getInt(3, 0);
			arrowPosition = ArrowPosition.fromValue(pos);
			a.recycle();
		}
	}

	@Override
	protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
		super.onSizeChanged(xNew, yNew, xOld, yOld);
		// A zero width or height skips the rebuild and leaves the current background.
		if(xNew > 0 && yNew > 0)
			updateBounds(xNew, yNew);
	}

	private void updateBubble(int xLeft, int xRight, int yTop, int yBottom) {
		// Padding larger than the view would invert the rect. In that case no new drawable is
		// built, and updateBounds sets the previous one, or null, as background.
		if(xRight < xLeft || yBottom < yTop) return;
		RectF rect = new RectF(xLeft, yTop, xRight, yBottom);

		bubble = new Builder()
				.setBounds(rect)
				.setArrowPosition(arrowPosition)
				.setFillType(FillType.COLOR)
				.setArrowWidth(arrowWidth)
				.setArrowHeight(arrowHeight)
				.setCornerRadius(cornerRadius)
				.setBorderWidth(borderWidth)
				.setColor(color)
				.build();
	}

	private void updateBounds(int xNew, int yNew) {

		int xLeft = getPaddingLeft();
		// A width of 300 with padding 10 on each side gives a horizontal span of 10 to 290.
		int xRight = xNew - getPaddingRight();
		int yTop = getPaddingTop();
		int yBottom = yNew - getPaddingBottom();
		updateBubble(xLeft, xRight, yTop, yBottom);
		setBackgroundDrawable(bubble);
	}

}
