/*
 * Callbacks a view implements, on top of UiCallback, to receive raw response strings for job
 * classes, job details, favorites, submissions, chat, application lists and red packets.
 */
package com.dalvivio.zlapp.partjob;

import com.dalvivio.zlapp.base.UiCallback;

public interface PartJobView extends UiCallback {
    void showResult(String s);

    void showJobClassList(String result);

    void showJobDetail(String result);

    void showFavoriteJobs(String result);

    void showFavoriteRemoved(String result);

    void showSubmitResult(String result);

    void showChatResult(String s);

    void showApplicationList(String s);

    void showRedPacket(String s);
}
