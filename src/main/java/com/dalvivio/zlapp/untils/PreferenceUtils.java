package com.dalvivio.zlapp.untils;

/**
 * SpUtils under the name some classes use.
 */
public class PreferenceUtils extends SpUtils {
}
