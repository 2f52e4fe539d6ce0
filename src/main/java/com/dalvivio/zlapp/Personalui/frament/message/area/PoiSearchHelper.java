/*
 * Wraps the Baidu map POI search so that callers receive plain LocationBean lists. Each search
 * method stores its callback in a shared static field, creates the single PoiSearch on first use,
 * attaches a fresh listener and starts an asynchronous query. The listener later converts the
 * results and reports them through whichever callback is stored at that moment. Because the
 * callback is static, starting a new search replaces the callback of any search still running, so
 * a late reply to an older query goes to the newest caller.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalvivio.zlapp.bean.area.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchHelper {

    /**
     * Shared by all three search methods and read by the listener; only the most recently stored
     * callback is notified.
     */
    public static PoiSearchCallback callback;
    /**
     * Created on first use and reused for every later query.
     */
    public static com.baidu.mapapi.search.poi.PoiSearch searcher;

    public static void searchCity(String cityKey, String keyKey, int page, final PoiSearchCallback callback) {
        // Stored before the null check so that the error path below also reaches this caller.
        PoiSearchHelper.callback = callback;
        if (cityKey == null || keyKey == null) {
            if (PoiSearchHelper.callback != null) {
                PoiSearchHelper.callback.onError();
            }
            return;
        }
        if (searcher == null) {
            searcher = PoiSearch.newInstance();
        }
        // A new listener is attached on every search; it holds no state of its own and reads the
        // static callback when results arrive.
        searcher.setOnGetPoiSearchResultListener(new PoiSearchListener());
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city(cityKey)
                .keyword(keyKey)
                .pageNum(page);
        searcher.searchInCity(citySearchOption);
    }


    /**
     * 分页功能
     *
     * @param cityKey
     * @param keyKey
     * @param page
     * @param pageCapacity
     * @param callback
     */
    public static void searchCityPaged(String cityKey, String keyKey, int page, int pageCapacity, final PoiSearchCallback callback) {
        // Stored before validation, as in searchCity, so that invalid input is reported through
        // onError to this caller.
        PoiSearchHelper.callback = callback;
        if (cityKey == null || keyKey == null) {
            if (PoiSearchHelper.callback != null) {
                PoiSearchHelper.callback.onError();
            }
            return;
        }
        if (searcher == null) {
            searcher = PoiSearch.newInstance();
        }
        searcher.setOnGetPoiSearchResultListener(new PoiSearchListener());
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        // Unlike searchCity, this sets a page size and turns cityLimit off, which lets the SDK
        // return matches outside the named city as well.
        citySearchOption.city(cityKey)
                .keyword(keyKey)
                .pageNum(page)
                .pageCapacity(pageCapacity)
                .cityLimit(false);
        searcher.searchInCity(citySearchOption);
    }

    public static void searchNearby(LatLng location, int page, final PoiSearchCallback callback) {
        PoiSearchHelper.callback = callback;
        if (location == null) {
            if (PoiSearchHelper.callback != null) {
                PoiSearchHelper.callback.onError();
            }
            return;
        }
        if (searcher == null) {
            searcher = PoiSearch.newInstance();
        }

        searcher.setOnGetPoiSearchResultListener(new PoiSearchListener());
        PoiNearbySearchOption searchOption = new PoiNearbySearchOption();
        // An empty keyword with distance sorting lists places within a radius of 1000 around the
        // point, nearest first, twenty per page.
        searchOption.keyword("")
                .sortType(com.baidu.mapapi.search.poi.PoiSortType.distance_from_near_to_far)
                .location(location)
                .radius(1000)
                .pageNum(page)
                .pageCapacity(20);
        searcher.searchNearby(searchOption);
    }

    public static class PoiSearchListener implements OnGetPoiSearchResultListener {



        public PoiSearchListener() {

        }

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A missing result, a not-found error or a null POI list counts as failure. Other
            // error codes that still come with a non-null list go through the success path.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND || poiResult.getAllPoi() == null) {
                if (PoiSearchHelper.callback != null) {
                    PoiSearchHelper.callback.onError();
                }
                return;
            }

            List<LocationBean> datas = new ArrayList<>();
            List<PoiInfo> lods = poiResult.getAllPoi();
            // An empty POI list produces an empty list passed to onSuccess, not a call to onError.
            if (lods != null && lods.size() > 0) {
                for (PoiInfo info : lods) {
                    LocationBean location = new LocationBean();

                    // If a field such as location is null, the exception is swallowed and the
                    // partly filled bean is still added, so the output keeps one entry per POI, in
                    // the same order.
                    try {
                        location.setAddStr(info.address);
                        location.setCity(info.city);
                        location.setLatitude(info.location.latitude);
                        location.setLongitude(info.location.longitude);
                        location.setUid(info.uid);
                        location.setLocName(info.name);
                        location.setAddStr(info.address);
                        location.setCity(info.city);
                        location.setLatitude(info.location.latitude);
                        location.setLongitude(info.location.longitude);
                        location.setUid(info.uid);
                        location.setLocName(info.name);
                    } catch (Exception e) {

                    }

                    datas.add(location);
                }
            }

            if (PoiSearchHelper.callback != null) {
                // The raw PoiResult is passed along too, so callers can read SDK fields that are
                // not copied into the beans.
                PoiSearchHelper.callback.onSuccess(datas,poiResult);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            // Detail and indoor results are checked but not acted on, so they never reach the
            // stored callback.
            if (poiDetailResult == null || poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {

            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            if (poiIndoorResult == null || poiIndoorResult.error != SearchResult.ERRORNO.NO_ERROR) {

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
            if (poiDetailResult == null || poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {

            }
        }
    }

    /**
     * Callers get onSuccess with the converted list, or onError for null input, a not-found reply
     * or a null POI list.
     */
    public interface PoiSearchCallback {
        void onSuccess(List<LocationBean> locations, PoiResult result);

        void onError();
    }
}
