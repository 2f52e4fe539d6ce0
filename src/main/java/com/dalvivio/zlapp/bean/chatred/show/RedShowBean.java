/*
 * Serializable wrapper for an int result_status, a result_str and a chatred.show.DataBean payload,
 * which it finds in its own package.
 */
package com.dalvivio.zlapp.bean.chatred.show;

import java.io.Serializable;

public class RedShowBean implements Serializable{

    private int result_status = 0;
    private String result_str;
    /**
     * Null until setData runs. Writing a RedShowBean also writes this DataBean, so that class must
     * stay Serializable.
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
