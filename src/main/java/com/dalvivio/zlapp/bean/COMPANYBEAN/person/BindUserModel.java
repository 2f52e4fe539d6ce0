/*
 * Maps a response envelope onto camelCase fields through Gson's SerializedName, so the JSON keys
 * result_status, result_str and data stay fixed even if the Java fields are renamed.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.person;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 独立招聘者绑定实体
 */

public class BindUserModel implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * DataBean is not imported, so it resolves to the class of that name in this package.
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
