/*
 * Wraps a status code, a message string and a DataBeanX payload, each held in a private field
 * reached through its own getter and setter.
 */
package com.dalvivio.zlapp.bean.company;

import java.io.Serializable;

public class CompanyBeans implements Serializable {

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

    /**
     * The explicit 0 equals the int default, so a never-set status reads 0.
     */
    private int result_status = 0;

    private String result_str;
    private DataBeanX data;

}
