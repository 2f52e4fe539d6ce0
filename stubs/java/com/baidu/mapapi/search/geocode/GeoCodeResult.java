// Stand-in for the Baidu map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode): a search answer
// type that the listener interface names; this stand-in never produces one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
