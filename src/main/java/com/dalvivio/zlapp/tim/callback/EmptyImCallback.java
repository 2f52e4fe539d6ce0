package com.dalvivio.zlapp.tim.callback;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

/**
 * This ImCallback does nothing for every event. Callers can use it in place of null when they have
 * no handler.
 */
public class EmptyImCallback implements ImCallback
{

    /**
     * The instance is created lazily with no locking. Two threads calling getInstance at once may
     * each build one, which is harmless because it holds no state.
     */
    private static EmptyImCallback instance;

    public static EmptyImCallback getInstance()
    {
        if (instance == null) {
            instance = new EmptyImCallback();
        }
        return instance;
    }

    /**
     * Errors are ignored here: both the code and the description are discarded.
     */
    @Override
    public void onError(int code, String desc)
    {

    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem)
    {

    }

    @Override
    public void onGroupInfoUpdated(TIMGroupCacheInfo groupCacheInfo)
    {

    }

    @Override
    public void onGroupDeleted(String groupId)
    {

    }

    @Override
    public void onGroupMembersAdded(String groupId, List<TIMGroupMemberInfo> members)
    {

    }

    @Override
    public void onConversationsUpdated(List<TIMConversation> conversations)
    {

    }

    @Override
    public void onLoggedOut()
    {

    }

    @Override
    public void onGroupCreated(TIMGroupCacheInfo groupCacheInfo)
    {

    }

    @Override
    public void onGroupDismissed(String groupId)
    {

    }

    @Override
    public void onGroupMembersRemoved(String groupId, List<String> members)
    {

    }

    @Override
    public void onUserProfilesUpdated(List<TIMUserProfile> profiles)
    {

    }

    @Override
    public void onReady()
    {

    }

    @Override
    public void onGroupMemberInfoChanged(String groupId, List<TIMGroupMemberInfo> list)
    {

    }

    @Override
    public void onFriendsRemoved(List<String> identifiers)
    {

    }

    @Override
    public void onRefreshing()
    {

    }

    @Override
    public void onFriendsAdded(List<TIMUserProfile> profiles)
    {

    }

    @Override
    public void onAllRead()
    {

    }

    @Override
    public void onSnsChanged(List<TIMSNSChangeInfo> changeInfos)
    {

    }
}
