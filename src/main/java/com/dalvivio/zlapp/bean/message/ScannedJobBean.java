/*
 * Wraps a Gson-mapped response whose JSON keys result_status, result_str and data land in
 * camel-case fields through @SerializedName, with the payload typed as ScannedConfigBean.
 */
package com.dalvivio.zlapp.bean.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScannedJobBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;

    @SerializedName("data")
    private ScannedConfigBean data;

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

    public ScannedConfigBean getData() {
        return data;
    }

    public void setData(ScannedConfigBean data) {
        this.data = data;
    }

    /**
     * All three fields are included, and a missing data payload prints as null rather than
     * throwing, since concatenation calls no method on a null reference.
     */
    @Override
    public String toString() {
        return "ScannedJobBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
