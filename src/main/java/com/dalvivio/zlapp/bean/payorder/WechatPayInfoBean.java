/*
 * Holds one pay-order payload: a pay type, an order id, a double jine and a nested HashStrBean.
 * Gson @SerializedName maps the snake_case keys onto these fields.
 */
package com.dalvivio.zlapp.bean.payorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付信息
 */
public class WechatPayInfoBean implements Serializable {

    /**
     * An int with no enumeration here. It reads 0 when the key is absent, so 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("pay_type")
    private int payType;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("jine")
    private double jine;
    /**
     * One level deeper than the other fields. Both toString and Java serialization reach into it,
     * so it must be Serializable for this class to serialize.
     */
    @SerializedName("hash_str")
    private HashStrBean hashStr;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getJine() {
        return jine;
    }

    public void setJine(double jine) {
        this.jine = jine;
    }

    public HashStrBean getHashStr() {
        return hashStr;
    }

    public void setHashStr(HashStrBean hashStr) {
        this.hashStr = hashStr;
    }

    @Override
    public String toString() {
        // Prints hashStr through its own toString, or prints "null" when it is unset.
        return "WechatPayInfoBean{" +
                "payType=" + payType +
                ", orderId='" + orderId + '\'' +
                ", jine=" + jine +
                ", hashStr=" + hashStr +
                '}';
    }
}
