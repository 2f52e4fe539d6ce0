/*
 * Holds an integer status, a message string and a list of nested DataBean entries, each with a
 * name string and an integer class id. Getters and setters only read and write the fields, with no
 * checks. Both classes implement Serializable, so a filled instance and its list can be written
 * out together with Java serialization.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.ctouch;

import java.io.Serializable;
import java.util.List;

public class cTouchBean implements Serializable {

    private int result_status;
    private String result_str;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * Initialised to an empty string, so getT_name does not return null unless setT_name(null)
         * is called; class_id has no initializer and reads 0 until set.
         */
        private String t_name = "";
        private int class_id;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getT_name() {
            return t_name;
        }

        public void setT_name(String t_name) {
            this.t_name = t_name;
        }
    }
}
