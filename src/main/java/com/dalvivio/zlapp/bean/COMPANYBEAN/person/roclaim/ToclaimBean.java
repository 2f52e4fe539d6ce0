/*
 * Envelope of a status code, a message and a payload of type DataBeanX from this package, exposed
 * through plain accessors.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.person.roclaim;

import java.io.Serializable;

public class ToclaimBean implements Serializable {
    /**
     * Starts at 0 and stays there unless setResult_status is called.
     */
    private int result_status = 0;
    private String result_str;
    /**
     * Null until set, so readers must check it first.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

}
