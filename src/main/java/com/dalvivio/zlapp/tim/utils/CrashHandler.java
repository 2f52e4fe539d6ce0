/*
 * Installs a process-wide uncaught exception handler. Each crash goes to whatever default handler
 * was in place before init, or the process is killed when there was none.
 */
package com.dalvivio.zlapp.tim.utils;

import android.content.Context;
import android.os.Process;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    //单例模式
    private static CrashHandler instance = new CrashHandler();

    private CrashHandler() {}
    public static CrashHandler getInstance() {
        return instance;
    }

    //系统默认的异常处理器
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context appContext;

    //交给原先的默认处理器，没有时强制结束进程
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // defaultHandler is null before init runs, and also when no earlier default handler
        // existed.
        if (defaultHandler != null)
        {
            //调用原先的默认处理器
            defaultHandler.uncaughtException(t, e);
        }
        else
        {
            //手动结束进程
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * 初始化
     */
    public void init(Context c) {
        //取得系统默认的异常处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        //设置为自己的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

        // init must run only once: a second call would capture this instance as defaultHandler and
        // make uncaughtException call itself. Only the application context is kept, so the
        // singleton holds no activity.
        appContext = c.getApplicationContext();
    }
}
