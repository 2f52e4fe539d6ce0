/*
 * Reads this app's version name and code from the PackageManager entry for its own package, and
 * holds a private comparer for dotted version strings. Both public getters go through one lookup
 * that shows a toast and yields null when the lookup throws.
 */
package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalvivio.zlapp.R;

public class AppVersionUtils {


  /**
   * 获取app的版本号名
   *
   * @param context application context
   * @return the app versionName
   */
  public static String getVersionName(Context context) {
    PackageInfo pkg = getPackageInfo2(context);
    return pkg.versionName;
  }

  /**
   * 获取app的版本号
   *
   * @param context application context
   * @return the app versionCode
   */
  public static int getVersionCode(Context context) {
    PackageInfo pkg = getPackageInfo2(context);
    return pkg.versionCode;
  }

  private static PackageInfo getPackageInfo2(Context context) {
    try {
      PackageManager e = context.getPackageManager();
      // Looks up the running package by its own name; GET_CONFIGURATIONS only adds configuration
      // data, which the getters do not read.
      PackageInfo info = e.getPackageInfo(context.getPackageName(),
            PackageManager.GET_CONFIGURATIONS);
      return info;
    } catch (Exception e) {
      e.printStackTrace();
      UiUtils.showToastResId(R.string.can_not_find_version_name);
      return null;
    }
  }

  // 比较版本号
  private int compareVersions(final String a, final String b) {

    // 快速处理null
    if (a == null && b == null) return 0;
    if (a == null) return -1;
    if (b == null) return 1;

    // Split on any non-alphanumeric chars
    String[] aParts = a.split("[^a-zA-Z0-9]+");
    String[] bParts = b.split("[^a-zA-Z0-9]+");

    // 快速处理查找不同的顺序组件
    int minLength = Math.min(aParts.length, bParts.length);

    // Parts are compared in order: numbers by value, a non-number ranking above any number, and
    // equal ranks falling back to string order. The bound reaches minLength so the length checks
    // decide when one side runs out. For "1.10" vs "1.9", part 1 gives 10 - 9 = 1; for "1.0" vs
    // "1.0.1", i reaches a's length 2 first, giving -1.
    for (int i = 0; i <= minLength; i++) {
      if (i == aParts.length) return i == bParts.length ? 0 : -1;
      if (i == bParts.length) return 1;

      int aInt = Integer.MAX_VALUE;
      int bInt = Integer.MAX_VALUE;

      try {
        aInt = Integer.parseInt(aParts[i]);
      }
      catch (Exception nfe) {
        // 非数字部分保持最大值
      }
      try {
        bInt = Integer.parseInt(bParts[i]);
      }
      catch (Exception nfe) {
        // 非数字部分保持最大值
      }

      if (aInt != bInt) return aInt - bInt;

      int cmp = aParts[i].compareTo(bParts[i]);
      if (cmp != 0) return cmp;
    }

    return 0;
  }
}
