package com.dalvivio.zlapp.Personalui.allcircle.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link or phone number inside circle text; the caller says what a tap does and may colour it.
 * Links are not underlined.
 */
public abstract class ClickableLinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
