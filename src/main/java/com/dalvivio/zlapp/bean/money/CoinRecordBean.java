/*
 * Gson fills these fields from the JSON keys named in @SerializedName, not from the field names.
 * Renaming a Java field therefore leaves binding intact, while changing an annotation value
 * changes which key is read. The payload is a CoinConfigBean, and when their keys are missing
 * resultStatus reads 0 and the other two read null.
 */
package com.dalvivio.zlapp.bean.money;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinRecordBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private CoinConfigBean data;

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

    public CoinConfigBean getData() {
        return data;
    }

    public void setData(CoinConfigBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CoinRecordBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
