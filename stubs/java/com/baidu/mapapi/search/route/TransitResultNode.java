// Stand-in for the Baidu map SDK's TransitResultNode (com.baidu.mapapi.search.route): a transit
// route's start or end as the answer gives it.
package com.baidu.mapapi.search.route;

public class TransitResultNode {
    private int cityId;

    public int getCityId() {
        return cityId;
    }
}
