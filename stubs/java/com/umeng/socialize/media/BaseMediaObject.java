// Stand-in for the Umeng share SDK's common part of share media (com.umeng.socialize.media):
// title and description, under the member names the code calls (b = set title, f = title,
// a(String) = set description, a() = description).
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    String title = "";
    String description = "";

    public void b(String title) {
        this.title = title;
    }

    public String f() {
        return title;
    }

    public void a(String description) {
        this.description = description;
    }

    public String a() {
        return description;
    }

    /**
     * The text a share of this media hands to the platform app.
     */
    public abstract String toShareText();
}
