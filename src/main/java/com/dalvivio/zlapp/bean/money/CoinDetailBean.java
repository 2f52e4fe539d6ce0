package com.dalvivio.zlapp.bean.money;

import java.io.Serializable;

/**
 * One coin record: fx 1 gained, otherwise spent.
 */
public class CoinDetailBean implements Serializable {
    private int id;
    private String bz;
    private int num;
    private int fx;
    private String intime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getFx() {
        return fx;
    }

    public void setFx(int fx) {
        this.fx = fx;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }
}
