/*
 * Holds one pair of class entries, each an int id with a String name, one under big_class and one
 * under small_class, as a plain Serializable value with a getter and setter per field.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.addtype;

import java.io.Serializable;

public class DataBean implements Serializable {
    /**
     * The ids start at 0 and the names at null until set, so an unset id reads the same as an id
     * of 0.
     */
    private int big_class_id;
    private String big_class_name;
    private int small_class_id;
    private String small_class_name;

    public int getBig_class_id() {
        return big_class_id;
    }

    public void setBig_class_id(int big_class_id) {
        this.big_class_id = big_class_id;
    }

    public String getBig_class_name() {
        return big_class_name;
    }

    public void setBig_class_name(String big_class_name) {
        this.big_class_name = big_class_name;
    }

    public int getSmall_class_id() {
        return small_class_id;
    }

    public void setSmall_class_id(int small_class_id) {
        this.small_class_id = small_class_id;
    }

    public String getSmall_class_name() {
        return small_class_name;
    }

    public void setSmall_class_name(String small_class_name) {
        this.small_class_name = small_class_name;
    }
}
