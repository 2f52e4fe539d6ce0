/*
 * Wraps one DataBean together with an integer status, explicitly started at 0, and a message
 * string. The accessors only store and return these fields, so data stays null until setData is
 * called.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil;

import java.io.Serializable;

public class ResumeDetailsBean implements Serializable {

    private int result_status = 0;
    private String result_str;
    private DataBean data;

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public String getResult_str() {
        return result_str;
    }

    public void setResult_str(String result_str) {
        this.result_str = result_str;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


}
