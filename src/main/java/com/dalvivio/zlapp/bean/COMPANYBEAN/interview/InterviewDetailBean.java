/*
 * Wraps a reply whose payload is one DDataBean, alongside an int result_status and a result_str
 * message.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.interview;

import java.io.Serializable;

public class InterviewDetailBean implements Serializable {

    private int result_status = 0;
    private String result_str;
    /**
     * Null until setData runs, because nothing here creates a default DDataBean. Code that reaches
     * into getData() fields must check for null first.
     */
    private DDataBean data;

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

    public DDataBean getData() {
        return data;
    }

    public void setData(DDataBean data) {
        this.data = data;
    }

}
