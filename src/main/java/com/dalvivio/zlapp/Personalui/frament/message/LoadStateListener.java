/*
 * Callback for reporting whether a load has completed and its progress as a percentage.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

//监听加载进度的

public interface LoadStateListener {

    void onLoadStateChanged(boolean isCompleted);
    void onProgress(int percent);
}
