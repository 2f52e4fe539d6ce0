package com.dalvivio.zlapp.bean.COMPANYBEAN.ctouch;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the job seekers who touched one of the recruiter's jobs.
 */
public class cTouchInBean implements Serializable {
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
        private int is_add;
        private int eid;
        private List<JobBean> job;
        private List<DataBean> data;

        public int getIs_add() {
            return is_add;
        }

        public void setIs_add(int is_add) {
            this.is_add = is_add;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public List<JobBean> getJob() {
            return job;
        }

        public void setJob(List<JobBean> job) {
            this.job = job;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class JobBean implements Serializable {
            private String job_name;
            private String nick_name;
            private int paylow;
            private int payhight;
            private String nianxian;
            private String xueli;
            private String avatar;

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public int getPaylow() {
                return paylow;
            }

            public void setPaylow(int paylow) {
                this.paylow = paylow;
            }

            public int getPayhight() {
                return payhight;
            }

            public void setPayhight(int payhight) {
                this.payhight = payhight;
            }

            public String getNianxian() {
                return nianxian;
            }

            public void setNianxian(String nianxian) {
                this.nianxian = nianxian;
            }

            public String getXueli() {
                return xueli;
            }

            public void setXueli(String xueli) {
                this.xueli = xueli;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        public static class DataBean implements Serializable {
            private int id;
            private String realname;
            private String avatar;
            private String nianxian;
            private String xueli;
            private List<YixiangBean> yixiang;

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

            public String getNianxian() {
                return nianxian;
            }

            public void setNianxian(String nianxian) {
                this.nianxian = nianxian;
            }

            public String getXueli() {
                return xueli;
            }

            public void setXueli(String xueli) {
                this.xueli = xueli;
            }

            public List<YixiangBean> getYixiang() {
                return yixiang;
            }

            public void setYixiang(List<YixiangBean> yixiang) {
                this.yixiang = yixiang;
            }

            public static class YixiangBean implements Serializable {
                private String zhiwei;
                private int paylow;
                private int payhight;
                private String add_str;

                public String getZhiwei() {
                    return zhiwei;
                }

                public void setZhiwei(String zhiwei) {
                    this.zhiwei = zhiwei;
                }

                public int getPaylow() {
                    return paylow;
                }

                public void setPaylow(int paylow) {
                    this.paylow = paylow;
                }

                public int getPayhight() {
                    return payhight;
                }

                public void setPayhight(int payhight) {
                    this.payhight = payhight;
                }

                public String getAdd_str() {
                    return add_str;
                }

                public void setAdd_str(String add_str) {
                    this.add_str = add_str;
                }
            }
        }
    }
}
