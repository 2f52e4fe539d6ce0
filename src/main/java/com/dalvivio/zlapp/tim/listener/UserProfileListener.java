/*
 * Receives loaded TIM user profiles, delivered together as one list.
 */
package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public interface UserProfileListener {
    void onUserProfilesLoaded(List<TIMUserProfile> users);
}
