/*
 * Wraps one ZlhTpicGroupBean in the status, status-string and data envelope shared by the other
 * result beans. Accessors store and return fields unchanged.
 */
package com.dalvivio.zlapp.bean.zlh.scpic;

import java.io.Serializable;

public class ZlhtpGroupBean implements Serializable {
    /**
     * 0 until set, like the other envelopes' status fields.
     */
    private int result_status;
    private String result_str;
    private ZlhTpicGroupBean data;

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

    public ZlhTpicGroupBean getData() {
        return data;
    }

    public void setData(ZlhTpicGroupBean data) {
        this.data = data;
    }
}
