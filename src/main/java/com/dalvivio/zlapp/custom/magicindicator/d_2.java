package com.dalvivio.zlapp.custom.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Short name under which some screens call ViewPagerHelper.bind.
 */
public class d_2 {

    public static void a(MagicIndicator indicator, ViewPager pager) {
        ViewPagerHelper.bind(indicator, pager);
    }
}
