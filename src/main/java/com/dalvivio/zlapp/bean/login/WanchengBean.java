/*
 * Holds eight string values: the two jz_-prefixed fields plus six u_ and c_ fields. Each is
 * reached through its own getter and setter, with no logic between them.
 */
package com.dalvivio.zlapp.bean.login;

import java.io.Serializable;

public class WanchengBean implements Serializable {
    /**
     * jz_u_xinxi and u_xinxi are independent fields, so setting one leaves the other unchanged.
     * The same holds for jz_c_info and c_xinxi.
     */
    private String jz_u_xinxi;

    public String getJz_u_xinxi() {
        return jz_u_xinxi;
    }

    public void setJz_u_xinxi(String jz_u_xinxi) {
        this.jz_u_xinxi = jz_u_xinxi;
    }

    public String getJz_c_info() {
        return jz_c_info;
    }

    public void setJz_c_info(String jz_c_info) {
        this.jz_c_info = jz_c_info;
    }

    /**
     * Declared between accessors rather than at the top, but it belongs with jz_u_xinxi as the
     * second jz_ value.
     */
    private String jz_c_info;



    public String getU_xinxi() {
        return u_xinxi;
    }

    public void setU_xinxi(String u_xinxi) {
        this.u_xinxi = u_xinxi;
    }

    public String getU_zhuangtai() {
        return u_zhuangtai;
    }

    public void setU_zhuangtai(String u_zhuangtai) {
        this.u_zhuangtai = u_zhuangtai;
    }

    public String getU_yixiang() {
        return u_yixiang;
    }

    public void setU_yixiang(String u_yixiang) {
        this.u_yixiang = u_yixiang;
    }

    public String getU_jiaoyu() {
        return u_jiaoyu;
    }

    public void setU_jiaoyu(String u_jiaoyu) {
        this.u_jiaoyu = u_jiaoyu;
    }

    public String getU_gongzuo() {
        return u_gongzuo;
    }

    public void setU_gongzuo(String u_gongzuo) {
        this.u_gongzuo = u_gongzuo;
    }

    public String getC_xinxi() {
        return c_xinxi;
    }

    public void setC_xinxi(String c_xinxi) {
        this.c_xinxi = c_xinxi;
    }

    /**
     * All six values are Strings that read null until set. A caller testing them should handle
     * null as well as empty text.
     */
    private String u_xinxi;
    private String u_zhuangtai;
    private String u_yixiang;
    private String u_jiaoyu;
    private String u_gongzuo;
    private String c_xinxi;
}
