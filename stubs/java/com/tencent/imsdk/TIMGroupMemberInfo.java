// Stand-in for the IM SDK's TIMGroupMemberInfo (com.tencent.imsdk, not served): one member of a group.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
