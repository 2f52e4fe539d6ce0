package com.dalvivio.zlapp.custom.draggrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.dalvivio.zlapp.custom.OnTouchScrollView;

/**
 * Image grid whose items can be dragged after a long press: a copy of the item follows the
 * finger, passing over another item reports a move (the owner reorders its list), and letting go
 * in the delete zone at the bottom of the screen (setDP high, in dp) reports the item for removal.
 * setDraglast(false) keeps the last item (the "add" tile) in place. Listeners name their hooks in
 * several ways; each name is a hook of the interface here.
 */
public class DragGridView extends GridView {

    public interface DragGridListener {
        default void onItemMoved(int from, int to) {
            onExchange(from, to);
        }

        default void onExchange(int from, int to) {
            onDrag(from, to);
        }

        default void onDrag(int from, int to) {
            onChange(from, to);
        }

        default void onChange(int from, int to) {
        }

        /** The drag ended: the item's position when dropped in the delete zone, else -1. */
        default void onItemRemoved(int position) {
            onDelete(position);
        }

        default void onDelete(int position) {
            onDrop(position);
        }

        default void onDrop(int position) {
        }

        /** The drag of the item at this position began. */
        default void onDragHover(int position) {
            onDragStart(position);
        }

        default void onDragStart(int position) {
            onDragOver(position);
        }

        default void onDragOver(int position) {
            onEnterDeleteZone(position);
        }

        default void onEnterDeleteZone(int position) {
        }

        /** A long press is starting a drag. */
        default void onDragStart() {
            onGridTouch();
        }

        default void onGridTouch() {
        }

        default void onDeleteHover(boolean inDeleteZone) {
            onDeleteAreaChanged(inDeleteZone);
        }

        default void onDeleteAreaChanged(boolean inDeleteZone) {
            onDeleteZone(inDeleteZone);
        }

        default void onDeleteZone(boolean inDeleteZone) {
            onDeleteZoneChange(inDeleteZone);
        }

        default void onDeleteZoneChange(boolean inDeleteZone) {
        }
    }

    private DragGridListener listener;
    private OnTouchScrollView scrollView;
    private float deleteZoneDp = 60;
    private long dragResponseMs = 500;
    private boolean dragLast = true;
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragImage;
    private float touchX;
    private float touchY;
    private float grabX;
    private float grabY;
    private boolean inDeleteZone;
    private final Paint dragPaint = new Paint();

    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            int position = pointToPosition((int) touchX, (int) touchY);
            if (position == INVALID_POSITION || (!dragLast && position == getCount() - 1)) {
                return;
            }
            View item = getChildAt(position - getFirstVisiblePosition());
            if (item == null || item.getWidth() == 0) {
                return;
            }
            dragImage = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
            item.draw(new Canvas(dragImage));
            grabX = touchX - item.getLeft();
            grabY = touchY - item.getTop();
            dragPosition = position;
            inDeleteZone = false;
            if (scrollView != null) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) {
                listener.onDragStart();
                listener.onDragHover(position);
            }
            invalidate();
        }
    };

    public DragGridView(Context context) {
        super(context);
        dragPaint.setAlpha(180);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragPaint.setAlpha(180);
    }

    public void setOnChangeListener(DragGridListener listener) {
        this.listener = listener;
    }

    public void setScoll(OnTouchScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setDP(float deleteZoneDp) {
        this.deleteZoneDp = deleteZoneDp;
    }

    public void setDragResponseMS(int ms) {
        this.dragResponseMs = ms;
    }

    public void setDraglast(boolean dragLast) {
        this.dragLast = dragLast;
    }

    private boolean dragging() {
        return dragPosition != INVALID_POSITION;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = ev.getX();
                touchY = ev.getY();
                postDelayed(startDrag, dragResponseMs);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging() && (Math.abs(ev.getX() - touchX) > 20 || Math.abs(ev.getY() - touchY) > 20)) {
                    removeCallbacks(startDrag);
                }
                break;
            default:
                removeCallbacks(startDrag);
                break;
        }
        if (dragging()) {
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging()) {
            return super.onTouchEvent(ev);
        }
        touchX = ev.getX();
        touchY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int over = pointToPosition((int) touchX, (int) touchY);
                if (over != INVALID_POSITION && over != dragPosition && (dragLast || over != getCount() - 1)) {
                    int from = dragPosition;
                    dragPosition = over;
                    if (listener != null) {
                        listener.onItemMoved(from, over);
                    }
                }
                float zoneTop = getResources().getDisplayMetrics().heightPixels
                        - deleteZoneDp * getResources().getDisplayMetrics().density;
                boolean inZone = ev.getRawY() >= zoneTop;
                if (inZone != inDeleteZone) {
                    inDeleteZone = inZone;
                    if (listener != null) {
                        listener.onDeleteHover(inZone);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dropped = inDeleteZone && ev.getAction() == MotionEvent.ACTION_UP ? dragPosition : INVALID_POSITION;
                dragPosition = INVALID_POSITION;
                dragImage = null;
                inDeleteZone = false;
                if (listener != null) {
                    listener.onItemRemoved(dropped);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragImage != null) {
            canvas.drawBitmap(dragImage, touchX - grabX, touchY - grabY, dragPaint);
        }
    }
}
