/*
 * Holds a result envelope of a status code, a message and a nested DataBean carrying sh_status and
 * about; every field starts at its Java default (0 or null) until a setter runs.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.mine.rengzheng;

import java.io.Serializable;

public class ShstatusBean implements Serializable {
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
     * Must stay Serializable, because serializing the outer bean also writes the data field
     * whenever it is not null.
     */
    public static class DataBean implements Serializable {
        /**
         * Stays 0 unless set, so a 0 here cannot be told apart from a value that was never filled
         * in.
         */
        private int sh_status;
        private String about;

        public int getSh_status() {
            return sh_status;
        }

        public void setSh_status(int sh_status) {
            this.sh_status = sh_status;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }
    }
}
