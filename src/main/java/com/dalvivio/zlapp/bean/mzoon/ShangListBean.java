package com.dalvivio.zlapp.bean.mzoon;

import java.io.Serializable;

/**
 * One user who rewarded a post.
 */
public class ShangListBean implements Serializable {
    private int uid;
    private String realname;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
