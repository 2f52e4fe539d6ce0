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
 * Draws one route of a route search on the map: a marker at its start and one at its end, with
 * the icons that startIcon and endIcon give (the map's default marker when they give null).
 * zoomToSpan centres the map between the two ends.
 */
public abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<>();

    protected RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** The route line that setData gave, or null. */
    protected abstract RouteLine routeLine();

    public BitmapDescriptor startIcon() {
        return null;
    }

    public BitmapDescriptor endIcon() {
        return null;
    }

    public void addToMap() {
        RouteLine line = routeLine();
        if (line == null) {
            return;
        }
        addMarker(line.getStarting(), startIcon());
        addMarker(line.getTerminal(), endIcon());
    }

    private void addMarker(RouteNode node, BitmapDescriptor icon) {
        if (node == null || node.getLocation() == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions().position(node.getLocation()).zIndex(10);
        if (icon != null) {
            options.icon(icon);
        }
        overlays.add(baiduMap.addOverlay(options));
    }

    public void zoomToSpan() {
        RouteLine line = routeLine();
        if (line == null || line.getStarting() == null || line.getTerminal() == null
                || line.getStarting().getLocation() == null || line.getTerminal().getLocation() == null) {
            return;
        }
        LatLng start = line.getStarting().getLocation();
        LatLng end = line.getTerminal().getLocation();
        LatLng middle = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(middle));
    }

    /**
     * A tap on one of this route's markers is taken (and does nothing more); other markers are
     * left to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }
}
