package com.dalvivio.zlapp.bean.search;

import java.io.Serializable;

/**
 * One job intention of the seeker, offered as a filter of the job list; isSelect 1 is the current one.
 */
public class YixiangBean implements Serializable {
    private int id;
    private String zhiwei;
    private int add_c;
    private int add_q;
    private String add_str;
    private int isSelect;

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

    public int getAdd_c() {
        return add_c;
    }

    public void setAdd_c(int add_c) {
        this.add_c = add_c;
    }

    public int getAdd_q() {
        return add_q;
    }

    public void setAdd_q(int add_q) {
        this.add_q = add_q;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
