// Stand-in for the Baidu map SDK's RouteLine (com.baidu.mapapi.search.core): one planned route,
// from its starting node to its terminal node.
package com.baidu.mapapi.search.core;

public class RouteLine {
    private RouteNode starting;
    private RouteNode terminal;

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }
}
