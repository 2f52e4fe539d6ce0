/*
 * Carries an integer status, a message and one nested DataBean that holds a string utel and an
 * integer view_count, each behind a plain getter and setter. data stays null until setData is
 * called, so a caller must check it before reading utel or view_count.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil;

import java.io.Serializable;

public class CktelBean implements Serializable {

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
     * Declared static, so it can be created without an outer CktelBean and holds no reference to
     * one. Because it is Serializable, it is written out along with the outer object.
     */
    public static class DataBean implements Serializable{

        private String utel;
        private int view_count;

        public String getUtel() {
            return utel;
        }

        public void setUtel(String utel) {
            this.utel = utel;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}
