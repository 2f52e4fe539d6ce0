// Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi). There is no place
// database or search server here, and no place is invented: every search answers on the main
// thread with no places (RESULT_NOT_FOUND), the case the caller's own code handles.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answer(option != null && option.city != null && option.keyword != null);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer(option != null && option.location != null);
    }

    private boolean answer(boolean valid) {
        if (!valid) {
            return false;
        }
        final OnGetPoiSearchResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
                }
            }
        });
        return true;
    }
}
