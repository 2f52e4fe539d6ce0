/*
 * Same envelope shape as BindUserModel but in the job package, where SerializedName fixes the keys
 * result_status, result_str and data while the fields use camelCase.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.person.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 独立招聘者职位实体
 */

public class BindJobModel implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * The unqualified DataBean resolves to the class of that name in this job package, not to the
     * one beside BindUserModel.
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
