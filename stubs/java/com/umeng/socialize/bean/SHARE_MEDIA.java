// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean): the share platforms
// the code names, each with its board label and the client app that receives a share.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("朋友圈", "com.tencent.mm"),
    SINA("新浪微博", "com.sina.weibo"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    SMS("短信", null);

    private final String label;
    private final String clientPackage;

    SHARE_MEDIA(String label, String clientPackage) {
        this.label = label;
        this.clientPackage = clientPackage;
    }

    public String getLabel() {
        return label;
    }

    public String getClientPackage() {
        return clientPackage;
    }
}
