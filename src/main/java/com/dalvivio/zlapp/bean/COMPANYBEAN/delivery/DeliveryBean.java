/*
 * Wraps a server reply as an int status code, a message string and one nested data object, which
 * Gson maps from the result_status, result_str and data keys.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryBean implements Serializable {

    /**
     * Stays 0 when the key is absent, because Gson leaves any field with no matching key at its
     * Java default.
     */
    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

}
