/*
 * Wraps one DataBeanX payload with an integer status and a message string. The accessors only
 * store and return the fields. The status is set to 0 explicitly, which is the same value an int
 * field would get by default.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.curr;

import java.io.Serializable;

public class CurrBean implements Serializable {

    private DataBeanX data;
    private int result_status = 0;
    private String result_str;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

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

}
