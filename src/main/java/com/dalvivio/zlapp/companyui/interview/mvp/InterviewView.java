/*
 * Adds interview-specific callbacks, each taking a raw response string, to UiCallback.
 */
package com.dalvivio.zlapp.companyui.interview.mvp;

import com.dalvivio.zlapp.base.UiCallback;

public interface InterviewView extends UiCallback {
    void loadInterviewDetail(String result);

    void submitInterview(String result);

    void showResult(String result);
}
