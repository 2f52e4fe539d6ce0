// Stand-in for the Baidu map SDK's TransitRouteResult (com.baidu.mapapi.search.route): a search answer type that
// the listener interface names; this stand-in never produces one.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
