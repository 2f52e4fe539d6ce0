package com.dalvivio.zlapp.bean.jzf.fblx;

import java.io.Serializable;
import java.util.List;

/**
 * Part-time job categories with their sub-categories (jz_list).
 */
public class FblxBean implements Serializable {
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
        private int id;
        private String class_name;
        private List<JzListBean> jz_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public List<JzListBean> getJz_list() {
            return jz_list;
        }

        public void setJz_list(List<JzListBean> jz_list) {
            this.jz_list = jz_list;
        }

        public static class JzListBean implements Serializable {
            private int id;
            private String class_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
