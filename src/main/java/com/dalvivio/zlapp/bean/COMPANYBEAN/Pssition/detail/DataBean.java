/*
 * Holds the fields of one job record as a mutable Serializable value object: a name, pay bounds,
 * location strings, free-text fields, counters and int status flags. Every member below the fields
 * is a plain getter or setter with no logic, so values go in and come back out unchanged.
 * PositionPreviewInfoBean in this package carries one instance in its data field.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.detail;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * load with InvalidClassException.
 */
public class DataBean implements Serializable{

    private int id;
    private int uid;
    private String job_name;
    /**
     * The two pay bounds are separate ints, and each setter stores its value as given. Any
     * ordering between paylow and payhight is the caller's to keep, and both read 0 until set.
     */
    private int payhight;
    private int paylow;
    /**
     * Despite the _arr suffix, this is one String rather than an array; the class stores and
     * returns it whole and never splits it.
     */
    private String skills_arr;
    private String fuli_arr;
    /**
     * Starts as the empty string rather than null, so getNianxian and getXueli return "" on an
     * instance whose setters were never called. Passing null to either setter removes that
     * default.
     */
    private String nianxian="";
    private String xueli="";
    private String miaoshu;
    private String area_str;
    private String xiangguan;
    private String add_str;
    private String mianshi;
    /**
     * Both coordinates are kept as Strings, so no parsing or range checking happens here, and they
     * come back in exactly the form the setter received.
     */
    private String bd_lat;
    private String bd_lng;
    /**
     * Counters such as this one and job_count through job_share are ints that default to 0, so an
     * unset counter cannot be told apart from a real zero.
     */
    private int job_uv;
    private String avatar;
    private String realname;
    private String zhiwei;
    private String hx_id;
    private int cid;
    private String nick_name;
    private String hangye;
    private String hy_add;
    private String guimo;
    private String rongzi;
    private int vip;
    private int job_count;
    private int job_fav;
    private int job_view;
    private int job_send;
    private int job_share;
    private String background_img;
    /**
     * The int status fields in this block are flags rather than booleans. The class gives no
     * meaning to particular values, and each reads 0 until set.
     */
    private  int fav_status;
    private int toudi_status;
    private int is_jiaoliu;
    private String c_name;
    private int is_stop;
    private int show_company;
    private  String share_url="https://";

    /**
     * Every accessor below returns its field as stored, and every setter overwrites it without
     * checks or copying. Strings are immutable, so a stored value changes only when its setter is
     * called again.
     */
    public String getRongzi() {
        return rongzi;
    }

    public void setRongzi(String rongzi) {
        this.rongzi = rongzi;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getJob_uv() {
        return job_uv;
    }

    public void setJob_uv(int job_uv) {
        this.job_uv = job_uv;
    }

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

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    /**
     * The accessor name mirrors the field spelling exactly. Renaming the field also renames the
     * serialized field, which breaks reading instances written before the change.
     */
    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

    public String getArea_str() {
        return area_str;
    }

    public void setArea_str(String area_str) {
        this.area_str = area_str;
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

    public String getSkills_arr() {
        return skills_arr;
    }

    public void setSkills_arr(String skills_arr) {
        this.skills_arr = skills_arr;
    }

    public String getFuli_arr() {
        return fuli_arr;
    }

    public void setFuli_arr(String fuli_arr) {
        this.fuli_arr = fuli_arr;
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

    public int getIs_stop() {
        return is_stop;
    }

    public void setIs_stop(int is_stop) {
        this.is_stop = is_stop;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getHangye() {
        return hangye;
    }

    public void setHangye(String hangye) {
        this.hangye = hangye;
    }

    public String getHy_add() {
        return hy_add;
    }

    public void setHy_add(String hy_add) {
        this.hy_add = hy_add;
    }

    public String getGuimo() {
        return guimo;
    }

    public void setGuimo(String guimo) {
        this.guimo = guimo;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getJob_count() {
        return job_count;
    }

    public void setJob_count(int job_count) {
        this.job_count = job_count;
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

    public int getIs_jiaoliu() {
        return is_jiaoliu;
    }

    public void setIs_jiaoliu(int is_jiaoliu) {
        this.is_jiaoliu = is_jiaoliu;
    }

    public int getJob_view() {
        return job_view;
    }

    public void setJob_view(int job_view) {
        this.job_view = job_view;
    }

    public int getJob_fav() {
        return job_fav;
    }

    public void setJob_fav(int job_fav) {
        this.job_fav = job_fav;
    }

    public int getJob_share() {
        return job_share;
    }

    public void setJob_share(int job_share) {
        this.job_share = job_share;
    }

    public int getJob_send() {
        return job_send;
    }

    public void setJob_send(int job_send) {
        this.job_send = job_send;
    }

    public int getShow_company() {
        return show_company;
    }

    public void setShow_company(int show_company) {
        this.show_company = show_company;
    }
}
