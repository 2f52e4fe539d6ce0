package com.dalvivio.zlapp.bean.login;

import java.io.Serializable;

/**
 * The logged-in account as stored under "tel_login": utype "0" not chosen yet, "1" job seeker,
 * "2" recruiter, "3" part-time employer, "4" part-time seeker.
 */
public class InfoBean implements Serializable {
    private String uid;
    private String utype;
    private String utel;
    private String realname;
    private String avatar;
    private String qianming;
    private String cid;
    private String c_bind;
    private ShenfenInfoBean shenfen_info;
    private WanchengBean wancheng;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getUtel() {
        return utel;
    }

    public void setUtel(String utel) {
        this.utel = utel;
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

    public String getQianming() {
        return qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getC_bind() {
        return c_bind;
    }

    public void setC_bind(String c_bind) {
        this.c_bind = c_bind;
    }

    public ShenfenInfoBean getShenfen_info() {
        return shenfen_info;
    }

    public void setShenfen_info(ShenfenInfoBean shenfen_info) {
        this.shenfen_info = shenfen_info;
    }

    public WanchengBean getWancheng() {
        return wancheng;
    }

    public void setWancheng(WanchengBean wancheng) {
        this.wancheng = wancheng;
    }
}
