/*
 * Envelope holding a status code, a message and a DataBean1 payload, with one plain accessor pair
 * for each field.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.product.info;

import java.io.Serializable;

public class ProductIconBean implements Serializable {
    private int result_status = 0;

    private String result_str;
    /**
     * Typed DataBean1 rather than DataBean, so it differs from the payload of ProductInfoModel in
     * the same package, and it stays null until setData is called.
     */
    private DataBean1 data;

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

    public DataBean1 getData() {
        return data;
    }

    public void setData(DataBean1 data) {
        this.data = data;
    }
}
