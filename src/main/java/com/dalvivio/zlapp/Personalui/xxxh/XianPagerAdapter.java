package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the city pages of the restriction screen. It holds the caller's list, so a rebuild of
 * that list shows after offsetItemIds and notifyDataSetChanged: the offset gives every page a new
 * item id, so the pager makes new fragments instead of reusing the old ones.
 */
public class XianPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private long baseId;

    public XianPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Moves the item ids past those in use, by the current page count plus n.
     */
    public void offsetItemIds(int n) {
        baseId += getCount() + n;
    }
}
