package com.dalvivio.zlapp.bean.sucai;

import java.io.Serializable;
import java.util.List;

/**
 * Picture material: its categories (type_list) and the first page of pictures.
 */
public class ScpicBean implements Serializable {
    private int result_status;
    private String result_str;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {
        private int eid;
        private List<TypeListBean> type_list;
        private List<DataBean> data;

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public List<TypeListBean> getType_list() {
            return type_list;
        }

        public void setType_list(List<TypeListBean> type_list) {
            this.type_list = type_list;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class TypeListBean implements Serializable {
            private int id;
            private String t_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getT_name() {
                return t_name;
            }

            public void setT_name(String t_name) {
                this.t_name = t_name;
            }
        }

        public static class DataBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private String img_url;
            private int vouch;
            private int is_vouch;

            public String getImg_url() {
                return img_url;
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
}
