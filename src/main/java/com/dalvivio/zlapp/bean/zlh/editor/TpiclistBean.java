package com.dalvivio.zlapp.bean.zlh.editor;

import com.dalvivio.zlapp.bean.zlh.scpic.ZlhTpicGroupBean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's picture-text groups.
 */
public class TpiclistBean implements Serializable {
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
        private int total_count;
        private List<ZlhTpicGroupBean> data;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<ZlhTpicGroupBean> getData() {
            return data;
        }

        public void setData(List<ZlhTpicGroupBean> data) {
            this.data = data;
        }
    }
}
