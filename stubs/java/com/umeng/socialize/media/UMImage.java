// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media): an image to share, from a
// drawable resource or a URL/path.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    final int resourceId;
    final String url;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resourceId = 0;
        this.url = url;
    }

    @Override
    public String toShareText() {
        StringBuilder text = new StringBuilder();
        if (description != null && description.length() > 0) {
            text.append(description);
        }
        if (url != null) {
            text.append(text.length() > 0 ? "\n" : "").append(url);
        }
        return text.toString();
    }
}
