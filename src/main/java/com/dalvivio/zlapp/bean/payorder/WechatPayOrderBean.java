/*
 * Wraps the pay-order response: a status code, a status string and a WechatPayInfoBean payload.
 * Gson @SerializedName binds the keys result_status, result_str and data.
 */
package com.dalvivio.zlapp.bean.payorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付订单返回
 */

public class WechatPayOrderBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * Null until set, so callers should read resultStatus and check for null before using the
     * payload fields.
     */
    @SerializedName("data")
    private WechatPayInfoBean data;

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

    public WechatPayInfoBean getData() {
        return data;
    }

    public void setData(WechatPayInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Nests the payload's toString, which in turn nests HashStrBean's, so one call prints all
        // three levels.
        return "WechatPayOrderBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
