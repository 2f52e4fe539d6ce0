// Stand-in for the Baidu map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi): a search answer type that
// the listener interface names; this stand-in never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
