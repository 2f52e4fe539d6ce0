/*
 * Shows a small bubble popup from popu_chatpopu next to an anchor view, with one or two tappable
 * labels whose taps dismiss it and fire ChatPopupCallback instances. Each of the three entry
 * points inflates and measures the content, stores the new popup in the shared static popupWindow,
 * and wires the labels. It then reads the anchor's screen position to choose where to show the
 * bubble. Every handler reads that static field rather than a local, so it acts on whichever popup
 * was shown last, and each tap handler sets the field to null after dismissing.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.untils.StringUtils;

public class ChatPopupHelper2 {
    /**
     * Most recent popup created here; the tap handlers set it to null after dismissing it, while a
     * dismissal from elsewhere leaves it set.
     */
    static DropDownPopupWindow popupWindow;

    /**
     * Highlights the anchor with border_black1 and shows a single-label bubble; a tap on the label
     * runs callback, then dismisses. The second label is always hidden here. The highlight is
     * removed 300 ms after the popup is dismissed by any means.
     */
    public static void showChatPopup(final View anchor, Context context, String text, final ChatPopupCallback callback) {
        anchor.setBackground(context.getResources().getDrawable(R.drawable.border_black1));

        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_chatpopu, null, false);

        popupWindow = new DropDownPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measures with unspecified constraints, so getMeasuredWidth and getMeasuredHeight give
        // the content's natural size, which the position math below needs before the window is
        // shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Runs for touches on the content that no clickable child consumes: it calls callback if
        // present, then dismisses. Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (callback != null) {
                    callback.onConfirm();
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the highlight waits 300 ms, so it stays visible briefly after the popup
                // closes.
                anchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        anchor.setBackground(null);
                    }
                }, 300);
            }
        });
        TextView textView = (TextView) contentView.findViewById(R.id.str_text);
        TextView textView1 = (TextView) contentView.findViewById(R.id.str_text1);
        LinearLayout llt = (LinearLayout) contentView.findViewById(R.id.llt);
        // With empty text the label keeps its layout text and gets no click listener. callback
        // must be non-null when text is non-empty, because the click handler calls it without a
        // check.
        if (!StringUtils.isEmpty(text)) {
            textView.setText(text);
            llt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onConfirm();
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });
        }
        textView1.setVisibility(View.GONE);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        // The x offset centers the bubble on the anchor: an anchor at x=100 that is 200 wide, with
        // a 160-wide bubble, gives 100 + 100 - 80 = 120.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = contentView.getMeasuredHeight();  // 获取测量后的高度

        // Chooses by the anchor's top y. Above 200, the bubble sits 10 px above the anchor, e.g.
        // top 500 and height 120 give 370. A negative top means the anchor starts above the
        // screen. From 0 to 200, the last branch pins y at 300 - height - 10, e.g. 170 for a 120
        // px bubble, whatever the anchor's position.
        if (location[1] - 200 > 0) {
            if (location[1] < 0) {
                llt.setBackgroundResource(R.drawable.app_chatlongpushup1);
            }
            // 上方空间足够，显示在锚点上方
            popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,

                    location[1] - height - 10
            );
        } else if (location[1] < 0) {

            // If the anchor's bottom comes within 300 px of Zlapp.screenHeight, the bubble is
            // pinned at y=400. Otherwise it goes 50 px above the anchor's bottom edge with the
            // app_chatlongpushup1 background, e.g. top -100 and height 400 give y=250.
            if (location[1] + anchor.getHeight() > Zlapp.screenHeight - 300) {
                popupWindow.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                        400
                );
            } else {
                llt.setBackgroundResource(R.drawable.app_chatlongpushup1);
                // 下方空间足够，显示在锚点下方
                popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                        location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                    location[1] + anchor.getHeight()-50
                );
            }
        } else {
            // 默认显示在上方
            popupWindow.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                300 - height - 10
            );
        }


    }

    /**
     * Same bubble as showChatPopup, plus an optional second label: when iscancel is true it stays
     * visible, and a tap on it runs cancelcallback, then dismisses. cancelcallback must be
     * non-null whenever iscancel is true.
     */
    public static void showChatPopupWithCancel(final View anchor, Context context, String text, final ChatPopupCallback callback, ChatPopupCallback cancelcallback, boolean iscancel) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_chatpopu, null, false);

        popupWindow = new DropDownPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // As in showChatPopup, an unconsumed touch on the content confirms, if callback is set,
        // then dismisses.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (callback != null) {
                    callback.onConfirm();
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        anchor.setBackground(null);
                    }
                }, 300);
            }
        });
        TextView textView = (TextView) contentView.findViewById(R.id.str_text);
        TextView textView1 = (TextView) contentView.findViewById(R.id.str_text1);
        LinearLayout llt = (LinearLayout) contentView.findViewById(R.id.llt);
        if (!StringUtils.isEmpty(text)) {
            textView.setText(text);
            llt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onConfirm();
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });
        }
        // When iscancel is false the label is hidden, so the listener attached below can never be
        // tapped.
        if (!iscancel) {
            textView1.setVisibility(View.GONE);
        }
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelcallback.onConfirm();

                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = contentView.getMeasuredHeight();  // 获取测量后的高度
        // Unlike showChatPopup, the highlight is applied here, after the anchor position is read;
        // the dismiss listener above clears it 300 ms after the popup closes.
        anchor.setBackground(context.getResources().getDrawable(R.drawable.border_black1));

        // Placement follows the same rules and numbers as in showChatPopup.
        if (location[1] - 200 > 0) {
            if (location[1] < 0) {
                llt.setBackgroundResource(R.drawable.app_chatlongpushup1);
            }
            // 上方空间足够，显示在锚点上方
            popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,

                    location[1] - height - 10
            );
        } else if (location[1] < 0) {

            if (location[1] + anchor.getHeight() > Zlapp.screenHeight - 300) {
                popupWindow.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                        400
                );
            } else {
                llt.setBackgroundResource(R.drawable.app_chatlongpushup1);
                // 下方空间足够，显示在锚点下方
                popupWindow.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                        location[1] + anchor.getHeight()-50
                );
            }
        } else {
            // 默认显示在上方
            popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                    300 - height - 10
            );
        }

    }

    /**
     * Shows two labels with no anchor highlight and no dismiss listener. A tap on text, which gets
     * a separator suffix, runs callback; a tap on text1 runs callback1; an unconsumed touch on the
     * content runs callback3. Unlike the other two methods, each handler dismisses first and then
     * calls its callback, with no null checks.
     */
    public static void showChatPopupWithTexts(View anchor, Context context, String text, String text1, final ChatPopupCallback callback, final ChatPopupCallback callback1, final ChatPopupCallback callback3) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_chatpopu, null, false);

        popupWindow = new DropDownPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // callback3 runs only while the popup is showing; once a handler has nulled the
                // field, later touches do nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    callback3.onConfirm();
                }

                return false;
            }
        });

        TextView textView = (TextView) contentView.findViewById(R.id.str_text);
        TextView textView1 = (TextView) contentView.findViewById(R.id.str_text1);
        if (!StringUtils.isEmpty(text)) {
            // Appends three spaces and a bar, so the first label reads as separated from the
            // second.
            textView.setText(text + "   " + "|");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    callback.onConfirm();
                }
            });
        }
        // text1 is set even when empty, and its label always keeps its click listener.
        textView1.setText(text1);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                callback1.onConfirm();
            }
        });

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = contentView.getMeasuredHeight();  // 获取测量后的高度

        // Same placement rules as showChatPopup, but the below-anchor case keeps the layout's own
        // background.
        if (location[1] - 200 > 0) {
            // 上方空间足够，显示在锚点上方
            popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,

                    location[1] - height - 10
            );
        } else if (location[1] < 0) {

            if (location[1] + anchor.getHeight() > Zlapp.screenHeight - 300) {
                popupWindow.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                        400
                );
            } else {
                // 下方空间足够，显示在锚点下方
                popupWindow.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                        location[1] + anchor.getHeight()-50
                );
            }
        } else {
            // 默认显示在上方
            popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                    300 - height - 10
            );
        }

    }

    /**
     * Single-method callback used for every label tap and content touch here.
     */
    public interface ChatPopupCallback {
        void onConfirm();
    }
}
