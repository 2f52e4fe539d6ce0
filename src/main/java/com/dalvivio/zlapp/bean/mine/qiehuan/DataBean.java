/*
 * Serializable holder for a single int field, is_show, which reads 0 until it is set.
 */
package com.dalvivio.zlapp.bean.mine.qiehuan;

import java.io.Serializable;

public class DataBean implements Serializable{

    private int is_show;

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
