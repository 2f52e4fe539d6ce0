/*
 * Carries a status, a status string and a DataBean holding an int and a list of ZlhpdataBean
 * entries, the same entry type ZlhCreatbean carries singly. Accessors do no checks or copies.
 */
package com.dalvivio.zlapp.bean.zlh;

import java.io.Serializable;
import java.util.List;

public class ZlhPlistBean implements Serializable {
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so it can be Java-serialized as part of a ZlhPlistBean.
     */
    public static class DataBean implements Serializable {
        /**
         * Stored separately from mp_list, and nothing here ties it to the list's size or caps the
         * list.
         */
        private int mp_max;
        private List<ZlhpdataBean> mp_list;

        public int getMp_max() {
            return mp_max;
        }

        public void setMp_max(int mp_max) {
            this.mp_max = mp_max;
        }

        /**
         * Returns the stored list itself, which is null until set, so callers must check before
         * iterating.
         */
        public List<ZlhpdataBean> getMp_list() {
            return mp_list;
        }

        public void setMp_list(List<ZlhpdataBean> mp_list) {
            this.mp_list = mp_list;
        }
    }
}
