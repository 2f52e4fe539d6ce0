/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as a serializable
 * LocationBean under the "area" extra. In send mode a map snapshot is saved with it; in job mode
 * (the bean's isjob flag) it is returned directly. setupMapAndLocation reads the incoming bean,
 * centres the map, runs a first reverse-geocode search and starts device locating. Location fixes,
 * finished map moves, footer pulls and search-screen results all set searchLatLng and pageNum and
 * then call reverseGeocode. Its POIs fill locationList through geoCoderListener; when that list
 * stays empty, the presenter's web geocoder request refills it in showResult. List clicks and
 * these callbacks share selectedLocation, mapChangeByUser, suppressSearch and firstLocation, so
 * their order decides which place is returned.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.BaidupoisBean;
import com.dalvivio.zlapp.bean.area.LocationBean;
import com.dalvivio.zlapp.companyui.Positionmanage.LocationHelper;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图-发送位置
 */

public class ReleaseAreaActivity extends BaseAty1 implements AbsListView.OnScrollListener, PositionView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.et_job_area)
    TextView etJobArea;
    @BindView(R.id.rlt_job_area)
    RelativeLayout rltJobArea;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.dingwei)
    ImageView dingwei;
    @BindView(R.id.img_centent)
    ImageView imgCentent;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.listNearbyHolder)
    PullToRefreshView listNearbyHolder;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.list_area)
    CustomListview listArea;
    @BindView(R.id.activity_release_area)
    LinearLayout activityReleaseArea;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    /**
     * Map controller taken from mapView in setupMapAndLocation. Every recentre, clear and
     * my-location update goes through it, so it must be set before any listener or click handler
     * runs.
     */
    private BaiduMap baiduMap;
    /**
     * Stays true until a location fix has been handled as the first one. The locate button sets it
     * back to true. setupMapAndLocation sets it false when the incoming bean's isnull flag is
     * false, so that fix recentres on the selection and not on the device.
     */
    private boolean firstLocation = true;
    private Point targetScreenPoint = null;
    /**
     * currentLatLng is the last point centred by a fix or a search-screen pick. searchLatLng is
     * the point the next reverseGeocode call queries.
     */
    private LatLng currentLatLng, searchLatLng;
    private GeoCoder geoCoder = null;
    /**
     * City from the incoming bean. When it is not empty, it takes priority over every other city
     * source passed to the search screen.
     */
    String selectCity = "";

    /**
     * Set false by a list click so the map move it causes does not start a new search.
     * onMapStatusChangeFinish sets it back to true after every finished move.
     */
    public boolean mapChangeByUser = true;
    /**
     * Read in onMapStatusChangeFinish. onActivityResult sets it true, and each reverseGeocode call
     * resets it to false.
     */
    public boolean suppressSearch = false;
    /** Set once a POI search has returned results; nothing reads it. */
    boolean dataLoaded;

    //地图状态监听
    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LatLng targetLatLng = mapStatus.target;
            // The selection follows the map centre on every finished move, even when no search
            // runs. After a list click, selectedLocation is the list entry's own object, so that
            // entry's coordinates change as well.
            selectedLocation.setLatitude(targetLatLng.latitude);
            selectedLocation.setLongitude(targetLatLng.longitude);
            // A search runs only when the move did not come from a list click and suppressSearch
            // is false. It empties the list, shows the spinner and restarts at page 0 from the new
            // centre.
            if (mapChangeByUser && !suppressSearch) {
                locationList.clear();
                locationAdapter.notifyDataSetChanged();
                listArea.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                pageNum = 0;
                searchLatLng = targetLatLng;
                reverseGeocode();
            }

            // Reset on every finish, so a list click skips exactly one following search.
            mapChangeByUser = true;
            AnimUtils.shakeView(imgCentent, -40, 300);
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }
    };

    /**
     * Result page for reverse geocoding. Page 0 is a fresh search whose results replace the list;
     * higher pages come from the footer refresh and are appended.
     */
    int pageNum = 0;

    /**
     * Left button closes the screen. The right button returns selectedLocation as "area" with
     * RESULT_OK; in send mode a map snapshot is taken first. The delete icon only empties the
     * search text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                showSharePopup();
                break;
            case R.id.base_top_text2:
                try {
                    // Job mode needs no image, so the result is set and the screen closes at once.
                    if (jobMode) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("area", selectedLocation);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        showSharePopup();
                    } else {
                        showLoading("");
                        // The my-location layer is switched off before the snapshot so its marker
                        // is not drawn into the saved image.
                        mapView.getMap().setMyLocationEnabled(false);
                        mapView.getMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap arg0) {
                                try {
                                    dismissLoading();
                                    // A null bitmap means setResult is never called, so the caller
                                    // gets Android's default cancelled result; the screen still
                                    // closes below.
                                    if (arg0 != null) {
                                        String bmaddr = ImageFileUtils.saveLocImage(arg0);
                                        selectedLocation.setImgpath(bmaddr);
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("area", selectedLocation);
                                        intent.putExtras(bundle);
                                        setResult(RESULT_OK, intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs whether saving succeeded or failed, so the snapshot
                                // callback always closes the screen.
                                showSharePopup();
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception while starting either path still closes the screen. In the
                    // snapshot path no result has been set by then.
                    showSharePopup();
                }
                break;
            case R.id.img_del:
                etJobArea.setText("");
                break;
        }
    }


    // 获取位置管理实例
    private LocationHelper positionManager;
    // 定位监听
    private BDLocationListener locationListener = new BDLocationListener() {
        // Handles each location fix: it stops the client, copies the fix into selectedLocation
        // (every fix in send mode, the first only in job mode), and rewires the search box to this
        // fix's city. The map is then recentred on the device for a first fix, or on the selection
        // or the default point otherwise.
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d("BDLocationListener", " onReceiveLocation errorCode" + location.getLocType());
            // The client is stopped inside every callback, so each startSafely call yields one
            // handled fix even though a periodic scan span is configured.
            positionManager.stopSafely();
            //判断是否定位成功
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                LatLng locLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // In send mode every accepted fix overwrites the selection with the device address
                // and clears the name. In job mode only the first fix does, so a work place chosen
                // earlier survives later fixes.
                if (!jobMode) {
                    currentLatLng = locLatLng;
                    selectedLocation.setAddStr(location.getAddrStr());
                    selectedLocation.setLocName("");
                    selectedLocation.setLatitude(location.getLatitude());
                    selectedLocation.setLongitude(location.getLongitude());
                    selectedLocation.setCity(location.getCity());
                    selectedLocation.setProvince(location.getProvince());
                    selectedLocation.setCoutry(location.getCountry());
                    // The spinner is shown and the list emptied here; both are reversed when a
                    // search result arrives.
                    loading.setVisibility(View.VISIBLE);
                    locationList.clear();
                    locationAdapter.notifyDataSetChanged();
                    listArea.setVisibility(View.GONE);
                } else {
                    if (firstLocation) {
                        currentLatLng = locLatLng;
                        selectedLocation.setAddStr(location.getAddrStr());
                        selectedLocation.setLocName("");
                        selectedLocation.setLatitude(location.getLatitude());
                        selectedLocation.setLongitude(location.getLongitude());
                        selectedLocation.setCity(location.getCity());
                        selectedLocation.setProvince(location.getProvince());
                        selectedLocation.setCoutry(location.getCountry());
                        loading.setVisibility(View.VISIBLE);
                        locationList.clear();
                        locationAdapter.notifyDataSetChanged();
                        listArea.setVisibility(View.GONE);
                    }
                }
                // Replaces the listener set in setupMapAndLocation. City priority is selectCity,
                // then this fix's city, then the fixed default name; the search screen answers
                // under request 0x66.
                rltJobArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle1 = new Bundle();
                        String city = "石家庄";
                        if (!StringUtils.isEmpty(selectCity)) {
                            city = selectCity;
                        } else if (!StringUtils.isEmpty(location.getCity())) {
                            city = location.getCity();
                        }
                        bundle1.putString("city", city);
                        startActivityWithBundleForResult(SeachAreaAty.class, bundle1, 0x66);
                    }
                });

                // First fix: animate to the device position and prime page 0 with searchLatLng,
                // then return. The return skips the blocks below and the pin shake; the search
                // itself starts when the animation's onMapStatusChangeFinish runs with
                // mapChangeByUser true.
                if (firstLocation) {
                    firstLocation = false;
                    //获得位置
                    MapStatusUpdate update = MapStatusUpdateFactory
                            .newLatLng(locLatLng);
                    baiduMap.animateMapStatus(update);

                    pageNum = 0;
                    searchLatLng = locLatLng;
                    return;
                } else {
                    // A longitude below 70 or above 136 (for example 150.2) is treated as
                    // unusable. The map goes to the fixed default coordinate and searches there
                    // directly.
                    if (70 > location.getLongitude() || 136 < location.getLongitude()) {
                        // 定位不在中国，不处理  默认石家庄位置
                        LatLng locLatLng1 =
                                new LatLng(38.049778, 114.493932);
                        currentLatLng = locLatLng1;
                        //获得位置
                        MapStatusUpdate update = MapStatusUpdateFactory
                                .newLatLng(locLatLng1);
                        baiduMap.animateMapStatus(update);

                        pageNum = 0;
                        searchLatLng = currentLatLng;
                        reverseGeocode();
                    } else {
                        // Otherwise the map returns to the current selection when both its
                        // coordinates are non-zero, else to the default point. Either way a page-0
                        // search starts immediately from that point.
                        if (0.0 != selectedLocation.getLongitude() &&
                                0.0 != selectedLocation.getLatitude()) {
                            LatLng locLatLng1 = new LatLng(selectedLocation.getLatitude(), selectedLocation.getLongitude());
                            currentLatLng = locLatLng1;
                            //获得位置
                            MapStatusUpdate update = MapStatusUpdateFactory
                                    .newLatLng(locLatLng1);
                            baiduMap.animateMapStatus(update);

                            pageNum = 0;
                            searchLatLng = currentLatLng;
                            reverseGeocode();
                        } else {
                            LatLng locLatLng1 =
                                    new LatLng(38.049778, 114.493932);
                            currentLatLng = locLatLng1;
                            //获得位置
                            MapStatusUpdate update = MapStatusUpdateFactory
                                    .newLatLng(locLatLng1);
                            baiduMap.animateMapStatus(update);

                            pageNum = 0;
                            searchLatLng = currentLatLng;
                            reverseGeocode();
                        }
                    }
                }
            }
            // Also reached by fixes with an error type, so any non-null fix outside the 70–136
            // longitude band moves the map to the default point and searches there.
            if (location != null && (70 > location.getLongitude() || 136 < location.getLongitude())) {
                // 定位不在中国，不处理
                LatLng locLatLng =
                        new LatLng(38.049778, 114.493932);
                //获得位置
                MapStatusUpdate update = MapStatusUpdateFactory
                        .newLatLng(locLatLng);
                baiduMap.animateMapStatus(update);

                pageNum = 0;
                searchLatLng = locLatLng;
                reverseGeocode();
            }
            AnimUtils.shakeView(imgCentent, -40, 300);
        }
    };

    /**
     * Callbacks from the GeoCoder created in setupMapAndLocation. Results are merged into
     * locationList, the list entry matching the selection is marked, and the presenter's web
     * request is used when nothing was found.
     */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(final GeoCodeResult result) {
            try {
                // Page 0 empties the list, and the footer spinner is stopped. If the list is then
                // empty, the presenter queries the web geocoder with the selection's "lat,lng";
                // that answer is handled in showResult.
                if (pageNum == 0) {
                    locationList.clear();
                }
                listNearbyHolder.onFooterRefreshComplete();
                if (locationList.size() == 0) {
                    String locss = selectedLocation.getLatitude() + "," + selectedLocation.getLongitude();
                    if (locss.length() < 3) {
                        locss = "38.049778, 114.493932";
                    }
                    ((PositionPresenter) presenter).loadPositionHints("http://api.map.baidu.com/geocoder/v2/?location=" + locss
                            + "&output=json&pois=1&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE;com.dalvivio.zlapp");
                }
            } catch (Exception e) {
            }
        }

        // Turns each POI of a reverse-geocode result into a LocationBean, marks the one matching
        // the current selection and adds it to the list.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            try {
                // Page 0 replaces the list and scrolls back to the top; later pages append to the
                // existing entries.
                if (pageNum == 0) {
                    listArea.smoothScrollToPosition(0);
                    locationList.clear();
                }
                listNearbyHolder.onFooterRefreshComplete();

                // A null or failed result shows a toast, then falls through to the web query below
                // if the list is still empty.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    UiUtils.showToast("抱歉，未能找到结果");
                }
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (null != result.getPoiList()) {
                        dataLoaded = true;
                        boolean noneMatched = true;
                        for (PoiInfo p : result.getPoiList()) {
                            LocationBean l = new LocationBean();
                            l.setAddStr(p.address);
                            l.setCity(p.city);
                            l.setLatitude(p.location.latitude);
                            l.setLongitude(p.location.longitude);
                            l.setUid(p.uid);
                            l.setLocName(p.name);
                            try {
                                // Job mode compares selectedLocation.getAddstr() with
                                // "address(name)", for example "Road 1(Tower A)". Send mode needs
                                // both the address and the name to match separately. An exception,
                                // such as a null selection field, leaves the entry unmarked.
                                if (jobMode) {
                                    if ((selectedLocation.getAddstr()).equals(l.getAddStr() + "(" + l.getLocName() + ")")) {
                                        l.setIselect(true);
                                        noneMatched = false;
                                    } else {
                                        l.setIselect(false);
                                    }
                                } else {
                                    if (selectedLocation.getAddStr().equals(l.getAddStr()) && selectedLocation.getLocName().equals(l.getLocName())) {
                                        l.setIselect(true);
                                        noneMatched = false;
                                    } else {
                                        l.setIselect(false);
                                    }
                                }

                            } catch (Exception e) {

                            }
                            // Added even when matching threw, so every returned POI appears in the
                            // list.
                            locationList.add(l);
                        }
                        try {
                            // On a fresh search with no match, and only when the selection's
                            // isnull flag is true, the first entry is marked and becomes
                            // selectedLocation, keeping the old isnull value. From then on the
                            // selection is that list object.
                            if (pageNum == 0 && locationList.size() > 0 && selectedLocation.isIsnull()) {
                                if (noneMatched) {
                                    boolean isnull1 = selectedLocation.isIsnull();
                                    locationList.get(0).setIselect(true);
                                    selectedLocation = locationList.get(0);
                                    selectedLocation.setIsnull(isnull1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        listArea.setVisibility(View.VISIBLE);
                        locationAdapter.notifyDataSetChanged();
                        loading.setVisibility(View.GONE);
                    }

                }

                // An empty list after processing (failed result, null POI list or no POIs) shows
                // the spinner and starts the web query; showResult appends its places.
                if (locationList.size() == 0) {
                    loading.setVisibility(View.VISIBLE);
                    String locss =
                            selectedLocation.getLatitude() + "," + selectedLocation.getLongitude();
                    if (locss.length() < 3) {
                        locss = "38.049778, 114.493932";
                    }
                    ((PositionPresenter) presenter).loadPositionHints("http://api.map.baidu.com/geocoder/v2/?location=" + locss
                            + "&output=json&pois=1&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE;com.dalvivio.zlapp");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Adapter over locationList. Every change to the list is followed by notifyDataSetChanged so
     * the view matches.
     */
    PoiResultAdapter locationAdapter;

    /**
     * Candidate places shown by the adapter. Both the GeoCoder callback and showResult fill it,
     * and it is emptied on each fresh search or new fix.
     */
    ArrayList<LocationBean> locationList;
    /**
     * The place returned to the caller. It starts as the "area" extra and may be replaced by a
     * list entry object. Its isnull flag decides whether the first search result is auto-selected.
     */
    LocationBean selectedLocation;
    /**
     * Taken from the incoming bean's isjob flag. It picks the title labels, whether a snapshot is
     * taken, the matching rule, and whether later fixes overwrite the selection.
     */
    boolean jobMode;

    /**
     * Binds the views, registers the activity in the app-wide activity stack and wires the click
     * handlers. setupMapAndLocation then creates baiduMap, the list and the adapter that the item
     * listener below relies on.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopLeftBtn.setOnClickListener(this);
        imgDel.setOnClickListener(this);
        baseTopText2.setOnClickListener(this);

        setupMapAndLocation();

        listArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cleared so the map animation below does not start a fresh search; the map-move
                // listener turns it back on.
                mapChangeByUser = false;
                baiduMap.clear();
                // This local variable shadows the field; the field is reassigned from locationList
                // at the end of the handler.
                LocationBean selectedLocation = (LocationBean) locationAdapter.getItem(i);
                LatLng seachLatLng = new LatLng(selectedLocation.getLatitude(), selectedLocation.getLongitude());
                //获得位置
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(seachLatLng);
                baiduMap.animateMapStatus(update);
                listArea.setSelection(i);
                String locss = seachLatLng.latitude + "," + seachLatLng.longitude;
                // In send mode only, the presenter is asked about the clicked point's coordinates.
                if (!jobMode) {
                    ((PositionPresenter) presenter).loadPositionSuggestions("http://api.map.baidu.com/geocoder/v2/?location=" + locss
                            + "&output=json&pois=1&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE;com.dalvivio.zlapp");
                }

                // Keeps a single selection: all flags are cleared and then the clicked entry is
                // set. That entry object becomes selectedLocation and keeps the previous isnull
                // value.
                for (int in = 0; in < locationList.size(); in++) {
                    locationList.get(in).setIselect(false);
                }
                locationList.get(i).setIselect(true);
                final boolean isnull1 = ReleaseAreaActivity.this.selectedLocation.isIsnull();
                ReleaseAreaActivity.this.selectedLocation = locationList.get(i);
                ReleaseAreaActivity.this.selectedLocation.setIsnull(isnull1);
                locationAdapter.notifyDataSetChanged();
            }
        });
    }

    //地址逆编码，由经纬度查找到地址
    public void reverseGeocode() {
        // Asks GeoCoder for POIs around searchLatLng at page pageNum; the answer arrives in
        // onGetReverseGeoCodeResult. Callers set both fields first.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().
                location(searchLatLng).pageNum(pageNum).newVersion(1));
        suppressSearch = false;
    }

    @Override
    public void initData() {
        listNearbyHolder.setAddall(2);
        // Pulling the footer loads the next page around the same searchLatLng; the callbacks
        // append it because pageNum is no longer 0.
        listNearbyHolder.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Advances one page per pull. The negative check resets after int overflow:
                // Integer.MAX_VALUE + 1 wraps to a negative value and becomes 0.
                pageNum += 1;
                if (pageNum < 0) {
                    pageNum = 0;
                }
                reverseGeocode();
            }
        });
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        // The Baidu map SDK is initialised with the application context here, when the layout
        // holding the MapView is requested, because the SDK must be initialised before a MapView
        // is created.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_cui_release_area_new;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Prepares the whole screen in order. It reads the "area" extra (the intent must carry
     * extras), defaults missing or zero coordinates, sets the mode labels and the search box,
     * configures and centres the map, runs a first search, builds the list and adapter, and
     * registers and starts locating.
     */
    private void setupMapAndLocation() {
        selectedLocation = (LocationBean) getIntent().getExtras().getSerializable("area");
        if (selectedLocation != null) {
            selectCity = selectedLocation.getSelectcity();
        }
        // A missing bean, or a bean with either coordinate at 0.0, is moved to the fixed default
        // coordinate; for example latitude 0.0 with longitude 114.5 resets both.
        if (selectedLocation == null) {
            selectedLocation = new LocationBean();
            selectedLocation.setLatitude(38.049778);
            selectedLocation.setLongitude(114.493932);
        }
        try {
            if (0.0 == selectedLocation.getLatitude()
                    || 0.0 == selectedLocation.getLongitude()) {
                selectedLocation.setLatitude(38.049778);
                selectedLocation.setLongitude(114.493932);
            }
        } catch (Exception e1) {
            selectedLocation.setLatitude(38.049778);
            selectedLocation.setLongitude(114.493932);
        }
        // The locate button re-arms firstLocation and restarts the client, so the next fix
        // recentres on the device.
        dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstLocation = true;
                positionManager.stopSafely();
                positionManager.startSafely();
            }
        });

        jobMode = selectedLocation.isIsjob();
        if (jobMode) {
            baseTopText1.setText("选择工作地点");
            baseTopText2.setText("完成");
        } else {
            baseTopText1.setText("位置");
            baseTopText2.setText("发送");
        }

        // Opens SeachAreaAty with a city: selectCity, else the selection's city, else the fixed
        // default name. The pick comes back in onActivityResult under 0x66; each accepted fix
        // later replaces this listener.
        rltJobArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                String city = "石家庄";
                if (!StringUtils.isEmpty(selectCity)) {
                    city = selectCity;
                } else if (!StringUtils.isEmpty(selectedLocation.getCity())) {
                    city = selectedLocation.getCity();
                }
                bundle1.putString("city", city);
                startActivityWithBundleForResult(SeachAreaAty.class, bundle1, 0x66);
            }
        });

        // isnull false means the caller passed an existing place. The next fix is then handled as
        // a later fix and recentres on that place. The flag is flipped to true so that searches
        // with no matching entry may auto-select their first result.
        if (!selectedLocation.isIsnull()) {
            firstLocation = false; // 不定位自己位置
            selectedLocation.setIsnull(true);
        }
        mapView.showZoomControls(false);
        // Hides the map's second child view when it is an ImageView or a ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom level 17 is set before the map is centred on the selection.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(17);
        baiduMap.setMapStatus(update);
        // 地图初始化
        try {
            if (selectedLocation == null) {
                selectedLocation = new LocationBean();
            }
            try {
                if (0.0 == selectedLocation.getLatitude()
                        || 0.0 == selectedLocation.getLongitude()) {
                    selectedLocation.setLatitude(38.049778);
                    selectedLocation.setLongitude(114.493932);
                }
            } catch (Exception e) {
                selectedLocation.setLatitude(38.049778);
                selectedLocation.setLongitude(114.493932);
            }
            LatLng locLatLng =
                    new LatLng(selectedLocation.getLatitude(),
                            selectedLocation.getLongitude());

            //获得位置
            MapStatusUpdate update1 =
                    MapStatusUpdateFactory.newLatLng(locLatLng);
            baiduMap.animateMapStatus(update1);

            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
            }
            pageNum = 0;
            searchLatLng = locLatLng;
            reverseGeocode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);

        locationList = new ArrayList<>();
        targetScreenPoint = baiduMap.getMapStatus().targetScreen;
        currentLatLng = baiduMap.getMapStatus().target;
        baiduMap.setMyLocationEnabled(true);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        listArea.setOnScrollListener(this);
        listArea.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        locationAdapter = new PoiResultAdapter(this, locationList);
        listArea.setAdapter(locationAdapter);
        // The location helper is shared app-wide through Zlapp. This activity's listener is
        // registered here and unregistered in onDestroy.
        positionManager = Zlapp.getInstance().positionManager;
        positionManager.registerListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 打开Gps
        option.setOpenGps(true);
        // 设置坐标系
        option.setCoorType("bd09ll");
        // 设置定位监听间隔 999ms, 小于1秒则一次定位(如果定位SDK发现位置没有变化,会不回调),大于等于1秒则定时定位
        option.setScanSpan(999);
        //反编译获得具体位置，只有网络定位模式才可用
        option.setIsNeedAddress(true);
        //获取位置描述信息
        option.setIsNeedLocationDescribe(true);
        //获取方向信息 关闭，无论如何都不用
        option.setNeedDeviceDirect(false);
        //位置发生变化时作出回调（否则按时间间隔回调）
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        positionManager.setOption(option);
        // Starts locating; fixes arrive in locationListener, which stops the client after each
        // one.
        positionManager.startSafely();
    }

    /**
     * 地图移动中心点到当前经纬度
     *
     * @param currentLatLng
     */
    private void moveMapTo(LatLng currentLatLng) {
        // Moves the centre without animation, unlike the animateMapStatus calls elsewhere.
        baiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(currentLatLng).build()));
    }


    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void showResult(String result) {
        // Parses the web geocoder JSON; status 0 means success. Province, district and city are
        // copied onto the selection, with the district stored through setCoutry. The POIs are then
        // appended without clearing the list.
        BaidupoisBean baidupoisBean = GsonHelper.fromJson(result, BaidupoisBean.class);
        loading.setVisibility(View.GONE);
        // Any non-zero status only hides the spinner; the list and the selection stay unchanged.
        if (baidupoisBean.getStatus() == 0) {
            String province = baidupoisBean.getResult().getAddressComponent().getProvince();
            String district = baidupoisBean.getResult().getAddressComponent().getDistrict();
            String city = baidupoisBean.getResult().getAddressComponent().getCity();
            selectedLocation.setProvince(province);
            selectedLocation.setCoutry(district);
            selectedLocation.setCity(city);

            if (null != baidupoisBean.getResult().getPois()) {
                List<BaidupoisBean.ResultBean.PoisBean> pois = baidupoisBean.getResult().getPois();
                boolean noneMatched = true;
                for (BaidupoisBean.ResultBean.PoisBean poisBean : pois) {
                    LocationBean l = new LocationBean();
                    l.setAddStr(poisBean.getAddr());
                    l.setCity(city);
                    // The web point's y becomes latitude and its x becomes longitude.
                    l.setLatitude(poisBean.getPoint().getY());
                    l.setLongitude(poisBean.getPoint().getX());
                    l.setUid(poisBean.getUid());
                    l.setLocName(poisBean.getName());
                    try {
                        if (jobMode) {
                            // Same matching rule as the GeoCoder callback: job mode uses
                            // "address(name)", send mode matches address and name separately.
                            if ((selectedLocation.getAddstr()).equals(l.getAddStr() + "(" + l.getLocName() + ")")) {
                                l.setIselect(true);
                                noneMatched = false;
                            }
                        } else {
                            if (selectedLocation.getAddStr().equals(l.getAddStr()) && selectedLocation.getLocName().equals(l.getLocName())) {
                                l.setIselect(true);
                                noneMatched = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    locationList.add(l);
                }
                // Same first-entry auto-select as the GeoCoder callback, but without the page-0
                // condition.
                if (selectedLocation.isIsnull() && !locationList.isEmpty()) {
                    if (noneMatched) {
                        boolean isnull1 = selectedLocation.isIsnull();
                        locationList.get(0).setIselect(true);
                        selectedLocation = locationList.get(0);
                        selectedLocation.setIsnull(isnull1);
                    }
                }
                listArea.setVisibility(View.VISIBLE);
                locationAdapter.notifyDataSetChanged();
                loading.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onMessage(String message) {
        // Only the address parts are applied to the selection; any POIs in the response are
        // ignored. The district again goes into setCoutry.
        BaidupoisBean baidupoisBean = GsonHelper.fromJson(message, BaidupoisBean.class);
        if (baidupoisBean.getStatus() == 0) {
            String province = baidupoisBean.getResult().getAddressComponent().getProvince();
            String district = baidupoisBean.getResult().getAddressComponent().getDistrict();
            String city = baidupoisBean.getResult().getAddressComponent().getCity();
            selectedLocation.setProvince(province);
            selectedLocation.setCoutry(district);
            selectedLocation.setCity(city);
        }
    }

    @Override
    public void onReset() {
        // Hides the spinner without changing the list.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showPositionDetail(String result) {

    }

    @Override
    public void showPositionTip(String result) {

    }

    @Override
    public void showPositionError(String result) {

    }

    @Override
    protected void onDestroy() {
        // The listener is removed from the shared helper before it is stopped, so the helper stops
        // calling back into this destroyed activity. The map view and the geocoder are released
        // after that.
        if (locationListener != null) {
            positionManager.unregisterListener(locationListener);
        }
        positionManager.stopSafely();
        mapView.onDestroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Locating stops whenever the screen leaves the foreground. onResume does not restart it;
        // only the locate button does.
        positionManager.stopSafely();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 0x66 with RESULT_OK, and the returned data must carry an "area"
        // bean.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0x66:
                    suppressSearch = true;
                    // The scroll is posted so it runs after any pending layout of the list.
                    listArea.post(new Runnable() {
                        @Override
                        public void run() {
                            listArea.smoothScrollToPosition(0);
                        }
                    });
                    // The picked bean replaces the selection. Its isnull flag is set true so a
                    // search with no matching entry selects the first POI; the map animates to it
                    // and a page-0 search starts at once.
                    selectedLocation = (LocationBean) data.getExtras().getSerializable("area");
                    selectedLocation.setIsnull(true);
                    currentLatLng = new LatLng(selectedLocation.getLatitude(), selectedLocation.getLongitude());
                    MapStatusUpdate update = MapStatusUpdateFactory
                            .newLatLng(currentLatLng);
                    baiduMap.animateMapStatus(update);
                    listArea.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    pageNum = 0;
                    searchLatLng = currentLatLng;
                    reverseGeocode();
                    AnimUtils.shakeView(imgCentent, -40, 300);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back restores the window alpha if it was dimmed below 1, then finishes the screen;
        // super.onKeyDown still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getWindow().getAttributes().alpha < 1) {
                brightenWindow();
            }
            showSharePopup();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showSharePopup() {
        // Finishes the activity, so a result set earlier is delivered. It then plays
        // R.anim.activity_close as the exit animation, with no enter animation (0).
        finish();
        overridePendingTransition(0, R.anim.activity_close);
    }
}
