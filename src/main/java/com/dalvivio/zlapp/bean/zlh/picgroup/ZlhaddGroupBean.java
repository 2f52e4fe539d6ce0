/*
 * Carries a status, a status string and a bare list of MpGroupsBean as data, without the nested
 * DataBean wrapper that ZlhPicGroupBean uses for the same element type.
 */
package com.dalvivio.zlapp.bean.zlh.picgroup;

import java.io.Serializable;
import java.util.List;

public class ZlhaddGroupBean implements Serializable {
    private int result_status;
    private String result_str;
    private List<MpGroupsBean> data;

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
     * Returns the stored list, which is null if never set.
     */
    public List<MpGroupsBean> getData() {
        return data;
    }

    public void setData(List<MpGroupsBean> data) {
        this.data = data;
    }
}
