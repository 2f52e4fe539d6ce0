package com.dalvivio.zlapp.Personalui.frament.job.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * Shows a driving route on the map.
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    protected RouteLine routeLine() {
        return routeLine;
    }
}
