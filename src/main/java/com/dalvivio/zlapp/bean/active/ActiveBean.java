/*
 * Maps a response root whose JSON keys are bound to camelCase fields through Gson's
 * @SerializedName, with the payload held as an ActiveInfoBean.
 */
package com.dalvivio.zlapp.bean.active;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveBean implements Serializable {


    /**
     * result_status : 0
     * result_str : string
     * data : ActiveInfoBean
     */

    @SerializedName("result_status")
    private int resultStatus;
    /**
     * Renaming the Java field is harmless while the annotation keeps "result_str"; changing the
     * annotation value breaks the mapping.
     */
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private ActiveInfoBean data;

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

    public ActiveInfoBean getData() {
        return data;
    }

    public void setData(ActiveInfoBean data) {
        this.data = data;
    }

    /**
     * Builds the text by concatenation, so a null data prints as null; for example, status 1, text
     * "ok" and no data give ActiveBean{resultStatus=1, resultStr='ok', data=null}.
     */
    @Override
    public String toString() {
        return "ActiveBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
