/*
 * Top-level envelope for the BeansInfoBean response: Gson fills result_status, result_str and
 * data, and data in turn carries the UInfoBean and the TaskListBean list, so one parse builds the
 * whole tree.
 */
package com.dalvivio.zlapp.bean.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskBean implements Serializable {

    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    /**
     * Null when data is absent, so getData().getTaskList() chains need a null check at each level.
     */
    @SerializedName("data")
    private BeansInfoBean data;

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

    public BeansInfoBean getData() {
        return data;
    }

    public void setData(BeansInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
