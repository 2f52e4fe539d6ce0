package com.dalvivio.zlapp.bean.FPART.mine.deli;

import java.io.Serializable;
import java.util.List;

/**
 * Part-time seekers who applied, with the employer's jobs to filter by.
 */
public class DeliBean implements Serializable {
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
        private List<JobListBean> job_list;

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

        public List<JobListBean> getJob_list() {
            return job_list;
        }

        public void setJob_list(List<JobListBean> job_list) {
            this.job_list = job_list;
        }

        public static class DataBean implements Serializable {
            private int id;
            private ResumeBoxBean resume_box;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public ResumeBoxBean getResume_box() {
                return resume_box;
            }

            public void setResume_box(ResumeBoxBean resume_box) {
                this.resume_box = resume_box;
            }

            public static class ResumeBoxBean implements Serializable {
                private int id;
                private String realname;
                private String avatar;
                private int usex;
                private String nianxian;
                private String shengao;
                private String yx_class;
                private String add_str;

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
            }
        }

        public static class JobListBean implements Serializable {
            private int id;
            private String job_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }
        }
    }
}
