package com.dalvivio.zlapp.bean.company;

import java.io.Serializable;

/**
 * A company name offered while typing a search.
 */
public class CompanySearckBean implements Serializable {
    private int id;
    private String c_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }
}
