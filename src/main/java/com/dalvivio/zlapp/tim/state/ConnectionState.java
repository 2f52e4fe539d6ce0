/*
 * Holds the IM login state for the whole process as one int from ConnectionFlags, starting at
 * logged out. ImLoginHelper sets logging-in before login and logged-in on success. The single
 * instance is created lazily on the first getInstance call.
 */
package com.dalvivio.zlapp.tim.state;

/**
 * IM状态.
 */
public class ConnectionState {
    // 单例
    private static ConnectionState instance;

    //系统状态
    private int state = ConnectionFlags.STATE_LOGGED_OUT;

    private ConnectionState() {
    }

    /**
     * 单例(Double Check).
     */
    public static ConnectionState getInstance() {
        if (instance == null) {
            synchronized (ConnectionState.class) {
                // The second check under the lock keeps two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ConnectionState();
                }
            }
        }
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static class ConnectionFlags {
        /**
         * 未登录
         */
        public static final int STATE_LOGGED_OUT = 0;

        /**
         * 登录中
         */
        public static final int STATE_LOGGING_IN = 1;

        /**
         * 已登录
         */
        public static final int STATE_LOGGED_IN = 2;

        /**
         * 最新状态
         */
        public static int lastCode;

        /**
         * 登录已结束(成功或失败)时为1
         */
        public static int loginFinished;
    }
}
