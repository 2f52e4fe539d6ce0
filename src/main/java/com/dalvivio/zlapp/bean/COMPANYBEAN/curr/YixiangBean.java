/*
 * Plain Serializable holder of an id, two strings and two integer bounds, with one getter and one
 * setter per field and no validation. paylow and payhight are independent ints, so nothing in the
 * class keeps paylow at or below payhight; a caller that compares them must check their order
 * itself.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.curr;

import java.io.Serializable;

public class YixiangBean implements Serializable {

    private int id;
    private String zhiwei;
    private String add_str;
    private int paylow;
    private int payhight;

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
