/*
 * Payload for HilistBeans: an add_num int and a list of HiListBean entries; the list is null, not
 * empty, until set, so iterating it unchecked throws a NullPointerException.
 */
package com.dalvivio.zlapp.bean.message.hi;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable{

    private int add_num;
    private List<HiListBean> hi_list;

    public int getAdd_num() {
        return add_num;
    }

    public void setAdd_num(int add_num) {
        this.add_num = add_num;
    }

    public List<HiListBean> getHi_list() {
        return hi_list;
    }

    public void setHi_list(List<HiListBean> hi_list) {
        this.hi_list = hi_list;
    }
}
