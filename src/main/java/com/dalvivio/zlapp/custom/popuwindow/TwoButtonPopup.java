/*
 * Shows a popup of up to two action buttons plus cancel, built by one of five constructors that
 * differ in layout, labels, colors and which buttons are visible. The first three use
 * popup_two_view as a bottom-animated sheet sized to its content. The two taking layoutId use
 * popup_two_view1 at full height with no animation style, and tapping the rllt view dismisses.
 * Every constructor then looks up tvCamera, tvAlbum and tvCancel and routes them to onClick, which
 * dismisses and reports tvCamera as onCameraClick and tvAlbum as onAlbumClick.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.untils.StringUtils;

public class TwoButtonPopup extends PopupWindow implements View.OnClickListener {
    View contentView;
    TextView cameraButton;
    TextView albumButton;
    TextView cancelButton;
    Context context;
    TwoButtonCallback listener;


    /**
     * Single action: button1 labels tvCamera and tvAlbum is hidden, so only onCameraClick can
     * fire.
     */
    public TwoButtonPopup(Context context, String button1) {
        super(context);

        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_two_view, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        findViews(contentView);

        cameraButton.setText(button1);
        albumButton.setVisibility(View.GONE);
        setClickListeners();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // As in each constructor, only ACTION_OUTSIDE events are consumed here; others
                // reach the popup.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

    }


    public TwoButtonPopup(Context context, String button1,String button2) {
        super(context);

        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_two_view, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        findViews(contentView);



        cameraButton.setText(button1);

        // An empty button2 hides tvAlbum; its text is still set below, with no visible effect.
        if (StringUtils.isEmpty(button2)) {
            albumButton.setVisibility(View.GONE);
        }
        albumButton.setText(button2);
        setClickListeners();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

    }

    /**
     * color1, color2 and color3 are color resource ids, resolved through the context, for the
     * camera, album and cancel labels in that order.
     */
    public TwoButtonPopup(Context context, String button1, String button2,int color1,int color2,int color3) {
        super(context);

        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_two_view, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        findViews(contentView);



        cameraButton.setText(button1);
        cameraButton.setTextColor(context.getResources().getColor(color1));
        if (StringUtils.isEmpty(button2)) {
            albumButton.setVisibility(View.GONE);
        }
        albumButton.setTextColor(context.getResources().getColor(color2));
        albumButton.setText(button2);
        cancelButton.setTextColor(context.getResources().getColor(color3));

        setClickListeners();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

    }
    public TwoButtonPopup(Context context, String button1,int layoutId) {
        super(context);

        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_two_view1, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // Height matches the parent here, unlike the sheet constructors, so the window spans the
        // screen.
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        RelativeLayout rllt=(RelativeLayout) contentView.findViewById(R.id.rllt);
        // A tap on rllt itself dismisses the popup; taps on the buttons go to onClick instead.
        rllt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs after rllt is wired; it only needs contentView to be set.
        findViews(contentView);



        cameraButton.setText(button1);

        albumButton.setVisibility(View.GONE);
        setClickListeners();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

    }
    /**
     * Titled variant: shows title, hides tvCamera and puts button1 on tvAlbum, so a tap on it
     * reaches the listener as onAlbumClick, not onCameraClick.
     */
    public TwoButtonPopup(Context context, String title,String button1,int layoutId) {
        super(context);

        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_two_view1, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        RelativeLayout rllt=(RelativeLayout) contentView.findViewById(R.id.rllt);
        rllt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViews(contentView);
        // The title view is looked up directly because findViews does not cover it, and it is made
        // visible.
        TextView id_title=contentView.findViewById(R.id.title);
        id_title.setText(title);
        id_title.setVisibility(View.VISIBLE);


        cameraButton.setVisibility(View.GONE);
        albumButton.setText(button1);
        albumButton.setVisibility(View.VISIBLE);
        setClickListeners();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

    }

    /**
     * Listeners are attached even to hidden buttons; a GONE view receives no taps.
     */
    private void setClickListeners() {
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Reads the contentView field, so it must run after inflation.
     */
    private void findViews(View contentView2) {
        cameraButton = (TextView) contentView.findViewById(R.id.tvCamera);
        albumButton = (TextView) contentView.findViewById(R.id.tvAlbum);
        cancelButton = (TextView) contentView.findViewById(R.id.tvCancel);

    }

    public void setListener(TwoButtonCallback listener) {
        this.listener = listener;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAlbum:
                // Either action needs a listener to do anything; without one the tap is ignored
                // and the popup stays open.
                if(listener!=null)
                {dismiss();
                    listener.onAlbumClick();

                }
                break;
            case R.id.tvCamera:
                if(listener!=null)
                {dismiss();
                    listener.onCameraClick();

                }
                break;
            // Cancel always dismisses and reports nothing.
            case R.id.tvCancel:
                dismiss();

                break;

        }
    }

    /**
     * Method names follow the tvCamera and tvAlbum view ids, not the button text, which callers
     * supply.
     */
    public interface TwoButtonCallback {
        void onCameraClick();
        void onAlbumClick();
    }

}
