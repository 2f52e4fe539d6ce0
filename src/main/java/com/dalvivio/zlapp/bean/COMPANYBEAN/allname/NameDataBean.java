package com.dalvivio.zlapp.bean.COMPANYBEAN.allname;

import java.io.Serializable;

/**
 * A company whose full name matches the typed text.
 */
public class NameDataBean implements Serializable {
    private String c_id;
    private String c_name;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }
}
