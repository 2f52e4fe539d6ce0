package com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Colour-blending title with its own text sizes for the selected and normal states.
 */
public class ColorTitleView extends ColorTransitionPagerTitleView {

    public ColorTitleView(Context context) {
        super(context);
    }
}
