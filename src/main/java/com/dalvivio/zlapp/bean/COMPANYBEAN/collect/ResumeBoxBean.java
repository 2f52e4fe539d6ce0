/*
 * Holds one resume record, the object DataBean2 nests under its "resume_box" key: an id, several
 * String and int fields, an is_fav int and a list of YixiangBean entries, each with its own getter
 * and setter. Its fields are primitives, Strings or a list of Serializable YixiangBean. The whole
 * record can therefore go through Java serialization as long as the list object itself is
 * serializable.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collect;

import java.io.Serializable;
import java.util.List;

public class ResumeBoxBean implements Serializable {

    /**
     * Each int field here, id through is_fav, starts at 0 and each String at null, so readers
     * cannot tell an unset value from a real 0.
     */
    private int id;
    private String avatar;
    private String hx_id;
    private String realname;
    private int age;
    private int usex;
    private String nianxian;
    private String xueli;
    private int distance;
    /**
     * uptime is kept as raw text, and this class does no parsing or format check on it.
     */
    private String uptime;
    private String status_str;
    private String zhiwei;
    private String gongsi;
    private int yx_default;
    private List<YixiangBean> yixiang;
    /**
     * is_fav is a plain int with no range check, so any value passed to the setter is stored.
     */
    private int is_fav ;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getGongsi() {
        return gongsi;
    }

    public void setGongsi(String gongsi) {
        this.gongsi = gongsi;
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

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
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

    public int getYx_default() {
        return yx_default;
    }

    public void setYx_default(int yx_default) {
        this.yx_default = yx_default;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public List<YixiangBean> getYixiang() {
        return yixiang;
    }

    /**
     * The setter keeps the given list reference, so the caller and this bean share one list.
     */
    public void setYixiang(List<YixiangBean> yixiang) {
        this.yixiang = yixiang;
    }

}
