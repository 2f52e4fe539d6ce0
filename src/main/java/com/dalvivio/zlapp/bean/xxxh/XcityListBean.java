/*
 * Pairs a status code and message with one nested DataBean holding an int and a single string. The
 * nested class is Serializable too, so an instance with data set can go through Java serialization
 * as a whole.
 */
package com.dalvivio.zlapp.bean.xxxh;

import java.io.Serializable;

public class XcityListBean implements Serializable {
    private int result_status;
    private String result_str;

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


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * default_area_id reads 0 when never set, so an unset id looks the same as an explicit 0.
         */
        private int default_area_id;
        /**
         * josn_str is kept as one opaque String; nothing here splits or parses it, so its
         * structure is left to whatever reads it.
         */
        private String josn_str;

        public int getDefault_area_id() {
            return default_area_id;
        }

        public void setDefault_area_id(int default_area_id) {
            this.default_area_id = default_area_id;
        }

        public String getJosn_str() {
            return josn_str;
        }

        public void setJosn_str(String josn_str) {
            this.josn_str = josn_str;
        }
    }
}
