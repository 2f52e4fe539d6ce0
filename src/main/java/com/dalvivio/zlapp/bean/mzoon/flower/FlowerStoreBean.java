package com.dalvivio.zlapp.bean.mzoon.flower;

import java.io.Serializable;
import java.util.List;

/**
 * Flowers on sale, each with its price (fl).
 */
public class FlowerStoreBean implements Serializable {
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
        private String flower_name;
        private String flower_desc;
        private String flower_pic;
        private List<FlBean> fl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFlower_name() {
            return flower_name;
        }

        public void setFlower_name(String flower_name) {
            this.flower_name = flower_name;
        }

        public String getFlower_desc() {
            return flower_desc;
        }

        public void setFlower_desc(String flower_desc) {
            this.flower_desc = flower_desc;
        }

        public String getFlower_pic() {
            return flower_pic;
        }

        public void setFlower_pic(String flower_pic) {
            this.flower_pic = flower_pic;
        }

        public List<FlBean> getFl() {
            return fl;
        }

        public void setFl(List<FlBean> fl) {
            this.fl = fl;
        }

        public static class FlBean implements Serializable {
            private int id;
            private String desc;
            private int jine;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getJine() {
                return jine;
            }

            public void setJine(int jine) {
                this.jine = jine;
            }
        }
    }
}
