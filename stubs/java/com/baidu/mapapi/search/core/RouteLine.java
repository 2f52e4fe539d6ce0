// Stand-in for the Baidu map SDK's RouteLine (com.baidu.mapapi.search.core): one planned route.
package com.baidu.mapapi.search.core;

public class RouteLine {
}
