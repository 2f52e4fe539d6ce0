/*
 * Holds two texts, default_txt and xiangguan, each starting as "" so the getters return an empty
 * string rather than null until set.
 */
package com.dalvivio.zlapp.bean.sayhi;

import java.io.Serializable;

public class SayBean implements Serializable{
    private String default_txt="";
    private String xiangguan="";

    public String getDefault_txt() {
        return default_txt;
    }

    public void setDefault_txt(String default_txt) {
        this.default_txt = default_txt;
    }

    public String getXiangguan() {
        return xiangguan;
    }

    public void setXiangguan(String xiangguan) {
        this.xiangguan = xiangguan;
    }

}
