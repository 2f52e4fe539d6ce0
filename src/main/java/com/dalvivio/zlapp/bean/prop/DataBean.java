/*
 * Carries the payload of a PropListBean: the integers jifen and zlb, the set_pass flag and the
 * list of DaojuListBean items.
 */
package com.dalvivio.zlapp.bean.prop;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable {
    private int jifen;
    private int zlb;
    private boolean set_pass;
    /**
     * Stays null until setDaoju_list is called; getDaoju_list hands back this same list, so
     * changes made through it alter the bean.
     */
    private List<DaojuListBean> daoju_list;

    public boolean isSet_pass() {
        return set_pass;
    }

    public void setSet_pass(boolean set_pass) {
        this.set_pass = set_pass;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public int getZlb() {
        return zlb;
    }

    public void setZlb(int zlb) {
        this.zlb = zlb;
    }

    public List<DaojuListBean> getDaoju_list() {
        return daoju_list;
    }

    public void setDaoju_list(List<DaojuListBean> daoju_list) {
        this.daoju_list = daoju_list;
    }

}
