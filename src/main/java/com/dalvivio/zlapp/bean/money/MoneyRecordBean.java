/*
 * Response envelope whose payload is a MoneyConfigBean, bound by Gson through the @SerializedName
 * keys result_status, result_str and data. As a Serializable class with no serialVersionUID, its
 * stored form depends on its field layout. toString concatenates all three fields, calling the
 * payload's toString.
 */
package com.dalvivio.zlapp.bean.money;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoneyRecordBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private MoneyConfigBean data;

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

    public MoneyConfigBean getData() {
        return data;
    }

    public void setData(MoneyConfigBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation turns a null resultStr or data into the text null rather than
        // throwing.
        return "MoneyRecordBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
