/*
 * Carries an int status, a status string and a list of MListBean.DataBeanX.DataBean records, each
 * behind a plain getter and setter with no checks.
 */
package com.dalvivio.zlapp.bean.WPART;

import com.dalvivio.zlapp.bean.FPART.mine.MListBean;

import java.io.Serializable;
import java.util.List;

public class CuryxlistBeanW  implements Serializable {

    private int result_status;
    private String result_str;
    private List<MListBean.DataBeanX.DataBean> data;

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

    public List<MListBean.DataBeanX.DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show through getData;
     * null is kept as null.
     */
    public void setData(List<MListBean.DataBeanX.DataBean> data) {
        this.data = data;
    }

}
