package com.dalvivio.zlapp.bean.beans;

import java.io.Serializable;

/**
 * One bean record: fx 1 gained, otherwise spent.
 */
public class BeansRecordDetailBean implements Serializable {
    private int id;
    private String bz;
    private int jifen;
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

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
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
