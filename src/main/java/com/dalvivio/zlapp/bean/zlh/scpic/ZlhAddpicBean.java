package com.dalvivio.zlapp.bean.zlh.scpic;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures just uploaded.
 */
public class ZlhAddpicBean implements Serializable {
    private int result_status;
    private String result_str;
    private List<DataBean> data;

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
        private List<PicInfoDataBean> info_data;

        public List<PicInfoDataBean> getInfo_data() {
            return info_data;
        }

        public void setInfo_data(List<PicInfoDataBean> info_data) {
            this.info_data = info_data;
        }
    }
}
