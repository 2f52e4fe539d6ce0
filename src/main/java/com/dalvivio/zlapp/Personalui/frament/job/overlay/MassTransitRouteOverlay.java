package com.dalvivio.zlapp.Personalui.frament.job.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.MassTransitRouteLine;

/**
 * Draws a public transport route (see RouteOverlay); the caller says whether it stays in one city.
 */
public class MassTransitRouteOverlay extends RouteOverlay {
    private boolean sameCity;

    public MassTransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(MassTransitRouteLine line) {
        setRouteLine(line);
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }
}
