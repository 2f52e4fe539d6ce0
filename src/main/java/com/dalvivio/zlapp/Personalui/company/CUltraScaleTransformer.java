/*
 * Scales ViewPager pages by their distance from the centre. The centred page is at full size, and
 * pages one width away shrink to MIN_SCALE.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CUltraScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // Linear in distance, e.g. position 0.5 gives 0.9 + 0.1 × 0.5 = 0.95 and ±1 gives 0.9.
        // Pages right of +1 keep their last scale, while positions below −1 shrink further (−2
        // gives 0.8).
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        if (position < 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position == 0) {
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
