/*
 * Maps a result made of result_status, result_str and one DataBean through Gson. Each
 * @SerializedName fixes the JSON key, so the camelCase Java fields can be renamed without changing
 * the keys.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * The key "data" is spelled out even though it equals the field name.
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
