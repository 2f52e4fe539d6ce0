/*
 * Serializable holder of a double jine, an int zlb, a boolean set_pass and an untyped jine_log,
 * stored without checks.
 */
package com.dalvivio.zlapp.bean.chatred.page;

import java.io.Serializable;

public  class DataBean implements Serializable {

    private double jine;
    private int zlb;
    private boolean set_pass;
    /**
     * Declared as Object, so callers must cast it. Serialising this bean fails with
     * NotSerializableException if the stored value isn't Serializable.
     */
    private Object jine_log;

    public double getJine() {
        return jine;
    }

    public void setJine(double jine) {
        this.jine = jine;
    }

    public int getZlb() {
        return zlb;
    }

    public void setZlb(int zlb) {
        this.zlb = zlb;
    }

    public boolean isSet_pass() {
        return set_pass;
    }

    public void setSet_pass(boolean set_pass) {
        this.set_pass = set_pass;
    }

    public Object getJine_log() {
        return jine_log;
    }

    public void setJine_log(Object jine_log) {
        this.jine_log = jine_log;
    }
}
