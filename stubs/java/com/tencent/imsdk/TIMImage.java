// Stand-in for the IM SDK's TIMImage (com.tencent.imsdk, not served): one size of a sent image.
// With no server, every size is the sender's file; getImage copies it to the asked path.
package com.tencent.imsdk;

public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final String source;

    TIMImage(TIMImageType type, String uuid, String source) {
        this.type = type;
        this.uuid = uuid;
        this.source = source;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void getImage(String path, TIMCallBack cb) {
        ImStore.download(source, path, cb);
    }
}
