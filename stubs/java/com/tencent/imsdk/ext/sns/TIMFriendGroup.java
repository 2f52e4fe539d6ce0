// Stand-in for the IM SDK's TIMFriendGroup (com.tencent.imsdk.ext.sns, not served): a named group of friends.
package com.tencent.imsdk.ext.sns;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendGroup {
    private final String groupName;
    private final List<String> friends = new ArrayList<>();

    public TIMFriendGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getFriends() {
        return friends;
    }
}
