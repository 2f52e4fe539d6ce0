// Stand-in for the Baidu speech SDK's EventListener (com.baidu.speech): receives recognizer events.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
