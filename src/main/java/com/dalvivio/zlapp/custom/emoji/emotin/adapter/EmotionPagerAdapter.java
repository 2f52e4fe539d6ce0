package com.dalvivio.zlapp.custom.emoji.emotin.adapter;

import android.view.View;

import com.dalvivio.zlapp.custom.emoji.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the emotion and menu panels, one grid per page (the pages of custom.emoji.ViewPagerAdapter).
 */
public class EmotionPagerAdapter extends ViewPagerAdapter {

    public EmotionPagerAdapter(List<? extends View> pages) {
        super(new ArrayList<View>(pages));
    }
}
