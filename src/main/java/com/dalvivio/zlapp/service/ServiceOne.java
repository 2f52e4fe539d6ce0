package com.dalvivio.zlapp.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.dalvivio.zlapp.Personalui.MainActivity_new;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 实验型 后台服务
 * 每分钟判断ServiceTwo的服务是否运行
 * 若未运行的话就开启ServiceTwo
 */
public class ServiceOne extends JobIntentService {

    /**
     * Tag string for this service; it is not used by the code in this class.
     */
    public static final String TAG = "ServiceOne";
    /**
     * jobId used when enqueueing work for this service
     */
    static final int jobId = 1231207;
    /**
     * schedules the periodic check of ServiceTwo
     */
    Thread worker = new Thread(new Runnable() {
        public void run() {
            // The first check runs at once (delay 0), then every 60000 ms, that is once a minute.
            // The Timer is never cancelled here.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Finding ServiceTwo by its fully qualified class name means this string must
                    // change if that class is renamed or moved.
                    if (!MainActivity_new.isServiceRunning(ServiceOne.this, "com.dalvivio.zlapp.service.ServiceTwo")) {
                        try {
                            // Any failure to enqueue ServiceTwo is caught here, so one failed
                            // attempt does not stop later checks.
                            ServiceTwo.startWork(ServiceOne.this, new Intent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            },0, 60000);
        }
    });

    /**
     * static method to enqueueWork
     */
    public static void startWork(Context ctx, Intent intent) {
        // Work is enqueued under this class's own job id. That id must stay distinct from
        // ServiceTwo's.
        enqueueWork(ctx, ServiceOne.class, jobId, intent);
    }


    /**
     * overrided for handling cmd Intent
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            // If the worker thread is already runnable, the periodic check is not scheduled a
            // second time.
            if (Thread.State.RUNNABLE == worker.getState())
                return;
            if (Thread.State.NEW == worker.getState())
                worker.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
