/*
 * Delivers the loaded friend groups as a list, then one group's member profiles along with that
 * group's string.
 */
package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.sns.TIMFriendGroup;

import java.util.List;

public interface FriendGroupListener extends BaseListener {
    void onFriendGroupsLoaded(List<TIMFriendGroup> groups);

    void onFriendGroupMembers(String friendGroup, List<TIMUserProfile> users);
}
