/*
 * Scroll view that lets its first child be dragged past the top or bottom edge by half the finger
 * distance and moves it back when the finger lifts. On each ACTION_MOVE at an edge, onPullTouch
 * shifts the child with layout() and records its first position in originalRect. On ACTION_UP,
 * resetPosition animates and lays the child back out at that position, then empties the rect.
 * ScrollView's own touch handling still runs after every event.
 */
package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
	private View content;
	private Rect originalRect = new Rect();// 用于在手指移开后恢复原位置
	private float lastY;
	private boolean pulling = false;

	public BounceScrollView(Context c, AttributeSet a) {
		super(c, a);
	}

	@Override
	protected void onFinishInflate() { // 绑定XML文件后获取子View
		if (getChildCount() > 0)
			content = getChildAt(0);
		super.onFinishInflate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) { // 根据TouchEvent进行处理
		if (content != null) {
			onPullTouch(e);
		}
		return super.onTouchEvent(e);
	}

	/**
	 * 作用： 根据当前的事件，移动content
	 */
	public void onPullTouch(MotionEvent e) {
		switch (e.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float nowY = e.getY();
				// Positive when the finger moves up. Half is applied below, so a 40 px upward move
				// shifts the child up 20 px.
				int deltaY = (int) (lastY - nowY);// 滑动距离
				if (!pulling)
					deltaY = 0; // 首次移动不产生位移
				lastY = nowY;
				if (isAtEdge()) {
					if (originalRect.isEmpty()) // 在边界且初次移动才记录原始位置
						originalRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
					content.layout(content.getLeft(), content.getTop() - deltaY / 2, content.getRight(), content.getBottom() - deltaY / 2);// 移动
				}
				// From here on, later moves in the same gesture produce real deltas; ACTION_UP
				// clears the flag again.
				pulling = true;
				break;
			case MotionEvent.ACTION_UP:
				if (isPulled()) {
					resetPosition();
				}
				pulling = false;
				break;
		}
	}

	public void resetPosition() {
		// The layout is restored at once and originalRect is emptied, so isPulled reads false
		// until the next edge drag records a new position.
		TranslateAnimation anim = new TranslateAnimation(0, 0, content.getTop(), originalRect.top);
		anim.setDuration(200);
		content.startAnimation(anim);
		content.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
		originalRect.setEmpty();
	}

	public boolean isPulled() {// 判断是否有移动
		return !originalRect.isEmpty();
	}

	public boolean isAtEdge() {// 判断当前的位置是否处于边界
		// offset is the largest scroll value. A 1500 px child in a 1000 px view gives 500, so a
		// scroll of 0 or 500 counts as an edge.
		int offset = content.getMeasuredHeight() - getHeight();// 垂直滚动，offset:偏移量
		int scroll = getScrollY();
		return (scroll == 0 || scroll == offset); // 处于边界时返回true
	}
}
