package com.dalvivio.zlapp.bean.yqmessage;

import java.io.Serializable;
import java.util.List;

/**
 * Invitation red packets by day.
 */
public class YqhBean implements Serializable {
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
            private String time_str;
            private int hongbao;
            private List<LogListBean> log_list;

            public String getTime_str() {
                return time_str;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }

            public int getHongbao() {
                return hongbao;
            }

            public void setHongbao(int hongbao) {
                this.hongbao = hongbao;
            }

            public List<LogListBean> getLog_list() {
                return log_list;
            }

            public void setLog_list(List<LogListBean> log_list) {
                this.log_list = log_list;
            }

            public static class LogListBean implements Serializable {
                private String realname;
                private String avatar;
                private int jine;
                private String intime;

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

                public int getJine() {
                    return jine;
                }

                public void setJine(int jine) {
                    this.jine = jine;
                }

                public String getIntime() {
                    return intime;
                }

                public void setIntime(String intime) {
                    this.intime = intime;
                }
            }
        }
    }
}
