// Stand-in for the Baidu map SDK's TextureMapView (com.baidu.mapapi.map): a plain view that keeps what is set
// on its map (see BaseMapView and BaiduMap).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends BaseMapView {
    public TextureMapView(Context context) {
        super(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
