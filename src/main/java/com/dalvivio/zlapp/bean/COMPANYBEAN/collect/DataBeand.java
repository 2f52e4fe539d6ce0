/*
 * Wraps one DataBean2 together with two int values, cheeck and ischeeck. All three are supplied at
 * construction and can be changed afterwards through setters.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collect;

import java.io.Serializable;

public class DataBeand implements Serializable {

    private int cheeck;
    private DataBean2 bean2;
    private int ischeeck;

    /**
     * With no no-argument constructor, each instance is built with all three values given, and
     * bean2 is stored as passed, null included.
     */
    public DataBeand(int cheeck, DataBean2 bean2, int ischeeck) {
        this.cheeck = cheeck;
        this.bean2 = bean2;
        this.ischeeck = ischeeck;
    }

    public int getCheeck() {
        return cheeck;
    }

    public void setCheeck(int cheeck) {
        this.cheeck = cheeck;
    }

    public DataBean2 getBean2() {
        return bean2;
    }

    public void setBean2(DataBean2 bean2) {
        this.bean2 = bean2;
    }

    public int getIscheeck() {
        return ischeeck;
    }

    public void setIscheeck(int ischeeck) {
        this.ischeeck = ischeeck;
    }
}
