/*
 * Pages over a fixed list of fragments, one per tab; getCount treats a null list as zero pages.
 * destroyItem does nothing, so the superclass removal never runs.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentAdapter extends  FragmentStatePagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个选项卡
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
    public void destroyItem(ViewGroup view, int position, Object object){

    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on each notifyDataSetChanged.
        return POSITION_NONE;
    }

}
