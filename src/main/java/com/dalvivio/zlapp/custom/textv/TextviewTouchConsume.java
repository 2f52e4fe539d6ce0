package com.dalvivio.zlapp.custom.textv;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView whose links are clickable but which lets every other touch through to its parent (a
 * plain LinkMovementMethod would take all touches, so a row's own click would stop working).
 */
public class TextviewTouchConsume extends TextView {

    private boolean linkHit;

    public TextviewTouchConsume(Context context) {
        super(context);
    }

    public TextviewTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        boolean handled = super.onTouchEvent(event);
        return getMovementMethod() instanceof LinkTouchMovement ? linkHit : handled;
    }

    /**
     * Movement method that runs a link's click when the touch lands on a link and otherwise leaves
     * the touch unhandled.
     */
    public static class LinkTouchMovement extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            if (widget instanceof TextviewTouchConsume) {
                ((TextviewTouchConsume) widget).linkHit = true;
            }
            return true;
        }
    }
}
