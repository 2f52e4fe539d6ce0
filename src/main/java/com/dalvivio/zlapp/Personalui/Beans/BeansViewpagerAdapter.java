/*
 * Serves page i as fragments.get(i) and labels it titles[i] through FragmentStatePagerAdapter, so
 * titles needs an entry for each fragment.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BeansViewpagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Holds the caller's list object itself, so getCount follows its current size.
     */
    private List<Fragment> fragments;
    private String[] titles;

    public BeansViewpagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
