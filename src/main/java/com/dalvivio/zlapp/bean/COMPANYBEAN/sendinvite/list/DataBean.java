/*
 * Holds one flat record of job fields such as job_name, paylow and payhight, user fields and an
 * add_str string, exposed only through getters and setters that store and return values unchanged.
 * It implements Serializable and has no other behaviour, so any validation or default beyond the
 * field initialisers is left to the code that fills it.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.sendinvite.list;

import java.io.Serializable;

/**
 * SendBean declares its own nested DataBean, which shadows this class inside SendBean, so code
 * there that writes DataBean means the nested type, not this one.
 */
public class DataBean implements Serializable {

    private int id;
    /**
     * job_name, nianxian, xueli, diqu and nick_name start as empty strings, while guimo, realname,
     * avatar, zhiwei, hx_id and add_str start null; a setter given null replaces either kind of
     * default.
     */
    private String job_name = "";
    private int paylow;
    private int payhight;
    private String nianxian = "";
    private String xueli = "";
    private String diqu = "";
    /**
     * is_del and is_stop are plain ints defaulting to 0, and nothing here limits them to 0 and 1.
     */
    private int is_del;
    private int is_stop;
    private int cid;
    private String nick_name = "";
    private String guimo;
    private int uid;
    private String realname;
    private String avatar;
    private String zhiwei;
    private String hx_id;
    private int fav_status;
    private int toudi_status;
    private String add_str;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    /**
     * No check ties paylow to payhight, so either may be the larger.
     */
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

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getIs_stop() {
        return is_stop;
    }

    public void setIs_stop(int is_stop) {
        this.is_stop = is_stop;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public int getFav_status() {
        return fav_status;
    }

    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    public int getToudi_status() {
        return toudi_status;
    }

    public void setToudi_status(int toudi_status) {
        this.toudi_status = toudi_status;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }
}
