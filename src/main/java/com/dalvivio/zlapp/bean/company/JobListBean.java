/*
 * Holds one job entry in a company's job list. It carries the ids id, uid and cid, display
 * strings, the location strings lng and lat, a distance, the ints paylow and payhight, several
 * text fields and the status ints is_del, is_stop, toudi_status and fav_status. Fields are
 * declared partly before and partly after the accessors, but each has a plain getter and setter.
 * Text fields start as empty strings and ints at 0, so an entry read before it is filled yields ""
 * or 0 rather than null.
 */
package com.dalvivio.zlapp.bean.company;

import java.io.Serializable;

public class JobListBean implements Serializable{

    private int id;
    private int uid;
    private int usex;
    private String realname = "";
    private String hx_id = "";
    private String nick_name = "";
    /**
     * lng and lat are Strings, so numeric use needs parsing by the caller. Double.parseDouble
     * throws NumberFormatException on the empty default.
     */
    private String lng = "";
    private String lat = "";
    private int cid;
    private String guimo = "";
    /**
     * distance is stored as given. Nothing here derives it from lng and lat.
     */
    private int distance;

    public int getFav_status() {
        return fav_status;
    }

    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    private String avatar = "";

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getGuimo() {
        return guimo;
    }

    public void setGuimo(String guimo) {
        this.guimo = guimo;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getToudi_status() {
        return toudi_status;
    }

    public void setToudi_status(int toudi_status) {
        this.toudi_status = toudi_status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public int getUsex() {
        return usex;
    }

    public void setUsex(int usex) {
        this.usex = usex;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    /**
     * is_del and is_stop are plain ints with no range check, so any value passed to their setters
     * is kept.
     */
    private int is_del;
    private int is_stop;
    /**
     * Nothing keeps paylow at or below payhight, and both setters accept any int.
     */
    private int paylow;
    private int payhight;
    private String job_name = "";
    private String uptime = "";

    private String nianxian = "";
    private String diqu = "";
    private String xueli = "";

    private String zhiwei = "";

    /**
     * toudi_status and fav_status start at 0 and change only through their setters.
     */
    private int toudi_status;

    private int fav_status;
}
