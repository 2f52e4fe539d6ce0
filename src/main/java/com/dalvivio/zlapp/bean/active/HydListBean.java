package com.dalvivio.zlapp.bean.active;

import java.io.Serializable;

/**
 * One row of the activity ranking.
 */
public class HydListBean implements Serializable {
    private int uid;
    private String realname;
    private String avatar;
    private int paiming;
    private int hyd;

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

    public int getPaiming() {
        return paiming;
    }

    public void setPaiming(int paiming) {
        this.paiming = paiming;
    }

    public int getHyd() {
        return hyd;
    }

    public void setHyd(int hyd) {
        this.hyd = hyd;
    }
}
