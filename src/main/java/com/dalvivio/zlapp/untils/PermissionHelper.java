package com.dalvivio.zlapp.untils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Helper class to check and request permissions.
 */
public class PermissionHelper {

    /**
     * The application context is kept so the helper does not hold an Activity.
     */
    private final Context appContext;

    private static final int requestCode= 100;

    public PermissionHelper(Context context) {
        // Only the application context is stored, so the cast in requestPermissionWithRationale
        // fails at runtime.
        appContext = context.getApplicationContext();
    }

    /**
     * check the given permission is denied.
     *
     * @param permissions permissions to check
     * @return true if the permission is denied.
     */
    public boolean anyPermissionDenied(String... permissions) {
        int sdkInt = Build.VERSION.SDK_INT;
        for (String p : permissions) {
            if (isPermissionDenied(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether we can run time permission or not.
     *
     * @return true if we can ask for run time permission or not.
     */
    public boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean isPermissionDenied(String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_DENIED;
    }

    public void requestPermissions(Activity activity,String ...permission) {
         // All requests share code 100, which the caller's onRequestPermissionsResult must check.
         ActivityCompat.requestPermissions(activity,permission, requestCode);
    }
    /**
     * 需要向用户解释时请求单个权限
     */
    private void requestPermissionWithRationale(final String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) appContext,
                permission)) {
            ActivityCompat.requestPermissions((Activity) appContext,
                    new String[]{permission}, 1);
        }
    }
}
