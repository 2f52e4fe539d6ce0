/*
 * Shows one destination on an in-app map, finds the user's position, and draws a driving,
 * mass-transit or walking route between the two, or hands the trip to an installed external map
 * app. initViews reads the destination from intent extras, sets up the route-search callbacks,
 * asks for location permissions and wires the buttons. The location listener then sets startNode,
 * places start and end markers and shows the straight-line distance. Each mode button searches
 * only once startNode exists, and the matching callback clears the map and draws the first
 * returned route. travelMode, shared by the buttons and the navigation popup, picks the mode
 * passed to the external app.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.Personalui.frament.job.overlay.DrivingRouteOverlay;
import com.dalvivio.zlapp.Personalui.frament.job.overlay.MassTransitRouteOverlay;
import com.dalvivio.zlapp.Personalui.frament.job.overlay.RouteOverlay;
import com.dalvivio.zlapp.Personalui.frament.job.overlay.WalkingRouteOverlay;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.companyui.Positionmanage.LocationHelper;
import com.dalvivio.zlapp.custom.popuwindow.MapListPopup;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity on top of BaseAty1 that also implements JobView; the JobView callbacks further down
 * have empty bodies, so nothing from the presenter reaches this screen.
 */
public class SoftwareLocationAty extends BaseAty1 implements JobView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.busing)
    TextView busing;
    @BindView(R.id.driving)
    TextView driving;
    @BindView(R.id.walking)
    TextView walking;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_ads)
    TextView tvAds;
    /**
     * Location client taken from the application object in initViews; its listener is registered
     * and unregistered across onStop and onRestart.
     */
    private LocationHelper locationManager;
    @BindView(R.id.jobintension_next)
    TextView jobintensionNext;
    /**
     * Package names of every installed app, filled once in initViews, so an app installed while
     * this screen is open is not seen until the activity is created again.
     */
    List<String> installedPackages2 = new ArrayList<>();
    /**
     * Display names of the detected external map apps, in the order they are checked in initViews;
     * that order is the order the popup lists them in, and an empty list switches the navigate
     * button to a web page.
     */
    List<String> mapApps = new ArrayList<>();
    /**
     * Starts with fine and coarse location; initViews swaps in a longer array before the array is
     * passed to setPermissionRationale.
     */
    String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public int getLayoutId() {
        return R.layout.activity_softlocationaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Hands the base class the presenter built by newPresenter.
        return newPresenter();
    }

    /**
     * Title and address from the intent extras; they label the screen and are also put into the
     * navigation URIs and the web fallback.
     */
    String nick = "";
    String address = "";
    BaiduMap baiduMap = null;
    RoutePlanSearch routePlanSearch = null;
    /**
     * travelMode is the chosen mode, also handed to the external map apps; searchedMode is set
     * after a search is issued, and clicking the mode already searched returns early, so the same
     * search is not repeated.
     */
    int travelMode = 0;//0:未选择 1：开车 2：公交 3：步行
    int searchedMode = 0;
    /**
     * Set back to -1 by every successful route callback.
     */
    int selectedIndex = -1;
    WalkingRouteResult walkingResult = null;
    RouteOverlay routeOverlay = null;
    RouteLine routeLine = null;
    /**
     * Destination coordinates parsed from the intent; these place the in-app end marker and end
     * node, while destLatitude and destLongitude go only into the external-app and web URIs.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    double destLatitude = 0.0;
    double destLongitude = 0.0;

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle event to the map view, which the map SDK needs in order to resume
        // drawing.
        mapView.onResume();

    }

    /**
     * The location listener is unregistered and locating stopped here; onRestart registers it
     * again while no start point has been obtained.
     */
    @Override
    protected void onStop() {
        // Unregistering comes before stopSafely, so a fix that arrives while stopping no longer
        // reaches the listener.
        locationManager.unregisterListener(locationListener);
        locationManager.stopSafely();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Once a start point exists, coming back to the screen does not locate again, so the drawn
        // route and distance stay as they were.
        if (startNode == null) {
            locationManager.registerListener(locationListener);
            // Goes through the permission flow again; the callback set in initViews starts
            // locating only if permission is held.
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // The search object is released before the map view and before super.onDestroy.
        routePlanSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * Location callback: stops the locating client after the first fix, so the start point and
     * distance are computed once per start; a null fix or loc type 167 leaves startNode null and
     * the route buttons then do not search.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationManager.stopSafely();
            if (location == null || location.getLocType() == 167)
                return;
            LatLng position = new LatLng(location.getLatitude(), location
                    .getLongitude());
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_st);
            MarkerOptions ooA = new MarkerOptions().position(position).icon(
                    mCurrentMarker);

            // From here the mode buttons are allowed to search, since each of them checks
            // startNode before searching.
            startNode = PlanNode.withLocation(position);

            // The end marker uses the intent coordinates, not the offset destLatitude and
            // destLongitude.
            LatLng end = new LatLng(latitude, longitude);
            MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(end);
            mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_en);
            MarkerOptions oo = new MarkerOptions().position(end).icon(
                    mCurrentMarker);
            // The zoom-only status is applied at once, then the camera pans to the destination
            // with animation, so the view ends centred on the end marker at zoom 15.
            MapStatus mapStatus = new MapStatus.Builder().zoom(15).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(mapStatusUpdate);
            baiduMap.addOverlay(ooA);
            baiduMap.addOverlay(oo);
            baiduMap.animateMapStatus(u2);
            // Straight-line metres between the fix and the destination, cut to an int. Above 1000
            // it shows whole kilometres by integer division: 2500 gives 2 km and 1999 gives 1 km,
            // while exactly 1000 stays in metres.
            int tempjuli = (int) DistanceUtil.getDistance(position, end);
            if (tempjuli > 1000) {
                tvJuli.setText("距离:" + tempjuli / 1000 + "千米");
            } else {
                tvJuli.setText("距离:" + tempjuli + "米");
            }
            StringBuffer sb = new StringBuffer(256);

        }

        public void onLocationMessage(String s, int i) {
        }
    };


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        // Background location is appended when the SDK level is Q or higher; lower levels
        // request fine and coarse only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<String> list = Arrays.asList(permissions);
            List<String> arrayList = new ArrayList<>(list);
            arrayList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            permissions = arrayList.toArray(new String[arrayList.size()]);
        }

        baiduMap = mapView.getMap();
        routePlanSearch = RoutePlanSearch.newInstance();
        // One listener serves every search type. The walking, mass-transit and driving callbacks
        // each hide the loading indicator, clear the map and draw only the first route line; the
        // transit, indoor and biking callbacks do nothing.
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                dismissLoading();
                // Clearing before the result is checked removes the previous route and the
                // location markers even when this search fails.
                baiduMap.clear();

                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                        UiUtils.showToast("抱歉，未找到结果");
                        return;
                    }

                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                        selectedIndex = -1;
                        if (result.getRouteLines().size() < 1) {
                            return;
                        }
                        // walkingResult and routeLine keep the last good result; the overlay is
                        // built straight from the first route line.
                        walkingResult = result;

                        routeLine = result.getRouteLines().get(0);
                        WalkingRouteOverlay overlay = new WalkingRouteOverlayImpl(baiduMap);
                        // The overlay becomes the map's marker-click listener, taking over from
                        // whichever overlay was set by an earlier search.
                        baiduMap.setOnMarkerClickListener(overlay);
                        routeOverlay = overlay;
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.addToMap();
                        overlay.zoomToSpan();

                    }
                    return;
                }
                // Reached when the result is null or carries any error.
                UiUtils.showToast("抱歉，未找到结果");
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
                dismissLoading();
                baiduMap.clear();
                try {
                    // This shows the toast and goes on; a null result then throws on the next
                    // check and is caught below, which shows the toast again.
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        UiUtils.showToast("抱歉，未找到结果");
                    }
                    if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                        UiUtils.showToast("抱歉，未找到结果");
                        return;
                    }
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                        selectedIndex = -1;
                        if (result.getRouteLines().size() < 1) {
                            return;
                        }

                        MassTransitRouteOverlayImpl overlay = new MassTransitRouteOverlayImpl(baiduMap);
                        baiduMap.setOnMarkerClickListener(overlay);
                        routeOverlay = overlay;
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.setData(result.getRouteLines().get(0));
                        // The same-city flag comes from comparing the city IDs of origin and
                        // destination; the overlay receives it before it is added.
                        boolean isSameCity = result.getOrigin().getCityId() == result.getDestination().getCityId();
                        if (isSameCity) {
                            overlay.setSameCity(true);
                        } else {
                            overlay.setSameCity(false);
                        }
                        // Clears again right before drawing, so only this route's overlay is on
                        // the map.
                        baiduMap.clear();
                        overlay.addToMap();
                        overlay.zoomToSpan();

                    }
                } catch (Exception e) {
                    UiUtils.showToast("抱歉，未找到结果");
                }
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                dismissLoading();
                baiduMap.clear();
                try {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        UiUtils.showToast("抱歉，未找到结果");
                    }
                    if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                        UiUtils.showToast("抱歉，未找到结果");
                        return;
                    }
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                        selectedIndex = -1;
                        if (result.getRouteLines().size() < 1) {
                            return;
                        }

                        // routeLine is replaced by the driving result's first line, as in the
                        // walking callback; the mass-transit callback does not set it.
                        routeLine = result.getRouteLines().get(0);
                        DrivingRouteOverlay overlay = new DrivingRouteOverlayImpl(baiduMap);
                        routeOverlay = overlay;
                        baiduMap.setOnMarkerClickListener(overlay);
                        overlay.setData(result.getRouteLines().get(0));
                        baiduMap.clear();
                        overlay.addToMap();
                        overlay.zoomToSpan();

                    }
                } catch (Exception e) {
                    UiUtils.showToast("抱歉，未找到结果");
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
        // getExtras() must not be null here. Missing keys fall back to the given defaults, and a
        // non-numeric lat or lng string makes parseDouble throw.
        nick = getIntent().getExtras().getString("nick", "");
        address = getIntent().getExtras().getString("ads", "");
        latitude = Double.parseDouble(getIntent().getExtras().getString("lat", "38.049778"));
        longitude = Double.parseDouble(getIntent().getExtras().getString("lng", "114.493932"));
        // Fixed offsets are subtracted from the intent coordinates; with the default extras,
        // 38.049778 becomes 38.043778 and 114.493932 becomes 114.487432. Only the external-app and
        // web URIs use these values.
        destLatitude = latitude - 0.006;
        destLongitude = longitude - 0.0065;


        locationManager = ((Zlapp) getApplication()).positionManager;
        // The listener is registered before checkPermissions, so the first fix after permission is
        // granted reaches it.
        locationManager.registerListener(locationListener);
        setPermissionRationale(permissions,
                "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"定位\" 权限。\n最后点击两次后退按钮，即可返回。");
        setPermissionCallback(new PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean has) {
                // Locating starts only when permission is granted; otherwise a toast says some
                // features are unavailable and startNode stays null.
                if (has)
                    locationManager.startSafely();
                else
                    UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
            }
        });
        checkPermissions();

        baseTopText1.setText(nick);
        tvAds.setText(address);
        tvAds.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the whole address on the clipboard and confirms with a toast; returning
                // false reports the long press as not consumed.
                cm.setText(address);
                UiUtils.showToast("地址已复制");
                return false;
            }
        });

        // The app builds a list of every installed package name, which isInstalled then searches.
        PackageManager pm = Zlapp.getInstance().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i ++) {
                PackageInfo packageInfo = packages.get(i);
                String packageName = packageInfo.packageName;
                installedPackages2.add(packageName);
            }
        }
        // 百度地图：com.baidu.BaiduMap
        // 高德地图：com.autonavi.minimap
        // 腾讯地图：com.tencent.map
        // 谷歌地图：com.google.android.apps.maps
        if (isInstalled("com.baidu.BaiduMap")) {
            mapApps.add("百度地图");
        }
        if (isInstalled("com.tencent.map")) {
            mapApps.add("腾讯地图");
        }
        if (isInstalled("com.google.android.apps.maps")) {
            mapApps.add("谷歌地图");
        }

        if (isInstalled("com.autonavi.minimap")) {
            mapApps.add("高德地图");
        }

        final PlanNode  endNode;
        // The test uses the intent latitude and longitude themselves, not the offset copies. When
        // either equals the listed negative value, the end node is a fixed city name plus the
        // address text instead of a coordinate.
        if (latitude == -0.006 || longitude == -0.0065) {
            endNode = PlanNode.withCityNameAndPlaceName("北京", address);
        } else {
            endNode = PlanNode.withLocation(new LatLng(latitude, longitude));
        }
        driving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat click on the mode already searched does nothing; a different mode
                // resets the buttons and searches again.
                if (1 == searchedMode) {
                    return;
                }
                // Despite its name, this resets all three mode buttons to the unselected icon and
                // black text, and the lines below then highlight this one.
                showSharePopup();
                driving.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_mapcar1), null, null);
                driving.setTextColor(getResources().getColor(R.color.base_title_bg));

                // Loading is shown and the search recorded only when startNode is set and a
                // search runs.
                if (startNode != null) {
                    showLoading("");
                    routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                            .from(startNode)
                            .to(endNode));
                    searchedMode = 1;
                }
                // travelMode is updated even with no start point, so the external-app choice
                // follows the tap. searchedMode is not updated then, so a later tap on the same
                // mode can still search.
                travelMode = 1;

            }
        });

        busing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mass-transit version of the driving handler: it takes the same early return,
                // highlights this button and records mode 2.
                if (2 == searchedMode) {
                    return;
                }
                showSharePopup();
                busing.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_mapbus1), null, null);
                busing.setTextColor(getResources().getColor(R.color.base_title_bg));
                if (startNode != null) {
                    showLoading("");
                    routePlanSearch
                            .masstransitSearch(new MassTransitRoutePlanOption().from(startNode).to(endNode));
                    searchedMode = 2;
                }
                travelMode = 2;

            }
        });
        walking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walking version of the driving handler, recording mode 3.
                if (3 == searchedMode) {
                    return;
                }
                showSharePopup();
                walking.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_mapwalk1), null, null);
                walking.setTextColor(getResources().getColor(R.color.base_title_bg));
                if (startNode != null) {
                    showLoading("");
                    routePlanSearch.walkingSearch((new WalkingRoutePlanOption())
                            .from(startNode)
                            .to(endNode));
                    searchedMode = 3;
                }
                travelMode = 3;

            }
        });

        jobintensionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no map app detected, an ACTION_VIEW intent opens a web map page built from
                // the offset coordinates, title and address.
                if (mapApps.size() <= 0) {
                    Uri uri = Uri.parse("http://api.map.baidu.com/marker?location=" + destLatitude + "," + destLongitude + "&title=" + nick
                            + "&content=" + address + "&output=html&src=" + "yourComponyName" + "|" + AppConstants.appName);


                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;

                }
                // Otherwise a popup lists the detected apps, and the selected name chooses which
                // URI scheme is built.
                MapListPopup popup = new MapListPopup(SoftwareLocationAty.this, mapApps);
                popup.setListener(new MapListPopup.MapSelectCallback() {
                    @Override
                    public void onItemSelected(String mapName) {
                        // travelMode 0 (no mode chosen) and 1 both give driving, 2 gives transit
                        // and 3 walking. The URI uses the offset coordinates with the address as
                        // the place name.
                        if ("百度地图".equals(mapName)) {
                            try {
                                String mode = "driving";
                                Intent intent = new Intent();
                                switch (travelMode) {
                                    case 0:
                                        mode = "driving";
                                        break;
                                    case 1:
                                        mode = "driving";
                                        break;
                                    case 2:
                                        mode = "transit";
                                        break;
                                    case 3:
                                        mode = "walking";
                                        break;
                                    default:
                                }
                                intent.setData(Uri.parse("baidumap://map/direction?" +
                                        "region=" + "我的位置" +
                                        "&destination=latlng:" +destLatitude + "," + destLongitude
                                        + "|name:" + address +
                                        "&mode=" + mode +
                                        "&coord_type=gcj02"));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("腾讯地图".equals(mapName)) {
                            try {
                                Intent intent = new Intent();
                                String mode = "drive";
                                // Same mapping with this app's mode words: 0 and 1 give drive, 2
                                // bus, 3 walk.
                                switch (travelMode) {
                                    case 0:
                                        mode = "drive";
                                        break;
                                    case 1:
                                        mode = "drive";
                                        break;
                                    case 2:
                                        mode = "bus";
                                        break;
                                    case 3:
                                        mode = "walk";
                                        break;
                                    default:
                                }
                                intent.setData(Uri.parse("qqmap://map/routeplan?type=" + mode + "&from="
                                        + "我的位置" + "&to=" + address + "&tocoord=" + destLatitude + "," + destLongitude
                                        + "&referer=" + AppConstants.appName));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("谷歌地图".equals(mapName)) {
                            try {
                                String mode = "d";
                                // Single-letter modes: 0 and 1 give d, 2 gives t, 3 gives w.
                                // setPackage limits the intent to that one app.
                                switch (travelMode) {
                                    case 0:
                                        mode = "d";
                                        break;
                                    case 1:
                                        mode = "d";
                                        break;
                                    case 2:
                                        mode = "t";
                                        break;
                                    case 3:
                                        mode = "w";
                                        break;
                                    default:
                                }
                                Uri uri = Uri.parse("google.navigation:q=" + destLatitude + "," + destLongitude + "&&mode=" + mode);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.setPackage("com.google.android.apps.maps");
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("高德地图".equals(mapName)) {
                            try {
                                Intent intent = new Intent();
                                String mode = "0";
                                // Numeric route types, as the trailing comment lists: 0 and 1 give
                                // 0, 2 gives 1, 3 gives 2.
                                switch (travelMode) {
                                    case 0:
                                        mode = "0";
                                        break;
                                    case 1:
                                        mode = "0";
                                        break;
                                    case 2:
                                        mode = "1";
                                        break;
                                    case 3:
                                        mode = "2";
                                        break;
                                    default:
                                }
                                intent.setData(Uri.parse("androidamap://route?sourceApplication=" + "我的位置"
                                        + "&sname=我的位置&dname=" + address
                                        + "&dlat=" + destLatitude
                                        + "&dlon=" + destLongitude
                                        + "&dev=0&m=0&t=" + mode));               //方式 $t 值(t 是 type 的简写，后同)，取值为0：驾车 ；1：公交； 2：步行
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // The popup is anchored to the window bottom; the window brightness changes right
                // after it is shown and is restored by the dismiss listener.
                popup.showAtLocation(baseTopLeftBtn, Gravity.BOTTOM, 0, 0);
                brightenWindowSlightly();

                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        brightenWindow();
                    }


                });
            }
        });
    }

    /**
     * Exact-match lookup in the list built in initViews.
     */
    private boolean isInstalled(String packageName) {
        return installedPackages2.contains(packageName);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    /**
     * Centers on the intent coordinates at zoom 18 with the end marker, once the views are set up.
     */
    @Override
    public void initData() {
        LatLng position = new LatLng(latitude, longitude);
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(position);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_en);
        MarkerOptions oo = new MarkerOptions().position(position).icon(
                mCurrentMarker);
        MapStatus mapStatus = new MapStatus.Builder().zoom(18).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        // Same two-step camera move as the location listener but at zoom 18, with only the end
        // marker; the listener later sets zoom 15 when it adds the start marker.
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.addOverlay(oo);
        baiduMap.animateMapStatus(u2);
    }

    @Override
    public void onMessage(String code) {

    }

    public void showSharePopup() {
        driving.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_mapcar0), null, null);
        driving.setTextColor(getResources().getColor(R.color.black1));
        busing.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_mapbus0), null, null);
        busing.setTextColor(getResources().getColor(R.color.black1));
        walking.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_mapwalk0), null, null);
        walking.setTextColor(getResources().getColor(R.color.black1));
    }

    @Override
    public void onClick(View v) {

    }

    protected JobPresenter newPresenter() {
        return new JobPresenter();
    }

    @Override
    public void showDetail(String json) {

    }

    @Override
    public void showHistory(String json) {

    }

    @Override
    public void showStatus(String json) {

    }

    @Override
    public void showResult(String json) {

    }

    @Override
    public void showMessage(String json) {

    }

    @Override
    public void showJobTypes(String json) {

    }

    /**
     * Each overlay subclass only supplies start and end icons, the same drawables as the
     * location-listener markers, so the route markers look like the ones they replace.
     */
    private class DrivingRouteOverlayImpl extends DrivingRouteOverlay {

        public DrivingRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor startIcon() {

            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor endIcon() {

            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }

    private class MassTransitRouteOverlayImpl extends MassTransitRouteOverlay {

        public MassTransitRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor startIcon() {

            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor endIcon() {

            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }

    private class WalkingRouteOverlayImpl extends WalkingRouteOverlay {

        public WalkingRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor startIcon() {

            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor endIcon() {

            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }
    /**
     * Start of every route search; stays null until the location listener gets a usable fix, and
     * while it is null the mode buttons only change their look and travelMode.
     */
    PlanNode  startNode;
}
