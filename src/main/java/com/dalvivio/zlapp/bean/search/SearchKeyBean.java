/*
 * Wraps a search-key response made of a status code, a message string and a list of JobinfoBean
 * entries, each field bound by @SerializedName to its snake_case JSON key. toString includes the
 * list, which prints through each element's own toString.
 */
package com.dalvivio.zlapp.bean.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchKeyBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * This is null when the JSON has no "data" key, while an empty array gives an empty list, so
     * callers must check for both cases.
     */
    @SerializedName("data")
    private List<JobinfoBean> data;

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

    public List<JobinfoBean> getData() {
        return data;
    }

    public void setData(List<JobinfoBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SearchKeyBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
