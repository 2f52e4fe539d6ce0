/*
 * Holds a status code, a message and a list of JosnStrBean items with plain accessors, in the same
 * shape as XiancitysearchBean. data is null until set, and getData returns the stored list itself.
 */
package com.dalvivio.zlapp.bean.xxxh;

import java.io.Serializable;
import java.util.List;

public class XiancityRsearchBean implements Serializable {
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

    private List<JosnStrBean> data;

    public List<JosnStrBean> getData() {
        return data;
    }

    public void setData(List<JosnStrBean> data) {
        this.data = data;
    }
}
