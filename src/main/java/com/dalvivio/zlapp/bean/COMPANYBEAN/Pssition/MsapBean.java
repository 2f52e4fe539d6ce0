/*
 * Holds a status code, a message, and a list of DataBean entries, each pairing an int id with a
 * mianshi string.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable at the top level and in the nested DataBean, so Java serialization also covers
 * the elements of the data list.
 */
public class MsapBean implements Serializable {

    private int result_status;
    private String result_str;
    /**
     * Stays null until setData is called. The getter returns the stored List itself, not a copy.
     */
    private List<DataBean> data;

    /**
     * A second accessor pair over the same result_status field as getResult_status and
     * setResult_status, so a write through either pair is seen by both. Bean tools that inspect
     * accessor names see two properties backed by one value.
     */
    public int getResultStatusValue() {
        return result_status;
    }

    public void setResultStatusValue(int result_status) {
        this.result_status = result_status;
    }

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

    public static class DataBean implements Serializable {

        private int id;
        private String mianshi;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMianshi() {
            return mianshi;
        }

        public void setMianshi(String mianshi) {
            this.mianshi = mianshi;
        }
    }
}
