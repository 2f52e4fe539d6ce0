/*
 * Holds a reply made of a numeric result_status, a result_str message and a data list of
 * MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean records, with plain accessors and no
 * checks.
 */
package com.dalvivio.zlapp.bean.mzoon;

import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;

import java.io.Serializable;
import java.util.List;

public class EditrordBean implements Serializable {
    private int result_status;
    private String result_str;
    /**
     * Null until set; since the class is Serializable, every element held here must be
     * serializable too for an instance to be written.
     */
    private List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> data;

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

    public List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> getData() {
        return data;
    }

    public void setData(List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> data) {
        this.data = data;
    }
}
