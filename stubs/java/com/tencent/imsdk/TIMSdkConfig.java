// Stand-in for the IM SDK's TIMSdkConfig (com.tencent.imsdk, not served): the app id and log options given at init.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;
    private String accountType = "";
    private boolean crashReport;
    private boolean logPrint;
    private TIMLogLevel logLevel = TIMLogLevel.OFF;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public TIMSdkConfig setAccoutType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public TIMSdkConfig enableCrashReport(boolean enable) {
        crashReport = enable;
        return this;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        logPrint = enable;
        return this;
    }

    public TIMSdkConfig setLogLevel(TIMLogLevel level) {
        logLevel = level;
        return this;
    }

    public TIMLogLevel getLogLevel() {
        return logLevel;
    }
}
