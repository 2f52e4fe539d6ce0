/*
 * Wraps a DataBeanX payload with a result_status code and a result_str message, in the same
 * three-field layout as the other result beans.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned;

import java.io.Serializable;

public class ScannerdcoBean implements Serializable {
    /**
     * Starts at 0, the int default, so an unset status reads 0.
     */
    private int result_status = 0;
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
