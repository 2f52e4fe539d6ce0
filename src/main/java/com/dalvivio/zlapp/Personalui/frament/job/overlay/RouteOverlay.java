package com.dalvivio.zlapp.Personalui.frament.job.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one planned route on a map: a marker at its start and one at its end, with the icons a
 * subclass gives, and centres the map on them. Being the map's marker click listener, it consumes
 * clicks on its own markers.
 */
public class RouteOverlay implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap baiduMap;
    private RouteLine routeLine;
    private final List<Overlay> markers = new ArrayList<>();
    private final List<LatLng> points = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public BitmapDescriptor startIcon() {
        return null;
    }

    public BitmapDescriptor endIcon() {
        return null;
    }

    protected void setRouteLine(RouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        markers.clear();
        points.clear();
        if (routeLine == null) {
            return;
        }
        addMarker(routeLine.getStarting(), startIcon());
        addMarker(routeLine.getTerminal(), endIcon());
    }

    private void addMarker(RouteNode node, BitmapDescriptor icon) {
        if (node == null || node.getLocation() == null) {
            return;
        }
        markers.add(baiduMap.addOverlay(new MarkerOptions().position(node.getLocation()).icon(icon)));
        points.add(node.getLocation());
    }

    /**
     * Centres the map on the middle of the drawn markers.
     */
    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2)));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return markers.contains(marker);
    }
}
