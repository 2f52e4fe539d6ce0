/*
 * Serializable wrapper holding an int result_status, a result_str and a nested DataBean with
 * hash_str, hb_type, hb_jine and num. Values pass through getters and setters unchanged.
 */
package com.dalvivio.zlapp.bean.circle;

import java.io.Serializable;

public class CircleRedBean implements Serializable{

    private int result_status;
    private String result_str;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested DataBean is separate from the top-level DataBean classes in the chatred
     * packages. Outside code must name it as CircleRedBean.DataBean or import it explicitly.
     */
    public static class DataBean implements Serializable {

        private String hash_str;
        private int hb_type;
        /**
         * Held as a String, unlike the double h_jine in chatred.show.DataBean, so arithmetic needs
         * parsing first, and a non-numeric value would only fail at that point.
         */
        private String hb_jine;
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getHash_str() {
            return hash_str;
        }

        public void setHash_str(String hash_str) {
            this.hash_str = hash_str;
        }

        public int getHb_type() {
            return hb_type;
        }

        public void setHb_type(int hb_type) {
            this.hb_type = hb_type;
        }

        public String getHb_jine() {
            return hb_jine;
        }

        public void setHb_jine(String hb_jine) {
            this.hb_jine = hb_jine;
        }
    }
}
