/*
 * Shows the emotions of one map type as swipeable pages. onCreateView inflates the layout and
 * reads the map type that EmotionFragmentFactory stored under MAP_TYPE_KEY. It then splits that
 * map's keys into pages of at most 20, builds one seven-column GridView per page and hands the
 * grids to a pager adapter. A page listener keeps the dot indicator in step with the selected
 * page, and taps on any grid go to the shared EmojiClickHandler for the same map type.
 */
package com.dalvivio.zlapp.custom.emoji.emotin.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.emoji.emotin.adapter.EmojiGridAdapter;
import com.dalvivio.zlapp.custom.emoji.emotin.adapter.EmotionPagerAdapter;
import com.dalvivio.zlapp.custom.emoji.emotin.utils.EmojiClickHandler;
import com.dalvivio.zlapp.custom.emoji.emotin.utils.EmojiMap;
import com.dalvivio.zlapp.custom.emoji.emotin.utils.ScreenUtils;
import com.dalvivio.zlapp.custom.emoji.emotin.view.EmojiIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays one emotion map as pages of grids.
 */
public class EmotiomComplateFragment extends BaseFragment{
    private ViewPager viewPager;
    private EmotionPagerAdapter adapter;
    private EmojiIndicatorView indicator;

    /**
     * Read in initViews before populateGrids, because both the grid adapters and the click
     * listeners built in createGridView depend on it.
     */
    private int emotionMapType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_complate_emotion, container, false);
        initViews(rootView);
        setupPageListener();

        return rootView;
    }

    protected void initViews(View rootView){
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_complate_emotion_layout);
        indicator = (EmojiIndicatorView) rootView.findViewById(R.id.ll_point_group);

        // args comes from BaseFragment.onCreate, which runs before onCreateView, so the map type
        // is already present here.
        emotionMapType = args.getInt(EmotionFragmentFactory.MAP_TYPE_KEY);

        populateGrids();
    }

    protected void setupPageListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the last selected page so switchIndicator can move the highlight from it;
            // it starts at 0 to match the pager's first page.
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
     * Worked sizes with screenWidth 1080 and spacing 24: itemWidth = (1080 - 192) / 7 = 126 with
     * integer division, and gridViewHeight = 24 * 6 + 126 * 3 = 522, which leaves room for three
     * rows.
     */
    private void populateGrids(){
        //get the width of screen
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        //Spacing between two items in the table
        int spacing = ScreenUtils.dpToPx(getActivity(),8);
        //Calculate the width of the table
        int itemWidth = (screenWidth - spacing * 8) / 7;

        //The height of the table
        int gridViewHeight = spacing * 6 + itemWidth * 3;

        //Start assembly vp adapter
        List<GridView> gridViews = new ArrayList<>();
        //Show the map name
        List<String> emotionNames = new ArrayList<>();

        // Pages follow the iteration order of the map's keySet. With 45 keys the pages hold 20, 20
        // and 5 emotions, giving three grids and three indicator dots. An empty map yields no
        // grids.
        for(String emotionName : EmojiMap.getEmojiMap(emotionMapType).keySet()){
            //Every 20 emotions make one page
            emotionNames.add(emotionName);
            // The size is checked right after each add, so a page is closed at exactly 20 and a
            // fresh list is started for the next one.
            if (emotionNames.size() == 20) {
                GridView gridView = createGridView(emotionNames, screenWidth, spacing, itemWidth, gridViewHeight);
                gridViews.add(gridView);

                //Start a new
                emotionNames = new ArrayList<>();
            }
        }

        //Less than 20 the last page or just a page, separate processing
        if (emotionNames.size() > 0) {
            GridView gridView = createGridView(emotionNames, screenWidth, spacing, itemWidth, gridViewHeight);
            gridViews.add(gridView);
        }

        //Set the indicator
        indicator.initIndicator(gridViews.size());
        //Set the data source and refresh
        adapter = new EmotionPagerAdapter(gridViews);
        viewPager.setAdapter(adapter);
        //Set the vp table height
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(screenWidth, gridViewHeight);
        // The pager gets the same width and height as each grid, so a page fills it exactly.
        viewPager.setLayoutParams(para);

    }

    /**
     * Initialize GridView
     * @param emotionNames
     * @param screenWidth
     * @param verticalSpacing
     * @param itemWidth
     * @param gridViewHeight
     * @return
     */
    private GridView createGridView(List<String> emotionNames, int screenWidth, int verticalSpacing, int itemWidth, int gridViewHeight) {
        //create Gridview
        EmojiGridAdapter adapter;
        GridView gridView = new GridView(getActivity());
        //Transparent selector
        gridView.setSelector(android.R.color.transparent);
        // Seven columns split a full page of 20 into rows of 7, 7 and 6.
        gridView.setNumColumns(7);
        // Horizontal padding is two spacings on each side and vertical padding is one; rows are
        // separated by two spacings.
        gridView.setPadding(verticalSpacing*2, verticalSpacing, verticalSpacing*2, verticalSpacing);
        gridView.setHorizontalSpacing(verticalSpacing);
        gridView.setVerticalSpacing(2 * verticalSpacing);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, gridViewHeight);
        gridView.setLayoutParams(layoutParams);

        //Set the adapter
        adapter = new EmojiGridAdapter(getActivity(), emotionNames, itemWidth, emotionMapType);
        gridView.setAdapter(adapter);
        // Every grid of this fragment shares the handler's listener for this map type, so a tap
        // resolves against the same map that filled the grid.
        gridView.setOnItemClickListener(EmojiClickHandler.getInstance(getActivity()).getOnItemClickListener(emotionMapType));
        return gridView;
    }

}
