/*
 * Holds the label and optional icon of one menu entry. The Context constructors turn resource IDs
 * into a CharSequence and a Drawable when the item is built, and the text-only constructor leaves
 * icon null.
 */
package com.dalvivio.zlapp.Personalui.allcircle.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class CircleMenuItem {
    public CharSequence text;
    public Drawable icon;

    public CircleMenuItem(Drawable icon, CharSequence text) {
        this.icon = icon;
        this.text = text;
    }

    public CircleMenuItem(CharSequence text) {
        icon = null;
        this.text = text;
    }

    public CircleMenuItem(Context context, int textId, int imageId) {
        // getText keeps any styling spans defined in the string resource.
        text = context.getResources().getText(textId);
        icon = context.getResources().getDrawable(imageId);
    }

    public CircleMenuItem(Context context, CharSequence text, int imageId) {
        this.text = text;
        icon = context.getResources().getDrawable(imageId);
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
}
