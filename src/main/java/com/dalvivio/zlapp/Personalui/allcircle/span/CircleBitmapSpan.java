package com.dalvivio.zlapp.Personalui.allcircle.span;

import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/**
 * An emoji picture inside circle text; verticalAlignment is one of ImageSpan's ALIGN_ values
 * (2 centres it on the line).
 */
public class CircleBitmapSpan extends ImageSpan {

    public CircleBitmapSpan(Bitmap bitmap, int verticalAlignment) {
        super(bitmap, verticalAlignment);
    }
}
