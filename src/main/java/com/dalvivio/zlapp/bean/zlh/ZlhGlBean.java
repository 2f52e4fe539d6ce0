/*
 * Carries a status, a status string and a DataBean that pairs one ZlhpdataBean with three int
 * counters. ZlhpdataBean is the same type that ZlhCreatbean and ZlhPlistBean carry. Accessors only
 * store and return fields.
 */
package com.dalvivio.zlapp.bean.zlh;

import java.io.Serializable;

public class ZlhGlBean implements Serializable {
    private DataBean data;
    /**
     * Zero until set.
     */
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

    public static class DataBean {
        /**
         * Held by reference, and the getter returns the stored ZlhpdataBean itself, so a caller's
         * changes to it show through this bean.
         */
        private ZlhpdataBean mp_box;
        /**
         * These three ints read 0 when never set.
         */
        private int guanzhu;
        private int new_guanzhu;
        private int xiaoxi;

        public ZlhpdataBean getMp_box() {
            return mp_box;
        }

        public void setMp_box(ZlhpdataBean mp_box) {
            this.mp_box = mp_box;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getNew_guanzhu() {
            return new_guanzhu;
        }

        public void setNew_guanzhu(int new_guanzhu) {
            this.new_guanzhu = new_guanzhu;
        }

        public int getXiaoxi() {
            return xiaoxi;
        }

        public void setXiaoxi(int xiaoxi) {
            this.xiaoxi = xiaoxi;
        }
    }
}
