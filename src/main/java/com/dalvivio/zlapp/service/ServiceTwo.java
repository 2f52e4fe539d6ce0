package com.dalvivio.zlapp.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.dalvivio.zlapp.Personalui.MainActivity_new;

import java.util.Timer;
import java.util.TimerTask;

public class ServiceTwo extends JobIntentService {


    public static final String TAG = "ServiceTwo";
    /**
     * jobId used when enqueueing work for this service
     */
    static final int jobId = 1231208;

    public ServiceTwo() {
    }

    /**
     * schedules the periodic check of ServiceOne
     */
    Thread worker = new Thread(new Runnable() {
        // This mirrors ServiceOne: once a minute it restarts ServiceOne if it is not running.
        public void run() {
            // The delay is 0 and the period is 60000 ms, so the first check is immediate and later
            // ones come once a minute.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // This lookup uses ServiceOne's fully qualified class name as a string. It
                        // must be kept in sync with that class.
                        if (!MainActivity_new.isServiceRunning(ServiceTwo.this, "com.dalvivio.zlapp.service.ServiceOne")) {
                            ServiceOne.startWork(ServiceTwo.this, new Intent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },0, 60000);
        }
    });

    /**
     * static method to enqueueWork
     */
    public static void startWork(Context ctx, Intent intent) {
        // Enqueued under jobId 1231208, which differs from ServiceOne's 1231207, so the two jobs
        // stay separate.
        enqueueWork(ctx, ServiceTwo.class, jobId, intent);
    }

    /**
     * Returns null, so clients get no binder from this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * overrided for handling cmd Intent
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            // Work is skipped when the worker thread already reports RUNNABLE, so repeated intents
            // do not stack more timers.
            if (Thread.State.RUNNABLE == worker.getState())
                return;
            if (Thread.State.NEW == worker.getState())
                worker.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
