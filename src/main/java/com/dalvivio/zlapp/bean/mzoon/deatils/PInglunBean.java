/*
 * Wraps a reply whose data is a single PinglunListBean next to result_status and result_str;
 * MzoondetailsBean's DataBean holds a list of the same type in pinglun_list.
 */
package com.dalvivio.zlapp.bean.mzoon.deatils;

import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;

import java.io.Serializable;

public class PInglunBean implements Serializable {
    /**
     * Reads 0 when never set.
     */
    private int result_status = 0;

    private String result_str;

    private PinglunListBean data;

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

    public PinglunListBean getData() {
        return data;
    }

    public void setData(PinglunListBean data) {
        this.data = data;

    }
}
