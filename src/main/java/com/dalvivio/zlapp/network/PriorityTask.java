/*
 * Wraps a Runnable with a priority, which is NORMAL when null is given. It also holds a sequence
 * number that the thread pools set in execute and then sort on.
 */
package com.dalvivio.zlapp.network;

import android.renderscript.RenderScript;

/**
 *  线程池任务
 */
public class PriorityTask implements Runnable {

    long sequence;
    public final RenderScript.Priority priority;
    private final Runnable task;

    public PriorityTask(RenderScript.Priority priority, Runnable task) {
        this.priority = priority == null ? RenderScript.Priority.NORMAL : priority;
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

}
