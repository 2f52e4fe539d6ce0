/*
 * Envelope of a status code, a message and the DataBean of notification settings from this
 * package, which is referenced here by its simple name without an import.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.notifitcation;

import java.io.Serializable;

public class NoTifcationBean implements Serializable {
    private int result_status = 0;

    private String result_str;
    /**
     * Null until setData is called, so callers must check it before reading any setting.
     */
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
