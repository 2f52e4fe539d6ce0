/*
 * Carries one reply about collected jobs. Gson maps the JSON keys result_status, result_str and
 * data onto the three fields, and callers read them back through the getters.
 */
package com.dalvivio.zlapp.bean.collection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 收藏职位Bean
 */

public class JobCollectionBean implements Serializable{

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private CollectionConfigBean data;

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

    public CollectionConfigBean getData() {
        return data;
    }

    public void setData(CollectionConfigBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null data prints as null rather than failing.
        return "JobCollectionBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
