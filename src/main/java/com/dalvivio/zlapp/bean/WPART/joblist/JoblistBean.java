package com.dalvivio.zlapp.bean.WPART.joblist;

import java.io.Serializable;
import java.util.List;

/**
 * Part-time jobs shown to a part-time seeker, with ads mixed in (ad_type above 0).
 */
public class JoblistBean implements Serializable {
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
            private int uid;
            private String realname;
            private String avatar;
            private String hx_id;
            private JobInfoBean job_info;
            private int ad_type;
            private List<com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean.AdBean> ad;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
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

            public JobInfoBean getJob_info() {
                return job_info;
            }

            public void setJob_info(JobInfoBean job_info) {
                this.job_info = job_info;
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

            public static class JobInfoBean implements Serializable {
                private int id;
                private String title;
                private String w_pay;
                private String class_name;
                private String add_str;
                private String is_changqi;
                private String c_name;
                private String uptime_unix;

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

                public String getW_pay() {
                    return w_pay;
                }

                public void setW_pay(String w_pay) {
                    this.w_pay = w_pay;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }

                public String getAdd_str() {
                    return add_str;
                }

                public void setAdd_str(String add_str) {
                    this.add_str = add_str;
                }

                public String getIs_changqi() {
                    return is_changqi;
                }

                public void setIs_changqi(String is_changqi) {
                    this.is_changqi = is_changqi;
                }

                public String getC_name() {
                    return c_name;
                }

                public void setC_name(String c_name) {
                    this.c_name = c_name;
                }

                public String getUptime_unix() {
                    return uptime_unix;
                }

                public void setUptime_unix(String uptime_unix) {
                    this.uptime_unix = uptime_unix;
                }
            }
        }
    }
}
