package com.dalvivio.zlapp.bean.payorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Alipay order to hand to the pay SDK.
 */
public class AliPayInfoBean implements Serializable {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("hash_str")
    private String hashStr;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHashStr() {
        return hashStr;
    }

    public void setHashStr(String hashStr) {
        this.hashStr = hashStr;
    }
}
