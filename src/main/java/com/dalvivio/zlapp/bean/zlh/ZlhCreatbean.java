/*
 * Wraps a single ZlhpdataBean in the same status, status-string and data envelope used by the
 * other result beans here. Accessors store and return the fields unchanged.
 */
package com.dalvivio.zlapp.bean.zlh;

import java.io.Serializable;

public class ZlhCreatbean implements Serializable {
    private ZlhpdataBean data;
    private int result_status;
    private String result_str;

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

    public ZlhpdataBean getData() {
        return data;
    }

    public void setData(ZlhpdataBean data) {
        this.data = data;
    }
}
