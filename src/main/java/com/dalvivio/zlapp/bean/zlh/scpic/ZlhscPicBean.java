package com.dalvivio.zlapp.bean.zlh.scpic;

import com.dalvivio.zlapp.bean.zlh.picgroup.MpGroupsBean;

import java.io.Serializable;
import java.util.List;

/**
 * The picture groups (class_list) and one page of pictures.
 */
public class ZlhscPicBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int eid;
        private List<MpGroupsBean> class_list;
        private List<PicInfoDataBean> data;

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public List<MpGroupsBean> getClass_list() {
            return class_list;
        }

        public void setClass_list(List<MpGroupsBean> class_list) {
            this.class_list = class_list;
        }

        public List<PicInfoDataBean> getData() {
            return data;
        }

        public void setData(List<PicInfoDataBean> data) {
            this.data = data;
        }
    }
}
