/*
 * Status envelope whose data is a list of DataBean items; unlike the other envelopes here it does
 * not implement Serializable, so it cannot be written with Java object serialization.
 */
package com.dalvivio.zlapp.bean.chatgb;

import java.util.List;

public class ChosebgBean {

    /**
     * Starts at 0.
     */
    private int result_status = 0;
    private String result_str;


    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


}
