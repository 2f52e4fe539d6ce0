/*
 * A BaseListener notified on start and stop that also reports whether it is active.
 */
package com.dalvivio.zlapp.tim.listener;

public interface LifecycleListener extends BaseListener{
    void onStart();

    void onStop();

    boolean isActive();
}
