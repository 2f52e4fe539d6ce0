/*
 * Holds an int status, a message string and a DataBean record. Gson binds the JSON keys
 * result_status, result_str and data onto these camelCase fields through @SerializedName.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.company.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComBaseInfoBean implements Serializable {
    @SerializedName("result_status")
    private int resultStatus;

    @SerializedName("result_str")
    private String resultStr;

    /**
     * Refers to the DataBean in this same package, not CompanyImgBean's nested DataBean, which has
     * different fields.
     */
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
