package com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator: told when it becomes selected or not, and how far the pager is
 * between it and its neighbour (for colour transitions).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
