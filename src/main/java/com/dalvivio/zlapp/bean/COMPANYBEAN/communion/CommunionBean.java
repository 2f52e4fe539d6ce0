/*
 * Carries an int status, a message string and a DataBeanX payload, each stored exactly as its
 * setter receives it. With no annotations, Gson's default mapping would use these snake_case field
 * names as the JSON keys.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.communion;

import java.io.Serializable;

public class CommunionBean implements Serializable {
    private int result_status=0;
    private String result_str;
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
