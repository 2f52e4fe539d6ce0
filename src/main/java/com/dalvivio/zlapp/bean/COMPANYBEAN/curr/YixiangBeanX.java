/*
 * Serializable holder of two integer codes, a text field, an id, a selection flag and a job name,
 * exposed through paired getters and setters. DataBeanX keeps a list of these in its yixiang
 * field. No field has an initializer, so the ints start at 0 and the strings at null until they
 * are set.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.curr;

import java.io.Serializable;

public class YixiangBeanX implements Serializable {

    private int add_c;
    private int add_q;
    private String add_str;
    private int id;
    /**
     * is_select is an int rather than a boolean, so this class lets any value be stored, not only
     * 0 or 1.
     */
    private int is_select;
    private String job_name;

    public int getAdd_c() {
        return add_c;
    }

    public void setAdd_c(int add_c) {
        this.add_c = add_c;
    }

    public int getAdd_q() {
        return add_q;
    }

    public void setAdd_q(int add_q) {
        this.add_q = add_q;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }
}
