/*
 * Flat record of sixteen fields, six ints and ten Strings, reused in three places: as the payload
 * of ZlhCreatbean, as ZlhGlBean's mp_box and as the element type of ZlhPlistBean's list. Each
 * field has a getter and setter that store and return it unchanged, with no validation, parsing or
 * cross-field checks.
 */
package com.dalvivio.zlapp.bean.zlh;

import java.io.Serializable;

/**
 * Implements Serializable, so it can be Java-serialized inside the ZlhCreatbean and ZlhPlistBean
 * envelopes that hold it.
 */
public class ZlhpdataBean implements Serializable {

    private int id;
    private String mp_name;
    private String mp_code;
    private String mp_logo;
    private String mp_kefu;
    private String mp_info;
    private String ytx_id;
    private String sig;
    /**
     * Kept as a raw String, and nothing here parses or compares it.
     */
    private String expire_time;
    /**
     * sh and sh_txt are set separately, so nothing keeps the int and its text in step.
     */
    private int sh;
    private String sh_txt;
    private String szm;
    /**
     * An int, not a boolean, so any value can be stored. Unset, it reads as 0.
     */
    private int is_guanzhu;
    private int u_count;
    private int is_s;
    /**
     * Also 0 until set, like every int field in this class.
     */
    private int watermark_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMp_name() {
        return mp_name;
    }

    public void setMp_name(String mp_name) {
        this.mp_name = mp_name;
    }

    public String getMp_code() {
        return mp_code;
    }

    public void setMp_code(String mp_code) {
        this.mp_code = mp_code;
    }

    public String getMp_logo() {
        return mp_logo;
    }

    public void setMp_logo(String mp_logo) {
        this.mp_logo = mp_logo;
    }

    public String getMp_kefu() {
        return mp_kefu;
    }

    public void setMp_kefu(String mp_kefu) {
        this.mp_kefu = mp_kefu;
    }

    public String getMp_info() {
        return mp_info;
    }

    public void setMp_info(String mp_info) {
        this.mp_info = mp_info;
    }

    public String getYtx_id() {
        return ytx_id;
    }

    public void setYtx_id(String ytx_id) {
        this.ytx_id = ytx_id;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public String getSh_txt() {
        return sh_txt;
    }

    public void setSh_txt(String sh_txt) {
        this.sh_txt = sh_txt;
    }

    public String getSzm() {
        return szm;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public int getU_count() {
        return u_count;
    }

    public void setU_count(int u_count) {
        this.u_count = u_count;
    }

    public int getIs_s() {
        return is_s;
    }

    public void setIs_s(int is_s) {
        this.is_s = is_s;
    }

    public int getWatermark_type() {
        return watermark_type;
    }

    public void setWatermark_type(int watermark_type) {
        this.watermark_type = watermark_type;
    }
}
