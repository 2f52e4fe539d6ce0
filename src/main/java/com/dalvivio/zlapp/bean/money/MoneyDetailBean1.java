/*
 * Holds seven values (timeStr, logSum, id, bz, jine, fx and intime), set together through the only
 * constructor and afterwards through individual setters. There is no no-arg constructor, so when
 * Gson builds these from JSON inside MoneyListsBean, it allocates them without running any
 * constructor. Fields whose keys are absent then stay null or 0.
 */
package com.dalvivio.zlapp.bean.money;

import java.io.Serializable;

public class MoneyDetailBean1 implements Serializable {

    private String timeStr;
    private String logSum;
    private int id;
    private String bz;
    private double jine;
    private int fx;
    private String intime;

    /**
     * timeStr and logSum are adjacent String parameters, so passing them in swapped order compiles
     * and stores each in the other's field.
     */
    public MoneyDetailBean1(String timeStr, String logSum, int id, String bz, double jine, int fx, String intime) {
        this.timeStr = timeStr;
        this.logSum = logSum;
        this.id = id;
        this.bz = bz;
        this.jine = jine;
        this.fx = fx;
        this.intime = intime;
    }

    public String getLogSum() {
        return logSum;
    }

    public void setLogSum(String logSum) {
        this.logSum = logSum;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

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

    public double getJine() {
        return jine;
    }

    public void setJine(double jine) {
        this.jine = jine;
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

    @Override
    public String toString() {
        // The label reads MoneyDetailBean, and timeStr and logSum are left out, so logged output
        // shows only the five record fields.
        return "MoneyDetailBean{" +
                "id=" + id +
                ", bz='" + bz + '\'' +
                ", jine=" + jine +
                ", fx=" + fx +
                ", intime='" + intime + '\'' +
                '}';
    }
}
