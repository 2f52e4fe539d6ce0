/*
 * Holds a response made of a status code, a status string and an AliPayInfoBean payload. Gson's
 * @SerializedName binds the keys result_status, result_str and data to the camelCase fields.
 */
package com.dalvivio.zlapp.bean.payorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付宝支付订单
 */
public class AliOrderBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * The class is Serializable, so Java serialization of an instance also writes data. The
     * payload type must then be Serializable too, or writeObject throws NotSerializableException.
     */
    @SerializedName("data")
    private AliPayInfoBean data;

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

    public AliPayInfoBean getData() {
        return data;
    }

    public void setData(AliPayInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints the payload through its own toString, or prints "null" when none is set. An unset
        // status appears as 0.
        return "AliOrderBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
