// Stand-in for the IM SDK's TIMImageElem (com.tencent.imsdk, not served): an image part. The image
// list (original, large, thumb) exists once the message is sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private final List<TIMImage> images = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<TIMImage> getImageList() {
        return new ArrayList<>(images);
    }

    void upload(long seq) {
        if (!images.isEmpty()) return;
        String uuid = "img" + seq;
        images.add(new TIMImage(TIMImageType.Original, uuid + "_o", path));
        images.add(new TIMImage(TIMImageType.Large, uuid + "_l", path));
        images.add(new TIMImage(TIMImageType.Thumb, uuid + "_t", path));
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
