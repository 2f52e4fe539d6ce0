/*
 * Holds one entry of area, type, number, date and time values as a Serializable bean;
 * XianxingBean.DataBean uses it both alone and as list items. area_id and waibu are int and read 0
 * when unset, while the other fields are Strings and read null. xx_date and xx_time are stored as
 * text with no parsing, so any format passes through.
 */
package com.dalvivio.zlapp.bean.xxxh;

import java.io.Serializable;

public class XxBoxBean implements Serializable {

    private String xx_num;
    private int area_id;
    private String area_name;
    private String xx_type;
    private String xx_date;
    private int waibu;
    private String xx_time;

    public String getXx_date() {
        return xx_date;
    }

    public void setXx_date(String xx_date) {
        this.xx_date = xx_date;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getXx_type() {
        return xx_type;
    }

    public void setXx_type(String xx_type) {
        this.xx_type = xx_type;
    }

    public String getXx_num() {
        return xx_num;
    }

    public void setXx_num(String xx_num) {
        this.xx_num = xx_num;
    }

    public String getXx_time() {
        return xx_time;
    }

    public void setXx_time(String xx_time) {
        this.xx_time = xx_time;
    }

    /**
     * waibu is an int with no range check, so any value passes through unchanged.
     */
    public int getWaibu() {
        return waibu;
    }

    public void setWaibu(int waibu) {
        this.waibu = waibu;
    }
}
