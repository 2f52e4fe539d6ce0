package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Layout managers of the lists, and list views sized to their rows. The other names are the same
 * calls under the names the screens use.
 */
public class LayoutHelper {

    /** A vertical list. */
    public static void setupSuperLinearList(Context context, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public static void setupHorizontalList(Context context, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** A grid of three columns. */
    public static void setupSuperGridList(Context context, RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public static void setupLayoutManager(LinearLayoutManager manager, RecyclerView list) {
        list.setLayoutManager(manager);
    }

    /** Makes the list as tall as all its rows, for a list inside a scrolling view. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        listView.getLayoutParams().height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.requestLayout();
    }

    public static void setupVerticalList(Context context, RecyclerView list) {
        setupSuperLinearList(context, list);
    }

    public static void initRecyclerView(Context context, RecyclerView list) {
        setupSuperLinearList(context, list);
    }

    public static void applySuperLayout(LinearLayoutManager manager, RecyclerView list) {
        setupLayoutManager(manager, list);
    }
}
