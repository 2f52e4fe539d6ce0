// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): a plain view that keeps what is set
// on its map (see BaseMapView and BaiduMap).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends BaseMapView {
    public MapView(Context context) {
        super(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
