/*
 * Link span that opens its URL through AppNavigator when tapped and draws its text without an
 * underline.
 */
package com.dalvivio.zlapp.untils;

import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * desc:   点击时打开链接且不显示下划线的 URLSpan
 */

public class CusomURLSpan extends URLSpan implements ParcelableSpan {
    String url;

    public CusomURLSpan(String url) {
        super(url);
        this.url = url;

    }

    @Override
    public void onClick(View view) {
        AppNavigator.openWebPage(view.getContext(), url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent call applies the link colour and underline first, so the underline is turned
        // off after it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); //是否设置下划线
    }
}
