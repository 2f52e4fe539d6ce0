/*
 * Shows a full-width popup with camera, album and cancel buttons from popup_cmera_view, animated
 * with the dialogBottom style. The constructor configures the window, looks up the three buttons
 * and routes all of them to onClick. onClick dismisses the popup and, for camera or album, then
 * calls the matching CameraAlbumCallback method on the listener given to setListener.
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

public class CameraAlbumPopup extends PopupWindow implements View.OnClickListener {
    View contentView;
    TextView cameraButton;
    TextView albumButton;
    TextView cancelButton;
    Context context;
    CameraAlbumCallback listener;

    public CameraAlbumPopup(Context context) {
        super(context);

        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_cmera_view, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The background drawable lets the window react to outside touches, which are enabled on
        // the next line.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        findViews(contentView);

        setClickListeners();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes only ACTION_OUTSIDE events by returning true; all other touch events go
                // on to the popup.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

    }

    private void setClickListeners() {
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Reads the contentView field, so it must run after inflation in the constructor.
     */
    private void findViews(View contentView2) {
        cameraButton = (TextView) contentView.findViewById(R.id.tvCamera);
        albumButton = (TextView) contentView.findViewById(R.id.tvAlbum);
        cancelButton = (TextView) contentView.findViewById(R.id.tvCancel);

    }

    public void setListener(CameraAlbumCallback listener) {
        this.listener = listener;

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAlbum:
                // As in the camera case below, a tap with no listener set does nothing and leaves
                // the popup open.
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
            // Cancel dismisses whether or not a listener is set, and reports nothing.
            case R.id.tvCancel:
                dismiss();

                break;

        }
    }

    public interface CameraAlbumCallback {
        void onCameraClick();
        void onAlbumClick();
    }

}
