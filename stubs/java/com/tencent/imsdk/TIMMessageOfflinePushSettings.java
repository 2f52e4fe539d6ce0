// Stand-in for the IM SDK's TIMMessageOfflinePushSettings (com.tencent.imsdk, not served): the push
// extension and per-platform options carried by one message.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
    private byte[] ext = new byte[0];
    private IOSSettings iosSettings = new IOSSettings();
    private AndroidSettings androidSettings = new AndroidSettings();

    public enum NotifyMode {
        Normal, Custom
    }

    public static class IOSSettings {
        private boolean badgeEnabled = true;

        public void setBadgeEnabled(boolean enabled) {
            badgeEnabled = enabled;
        }

        public boolean isBadgeEnabled() {
            return badgeEnabled;
        }
    }

    public static class AndroidSettings {
        private NotifyMode notifyMode = NotifyMode.Normal;

        public void setNotifyMode(NotifyMode mode) {
            notifyMode = mode;
        }

        public NotifyMode getNotifyMode() {
            return notifyMode;
        }
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public byte[] getExt() {
        return ext;
    }

    public IOSSettings getIosSettings() {
        return iosSettings;
    }

    public void setIosSettings(IOSSettings settings) {
        iosSettings = settings;
    }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    public void setAndroidSettings(AndroidSettings settings) {
        androidSettings = settings;
    }
}
