package com.dalvivio.zlapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobCollBoxBean implements Serializable {

    /**
     * id : 186
     * job_name : ﻿美团配送员
     * paylow : 3200
     * payhight : 4000
     * nianxian : 不限
     * xueli : 初中
     * diqu : [北京,北京,不限]
     * is_del : 0
     * is_stop : 0
     * cid : 1
     * guimo : 劳务派遣
     * uid : 28
     * avatar : 550a1713d304bgbungjm.png
     * zhiwei : BOSS
     */

    @SerializedName("id")
    private int id;
    @SerializedName("job_name")
    private String jobName;
    @SerializedName("paylow")
    private int paylow;
    @SerializedName("payhight")
    private int payhight;
    @SerializedName("nianxian")
    private String nianxian;
    @SerializedName("xueli")
    private String xueli;
    @SerializedName("diqu")
    private String diqu;
    @SerializedName("is_del")
    private int isDel;
    @SerializedName("is_stop")
    private int isStop;
    @SerializedName("cid")
    private int cid;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("guimo")
    private String guimo;
    @SerializedName("uid")
    private int uid;
    @SerializedName("realname")
    private String realname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("zhiwei")
    private String zhiwei;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsStop() {
        return isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGuimo() {
        return guimo;
    }

    public void setGuimo(String guimo) {
        this.guimo = guimo;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    @Override
    public String toString() {
        return "JobBoxBean{" +
                "id=" + id +
                ", jobName='" + jobName + '\'' +
                ", paylow=" + paylow +
                ", payhight=" + payhight +
                ", nianxian='" + nianxian + '\'' +
                ", xueli='" + xueli + '\'' +
                ", diqu='" + diqu + '\'' +
                ", isDel=" + isDel +
                ", isStop=" + isStop +
                ", cid=" + cid +
                ", nickName='" + nickName + '\'' +
                ", guimo='" + guimo + '\'' +
                ", uid=" + uid +
                ", realname='" + realname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", zhiwei='" + zhiwei + '\'' +
                '}';
    }
}
