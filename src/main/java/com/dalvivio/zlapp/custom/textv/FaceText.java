package com.dalvivio.zlapp.custom.textv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for message text that may hold emoji image spans (the text comes already spanned).
 */
public class FaceText extends TextView {

    public FaceText(Context context) {
        super(context);
    }

    public FaceText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
