// Stand-in for the IM SDK's TIMSoundElem (com.tencent.imsdk, not served): a recorded voice part.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    private String uuid = "";

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    void upload(long seq) {
        if (uuid.isEmpty()) uuid = "snd" + seq;
    }

    public void getSoundToFile(String path, TIMCallBack cb) {
        ImStore.download(this.path, path, cb);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
