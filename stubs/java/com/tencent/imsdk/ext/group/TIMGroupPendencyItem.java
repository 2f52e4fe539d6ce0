// Stand-in for the IM SDK's TIMGroupPendencyItem (com.tencent.imsdk.ext.group, not served): a pending request to join a group.
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyItem {
    private final String groupId;
    private final String fromUser;

    public TIMGroupPendencyItem(String groupId, String fromUser) {
        this.groupId = groupId;
        this.fromUser = fromUser;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFromUser() {
        return fromUser;
    }
}
