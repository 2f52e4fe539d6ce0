/*
 * Plain holder for a width, height, quality and text, with no behavior.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

public class ShareInfo {
    public int width;
    public int height;
    public int quality;
    public String text;
}
