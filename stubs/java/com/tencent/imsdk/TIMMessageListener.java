// Stand-in for the IM SDK's TIMMessageListener (com.tencent.imsdk, not served). Returning true stops
// the message from going to the listeners after this one.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
