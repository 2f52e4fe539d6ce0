// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): one thing drawn on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    int zIndex;
    Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
