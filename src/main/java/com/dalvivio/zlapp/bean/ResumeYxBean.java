/*
 * Serializable holder for one entry: an id, a zhiwei text, a paylow and payhight pair, and an
 * add_str text.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

public class ResumeYxBean implements Serializable {

    private String add_str;
    private int id;
    /**
     * Uses the same paylow and payhight names as JobSeekerBean but is a separate type. Values are
     * stored as set, with no ordering check between low and high.
     */
    private int payhight;
    private int paylow;
    private String zhiwei;

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }
}
