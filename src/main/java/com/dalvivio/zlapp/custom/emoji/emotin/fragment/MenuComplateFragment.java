/*
 * Shows a list of integer menu item ids as swipeable pages of four-column grids with eight items
 * per page, and reports a tapped id through ItemSelectListener. onCreateView reads the ids from
 * args under "list", then builds the pages sized to a keyboard height saved in shared preferences.
 * The dot indicator tracks the selected page and is hidden when there is at most one page. The
 * listener field is read only when a click happens, so it can be set at any time before that.
 */
package com.dalvivio.zlapp.custom.emoji.emotin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.emoji.emotin.adapter.EmotionPagerAdapter;
import com.dalvivio.zlapp.custom.emoji.emotin.adapter.MenuGridViewAdapter;
import com.dalvivio.zlapp.custom.emoji.emotin.utils.ScreenUtils;
import com.dalvivio.zlapp.custom.emoji.emotin.view.EmojiIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays menu items as pages of grids.
 */
public class MenuComplateFragment extends BaseFragment{
    private ViewPager viewPager;
    private EmotionPagerAdapter adapter;
    private EmojiIndicatorView indicator;
    /**
     * Replaced in onCreateView by the list stored under "list" in args before initViews runs; the
     * empty initial list is only a placeholder.
     */
    private ArrayList<Integer>  itemIds=new ArrayList<>();

    private int emotionMapType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_complate_emotion1, container, false);
        // This has to come before initViews, because populatePages iterates itemIds.
        itemIds=args.getIntegerArrayList("list");
        initViews(rootView);
        setupPageListener();

        return rootView;
    }

    protected void initViews(View rootView){
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_complate_emotion_layout);
        indicator = (EmojiIndicatorView) rootView.findViewById(R.id.ll_point_group);

        emotionMapType = args.getInt(EmotionFragmentFactory.MAP_TYPE_KEY);
        populatePages();
    }

    protected void setupPageListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Tracks the previously selected page for switchIndicator and starts at 0 to match the
            // pager's initial page.
            int currentPage = 0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.switchIndicator(currentPage, position);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Example with 20 ids: the pages hold 8, 8 and 4 items, so three grids are built and the
     * indicator is shown. At density 3, the saved or default height also loses 30dp, which is
     * 90px.
     */
    private void populatePages(){
        //get the width of screen
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        //Spacing between two items in the table
        int spacing = ScreenUtils.dpToPx(getActivity(),4);

        //Get keypad height, 787 is the default until a height has been saved
        int gridViewHeight = getActivity().getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE).getInt("soft_input_height", 787);
        // More than 8 ids means more than one page. This agrees with the indicator visibility
        // check below, so height is set aside only when the dots are shown; exactly 8 ids keep the
        // full height.
        if(itemIds.size()>8){
            //More than one page needs room for the indicator
            gridViewHeight -= ScreenUtils.dpToPx(getActivity(), 30);
        }


        //Start assembly vp adapter
        List<GridView> gridViews = new ArrayList<>();
        //Items of the current page
        List<Integer> emotionNames = new ArrayList<>();

        for(int emotionName : itemIds){
            //Every 8 items make one page
            emotionNames.add(emotionName);
            if (emotionNames.size() == 8) {
                GridView gridView = createGridView(emotionNames, screenWidth, spacing, gridViewHeight);
                gridViews.add(gridView);

                //Start a new assembly
                emotionNames = new ArrayList<>();
            }
        }

        //Fewer than 8 on the last page or just a page, separate processing
        if (emotionNames.size() > 0) {
            GridView gridView = createGridView(emotionNames, screenWidth, spacing, gridViewHeight);
            gridViews.add(gridView);
        }


        //Set the indicator
        indicator.initIndicator(gridViews.size());

        // Zero or one page hides the indicator, because there is nothing to switch between.
        if(gridViews.size()<=1){
            indicator.setVisibility(View.GONE);
        }else{
            indicator.setVisibility(View.VISIBLE);
        }

        //Set the data source and refresh
        adapter = new EmotionPagerAdapter(gridViews);
        viewPager.setAdapter(adapter);
        //Set the vp table height
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(screenWidth, gridViewHeight);
        // The pager uses the same height as every grid, including any reduction made for the
        // indicator.
        viewPager.setLayoutParams(para);
    }

    /**
     * Initialize GridView
     * @param emotionNames
     * @param screenWidth
     * @param spacing
     * @param gridViewHeight
     * @return
     */
    private GridView createGridView(final List<Integer> emotionNames, int screenWidth, int spacing, int gridViewHeight) {
        //Spread two rows of items evenly over the height
        int itemHeight=(screenWidth-spacing*(5))/4;
        // Example with screenWidth 1080, spacing 12 and gridViewHeight 697: itemHeight = (1080 -
        // 60) / 4 = 255 and verticalSpacing = (697 - 510) / 3 = 62. The three gaps are the top
        // padding, the gap between rows and the bottom padding.
        int verticalSpacing=(gridViewHeight-itemHeight*2)/3;
        //create Gridview
        MenuGridViewAdapter adapter;
        GridView gridView = new GridView(getActivity());
        //Transparent selector
        gridView.setSelector(android.R.color.transparent);
        // Four columns and two rows give the eight items that make up one page.
        gridView.setNumColumns(4);
        gridView.setPadding(spacing*2, verticalSpacing, spacing*2, verticalSpacing);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(verticalSpacing);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, gridViewHeight);
        gridView.setLayoutParams(layoutParams);

        //Set the adapter
        adapter = new MenuGridViewAdapter(getActivity(), emotionNames);
        gridView.setAdapter(adapter);
        // emotionNames is final, so each grid's listener captures its own page list and position
        // indexes into that page only.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while no listener has been set.
                if(listener!=null){
                    listener.onItemSelected(emotionNames.get(position));
                }
            }
        });
        return gridView;
    }

    public ItemSelectListener getListener() {
        return listener;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    ItemSelectListener listener;
    /**
     * Package-private, so only classes in this package can implement it and pass it to
     * setListener.
     */
    interface ItemSelectListener{
        public void onItemSelected(int item);
    }
}
