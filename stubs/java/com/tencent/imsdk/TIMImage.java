// Stand-in for the IM SDK's TIMImage (com.tencent.imsdk, not served): one size of a sent image.
// With no server, every size is the sender's file; getImage copies it to the asked path.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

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

    /** Width and height in pixels, read from the image file (0 when it can't be read). */
    public long getWidth() {
        return bounds().outWidth;
    }

    public long getHeight() {
        return bounds().outHeight;
    }

    private BitmapFactory.Options bounds() {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        if (source != null) BitmapFactory.decodeFile(source, o);
        if (o.outWidth < 0) o.outWidth = 0;
        if (o.outHeight < 0) o.outHeight = 0;
        return o;
    }

    public void getImage(String path, TIMCallBack cb) {
        ImStore.download(source, path, cb);
    }
}
