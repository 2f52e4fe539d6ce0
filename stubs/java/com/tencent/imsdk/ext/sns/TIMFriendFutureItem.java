// Stand-in for the IM SDK's TIMFriendFutureItem (com.tencent.imsdk.ext.sns, not served): a pending
// friend request or recommendation, with the other user's profile and when it was added (seconds).
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserProfile;

public class TIMFriendFutureItem {
    private final TIMUserProfile profile;
    private final TIMFutureFriendType type;
    private final long addTime;

    public TIMFriendFutureItem(TIMUserProfile profile, TIMFutureFriendType type, long addTime) {
        this.profile = profile;
        this.type = type;
        this.addTime = addTime;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }

    public String getIdentifier() {
        return profile.getIdentifier();
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public long getAddTime() {
        return addTime;
    }
}
