/*
 * User profile block carried as u_info inside BeansInfoBean, with each response key bound to a
 * field by @SerializedName and exposed through plain accessors. Numeric keys map to int fields
 * apart from jine, which is a double, and wancheng, which is untyped; shenfen_info is a nested
 * ShenfenInfoBean from the login package. toString lists all sixteen fields, quoting the String
 * ones.
 */
package com.dalvivio.zlapp.bean.beans;

import com.google.gson.annotations.SerializedName;
import com.dalvivio.zlapp.bean.login.ShenfenInfoBean;

import java.io.Serializable;

public class UInfoBean implements Serializable{

    /**
     * Like the other int fields here, reads 0 when its key is missing, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("utype")
    private int utype;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("realname")
    private String realname;
    @SerializedName("usex")
    private int usex;
    @SerializedName("utel")
    private String utel;
    /**
     * Kept as the raw string from the response; no date parsing happens in this class.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("xingzuo")
    private String xingzuo;
    @SerializedName("qianming")
    private String qianming;
    @SerializedName("zhiwei")
    private String zhiwei;
    @SerializedName("cid")
    private int cid;
    @SerializedName("zan")
    private int zan;
    @SerializedName("flower")
    private int flower;
    @SerializedName("zlb")
    private int zlb;
    /**
     * Held as a double, so adding or comparing amounts can pick up binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    @SerializedName("jine")
    private double jine;
    /**
     * Null when shenfen_info is absent; toString then prints shenfenInfo=null.
     */
    @SerializedName("shenfen_info")
    private ShenfenInfoBean shenfenInfo;
    /**
     * Typed Object, so Gson keeps whatever shape the response sends: a JSON number becomes a
     * Double, a string a String, an object a map and an array a list. Callers must check the
     * runtime type before casting, and setWancheng accepts any value.
     */
    @SerializedName("wancheng")
    private Object wancheng;

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getUsex() {
        return usex;
    }

    public void setUsex(int usex) {
        this.usex = usex;
    }

    public String getUtel() {
        return utel;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    public String getQianming() {
        return qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getFlower() {
        return flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public int getZlb() {
        return zlb;
    }

    public void setZlb(int zlb) {
        this.zlb = zlb;
    }

    public double getJine() {
        return jine;
    }

    public void setJine(double jine) {
        this.jine = jine;
    }

    public ShenfenInfoBean getShenfenInfo() {
        return shenfenInfo;
    }

    public void setShenfenInfo(ShenfenInfoBean shenfenInfo) {
        this.shenfenInfo = shenfenInfo;
    }

    /**
     * Returns the value as Gson built it, e.g. 1 in the response comes back as the Double 1.0, not
     * an Integer.
     */
    public Object getWancheng() {
        return wancheng;
    }

    public void setWancheng(Object wancheng) {
        this.wancheng = wancheng;
    }

    @Override
    public String toString() {
        return "UInfoBean{" +
                "utype=" + utype +
                ", avatar='" + avatar + '\'' +
                ", realname='" + realname + '\'' +
                ", usex=" + usex +
                ", utel='" + utel + '\'' +
                ", birthday='" + birthday + '\'' +
                ", xingzuo='" + xingzuo + '\'' +
                ", qianming='" + qianming + '\'' +
                ", zhiwei='" + zhiwei + '\'' +
                ", cid=" + cid +
                ", zan=" + zan +
                ", flower=" + flower +
                ", zlb=" + zlb +
                ", jine=" + jine +
                ", shenfenInfo=" + shenfenInfo +
                ", wancheng=" + wancheng +
                '}';
    }


}
