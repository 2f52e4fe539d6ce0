package com.dalvivio.zlapp.bean.xxxh;

import java.io.Serializable;

/**
 * A city of the city list; isas 1 marks it as chosen.
 */
public class JosnStrBean implements Serializable {
    private int area_id;
    private String area_name;
    private String p_name;
    private String c_name;
    private int isas;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public int getIsas() {
        return isas;
    }

    public void setIsas(int isas) {
        this.isas = isas;
    }
}
