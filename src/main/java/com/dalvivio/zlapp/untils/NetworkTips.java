package com.dalvivio.zlapp.untils;

/**
 * UiUtils' network-error toast under the name some screens use.
 */
public class NetworkTips extends UiUtils {
}
