package com.dalvivio.zlapp.base;

/**
 * The camera permissions under the name some screens read; the same list as
 * AppConstants.requiredPermissions.
 */
public class Constants {

    public static final String[] CAMERA_PERMISSIONS = AppConstants.requiredPermissions;
}
