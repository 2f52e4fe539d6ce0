/*
 * Groups a list of MoneyDetailBean1 records with a time string, a count and a sum string. Gson
 * binds each of them from the snake_case key named in its @SerializedName.
 */
package com.dalvivio.zlapp.bean.money;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoneyListsBean implements Serializable {

    @SerializedName("time_str")
    private String timeStr;
    /**
     * logCount is stored as received and is not derived from logList, so nothing here keeps it
     * equal to logList.size().
     */
    @SerializedName("log_count")
    private int logCount;
    @SerializedName("log_sum")
    private String logSum;
    @SerializedName("log_list")
    private List<MoneyDetailBean1> logList;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }

    public String getLogSum() {
        return logSum;
    }

    public void setLogSum(String logSum) {
        this.logSum = logSum;
    }

    public List<MoneyDetailBean1> getLogList() {
        return logList;
    }

    public void setLogList(List<MoneyDetailBean1> logList) {
        this.logList = logList;
    }

    @Override
    public String toString() {
        // logSum is printed without the quotes used for timeStr, and logList prints through
        // List.toString, which calls each element's toString.
        return "MoneyListsBean{" +
                "timeStr='" + timeStr + '\'' +
                ", logCount=" + logCount +
                ", logSum=" + logSum +
                ", logList=" + logList +
                '}';
    }
}
