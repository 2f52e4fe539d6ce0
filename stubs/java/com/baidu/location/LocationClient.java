// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location). This machine has no
// positioning device or location server: the position is taken from system properties
// zlapp.location.lat / .lng (and optional .city, .province, .country, .addr). With no position set,
// each fix is reported as TypeServerError, the failure the callers' own code handles.
// Fixes are delivered on the main thread, once per start, or every scan span when it is >= 1000 ms.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    static BDLocation currentLocation() {
        String lat = System.getProperty("zlapp.location.lat");
        String lng = System.getProperty("zlapp.location.lng");
        if (lat == null || lng == null) {
            return new BDLocation(BDLocation.TypeServerError, 0.0, 0.0, 0f, null, null, null, null);
        }
        try {
            return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(lat.trim()),
                    Double.parseDouble(lng.trim()), 30f,
                    System.getProperty("zlapp.location.addr"),
                    System.getProperty("zlapp.location.city"),
                    System.getProperty("zlapp.location.province"),
                    System.getProperty("zlapp.location.country"));
        } catch (NumberFormatException e) {
            return new BDLocation(BDLocation.TypeServerError, 0.0, 0.0, 0f, null, null, null, null);
        }
    }
}
