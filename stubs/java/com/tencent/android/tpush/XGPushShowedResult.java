// Stand-in for the XG push SDK's XGPushShowedResult (com.tencent.android.tpush, not served): a pushed title, content and the app's custom JSON.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "title=" + title + ", content=" + content + ", custom=" + customContent;
    }
}
