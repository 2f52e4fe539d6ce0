/*
 * Pager adapter over a list of strings: the page count is the list size, or 0 when the list is
 * null. Each page is inflated from one of two layouts chosen by type and then added to the
 * container. The page view itself is the key object handed back to the pager. The strings also
 * serve as page titles.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> pages;
    int type;

    public ExamplePagerAdapter(Context context, List<String> pages,int type){
        this.pages = pages;
        this.context = context;
        this.type = type;
    }

    @Override public int getCount(){
        return pages==null? 0 : pages.size();
    }

    @Override public Object instantiateItem(ViewGroup container,int position){
        View page;
        // Only type 1 uses item_of_xianxing; every other type value uses item_of_xianxing_l.
        if(1 == type){
           page = LayoutInflater.from(context).inflate(R.layout.item_of_xianxing,null);
        }else {
            page = LayoutInflater.from(context).inflate(R.layout.item_of_xianxing_l,null);
        }

        container.addView(page);
        return page;
    }

    @Override public void destroyItem(ViewGroup container,int position,Object object){
        container.removeView((View)object);
    }

    /**
     * Looks up the page's text in pages and returns its index. When the text is not found it
     * returns POSITION_NONE, which makes the pager remove that page.
     */
    @Override public int getItemPosition(Object object){
        CharSequence title=((TextView)object).getText().toString(); // get title from view
        int ind=pages.indexOf(title);
        if(ind>=0)
            return ind;
        return POSITION_NONE;
    }
    @Override
    public CharSequence getPageTitle(int position){
        return pages.get(position);
    }
    /**
     * Identity comparison works because instantiateItem returns the page view itself as its key.
     */
    @Override public boolean isViewFromObject(View view,Object object){
        return view==object;
    }
}
