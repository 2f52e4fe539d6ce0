/*
 * Wraps a result status and a result string with a list of class entries in one Serializable
 * object. Each entry holds an id and a name for a big class and for a small class.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release;

import java.io.Serializable;
import java.util.List;

public class SearchtypeBean implements Serializable{

    private int result_status=0;
    private String result_str;
    /**
     * DataBean here is the nested class below, which shadows the sibling DataBean in this package.
     * The List interface is not Serializable, so serializing this bean works only if the assigned
     * list implementation is.
     */
    private List<DataBean> data;

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public String getResult_str() {
        return result_str;
    }

    public void setResult_str(String result_str) {
        this.result_str = result_str;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * bean. The list is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Because it is static, it holds no reference to the outer bean and serializes on its own.
     */
    public static class DataBean implements Serializable{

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
}
