/*
 * Feeds a fixed list of fragments to a ViewPager, with a matching list of titles. getPageTitle
 * reads the titles at the same index, and both lists are kept by reference, so later changes by
 * the caller show up on the next lookup.
 */
package com.dalvivio.zlapp.Personalui.Invitation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class InvitationViewpagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public InvitationViewpagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // The page count comes from the fragments list alone, so titles needs at least as many
        // entries as there are fragments.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
