/*
 * Pages through a fixed list of views: instantiateItem attaches the view at a position to the
 * pager and returns that same view as its key, isViewFromObject compares by identity, and
 * destroyItem detaches it again.
 */
package com.dalvivio.zlapp.custom.emoji;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	 private List<View> views;
	   
	    public ViewPagerAdapter(List<View> views) {
	        this.views = views;
	    }
	   
	    @Override
	    public int getCount() {
	        return views.size();
	    }
	   
	    @Override
	    public int getItemPosition(Object object) {
	        // Delegates to the default, which reports positions as unchanged, so replacing views
	        // in the list does not refresh pages already shown.
	        return super.getItemPosition(object);
	    }
	   
	    @Override
	    public void destroyItem(View container, int position, Object object) {
	        ((ViewPager)container).removeView(views.get(position));
	    }
	   
	    /**
	     * 这个方法用来实例化页卡 
	     */
	    @Override
	    public Object instantiateItem(View container, int position) {
	    	((ViewPager)container).addView(views.get(position));
	        return views.get(position);
	    }
	   
	    @Override
	    public boolean isViewFromObject(View arg0, Object arg1) {
	        return arg0 == arg1;
	    }

}
