/*
 * Serializable holder for work years and education, each stored as display text plus its id, and
 * an address split into province, city, district and a free-text detail part. Every value is a
 * string, the ids included, and each getter returns exactly what was set.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

public class CurrentBean implements Serializable {

    private String nianxian;//年限
    private String nianxian_id;//年限id
    private String xueli;//学历
    private String xueli_id;//学历id
    private String p;//省
    private String c;//市
    private String q;//县/区
    private String add_str;//详细地址

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getXueli_id() {
        return xueli_id;
    }

    public void setXueli_id(String xueli_id) {
        this.xueli_id = xueli_id;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getNianxian_id() {
        return nianxian_id;
    }

    public void setNianxian_id(String nianxian_id) {
        this.nianxian_id = nianxian_id;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }
}
