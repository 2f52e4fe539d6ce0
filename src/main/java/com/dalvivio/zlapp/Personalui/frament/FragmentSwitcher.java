/*
 * Keeps one shared instance per tab type in static fields, so every caller in the process gets the
 * same fragment objects. getTabFragment creates a tab's fragment on first request and returns the
 * cached one afterwards. showFragment shows one fragment at a time in a container, hiding the
 * previously shown one. The static currentFragment records which fragment is visible, and
 * showFragment relies on it to decide what to hide.
 */
package com.dalvivio.zlapp.Personalui.frament;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvivio.zlapp.Personalui.frament.job.JobFragment;
import com.dalvivio.zlapp.Personalui.frament.job.JoblistFragment;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MessageFragmentW;
import com.dalvivio.zlapp.Personalui.frament.mine.MineFragment;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrlistFragment;

/**
 * Fragment 切换管理类
 * 负责处理 Fragment 之间的显示和隐藏切换逻辑
 */
public class FragmentSwitcher {
    // Fragment 实例
    private static CircleFragment circleFragment;
    private static JobFragment jobFragment;
    private static MessageFragmentW messageFragment;
    private static MineFragment mineFragment;
    private static JoblistFragment joblistFragment;
    
    private static CurrlistFragment currlistFragment;
    
    // 当前显示的 Fragment
    private static Fragment currentFragment;
    
    // Tab 类型枚举
    public enum TabType {
        /**
         * Only JOB, CIRCLE, MESSAGE, MINE, JOBLIST and CZUIXIN have fragments in getTabFragment;
         * the remaining values fall through to its default and yield null.
         */
        JOB,
        CIRCLE,
        MESSAGE,
        MINE,
        JOBLIST,     // 求职列表
        RECOMMOND,   // 推荐
        NEARBY,      // 附近
        IMAGE,       // 图片
        CURTUIJIAN,
        CZUIXIN,
        CFUJIN
    }
    
    /**
     * 获取当前显示的 Fragment
     */
    public static Fragment getCurrentFragment() {
        return currentFragment;
    }

    
    /**
     * 切换到指定的 Fragment
     * @param fragment 要显示的 Fragment
     * @param containerViewId 容器 ID
     * @param fragmentManager Fragment 管理器
     */
    public static void showFragment(Fragment fragment, int containerViewId, FragmentManager fragmentManager) {
        // 第一次使用 showFragment() 时 currentFragment 为 null
        Fragment currentFrag = currentFragment;
        // With nothing shown yet, the fragment is added and shown in one transaction and there is
        // nothing to hide.
        if (currentFrag == null) {
            fragmentManager.beginTransaction()
                    .add(containerViewId, fragment)
                    .show(fragment)
                    .commit();
            currentFragment = fragment;
            return;
        }
        
        // Asking for the fragment already shown does nothing, so repeated taps on the same tab
        // start no transactions.
        if (currentFrag == fragment) {
            return;
        }
        
        // A fragment that is not yet added is added first in its own transaction; the next
        // transaction then hides the old fragment and shows this one, so the old view is kept
        // rather than destroyed.
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .add(containerViewId, fragment)
                    .commit();
        }
        
        fragmentManager.beginTransaction()
                .hide(currentFrag)
                .show(fragment)
                .commit();
        
        currentFragment = fragment;
    }
    
    /**
     * 获取指定 Tab 对应的 Fragment
     * @param type Tab 类型
     * @return 对应的 Fragment 实例
     */
    public static Fragment getTabFragment(TabType type) {
        // Each case creates its fragment once and caches it in the static field, so later calls
        // return the same instance with its state.
        switch (type) {
            case JOB:
                if (jobFragment == null) {
                    jobFragment = new JobFragment();
                }
                return jobFragment;
            case CIRCLE:
                if (circleFragment == null) {
                    circleFragment = new CircleFragment();
                }
                return circleFragment;
            case MESSAGE:
                if (messageFragment == null) {
                    messageFragment = new MessageFragmentW();
                }
                return messageFragment;
            case MINE:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                return mineFragment;
            case JOBLIST:
                if (joblistFragment == null) {
                    joblistFragment = new JoblistFragment();
                }
                return joblistFragment;
            case CZUIXIN:
                if (currlistFragment == null) {
                    currlistFragment = new CurrlistFragment();
                }
                return currlistFragment;
            // RECOMMOND, NEARBY, IMAGE, CURTUIJIAN and CFUJIN reach here, and passing that null to
            // showFragment would fail.
            default:
                return null;
        }
    }

}
