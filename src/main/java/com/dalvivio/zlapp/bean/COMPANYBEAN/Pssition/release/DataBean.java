/*
 * Holds the editable fields of one job record in a mutable Serializable value object: names paired
 * with numeric ids, pay bounds, location strings, free-text fields and two int flags. Every member
 * below the fields is a plain getter or setter with no logic, so values go in and come out
 * unchanged. It shares its simple name with the detail package's DataBean, and PositionDetailBean
 * in this package refers to this one without an import.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is derived from the field set. Editing
 * the fields changes that id for instances already serialized.
 */
public class DataBean implements Serializable{

    private int id;
    private int cid;
    private String job_name;
    /**
     * Each class id and its name are separate fields, and setting one never updates the other, so
     * keeping a pair in step is up to the caller.
     */
    private int big_class_id;
    private String big_class;
    private int small_class_id;
    private String small_class;
    /**
     * The id list and the name list are both single Strings stored whole. Nothing here parses them
     * or checks that they line up.
     */
    private String skills_id_arr;
    private String skills_arr;
    /**
     * Pay bounds are stored exactly as their setters receive them. Any ordering between paylow and
     * payhight is the caller's to keep, and both read 0 when unset.
     */
    private int paylow;
    private int payhight;
    private String fuli_id_arr;
    private String fuli_arr;
    private int nianxian_id;
    private String nianxian;
    private int xueli_id;
    private int xueli_up;

    /**
     * Unlike in the detail DataBean, nianxian and xueli here have no "" default, so their getters
     * return null until set.
     */
    private String xueli;
    private int p;
    private int c;
    private int q;
    private String area_str;
    private String add_str;
    /**
     * Coordinates are Strings, so they pass through unparsed.
     */
    private String bd_lat;
    private String bd_lng;
    private String miaoshu;
    private String xiangguan;
    private String mianshi;
    /**
     * Both flags are ints that default to 0, and the class attaches no meaning to any value.
     */
    private int is_del;
    private int is_stop;

    /**
     * Each getter returns the stored field, and each setter overwrites it with no checks.
     */
    public int getXueli_up() {
        return xueli_up;
    }

    public void setXueli_up(int xueli_up) {
        this.xueli_up = xueli_up;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public int getBig_class_id() {
        return big_class_id;
    }

    public void setBig_class_id(int big_class_id) {
        this.big_class_id = big_class_id;
    }

    public String getBig_class() {
        return big_class;
    }

    public void setBig_class(String big_class) {
        this.big_class = big_class;
    }

    public int getSmall_class_id() {
        return small_class_id;
    }

    public void setSmall_class_id(int small_class_id) {
        this.small_class_id = small_class_id;
    }

    public String getSmall_class() {
        return small_class;
    }

    public void setSmall_class(String small_class) {
        this.small_class = small_class;
    }

    public String getSkills_id_arr() {
        return skills_id_arr;
    }

    public void setSkills_id_arr(String skills_id_arr) {
        this.skills_id_arr = skills_id_arr;
    }

    public String getSkills_arr() {
        return skills_arr;
    }

    public void setSkills_arr(String skills_arr) {
        this.skills_arr = skills_arr;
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

    public String getFuli_id_arr() {
        return fuli_id_arr;
    }

    public void setFuli_id_arr(String fuli_id_arr) {
        this.fuli_id_arr = fuli_id_arr;
    }

    public String getFuli_arr() {
        return fuli_arr;
    }

    public void setFuli_arr(String fuli_arr) {
        this.fuli_arr = fuli_arr;
    }

    public int getNianxian_id() {
        return nianxian_id;
    }

    public void setNianxian_id(int nianxian_id) {
        this.nianxian_id = nianxian_id;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public int getXueli_id() {
        return xueli_id;
    }

    public void setXueli_id(int xueli_id) {
        this.xueli_id = xueli_id;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getQ() {
        return q;
    }

    public void setQ(int q) {
        this.q = q;
    }

    public String getArea_str() {
        return area_str;
    }

    public void setArea_str(String area_str) {
        this.area_str = area_str;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public String getBd_lat() {
        return bd_lat;
    }

    public void setBd_lat(String bd_lat) {
        this.bd_lat = bd_lat;
    }

    public String getBd_lng() {
        return bd_lng;
    }

    public void setBd_lng(String bd_lng) {
        this.bd_lng = bd_lng;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getXiangguan() {
        return xiangguan;
    }

    public void setXiangguan(String xiangguan) {
        this.xiangguan = xiangguan;
    }

    public String getMianshi() {
        return mianshi;
    }

    public void setMianshi(String mianshi) {
        this.mianshi = mianshi;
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
}
