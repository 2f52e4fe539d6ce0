/*
 * Holds one item of the daoju_list in the prop DataBean as nine fields with getters and setters
 * and no logic. Int fields start at 0 and String fields at null until set, so a 0 here cannot be
 * told apart from a value that was never set.
 */
package com.dalvivio.zlapp.bean.prop;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the runtime derives one from the class
 * shape, and adding or removing a field makes copies serialized earlier unreadable.
 */
public class DaojuListBean implements Serializable {
    private int id;
    private String p_name;
    private String p_pic;
    private int pay_zlb;
    private int pay_zld;
    private int p_num;
    private String p_info;
    private int p_use;
    private String p_view;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_pic() {
        return p_pic;
    }

    public void setP_pic(String p_pic) {
        this.p_pic = p_pic;
    }

    public int getPay_zlb() {
        return pay_zlb;
    }

    public void setPay_zlb(int pay_zlb) {
        this.pay_zlb = pay_zlb;
    }

    public int getPay_zld() {
        return pay_zld;
    }

    public void setPay_zld(int pay_zld) {
        this.pay_zld = pay_zld;
    }

    public int getP_num() {
        return p_num;
    }

    public void setP_num(int p_num) {
        this.p_num = p_num;
    }

    public String getP_info() {
        return p_info;
    }

    public void setP_info(String p_info) {
        this.p_info = p_info;
    }

    public int getP_use() {
        return p_use;
    }

    public void setP_use(int p_use) {
        this.p_use = p_use;
    }

    public String getP_view() {
        return p_view;
    }

    public void setP_view(String p_view) {
        this.p_view = p_view;
    }
}
