/*
 * Holds a response's result_status, result_str and a list of YxlistBean.DataBeanX.DataBean
 * records, reusing that nested type instead of declaring its own, with plain unchecked accessors.
 */
package com.dalvivio.zlapp.bean.FPART;

import com.dalvivio.zlapp.bean.WPART.yxlist.YxlistBean;

import java.io.Serializable;
import java.util.List;

public class CuryxlistBean implements Serializable {

    private int result_status;
    private String result_str;
    /**
     * Null until setData is called; the getter returns the stored list, not a copy.
     */
    private List<YxlistBean.DataBeanX.DataBean> data;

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

    public List<YxlistBean.DataBeanX.DataBean> getData() {
        return data;
    }

    public void setData(List<YxlistBean.DataBeanX.DataBean> data) {
        this.data = data;
    }

}
