/*
 * Holds eight string values: jifen, vip and hyd, the hx_id and hx_pass pair, and the three ytx
 * fields. Each is read and written through a plain getter and setter pair, with no checks or
 * conversion.
 */
package com.dalvivio.zlapp.bean.login;

import java.io.Serializable;

public class ShenfenInfoBean implements Serializable {

    private String jifen;

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getHyd() {
        return hyd;
    }

    public void setHyd(String hyd) {
        this.hyd = hyd;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public String getHx_pass() {
        return hx_pass;
    }

    public void setHx_pass(String hx_pass) {
        this.hx_pass = hx_pass;
    }

    public String getYtx_id() {
        return ytx_id;
    }

    public void setYtx_id(String ytx_id) {
        this.ytx_id = ytx_id;
    }

    public String getYtx_sig() {
        return ytx_sig;
    }

    public void setYtx_sig(String ytx_sig) {
        this.ytx_sig = ytx_sig;
    }

    public String getYtx_expire_time() {
        return ytx_expire_time;
    }

    public void setYtx_expire_time(String ytx_expire_time) {
        this.ytx_expire_time = ytx_expire_time;
    }

    /**
     * These fields are declared after their accessors. Every value is a String, including
     * ytx_expire_time, so any numeric or time meaning must be parsed by the caller. Each getter
     * returns null until its setter is called.
     */
    private String vip;
    private String hyd;
    private String hx_id;
    private String hx_pass;
    private String ytx_id;
    private String ytx_sig;
    private String ytx_expire_time;
}
