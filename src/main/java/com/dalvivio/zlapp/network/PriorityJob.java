/*
 * Pairs a Runnable with a priority, using NORMAL when null is given, and a sequence slot. run
 * simply calls the wrapped task.
 */
package com.dalvivio.zlapp.network;

import android.renderscript.RenderScript;

public class PriorityJob implements Runnable {

    long sequence;
    public final RenderScript.Priority priority;
    private final Runnable task;

    public PriorityJob(RenderScript.Priority priority, Runnable task) {
        this.priority = priority == null ? RenderScript.Priority.NORMAL : priority;
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }
}
