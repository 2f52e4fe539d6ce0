package com.dalvivio.zlapp.Personalui.frament.job.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteLine;

/**
 * Shows a public-transport route on the map; sameCity tells whether both ends lie in one city
 * (a route within a city rather than between cities).
 */
public class MassTransitRouteOverlay extends RouteOverlay {
    private MassTransitRouteLine routeLine;
    private boolean sameCity;

    public MassTransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(MassTransitRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }

    @Override
    protected RouteLine routeLine() {
        return routeLine;
    }
}
