/*
 * Wraps a response as a status code, a status string and a SayBean, with only getters and setters.
 */
package com.dalvivio.zlapp.bean.sayhi;

import java.io.Serializable;

public class SayhiBean implements Serializable{
    /**
     * Starts at 0; data stays null until setData, so check it before reading default_txt.
     */
    private int result_status=0;
    private String result_str;
    private SayBean data;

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

    public SayBean getData() {
        return data;
    }

    public void setData(SayBean data) {
        this.data = data;
    }



}
