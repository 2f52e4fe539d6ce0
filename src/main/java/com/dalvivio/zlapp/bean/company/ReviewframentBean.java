/*
 * Wraps a status code, a message string and a nested DataBean of three ints (id, vouch and
 * is_vouch), each reached through plain getters and setters.
 */
package com.dalvivio.zlapp.bean.company;

import java.io.Serializable;

public class ReviewframentBean implements Serializable {


    private int result_status;
    private String result_str;
    /**
     * data stays null until setData runs, so getData().getId() needs it set first.
     */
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
     * Like the outer class, DataBean is Serializable, so the whole response can pass through
     * a Bundle or Intent when data is set.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * vouch and is_vouch are separate ints. Setting one leaves the other unchanged, and
         * neither is range-checked.
         */
        private int vouch;
        private int is_vouch;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVouch() {
            return vouch;
        }

        public void setVouch(int vouch) {
            this.vouch = vouch;
        }

        public int getIs_vouch() {
            return is_vouch;
        }

        public void setIs_vouch(int is_vouch) {
            this.is_vouch = is_vouch;
        }
    }
}
