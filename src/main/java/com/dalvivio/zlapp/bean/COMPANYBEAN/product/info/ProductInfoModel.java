/*
 * Envelope holding a status code, a message and a DataBean payload from this info package, read
 * and written through plain accessors.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.product.info;

import java.io.Serializable;

public class ProductInfoModel implements Serializable {
    private int result_status = 0;

    private String result_str;
    /**
     * Shares its package with ProductIconBean but uses DataBean rather than DataBean1, and stays
     * null until set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
