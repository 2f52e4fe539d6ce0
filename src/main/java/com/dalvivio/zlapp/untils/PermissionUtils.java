/*
 * Static checks and requests for runtime permissions, all made through the support-library
 * ActivityCompat and ContextCompat. ACCESS_BACKGROUND_LOCATION is skipped by lacksPermissions and
 * allShouldShowRationale and is requested only through requestBackgroundLocation, with its own
 * request code of 1000. The host activity's onRequestPermissionsResult tells these requests apart
 * by code.
 */
package com.dalvivio.zlapp.untils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {

    /**
     * Equals 1. Results from requestPermissions arrive in the activity's
     * onRequestPermissionsResult with this code.
     */
    private static int permissionRequestCode = 0x0001;

    /**
     * 判断权限集合
     * permissions 权限数组
     * @return 为true时表示缺少权限
     */
    public static boolean lacksPermissions(Context context,String... permissions) {
        // Returns true at the first denied permission. An empty array, or one holding only
        // background location, gives false.
        for (String permission : permissions) {
            // 后台定位权限单独判断
            if (permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                continue;
            }
            if (PackageManager.PERMISSION_DENIED == android.support.v4.content.ContextCompat.checkSelfPermission(context,
                    permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请权限集合
     * @param permissions 权限数组
     */
    public static void requestPermissions(Context context, String... permissions) {
        // The context must be an Activity, or the cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, permissions, permissionRequestCode);
    }
    /**
     * 申请后台定位权限
     * @param context
     */
    public static void requestBackgroundLocation(Context context){
        // Requests background location only while it is denied, using request code 1000.
        if (PackageManager.PERMISSION_DENIED == android.support.v4.content.ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            ActivityCompat.requestPermissions((Activity)context,
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1000);
        }

    }
    /**
     * 判断是否所有权限都需要向用户解释为什么申请（已被拒绝且应显示说明）
     * 后台定位权限不计入，但仍计入数组长度
     */
    public static boolean allShouldShowRationale(Activity activity,String... permissions) {
        int requestCount = 0;
        for (String permission : permissions){
            if(permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)){
                continue;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                    && PackageManager.PERMISSION_DENIED == android.support.v4.content.ContextCompat.checkSelfPermission(activity,
                    permission)) {
                requestCount++;
            }
        }
        // An empty array gives 0 == 0, which is true. {CAMERA, ACCESS_BACKGROUND_LOCATION} can
        // count at most 1 against a length of 2, so any array containing background location
        // returns false.
        return requestCount == permissions.length;
    }

}
