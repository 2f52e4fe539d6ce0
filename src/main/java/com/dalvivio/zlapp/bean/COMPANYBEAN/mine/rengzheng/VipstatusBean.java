/*
 * Wraps a status code, a message and a DataBean holding cid, sh_status and two Image_DataBean
 * references named sfz and yyzz; nothing is computed, and each accessor reads or writes one field.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.mine.rengzheng;

import com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew.Image_DataBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes previously serialized instances fail to load.
 */
public class VipstatusBean implements Serializable {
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
     * This nested class implements Serializable so that an envelope with non-null data can be
     * serialized.
     */
    public static class DataBean implements Serializable {
        private int cid;
        private int sh_status;
        /**
         * Serializing a DataBean with sfz or yyzz set requires the stored Image_DataBean objects
         * to be serializable as well, or writeObject throws NotSerializableException.
         */
        private Image_DataBean sfz;
        private Image_DataBean yyzz;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getSh_status() {
            return sh_status;
        }

        public void setSh_status(int sh_status) {
            this.sh_status = sh_status;
        }

        public Image_DataBean getSfz() {
            return sfz;
        }

        public void setSfz(Image_DataBean sfz) {
            this.sfz = sfz;
        }

        public Image_DataBean getYyzz() {
            return yyzz;
        }

        public void setYyzz(Image_DataBean yyzz) {
            this.yyzz = yyzz;
        }

    }
}
