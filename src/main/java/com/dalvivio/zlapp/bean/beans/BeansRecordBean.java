/*
 * Response envelope pairing result_status and result_str with a BeansRecordConfigBean under data,
 * each bound by @SerializedName; it has the same shape as TaskBean except for the payload type.
 */
package com.dalvivio.zlapp.bean.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeansRecordBean implements Serializable{

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * Stays null when the response has no data key.
     */
    @SerializedName("data")
    private BeansRecordConfigBean data;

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

    public BeansRecordConfigBean getData() {
        return data;
    }

    public void setData(BeansRecordConfigBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // resultStr is wrapped in single quotes, so a null value prints as 'null' while data
        // prints through its own toString.
        return "BeansRecordBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }

   
}
