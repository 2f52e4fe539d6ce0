/*
 * Maps a response envelope onto camelCase fields. Each @SerializedName tells Gson which snake_case
 * JSON key fills the field, so result_status lands in resultStatus and data in a CashDetailBean.
 * toString builds a one-line dump, where the data part uses that object's own toString or prints
 * null when absent.
 */
package com.dalvivio.zlapp.bean.money;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private CashDetailBean data;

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

    public CashDetailBean getData() {
        return data;
    }

    public void setData(CashDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CashBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
