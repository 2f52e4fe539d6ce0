/*
 * Reports whether a click comes within 2000 ms of the last accepted click, using one static
 * timestamp shared by all callers.
 */
package com.dalvivio.zlapp.untils;

public class DoubleClickGuard {
   private static long lastClickTime;

    /**
     * 是否是快速点击
     *
     * @return 判断结果
     */

    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();

        // 两次点击间隔在2000毫秒内视为快速点击，此时不更新上次点击时间
        long interval = currentClickTime - lastClickTime;
        if (0 < interval && interval < 2000) {
            return true;
        }

        lastClickTime = currentClickTime;

        return false;
    }
}
