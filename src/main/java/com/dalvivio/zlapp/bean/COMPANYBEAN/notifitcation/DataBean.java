/*
 * Holds five int settings, r_view, r_fav, r_addresume, sms_tixing and shengyin, which are read and
 * written one at a time through plain accessors and are carried inside NoTifcationBean as its
 * data.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.notifitcation;

import java.io.Serializable;

public class DataBean implements Serializable {
    /**
     * Every field is an int that starts at 0, and the setters accept any value, so this class
     * checks no range that callers may expect.
     */
    private int r_view;
    private int r_fav;
    private int r_addresume;
    private int sms_tixing;
    private int shengyin;

    public int getShengyin() {
        return shengyin;
    }

    public void setShengyin(int shengyin) {
        this.shengyin = shengyin;
    }

    public int getR_view() {
        return r_view;
    }

    public void setR_view(int r_view) {
        this.r_view = r_view;
    }

    public int getR_fav() {
        return r_fav;
    }

    public void setR_fav(int r_fav) {
        this.r_fav = r_fav;
    }

    public int getR_addresume() {
        return r_addresume;
    }

    public void setR_addresume(int r_addresume) {
        this.r_addresume = r_addresume;
    }

    public int getSms_tixing() {
        return sms_tixing;
    }

    public void setSms_tixing(int sms_tixing) {
        this.sms_tixing = sms_tixing;
    }
}
