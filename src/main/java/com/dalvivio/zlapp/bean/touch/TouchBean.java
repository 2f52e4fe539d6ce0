/*
 * Holds a result code, a result string and a list of rows, each row an int class_id and a t_name
 * string, with accessors that store and return values unchanged. Its DataBean shares a simple name
 * with TouchInBean.DataBeanX.DataBean in the same package, so code using both must qualify which
 * one it means.
 */
package com.dalvivio.zlapp.bean.touch;

import java.io.Serializable;
import java.util.List;

public class TouchBean implements Serializable{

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

        private int class_id;
        /**
         * Starts as an empty string, so getT_name on a fresh row returns "" rather than null.
         */
        private String t_name="";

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
