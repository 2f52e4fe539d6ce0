/*
 * Holds a result_status, a result_str and a list of Image_DataBean entries. Unlike the release
 * beans, result_status has no initializer, but as an int field it still starts at 0.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew;

import java.io.Serializable;
import java.util.List;

public class UppicBean implements Serializable {

    private int result_status;
    private String result_str;
    private List<Image_DataBean> data;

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

    public List<Image_DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference as it is, without copying.
     */
    public void setData(List<Image_DataBean> data) {
        this.data = data;
    }
}
