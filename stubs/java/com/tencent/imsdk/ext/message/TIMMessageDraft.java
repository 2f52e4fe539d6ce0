// Stand-in for the IM SDK's TIMMessageDraft (com.tencent.imsdk.ext.message, not served): the draft
// kept with a conversation; the app keeps its own JSON in the user-defined data.
package com.tencent.imsdk.ext.message;

public class TIMMessageDraft {
    private byte[] userDefinedData = new byte[0];
    private long timestamp = System.currentTimeMillis() / 1000;

    public void setUserDefinedData(byte[] data) {
        userDefinedData = data == null ? new byte[0] : data;
        timestamp = System.currentTimeMillis() / 1000;
    }

    public byte[] getUserDefinedData() {
        return userDefinedData;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
