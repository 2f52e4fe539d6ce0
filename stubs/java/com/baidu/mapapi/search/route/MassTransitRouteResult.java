// Stand-in for the Baidu map SDK's MassTransitRouteResult (com.baidu.mapapi.search.route): the routes found,
// none here (see RoutePlanSearch).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteResult extends SearchResult {
    private final List<MassTransitRouteLine> routeLines = new ArrayList<>();

    public List<MassTransitRouteLine> getRouteLines() {
        return routeLines;
    }

    /**
     * Ends of the found route; with no route found there are none.
     */
    public TransitResultNode getOrigin() {
        return null;
    }

    public TransitResultNode getDestination() {
        return null;
    }
}
