// Stand-in for the Baidu speech SDK's EventManager (com.baidu.speech) as a recognizer ("asr").
// There is no microphone or recognition server here, so it hears no speech: "asr.start" reports
// "asr.ready", and "asr.stop" after a start reports "asr.finish" with no result; "asr.cancel" ends
// a session silently. Events are delivered on the main thread.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean listening;

    EventManager() {
    }

    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            listening = true;
            emit("asr.ready", "{}");
        } else if ("asr.stop".equals(name)) {
            if (listening) {
                listening = false;
                emit("asr.finish", "{\"error\":0,\"results_recognition\":[]}");
            }
        } else if ("asr.cancel".equals(name)) {
            listening = false;
        }
    }

    private void emit(final String name, final String params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onEvent(name, params, null, 0, 0);
                }
            }
        });
    }
}
