/*
 * Shows a full-width popup with one action button, whose text comes from the constructor, and a
 * cancel button, animated with the dialogBottom style. The constructor inflates popup_one_view,
 * configures the window, looks up both buttons and routes them to this object's onClick. onClick
 * dismisses the popup and, for the action button, then reports the tap through AlbumCallback.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

public class AlbumPopup extends PopupWindow implements View.OnClickListener {
    View contentView;
    TextView albumButton;
    TextView cancelButton;
    Context context;
    AlbumCallback listener;

    public AlbumPopup(Context context,String button1) {
        super(context);

        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_one_view, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Gives the window a background drawable, which PopupWindow needs for outside touches to
        // take effect; outside touch is enabled just below.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        findViews(contentView);

        albumButton.setText(button1);
        setClickListeners();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true only for ACTION_OUTSIDE, which consumes those events before the
                // popup's own touch handling; every other event passes through.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

    }

    private void setClickListeners() {
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Looks the buttons up in the contentView field, so it must run after the layout is inflated.
     */
    private void findViews(View contentView2) {

        albumButton = (TextView) contentView.findViewById(R.id.tvAlbum);
        cancelButton = (TextView) contentView.findViewById(R.id.tvCancel);

    }

    public void setListener(AlbumCallback listener) {
        this.listener = listener;

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAlbum:
                // Without a listener the action tap is ignored and the popup stays open; with one,
                // the popup is dismissed before the callback runs.
                if(listener!=null)
                {dismiss();
                    listener.onAlbumClick();

                }
                break;
            case R.id.tvCancel:
                dismiss();

                break;

        }
    }

    public interface AlbumCallback {
        void onAlbumClick();
    }

}
