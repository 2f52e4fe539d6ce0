/*
 * Pairs a result status and a result string with one release DataBean as a Serializable wrapper.
 * Until set, data is null and result_status is 0.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release;

import java.io.Serializable;

public class PositionDetailBean implements Serializable{

    private int result_status=0;
    private String result_str;
    /**
     * Resolves to the DataBean in this package, not the detail one.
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
