/*
 * Envelope holding an int status, a status string and one PinglunListBean payload, exposed through
 * plain getters and setters and Serializable so the whole object can be passed on intact.
 */
package com.dalvivio.zlapp.bean.allciecle;

import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;

import java.io.Serializable;

public class PInglunBean implements Serializable {
    /**
     * Starts at 0 and stays 0 when it is never set.
     */
    private int result_status = 0;
    private String result_str;


    private PinglunListBean data;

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


    public PinglunListBean getData() {
        return data;
    }

    public void setData(PinglunListBean data) {
        this.data = data;
    }
}
