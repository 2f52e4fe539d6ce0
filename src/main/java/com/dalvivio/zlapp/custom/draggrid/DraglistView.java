package com.dalvivio.zlapp.custom.draggrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * List whose rows can be moved by long-pressing one and dragging it over another; each step is
 * reported as a move (the owner reorders its list). setIscanMove(false) turns moving off.
 */
public class DraglistView extends ListView {

    public interface OnChangeListener {
        void onItemMoved(int from, int to);

        void onDragFinished();
    }

    private OnChangeListener listener;
    private boolean canMove = true;
    private int dragPosition = INVALID_POSITION;
    private float downX;
    private float downY;

    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            int position = pointToPosition((int) downX, (int) downY);
            if (canMove && position != INVALID_POSITION) {
                dragPosition = position;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    };

    public DraglistView(Context context) {
        super(context);
    }

    public DraglistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public void setIscanMove(boolean canMove) {
        this.canMove = canMove;
    }

    /** Starts moving the row last pressed at once, as a long press on a row's handle asks. */
    public void startDrag() {
        removeCallbacks(startDrag);
        startDrag.run();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                postDelayed(startDrag, 500);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition == INVALID_POSITION) {
                    if (Math.abs(ev.getY() - downY) > 20) {
                        removeCallbacks(startDrag);
                    }
                    break;
                }
                int over = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (over != INVALID_POSITION && over != dragPosition) {
                    int from = dragPosition;
                    dragPosition = over;
                    if (listener != null) {
                        listener.onItemMoved(from, over);
                    }
                }
                return true;
            default:
                removeCallbacks(startDrag);
                if (dragPosition != INVALID_POSITION) {
                    dragPosition = INVALID_POSITION;
                    if (listener != null) {
                        listener.onDragFinished();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
