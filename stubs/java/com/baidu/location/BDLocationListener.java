// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location): receives the fixes
// that the LocationClient stand-in reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
