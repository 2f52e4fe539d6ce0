package com.dalvivio.zlapp.bean.FPART.currlist;

import java.io.Serializable;
import java.util.List;

/**
 * Part-time seekers shown to a part-time employer, with ads mixed in (ad_type above 0).
 */
public class CurrListBean implements Serializable {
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
            private String realname;
            private String avatar;
            private String hx_id;
            private int usex;
            private String nianxian;
            private String shengao;
            private String yx_class;
            private String add_str;
            private int ad_type;
            private List<com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean.AdBean> ad;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public int getUsex() {
                return usex;
            }

            public void setUsex(int usex) {
                this.usex = usex;
            }

            public String getNianxian() {
                return nianxian;
            }

            public void setNianxian(String nianxian) {
                this.nianxian = nianxian;
            }

            public String getShengao() {
                return shengao;
            }

            public void setShengao(String shengao) {
                this.shengao = shengao;
            }

            public String getYx_class() {
                return yx_class;
            }

            public void setYx_class(String yx_class) {
                this.yx_class = yx_class;
            }

            public String getAdd_str() {
                return add_str;
            }

            public void setAdd_str(String add_str) {
                this.add_str = add_str;
            }

            public int getAd_type() {
                return ad_type;
            }

            public void setAd_type(int ad_type) {
                this.ad_type = ad_type;
            }

            public List<com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean.AdBean> getAd() {
                return ad;
            }

            public void setAd(List<com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean.AdBean> ad) {
                this.ad = ad;
            }
        }
    }
}
