/*
 * Wraps a job-detail response for Gson: the result_status, result_str and data keys map onto
 * resultStatus, resultStr and a JobAllInfoBean through @SerializedName.
 */
package com.dalvivio.zlapp.bean.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobDetailBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private JobAllInfoBean data;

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

    public JobAllInfoBean getData() {
        return data;
    }

    public void setData(JobAllInfoBean data) {
        this.data = data;
    }

    /**
     * Builds a one-line string that nests data's own toString; with status 1, text "ok" and null
     * data it gives JobInfoBean{resultStatus=1, resultStr='ok', data=null}.
     */
    @Override
    public String toString() {
        return "JobInfoBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
