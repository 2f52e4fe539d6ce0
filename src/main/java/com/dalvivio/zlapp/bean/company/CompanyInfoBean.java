/*
 * Holds one company's profile as 25 private fields, each with a plain getter and setter and no
 * logic between them. Integer fields start at 0 and text fields start as empty strings, so a
 * profile read before it is filled returns 0 or "" rather than null. The class keeps no link
 * between an *_id field and the text field with the matching name: setting one leaves the other
 * unchanged.
 */
package com.dalvivio.zlapp.bean.company;

import java.io.Serializable;

public class CompanyInfoBean implements Serializable {

    /**
     * Ints default to 0 when never set, so a reader cannot tell an unset value from a real 0.
     */
    private int add_c;
    private int add_q;
    private int add_p;
    /**
     * sh_status and vip are stored as raw ints with no range check, so the setters keep any value
     * passed in.
     */
    private int sh_status;
    private int vip;
    private int job_count;
    private int hangye_id;
    private int guimo_id;
    private int hy_add_id;
    private int u_max;
    private int u_count;
    /**
     * The class does not compare job_count with job_max or u_count with u_max, so either count can
     * be set above its maximum.
     */
    private int job_max;
    private int product_max;
    private int xingxiang_max;
    private int rongzi_id;
    /**
     * Text fields default to empty strings, but a setter can still store null, and the getter then
     * returns null.
     */
    private String nick_name = "";
    private String rongzi = "";
    private String c_info = "";
    private String c_logo = "";
    private String c_name = "";
    private String c_web = "";
    private String guimo = "";
    private String hangye = "";
    private String hy_add = "";
    private int id;

    public int getRongzi_id() {
        return rongzi_id;
    }

    public void setRongzi_id(int rongzi_id) {
        this.rongzi_id = rongzi_id;
    }

    public String getRongzi() {
        return rongzi;
    }

    public void setRongzi(String rongzi) {
        this.rongzi = rongzi;
    }

    public int getAdd_c() {
        return add_c;
    }

    public void setAdd_c(int add_c) {
        this.add_c = add_c;
    }

    public int getAdd_p() {
        return add_p;
    }

    public void setAdd_p(int add_p) {
        this.add_p = add_p;
    }

    public int getAdd_q() {
        return add_q;
    }

    public void setAdd_q(int add_q) {
        this.add_q = add_q;
    }

    public String getC_info() {
        return c_info;
    }

    public void setC_info(String c_info) {
        this.c_info = c_info;
    }

    public String getC_logo() {
        return c_logo;
    }

    public void setC_logo(String c_logo) {
        this.c_logo = c_logo;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getC_web() {
        return c_web;
    }

    public void setC_web(String c_web) {
        this.c_web = c_web;
    }

    public String getGuimo() {
        return guimo;
    }

    public void setGuimo(String guimo) {
        this.guimo = guimo;
    }

    public int getGuimo_id() {
        return guimo_id;
    }

    public void setGuimo_id(int guimo_id) {
        this.guimo_id = guimo_id;
    }

    public String getHangye() {
        return hangye;
    }

    public void setHangye(String hangye) {
        this.hangye = hangye;
    }

    public int getHangye_id() {
        return hangye_id;
    }

    public void setHangye_id(int hangye_id) {
        this.hangye_id = hangye_id;
    }

    public String getHy_add() {
        return hy_add;
    }

    public void setHy_add(String hy_add) {
        this.hy_add = hy_add;
    }

    public int getHy_add_id() {
        return hy_add_id;
    }

    public void setHy_add_id(int hy_add_id) {
        this.hy_add_id = hy_add_id;
    }

    /**
     * getId returns 0 until setId has run.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJob_count() {
        return job_count;
    }

    public void setJob_count(int job_count) {
        this.job_count = job_count;
    }

    public int getJob_max() {
        return job_max;
    }

    public void setJob_max(int job_max) {
        this.job_max = job_max;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getProduct_max() {
        return product_max;
    }

    public void setProduct_max(int product_max) {
        this.product_max = product_max;
    }

    public int getSh_status() {
        return sh_status;
    }

    public void setSh_status(int sh_status) {
        this.sh_status = sh_status;
    }

    public int getU_count() {
        return u_count;
    }

    public void setU_count(int u_count) {
        this.u_count = u_count;
    }

    public int getU_max() {
        return u_max;
    }

    public void setU_max(int u_max) {
        this.u_max = u_max;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getXingxiang_max() {
        return xingxiang_max;
    }

    public void setXingxiang_max(int xingxiang_max) {
        this.xingxiang_max = xingxiang_max;
    }
}
