/*
 * Payload object whose response keys are bound to camel-case fields through @SerializedName; it
 * nests one UInfoBean and a list of TaskListBean, and TaskBean carries it as its data. Its
 * toString recurses into the nested objects' own toString output.
 */
package com.dalvivio.zlapp.bean.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeansInfoBean implements Serializable{

    /**
     * The int fields read 0 when their keys are absent from the parsed input.
     */
    @SerializedName("jifen")
    private int jifen;
    @SerializedName("hyd")
    private int hyd;
    @SerializedName("today_jifen")
    private int todayJifen;
    @SerializedName("u_info")
    private UInfoBean uInfo;
    /**
     * Null rather than empty when task_list is missing, so callers iterating it must check first.
     */
    @SerializedName("task_list")
    private List<TaskListBean> taskList;

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public int getHyd() {
        return hyd;
    }

    public void setHyd(int hyd) {
        this.hyd = hyd;
    }

    public int getTodayJifen() {
        return todayJifen;
    }

    public void setTodayJifen(int todayJifen) {
        this.todayJifen = todayJifen;
    }

    public UInfoBean getUInfo() {
        return uInfo;
    }

    public void setUInfo(UInfoBean uInfo) {
        this.uInfo = uInfo;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    @Override
    public String toString() {
        return "BeansInfoBean{" +
                "jifen=" + jifen +
                ", hyd=" + hyd +
                ", todayJifen=" + todayJifen +
                ", uInfo=" + uInfo +
                ", taskList=" + taskList +
                '}';
    }

}
