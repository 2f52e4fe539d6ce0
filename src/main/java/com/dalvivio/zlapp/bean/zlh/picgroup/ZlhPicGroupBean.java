/*
 * Carries a status, a status string and a DataBean pairing an int with a list of MpGroupsBean.
 * ZlhaddGroupBean returns the same element type directly as its data. Accessors store and return
 * fields without checks.
 */
package com.dalvivio.zlapp.bean.zlh.picgroup;

import java.io.Serializable;
import java.util.List;

public class ZlhPicGroupBean implements Serializable {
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
     * Serializable, like the outer class.
     */
    public static class DataBean implements Serializable {


        private int mp_id;
        /**
         * Null until set. The getter hands back this list itself rather than a copy, so edits by
         * callers change this bean.
         */
        private List<MpGroupsBean> mp_groups;

        public int getMp_id() {
            return mp_id;
        }

        public void setMp_id(int mp_id) {
            this.mp_id = mp_id;
        }

        public List<MpGroupsBean> getMp_groups() {
            return mp_groups;
        }

        public void setMp_groups(List<MpGroupsBean> mp_groups) {
            this.mp_groups = mp_groups;
        }
    }
}
