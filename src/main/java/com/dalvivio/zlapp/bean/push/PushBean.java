package com.dalvivio.zlapp.bean.push;

import java.io.Serializable;

/**
 * A push message: a is the action, p1 and p2 its arguments.
 */
public class PushBean implements Serializable {
    private String title;
    private String des;
    private int a;
    private String p1;
    private String p2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }
}
