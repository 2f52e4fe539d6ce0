/*
 * Shows a single location on a Baidu map and lets the user locate themselves or hand that location
 * to an external navigation app. setupViews reads the location from the launching intent's "bean"
 * extra, fills the title and address, places a marker, centres the map on it and configures the
 * shared location client. Permission results and the locate button both drive the client through
 * locateState, and each fix is consumed by locationListener. The navigation button opens a popup
 * of map apps, and the chosen name picks which deep-link URI is built. onResume and onDestroy
 * forward lifecycle to the map view and register or unregister the listener on the client.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.message.LocationBeanmsg;
import com.dalvivio.zlapp.companyui.Positionmanage.LocationHelper;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.popuwindow.MapListPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapdetailsAty extends BaseAty1 implements PositionView {
    @BindView(R.id.map_view)
    TextureMapView mapView;
    LocationBeanmsg locationBean;
    @BindView(R.id.llt_back)
    LinearLayout lltBack;
    @BindView(R.id.dingwei)
    ImageView dingwei;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    private BaiduMap baiduMap;
    int initState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ads)
    TextView tvAds;
    @BindView(R.id.iv_daohang)
    ImageView ivDaohang;
    @BindView(R.id.llt)
    LinearLayout llt;
    /**
     * The client comes from the application-wide Zlapp instance, so it outlives this activity and
     * its listener must be removed in onDestroy.
     */
    private LocationHelper locationClient;

    /**
     * Starts with fine and coarse location; initViews may replace the array with a longer copy, so
     * code reading it should run after that step.
     */
    String[] permissions5 = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * 0 means location has not been allowed yet, 2 means the permission callback started an
     * automatic fix, and 1 means the user pressed the locate button, which is the only state in
     * which a fix recentres the map.
     */
    int locateState = 0;

    @Override
    public void initViews() {
        // Binding has to happen before setupViews, which dereferences the bound view fields
        // straight away.
        ButterKnife.bind(this);

        // From API level 29 on, background location is appended to the requested set; lower
        // levels ask for fine and coarse location only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<String> stringList = Arrays.asList(permissions5);
            List<String> list1 = new ArrayList<>(stringList);
            list1.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            permissions5 = list1.toArray(new String[list1.size()]);
        }

        // Passes the possibly extended array, so on API 29 and above the rationale and request
        // cover three permissions instead of two.
        setPermissionRationale(permissions5, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"定位\" 权限。\n最后点击两次后退按钮，即可返回。");
        setPermissionCallback(new PermissionResultListener() {
            // Location only starts when every requested permission is granted; a partial grant
            // leaves locateState at 0 and the client idle.
            @Override
            public void onPermissionResult(boolean isAllGranted) {
                if (isAllGranted) {
                    // Moving from 0 to 2 lets the locate button work later, but the first fix only
                    // draws the user's position without pulling the camera away from the marker.
                    if (locateState == 0) {
                        locateState = 2;
                    }
                    locationClient.startSafely();
                }
            }
        });

        // setupViews must run before checkPermissions, because the permission callback calls
        // locationClient, which is only assigned inside setupViews.
        setupViews();

        checkPermissions();

        initState = 1;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter so a subclass can supply a different PositionPresenter.
        return newPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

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
     * These PositionView callbacks are required by the interface, and this screen takes no action
     * on any of them.
     */
    @Override
    public void showResult(String msg) {

    }

    @Override
    public void showPositionDetail(String msg) {

    }

    @Override
    public void showPositionTip(String msg) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showPositionError(String msg) {

    }

    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }


    /**
     * Handles a fix as a one-shot reading: it stops the client first, so each start yields at most
     * one processed location.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationClient.stopSafely();
            // A null result or a server-error type is dropped after stopping, so the client stays
            // stopped until the locate button or permission callback starts it again.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            // The radius becomes the accuracy circle, and setMyLocationData draws the user's point
            // without moving the camera.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locationData);

            // Only a button-driven fix (state 1) animates the camera; an automatic fix (state 2)
            // keeps the view on the shown location.
            if (locateState == 1) {
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                baiduMap.animateMapStatus(u);
            }
        }
    };

    /**
     * Hold the unshifted coordinates as text; navigation uses destLat and destLng instead.
     */
    String latText = "";
    String lngText = "";

    String destName = "";
    /**
     * Selects the travel mode in every URI branch: 1 driving, 2 transit, 3 walking. Any other
     * value keeps each branch's driving default.
     */
    int navMode = 1;
    String destLat = "";
    String destLng = "";

    /**
     * Reads the intent data, wires the back, navigate and locate buttons, sets up the map and
     * marker, and finally configures the shared location client.
     */
    private void setupViews() {
        lltBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity must be started with a Serializable LocationBeanmsg under "bean"; without
        // extras or with a null bean, the calls below throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        locationBean = (LocationBeanmsg) bundle.getSerializable("bean");

        latText = String.valueOf(locationBean.getLatitude());
        lngText = String.valueOf(locationBean.getLongitude());

        // shifted coordinates handed to the external navigation apps
        destLat = String.valueOf(locationBean.getLatitude() - 0.006);
        // For example, latitude 30.0 and longitude 120.0 become about 29.994 and 119.9935;
        // String.valueOf prints the full double, so binary rounding digits may appear.
        destLng = String.valueOf(locationBean.getLongitude() - 0.0065);

        // The subtitle serves both as the destination name inside each URI and as the address text
        // in tvAds.
        destName = locationBean.getSubTitle();
//导航
        ivDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists the result of getInstalledMapApps and calls back with the tapped
                // item's name, which is matched against four fixed labels; an unmatched name does
                // nothing.
                MapListPopup popup = new MapListPopup(MapdetailsAty.this, getInstalledMapApps());
                popup.setListener(new MapListPopup.MapSelectCallback() {
                    @Override
                    public void onItemSelected(String name) {
                        // Each branch wraps startActivity in a try, so an exception such as no
                        // activity handling the URI is printed and the tap does nothing instead of
                        // crashing.
                        if ("百度地图".equals(name)) {
                            try {
                                String m = "driving";
                                Intent intent = new Intent();
                                // The Baidu scheme takes driving, transit or walking, and the URI
                                // declares the shifted coordinates as gcj02.
                                switch (navMode) {
                                    case 1:
                                        m = "driving";
                                        break;
                                    case 2:
                                        m = "transit";
                                        break;
                                    case 3:
                                        m = "walking";
                                        break;
                                }
                                intent.setData(Uri.parse("baidumap://map/direction" +
                                        "?region=" + ("我的位置") +
                                        "&destination=latlng:" + destLat + "," + destLng + "|name:" + destName +
                                        "&mode=" + m +
                                        "&coord_type=gcj02"
                                ));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("腾讯地图".equals(name)) {
                            try {
                                Intent intent = new Intent();
                                String m = "drive";
                                switch (navMode) {
                                    case 1:
                                        m = "drive";
                                        break;
                                    case 2:
                                        m = "bus";
                                        break;
                                    case 3:
                                        m = "walk";
                                        break;
                                }
                                // The qqmap route plan uses drive, bus or walk, and passes
                                // AppConstants.appName as the referer.
                                intent.setData(Uri.parse("qqmap://map/routeplan" +
                                        "?type=" + m +
                                        "&from=" + ("我的位置") +
                                        "&to=" + destName +
                                        "&tocoord=" + destLat + "," + destLng +
                                        "&referer=" + AppConstants.appName));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("谷歌地图".equals(name)) {
                            try {
                                String m = "d";
                                switch (navMode) {
                                    case 1:
                                        m = "d";
                                        break;
                                    case 2:
                                        m = "t";
                                        break;
                                    case 3:
                                        m = "w";
                                        break;
                                }
                                // Google's scheme takes single-letter modes d, t or w, and
                                // setPackage routes the intent straight to the Google Maps package
                                // instead of a chooser.
                                Uri gmmIntentUri = Uri.parse("google.navigation:" +
                                        "q=" + destLat + "," + destLng + "&&mode=" + m);
                                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                mapIntent.setPackage("com.google.android.apps.maps");
                                startActivity(mapIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("高德地图".equals(name)) {
                            try {
                                Intent intent = new Intent();
                                String m = "0";
                                switch (navMode) {
                                    case 1:
                                        m = "0";
                                        break;
                                    case 2:
                                        m = "1";
                                        break;
                                    case 3:
                                        m = "2";
                                        break;
                                }
                                // The androidamap route encodes the travel mode as 0, 1 or 2 in t,
                                // while m and dev are fixed at 0.
                                intent.setData(Uri.parse("androidamap://route" +
                                        "?sourceApplication=" + ("我的位置") +
                                        "&sname=" + ("我的位置") +
                                        "&dname=" + destName +
                                        "&dlat=" + destLat +
                                        "&dlon=" + destLng +
                                        "&dev=0" +
                                        "&m=0" +
                                        "&t=" + m
                                ));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
                // The popup is anchored to the bottom of the window. brightenWindowSlightly is
                // called when it shows and brightenWindow when it is dismissed, so the two calls
                // stay paired.
                popup.showAtLocation(tvAds, Gravity.BOTTOM, 0, 0);
                brightenWindowSlightly();
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        brightenWindow();
                    }
                });
            }
        });
        tvTitle.setText(locationBean.getTitle());
        tvAds.setText(locationBean.getSubTitle());

        dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions();
                // If permission has not been granted yet, locateState is still 0 and the press
                // only re-requests permission. Otherwise the state becomes 1, and the
                // stop-then-start gives a fresh fix that recentres the map.
                if (locateState == 0) {
                    return;

                }
                locateState = 1;
                locationClient.stopSafely();
                locationClient.startSafely();

            }
        });

        mapView.showZoomControls(false);
        // hide the second child of the map view (logo or zoom controls)
        View child = mapView.getChildAt(1);
        // getChildAt returns null when there is no second child, and instanceof is false for null,
        // so nothing is hidden in that case or when the child is some other view type.
        if ((child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);

        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom is set first, so the following move to the marker keeps level 17.
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(17f);
        baiduMap.setMapStatus(u);

        // If anything here throws, the marker is not added and the map is not centred on the
        // location, but setup continues.
        try {
            LatLng point = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
            MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(point);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.app_maplocation);
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .zIndex(5);
            Marker marker = (Marker) baiduMap.addOverlay(option);
            Bundle bundle1 = new Bundle();
            // The marker gets an empty Bundle as extra info.
            marker.setExtraInfo(bundle1);
            baiduMap.animateMapStatus(u1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This must be enabled for setMyLocationData in the listener to draw the user's position.
        baiduMap.setMyLocationEnabled(true);

        locationClient = Zlapp.getInstance().positionManager;
        // Registered here and registered again in every onResume.
        locationClient.registerListener(locationListener);

        // Requests GPS, bd09ll coordinates, address and location description. The 999 scan span
        // matters little because the listener stops the client after each fix.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(999);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        locationClient.setOption(option);

    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before the shared client is stopped, so the long-lived
        // client keeps no reference back into this destroyed activity.
        if (locationListener != null) {
            locationClient.unregisterListener(locationListener);
        }
        locationClient.stopSafely();
        mapView.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView.onResume forwards the lifecycle to the map. Any exception from it or from
        // registration is swallowed so resuming never fails.
        try {
            mapView.onResume();
            if (locationListener != null) {
                locationClient.registerListener(locationListener);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mapdetailsaty;
    }
}
