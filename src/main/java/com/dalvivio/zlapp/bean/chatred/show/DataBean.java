/*
 * Serializable holder of a dozen fields, among them hb_id, hb_title, a uid with realname and
 * avatar, an amount, two time strings and a hash_key. It is the payload RedShowBean carries, and
 * it stores values without checks.
 */
package com.dalvivio.zlapp.bean.chatred.show;

import java.io.Serializable;

public class DataBean implements Serializable {

    private String hb_id;
    private String hb_title;
    private int uid;
    private String realname;
    private String avatar;
    private int h_type;
    private int h_num;
    /**
     * Kept as a double, so sums and comparisons of these values can show binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double h_jine;
    /**
     * Both time fields are held as Strings with no parsing here, so their format is whatever the
     * setter received. They start as null.
     */
    private String intime;
    private String gettime;
    /**
     * Int flags like this default to 0, so an unset status can't be told apart from a status of 0.
     */
    private int h_status;
    private String hash_key;

    public String getHb_id() {
        return hb_id;
    }

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public String getHb_title() {
        return hb_title;
    }

    public void setHb_title(String hb_title) {
        this.hb_title = hb_title;
    }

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

    public int getH_type() {
        return h_type;
    }

    public void setH_type(int h_type) {
        this.h_type = h_type;
    }

    public int getH_num() {
        return h_num;
    }

    public void setH_num(int h_num) {
        this.h_num = h_num;
    }

    public double getH_jine() {
        return h_jine;
    }

    public void setH_jine(double h_jine) {
        this.h_jine = h_jine;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public int getH_status() {
        return h_status;
    }

    public void setH_status(int h_status) {
        this.h_status = h_status;
    }

    public String getHash_key() {
        return hash_key;
    }

    public void setHash_key(String hash_key) {
        this.hash_key = hash_key;
    }
}
