package com.dalvivio.zlapp.tim.callback;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

/**
 * This interface is package-private, so it can only be implemented inside the callback package, as
 * EmptyImCallback does.
 */
interface ImCallback
{

    /**
     * Reports a failure as a numeric code with a text description.
     */
    void onError(int code, String desc);

    void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem);

    void onGroupInfoUpdated(TIMGroupCacheInfo groupCacheInfo);

    void onGroupDeleted(String groupId);

    void onGroupMembersAdded(String groupId, List<TIMGroupMemberInfo> members);

    /**
     * Receives the list of conversations that changed.
     */
    void onConversationsUpdated(List<TIMConversation> conversations);

    void onLoggedOut();

    void onGroupCreated(TIMGroupCacheInfo groupCacheInfo);

    void onGroupDismissed(String groupId);

    void onGroupMembersRemoved(String groupId, List<String> members);

    void onUserProfilesUpdated(List<TIMUserProfile> profiles);

    /**
     * Signals that the IM layer has finished loading and is ready.
     */
    void onReady();

    void onGroupMemberInfoChanged(String groupId, List<TIMGroupMemberInfo> list);

    void onFriendsRemoved(List<String> identifiers);

    void onRefreshing();

    void onFriendsAdded(List<TIMUserProfile> profiles);

    void onAllRead();

    void onSnsChanged(List<TIMSNSChangeInfo> changeInfos);

}
