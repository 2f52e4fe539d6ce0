package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.welf;

import java.io.Serializable;

/**
 * One welfare tag offered on a position.
 */
public class DataBean implements Serializable {
    private int id;
    private String fuli_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFuli_name() {
        return fuli_name;
    }

    public void setFuli_name(String fuli_name) {
        this.fuli_name = fuli_name;
    }
}
