/*
 * Wraps a response as an int status, a message string and the bean.message DataBean payload;
 * result_status is initialised to 0, which is Java's default anyway, while result_str and data
 * stay null until set.
 */
package com.dalvivio.zlapp.bean.message;

import java.io.Serializable;

public class MessageBeans implements Serializable {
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
