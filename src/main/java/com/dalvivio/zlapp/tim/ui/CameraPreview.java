/*
 * Shows the live preview of a Camera handed in by the caller, with the view registered as its own
 * holder's callback. On surface creation it attaches the camera and starts the preview. On each
 * surface change it stops, reattaches, turns the display 90 degrees, asks for portrait and
 * continuous-picture focus where supported, then restarts. A null camera makes both callbacks
 * return early, and surfaceDestroyed does nothing.
 */
package com.dalvivio.zlapp.tim.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    private SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            if(camera == null) {
                return;
            }

            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int i1, int i2) {
        if (camera == null || this.holder.getSurface() == null) {
            return;
        }

        try {
            // Stopping first lets the camera be reconfigured; a failure here is ignored so the
            // setup below still runs.
            camera.stopPreview();
        } catch (Exception e) {
            // ignore
        }

        try {
            camera.setPreviewDisplay(this.holder);
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            parameters.set("orientation", "portrait");
            // Continuous-picture focus is requested only when the device lists it; otherwise the
            // current focus mode stays.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);

            camera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }
}
