// Stand-in for the IM SDK's TIMFriendshipSettings (com.tencent.imsdk, not served): the profile fields fetched with friends.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipSettings {
    private final List<String> customTags = new ArrayList<>();

    public void addCustomTag(String tag) {
        customTags.add(tag);
    }

    public List<String> getCustomTags() {
        return customTags;
    }
}
