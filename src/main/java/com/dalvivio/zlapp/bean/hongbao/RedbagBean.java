/*
 * Response envelope that Gson fills from result_status, result_str and a data object, turning data
 * into a nested CashInfoBean. toString prints the envelope and, through CashInfoBean.toString, the
 * nested fields.
 */
package com.dalvivio.zlapp.bean.hongbao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedbagBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * Null when the response has no data key or data is JSON null, so callers must check it before
     * reading the nested values; toString then prints data=null.
     */
    @SerializedName("data")
    private CashInfoBean data;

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

    public CashInfoBean getData() {
        return data;
    }

    public void setData(CashInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RedbagBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
