/*
 * One entry of BeansInfoBean's task_list, bound field by field with @SerializedName; only id and
 * wancheng are ints and the rest are strings.
 */
package com.dalvivio.zlapp.bean.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskListBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("t_name")
    private String tName;
    @SerializedName("t_info")
    private String tInfo;
    /**
     * Declared as String here even though BeansInfoBean.jifen is an int, so this value must be
     * parsed before combining it with that int field.
     */
    @SerializedName("jifen")
    private String jifen;
    @SerializedName("t_img")
    private String tImg;
    /**
     * Int, so an absent wancheng key reads as 0 rather than null.
     */
    @SerializedName("wancheng")
    private int wancheng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTName() {
        return tName;
    }

    public void setTName(String tName) {
        this.tName = tName;
    }

    public String getTInfo() {
        return tInfo;
    }

    public void setTInfo(String tInfo) {
        this.tInfo = tInfo;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getTImg() {
        return tImg;
    }

    public void setTImg(String tImg) {
        this.tImg = tImg;
    }

    public int getWancheng() {
        return wancheng;
    }

    public void setWancheng(int wancheng) {
        this.wancheng = wancheng;
    }

    @Override
    public String toString() {
        // Quotes every String field, so nulls print as 'null', while id and wancheng print bare.
        return "TaskListBean{" +
                "id=" + id +
                ", tName='" + tName + '\'' +
                ", tInfo='" + tInfo + '\'' +
                ", jifen='" + jifen + '\'' +
                ", tImg='" + tImg + '\'' +
                ", wancheng=" + wancheng +
                '}';
    }

   
}
