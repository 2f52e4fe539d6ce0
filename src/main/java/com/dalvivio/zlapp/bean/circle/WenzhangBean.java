package com.dalvivio.zlapp.bean.circle;

import java.io.Serializable;
import java.util.List;

/**
 * Articles of the circle, with their categories (fenlei).
 */
public class WenzhangBean implements Serializable {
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
        private List<DataBean> data;
        private List<FenleiBean> fenlei;

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<FenleiBean> getFenlei() {
            return fenlei;
        }

        public void setFenlei(List<FenleiBean> fenlei) {
            this.fenlei = fenlei;
        }

        public static class DataBean implements Serializable {
            private int id;
            private String title;
            private String intime;
            private String defaultpic;
            private int is_vouch;
            private String z_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public String getDefaultpic() {
                return defaultpic;
            }

            public void setDefaultpic(String defaultpic) {
                this.defaultpic = defaultpic;
            }

            public int getIs_vouch() {
                return is_vouch;
            }

            public void setIs_vouch(int is_vouch) {
                this.is_vouch = is_vouch;
            }

            public String getZ_url() {
                return z_url;
            }

            public void setZ_url(String z_url) {
                this.z_url = z_url;
            }
        }

        public static class FenleiBean implements Serializable {
            private int id;
            private String tag_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }
    }
}
