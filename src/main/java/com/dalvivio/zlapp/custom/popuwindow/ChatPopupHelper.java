/*
 * Shows small popup menus anchored to chat bubbles and detail views, built on DropDownPopupWindow,
 * and runs the caller's callbacks when their buttons are tapped. Each show method inflates a
 * layout, measures it so its size is known before display, and wires click handlers that dismiss
 * the popup and then call back. It then places the popup on screen relative to the tapped view's
 * screen position. Several methods also restyle the tapped view while the popup is open and undo
 * that in a dismiss listener. All methods write the one static popupWindow field, so only the most
 * recently shown popup is tracked, and since they touch views they must run on the UI thread.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

public class ChatPopupHelper {

    /**
     * Shared by every show method and by all their listeners: each show call replaces it, and each
     * button handler sets it to null after dismissing. Handlers read the field when they fire, not
     * the popup they were created with, so after a newer popup is shown they act on whichever
     * popup is current.
     */
    static DropDownPopupWindow popupWindow;

    /**
     * Callback with no arguments and no result. It is used for button actions and, in
     * showDualTextPopup, for notice of a touch-driven close.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * Shows the two-button bubble menu over leftView. The style value picks how leftView is
     * highlighted: 1, 0 and 4 swap in a bubble drawable, 3 dims it to 70% alpha, and any other
     * value, 2 included, swaps in border_white2. The right button is always shown and runs
     * rightCallback; the left one shows only when leftString is not empty.
     */
    public static void showChatBubblePopup(View leftView, Context context,String leftString,ActionCallback leftCallback,ActionCallback rightCallback,int style){

        // Inflated with a null parent, so the root's layout_ attributes are not applied; the
        // popup's own WRAP_CONTENT size governs.
        View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_chatpopu, null,false);
        popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // Measuring with UNSPECIFIED gives the content its natural size, so getMeasuredWidth and
        // getMeasuredHeight below hold real values before the popup is shown. Without it both
        // would be 0, and the centring math would put the popup's corner at the anchor's centre.
        messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Captured before the style switch replaces it, so the dismiss listener can put the
        // bubble's own background back.
        Drawable oldDrawable = leftView.getBackground();
            if(style == 1) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubble0));
            }else  if(style == 0) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblew0));
            }else  if(style == 3) {
                leftView.setAlpha(0.7f);
            }else  if(style == 4) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblewlr0));
            }else {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.border_white2));
            }
            // Each touch event that reaches the content posts a close 200 ms later, and returning
            // false leaves the event unconsumed so normal touch handling still runs. Down, move
            // and up can each post one, so the isShowing and null checks keep the later runs from
            // dismissing twice.
            messageButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                                v.setBackground(oldDrawable);
                            }
                        },200);
                    }catch (Exception e){}
                    return false;
                }
            });
        // Undoes both kinds of highlight whatever the style was. Resetting alpha to 1 is harmless
        // for styles that only changed the background, and resetting the background is harmless
        // for style 3.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                leftView.setBackground(oldDrawable);
                leftView.setAlpha(1.0f);
            }
        });
        TextView str_text = (TextView)messageButton.findViewById(R.id.str_text);
        TextView str_text1 = (TextView)messageButton.findViewById(R.id.str_text1);
        // With an empty leftString the left button is hidden, so only the right action is offered.
        // Otherwise the label gets spacing and a bar that set it apart from the right button.
        if(!StringUtils.isEmpty((CharSequence) leftString)){
            str_text.setText(leftString+"   "+"|");
            str_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Dismissing first fires the dismiss listener, which restores the bubble.
                        // Clearing the field before the callback means that a callback opening
                        // another popup through this helper keeps its new popupWindow value.
                        popupWindow.dismiss();
                        popupWindow = null;
                        leftCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            str_text.setVisibility(View.GONE);
        }
        // str_text1 keeps the text from the layout; only its action is supplied here.
        str_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    popupWindow.dismiss();
                    popupWindow = null;
                    rightCallback.onAction();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Screen coordinates are used because showAtLocation with NO_GRAVITY places the popup by x
        // and y from the top-left. x centres the popup on the bubble: a bubble at x=100 that is
        // 400 wide, with a 200-wide popup, gives 100 + 200 - 100 = 200.
        int[] location = new int[2];
        leftView.getLocationOnScreen(location);

        int popupHeight = messageButton.getMeasuredHeight();
        int popupWidth = messageButton.getMeasuredWidth();
        // Bubble top more than 200 px down: the popup sits above it with a 10 px gap. For example,
        // top 500 and popup height 80 give y = 410.
        if(location[1] - 200 > 0){
            popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,location[1] - popupHeight -10);
        }else if(location[1] < 0){
            // Bubble top scrolled above the screen. If its bottom also lies within 300 px of the
            // screen bottom, the bubble spans nearly the whole screen, so the popup goes to a
            // fixed y of 400.
            if(location[1] + leftView.getHeight() > Zlapp.screenHeight - 300){
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,400);
            }else{
                // Otherwise the popup's top is two popup heights above the bubble's visible
                // bottom. For example, top -100, height 300 and popup height 80 give 200 - 160 =
                // 40.
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, (location[1]+leftView.getHeight()) - popupHeight * 2);
            }
        }else{
            // Top between 0 and 200 inclusive leaves too little room above, so y is taken from a
            // fixed 300 line. For example, popup height 80 gives 210, which may overlap the
            // bubble.
            popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, 300 -popupHeight -10);
        }
    }


    /**
     * Same menu as showChatBubblePopup, but it also dims rightView for styles 4 and 5 and adds
     * style 5 with its own bubble drawable. rightView must not be null, since the dismiss listener
     * always resets its alpha outside any try block.
     */
    public static void showChatBubblePopupWithAlpha(View leftView, View rightView, Context context,String leftString,ActionCallback leftCallback,ActionCallback rightCallback,int style){

        View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_chatpopu, null,false);
        popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Drawable oldDrawable = leftView.getBackground();
        if(style == 1) {
            leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubble0));
        }else  if(style == 0) {
            leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblew0));
        }else  if(style == 3) {
            leftView.setAlpha(0.7f);
        }else  if(style == 4) {
            rightView.setAlpha(0.7f);
            leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblewlr0));
        }else  if(style == 5) {
            rightView.setAlpha(0.7f);
            leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblewl0));
        }else {
            leftView.setBackground(context.getResources().getDrawable(R.drawable.border_white2));
        }
        // Unlike the other bubble menus, this closes on the touch itself with no 200 ms delay, so
        // the first touch that reaches the content closes the popup.
        messageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if(popupWindow!=null&&popupWindow.isShowing()){
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    v.setBackground(oldDrawable);
                }catch (Exception e){}
                return false;
            }
        });
        // Resets rightView too, matching the dimming done for styles 4 and 5; for other styles its
        // alpha is set to 1 anyway.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                leftView.setBackground(oldDrawable);
                leftView.setAlpha(1.0f);
                rightView.setAlpha(1.0f);
            }
        });
        TextView str_text = (TextView)messageButton.findViewById(R.id.str_text);
        TextView str_text1 = (TextView)messageButton.findViewById(R.id.str_text1);
        if(!StringUtils.isEmpty((CharSequence) leftString)){
            str_text.setText(leftString+"   "+"|");
            str_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        leftCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            str_text.setVisibility(View.GONE);
        }
        str_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same order as in showChatBubblePopup: dismiss, clear the field, then run the
                    // callback.
                    popupWindow.dismiss();
                    popupWindow = null;
                    rightCallback.onAction();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Placement uses the same three cases and numbers as showChatBubblePopup.
        int[] location = new int[2];
        leftView.getLocationOnScreen(location);

        int popupHeight = messageButton.getMeasuredHeight();
        int popupWidth = messageButton.getMeasuredWidth();
        if(location[1] - 200 > 0){
            popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,location[1] - popupHeight -10);
        }else if(location[1] < 0){
            if(location[1] + leftView.getHeight() > Zlapp.screenHeight - 300){
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,400);
            }else{
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, (location[1]+leftView.getHeight()) - popupHeight * 2);
            }
        }else{
            popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, 300 -popupHeight -10);
        }
    }

    /**
     * Plain variant with no style choice: leftView always gets border_white2 while the menu is
     * open. Only the background is restored on dismiss, since nothing here changes its alpha.
     */
    public static void showSimpleBubblePopup(View leftView, Context context,String leftString,ActionCallback leftCallback,ActionCallback rightCallback){

        View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_chatpopu, null,false);
        popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Drawable oldDrawable = leftView.getBackground();
        leftView.setBackground(context.getResources().getDrawable(R.drawable.border_white2));
        // Touch handling matches showChatBubblePopup, except that the post is not wrapped in a try
        // block.
        messageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(popupWindow!=null&&popupWindow.isShowing()){
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        v.setBackground(oldDrawable);
                    }
                },200);
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                leftView.setBackground(oldDrawable);
            }
        });
        TextView str_text = (TextView)messageButton.findViewById(R.id.str_text);
        TextView str_text1 = (TextView)messageButton.findViewById(R.id.str_text1);
        if(!StringUtils.isEmpty((CharSequence) leftString)){
            str_text.setText(leftString+"   "+"|");
            str_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        leftCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            str_text.setVisibility(View.GONE);
        }
        str_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    popupWindow.dismiss();
                    popupWindow = null;
                    rightCallback.onAction();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Same three-way placement as the other bubble menus.
        int[] location = new int[2];
        leftView.getLocationOnScreen(location);

        int popupHeight = messageButton.getMeasuredHeight();
        int popupWidth = messageButton.getMeasuredWidth();
        if(location[1] - 200 > 0){
            popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,location[1] - popupHeight -10);
        }else if(location[1] < 0){
            if(location[1] + leftView.getHeight() > Zlapp.screenHeight - 300){
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,400);
            }else{
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, (location[1]+leftView.getHeight()) - popupHeight * 2);
            }
        }else{
            popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, 300 -popupHeight -10);
        }
    }


    /**
     * Shows both button labels from the caller and leaves leftView's look untouched. Instead of a
     * dismiss listener, it reports closes through onDismissListener, which only the delayed touch
     * close calls, so closing with either button does not run it.
     */
    public static void showDualTextPopup(View leftView, Context context,String leftString,String rightString,ActionCallback leftCallback,ActionCallback rightCallback, ActionCallback onDismissListener){
        View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_chatpopu, null,false);
        popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        messageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(popupWindow!=null&&popupWindow.isShowing()){
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        // Runs after every posted close, including ones where the popup was
                        // already gone, so the callback can fire more than once per popup and must
                        // tolerate that.
                        onDismissListener.onAction();
                    }
                },200);
                return false;
            }
        });

        TextView str_text = (TextView)messageButton.findViewById(R.id.str_text);
        TextView str_text1 = (TextView)messageButton.findViewById(R.id.str_text1);
        // No else branch here: with an empty leftString, str_text stays visible with the layout's
        // own text and has no click handler.
        if(!StringUtils.isEmpty((CharSequence) leftString)){
            str_text.setText(leftString+"   "+"|");
            str_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        leftCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        // Unlike the other menus, the right label comes from the caller rather than the layout.
        str_text1.setText(rightString);
        str_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    popupWindow.dismiss();
                    popupWindow = null;
                    rightCallback.onAction();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        int[] location = new int[2];
        leftView.getLocationOnScreen(location);

        int popupHeight = messageButton.getMeasuredHeight();
        int popupWidth = messageButton.getMeasuredWidth();
        // Always placed above leftView, centred, with a 10 px gap and no check against the screen
        // top, so a view near the top gets a y below 0.
        popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,location[1] - popupHeight -10);
    }

    /**
     * Shows a detail menu from popu_resumedetail at leftView's left edge. threeString is both the
     * text shown in str_text2 and what the copy action puts on the clipboard.
     */
    public static void showResumeDetailPopup(View leftView, Context context,String leftString,String twoString,String threeString,ActionCallback leftCallback){
        View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_resumedetail, null,false);
        popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        messageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(popupWindow!=null&&popupWindow.isShowing()){
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                },200);
                return false;
            }
        });

        // The local names are shifted against the ids: str_text holds R.id.str_text1, str_text1
        // holds R.id.str_text2, and str_text2 holds R.id.str_text. The handlers below go by the
        // local names.
        TextView str_text = (TextView)messageButton.findViewById(R.id.str_text1);
        TextView str_text1 = (TextView)messageButton.findViewById(R.id.str_text2);
        TextView str_text2 = (TextView)messageButton.findViewById(R.id.str_text);
        str_text2.setText(threeString);
        // All three click handlers are attached only when leftString is not empty. Otherwise the
        // popup just shows threeString and closes only through the delayed touch close.
        if(!StringUtils.isEmpty((CharSequence) leftString)){
            str_text.setText(leftString);
            // str_text2 and str_text both dismiss and run leftCallback; exceptions in these
            // handlers are swallowed without a trace.
            str_text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        leftCallback.onAction();
                    }catch (Exception e){
                    }
                }
            });
            str_text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        // Uses android.text.ClipboardManager, whose setText stores plain text. The
                        // success toast shows only if getting the service and setting the text did
                        // not throw.
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(threeString);
                        UiUtils.showToast("复制成功");
                    }catch (Exception e){
                    }
                }
            });

            str_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        leftCallback.onAction();
                    }catch (Exception e){
                    }
                }
            });
        }

        int[] location = new int[2];
        leftView.getLocationOnScreen(location);

        int popupHeight = messageButton.getMeasuredHeight();
        // x is the view's left edge, not its centre, and y puts the popup 10 px above the view's
        // top.
        popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] ,location[1] - popupHeight -10);
    }

    /**
     * 展示电话
     * @param leftView 点击的按钮
     * @param phoneNumber 电话号码
     */
    public static void showPhoneNumberPopup(View leftView, Context context,String rightString,int number,final String phoneNumber,ActionCallback leftCallback){
        // Full-screen popup whose content covers the whole window. Tapping the number runs
        // leftCallback, the copy label copies phoneNumber, and the close area just dismisses.
        View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_resumedetail1, null,false);
        popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,true);
        messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        messageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(popupWindow!=null&&popupWindow.isShowing()){
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                },200);
                return false;
            }
        });

        TextView tv_synum = (TextView)messageButton.findViewById(R.id.tv_synum);
        TextView tv_phonenumber = (TextView)messageButton.findViewById(R.id.tv_phonenumber);
        TextView tv_copyphone = (TextView)messageButton.findViewById(R.id.tv_copyphone);
        LinearLayout llt_phoneclose = (LinearLayout)messageButton.findViewById(R.id.llt_phoneclose);
        LinearLayout llt_bg = (LinearLayout)messageButton.findViewById(R.id.llt_bg);

        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id and look it up.
        tv_synum.setText(String.valueOf(number));
        tv_phonenumber.setText(phoneNumber);

        // Closes first, then copies phoneNumber and shows the toast; any exception on the way,
        // such as a missing clipboard service, is swallowed.
        tv_copyphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    popupWindow.dismiss();
                    popupWindow = null;
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(phoneNumber);
                    UiUtils.showToast("复制成功");
                }catch (Exception e){
                }
            }
        });

        llt_phoneclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    popupWindow.dismiss();
                    popupWindow = null;
                }catch (Exception e){
                }
            }
        });
        // Tapping the number itself closes the popup and hands control to leftCallback.
        tv_phonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    popupWindow.dismiss();
                    popupWindow = null;
                    leftCallback.onAction();
                }catch (Exception e){
                }
            }
        });

        // Offsets are 0, so the popup is pinned to the bottom centre of the window whatever
        // leftView's position; leftView only supplies the window to attach to.
        popupWindow.showAtLocation(leftView,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0 ,0);
        // fadeInView is started on llt_bg once the popup is up; fadeOutView in the dismiss
        // listener is its counterpart on close.
        UiUtils.fadeInView(context,llt_bg);
        // Registered after showAtLocation but before control returns to the event loop, so no user
        // close can happen before the listener is in place.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UiUtils.fadeOutView(context, llt_bg);
            }
        });
    }


    /**
     * 新的气泡，两分钟内可以撤回
     * @param leftView 点击的视图
     * @param baseChatMessage 消息体
     * @param leftString 左按钮
     * @param recallCallback 撤回回调
     * @param style 气泡的颜色样式
     */
    public static void showMessagePopup(View leftView, Context context, BaseChatMessage baseChatMessage, String leftString, ActionCallback leftCallback, ActionCallback rightCallback, ActionCallback recallCallback, int style){
        //自己发自己的气泡的情况
        if(baseChatMessage.isSelf() && System.currentTimeMillis() - baseChatMessage.getMessage().timestamp() * 1000L <= 120000L){
            // Recall branch: a layout with a third button, str_text2, that dismisses and runs
            // recallCallback; the rest matches showChatBubblePopup. For the time window, a
            // timestamp of 1,000,000 s is 1,000,000,000 ms, so a current time of 1,000,090,000 ms
            // gives 90,000 ≤ 120,000 and the recall button appears, while 1,000,130,000 falls
            // back. The 1000L literal keeps the multiplication in long arithmetic.
            View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_chatpopunew, null,false);
            popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);
            messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Style handling and the restore match showChatBubblePopup; style 5 is not special
            // here and falls through to border_white2.
            Drawable oldDrawable = leftView.getBackground();
            if(style == 1) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubble0));
            }else  if(style == 0) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblew0));
            }else  if(style == 3) {
                leftView.setAlpha(0.7f);
            }else  if(style == 4) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblewlr0));
            }else {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.border_white2));
            }
            messageButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                                v.setBackground(oldDrawable);
                            }
                        },200);
                    }catch (Exception e){}
                    return false;
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    leftView.setBackground(oldDrawable);
                    leftView.setAlpha(1.0f);
                }
            });
            TextView str_text = (TextView)messageButton.findViewById(R.id.str_text);
            TextView str_text1 = (TextView)messageButton.findViewById(R.id.str_text1);
            TextView str_text2 = (TextView)messageButton.findViewById(R.id.str_text2);
            if(!StringUtils.isEmpty((CharSequence) leftString)){
                str_text.setText(leftString+"   "+"|");
                str_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            popupWindow.dismiss();
                            popupWindow = null;
                            leftCallback.onAction();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                str_text.setVisibility(View.GONE);
            }
            str_text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        rightCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // The recall button follows the same order as the other two: dismiss, clear, then
            // callback.
            str_text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        recallCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            int[] location = new int[2];
            leftView.getLocationOnScreen(location);

            int popupHeight = messageButton.getMeasuredHeight();
            int popupWidth = messageButton.getMeasuredWidth();
            // Placement copies the three cases of showChatBubblePopup.
            if(location[1] - 200 > 0){
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,location[1] - popupHeight -10);
            }else if(location[1] < 0){
                if(location[1] + leftView.getHeight() > Zlapp.screenHeight - 300){
                    popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,400);
                }else{
                    popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, (location[1]+leftView.getHeight()) - popupHeight * 2);
                }
            }else{
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, 300 -popupHeight -10);
            }

        }else{
            // Someone else's message, or one older than two minutes: the ordinary two-button menu
            // without recall.
            showChatBubblePopup(leftView,context,leftString,leftCallback,rightCallback,style);
        }
    }

    /**
     * 新的气泡，两分钟内可以撤回
     * @param leftView 点击的视图
     * @param rightView 右边的视图
     * @param baseChatMessage 消息体
     * @param leftString 左按钮
     * @param recallCallback 撤回回调
     * @param style 气泡的颜色样式
     */
    public static void showMessagePopupWithAlpha(View leftView, View rightView, Context context, BaseChatMessage baseChatMessage, String leftString, ActionCallback leftCallback, ActionCallback rightCallback, ActionCallback recallCallback, int style){
        // As in showMessagePopup, only the user's own message within 2 minutes gets the recall
        // option. Other messages use
        // showChatBubblePopupWithAlpha.
        if(baseChatMessage.isSelf() && System.currentTimeMillis() - baseChatMessage.getMessage().timestamp() * 1000L <= 120000L){
            // Recall layout plus the rightView dimming of showChatBubblePopupWithAlpha, style 5
            // included. Unlike that method, touches close the popup after the 200 ms delay.
            View messageButton = LayoutInflater.from(context).inflate(R.layout.popu_chatpopunew, null,false);
            popupWindow = new DropDownPopupWindow(messageButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);
            messageButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Drawable oldDrawable = leftView.getBackground();
            if(style == 1) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubble0));
            }else  if(style == 0) {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblew0));
            }else  if(style == 3) {
                leftView.setAlpha(0.7f);
            }else  if(style == 4) {
                rightView.setAlpha(0.7f);
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblewlr0));
            }else  if(style == 5) {
                rightView.setAlpha(0.7f);
                leftView.setBackground(context.getResources().getDrawable(R.drawable.app_chatbubblewl0));
            }else {
                leftView.setBackground(context.getResources().getDrawable(R.drawable.border_white2));
            }
            messageButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                                v.setBackground(oldDrawable);
                            }
                        },200);
                    }catch (Exception e){}
                    return false;
                }
            });
            // The restore here is wrapped in try, so a failure while resetting the views is
            // dropped instead of thrown out of the dismiss call.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        leftView.setBackground(oldDrawable);
                        leftView.setAlpha(1.0f);
                        rightView.setAlpha(1.0f);
                    }catch (Exception e){}
                }
            });
            TextView str_text = (TextView)messageButton.findViewById(R.id.str_text);
            TextView str_text1 = (TextView)messageButton.findViewById(R.id.str_text1);
            TextView str_text2 = (TextView)messageButton.findViewById(R.id.str_text2);
            if(!StringUtils.isEmpty((CharSequence) leftString)){
                str_text.setText(leftString+"   "+"|");
                str_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            popupWindow.dismiss();
                            popupWindow = null;
                            leftCallback.onAction();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                str_text.setVisibility(View.GONE);
            }
            str_text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        rightCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Recall action, in the same dismiss, clear, then callback order.
            str_text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        popupWindow.dismiss();
                        popupWindow = null;
                        recallCallback.onAction();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            int[] location = new int[2];
            leftView.getLocationOnScreen(location);

            int popupHeight = messageButton.getMeasuredHeight();
            int popupWidth = messageButton.getMeasuredWidth();
            // Same three-way placement as showChatBubblePopup.
            if(location[1] - 200 > 0){
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,location[1] - popupHeight -10);
            }else if(location[1] < 0){
                if(location[1] + leftView.getHeight() > Zlapp.screenHeight - 300){
                    popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2,400);
                }else{
                    popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, (location[1]+leftView.getHeight()) - popupHeight * 2);
                }
            }else{
                popupWindow.showAtLocation(leftView,Gravity.NO_GRAVITY, location[0] + leftView.getWidth()/2-popupWidth/2, 300 -popupHeight -10);
            }

        }else{
            // Fallback without recall; this path gets the immediate touch close of
            // showChatBubblePopupWithAlpha.
            showChatBubblePopupWithAlpha(leftView,rightView,context,leftString,leftCallback,rightCallback,style);
        }
    }
}
