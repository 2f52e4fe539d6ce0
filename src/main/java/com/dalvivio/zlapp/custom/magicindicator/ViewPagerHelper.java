package com.dalvivio.zlapp.custom.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Connects a ViewPager to a MagicIndicator so that the indicator follows the pages. The form
 * bind(indicator, pager, listener) also tells the listener each page that is selected.
 */
public class ViewPagerHelper {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        bind(indicator, pager, null);
    }

    public static void bind(final MagicIndicator indicator, ViewPager pager, final OnPageSelectedListener listener) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        indicator.onPageSelected(pager.getCurrentItem());
    }
}
