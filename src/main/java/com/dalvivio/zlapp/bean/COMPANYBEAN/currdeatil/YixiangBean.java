/*
 * Has the same fields and accessors as the YixiangBean in the curr package, but it is a separate
 * type, so an instance of one cannot be assigned where the other is expected. paylow and payhight
 * are independent ints, and nothing here keeps the lower value at or below the upper one.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil;

import java.io.Serializable;

public class YixiangBean implements Serializable {

    private int id;
    private String zhiwei;
    private String add_str;
    private int paylow;
    private int payhight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }
}
