/*
 * Wraps the order-check response: a status code, a status string and an OrderInfoBean payload.
 * Gson @SerializedName binds the snake_case keys to the camelCase fields.
 */
package com.dalvivio.zlapp.bean.payorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单验证接口
 */
public class VerifyOrderBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * Null until set or read, so callers should check it before reading order fields. It is
     * Serializable like this class, so Java serialization of the pair works.
     */
    @SerializedName("data")
    private OrderInfoBean data;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public OrderInfoBean getData() {
        return data;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Nests OrderInfoBean's toString, which leaves out resume_sl, so the printed text does not
        // show that field either.
        return "VerifyOrderBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
