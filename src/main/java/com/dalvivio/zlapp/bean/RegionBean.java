package com.dalvivio.zlapp.bean;

import java.io.Serializable;

/**
 * A province, city or district of the region picker; data holds the child regions as Gson
 * parsed them (their text is parsed again for the next wheel).
 */
public class RegionBean implements Serializable {
    private int id;
    private String area_name;
    private String lid;
    private Object data;
    private String pid;

    public RegionBean(int id, String area_name, String lid, Object data, String pid) {
        this.id = id;
        this.area_name = area_name;
        this.lid = lid;
        this.data = data;
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
