/*
 * Wraps a response envelope: an int status defaulting to 0, a message string, and a DataBean
 * payload that stays null until set. Its underscore-separated field names bind to JSON keys
 * spelled the same way.
 */
package com.dalvivio.zlapp.bean.mine.qiehuan;

import java.io.Serializable;

public class ISshowBean implements Serializable {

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
