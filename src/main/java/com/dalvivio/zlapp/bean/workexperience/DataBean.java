package com.dalvivio.zlapp.bean.workexperience;

import java.io.Serializable;

/**
 * One line of text offered to fill a form field.
 */
public class DataBean implements Serializable {
    private String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
