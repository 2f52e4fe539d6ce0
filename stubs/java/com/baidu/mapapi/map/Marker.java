// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): an icon at a position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
}
