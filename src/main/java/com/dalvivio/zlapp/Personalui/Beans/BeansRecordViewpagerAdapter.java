/*
 * Pages a caller-supplied fragment list through FragmentStatePagerAdapter and labels page i with
 * titles[i], so titles must be at least as long as the list.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BeansRecordViewpagerAdapter extends FragmentStatePagerAdapter {



    /**
     * Stored as passed, so getCount and getItem follow later changes to the caller's list.
     */
    private List<Fragment> fragments;
    private String[] titles;


    public BeansRecordViewpagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
