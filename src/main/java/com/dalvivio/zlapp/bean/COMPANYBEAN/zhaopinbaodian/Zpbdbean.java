package com.dalvivio.zlapp.bean.COMPANYBEAN.zhaopinbaodian;

import java.io.Serializable;
import java.util.List;

/**
 * Recruiting guide articles.
 */
public class Zpbdbean implements Serializable {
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

        public static class DataBean implements Serializable {
            private int id;
            private String title;
            private String jianjie;
            private String intime;
            private String defaultpic;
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

            public String getJianjie() {
                return jianjie;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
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

            public String getZ_url() {
                return z_url;
            }

            public void setZ_url(String z_url) {
                this.z_url = z_url;
            }
        }
    }
}
