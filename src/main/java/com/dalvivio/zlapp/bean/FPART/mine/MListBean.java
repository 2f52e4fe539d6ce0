package com.dalvivio.zlapp.bean.FPART.mine;

import java.io.Serializable;
import java.util.List;

/**
 * The part-time jobs an employer posted.
 */
public class MListBean implements Serializable {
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
            private String class_name;
            private String yx_id;
            private String xiangxi;
            private String xiangguan;
            private String j_num;
            private String j_sex;
            private String pay_num;
            private String pay_type;
            private String add_p;
            private String add_c;
            private String add_q;
            private String add_str;
            private String jz_cq;
            private String jz_sb;
            private String job_time;
            private String work_time;
            private int ischeeck;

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

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getYx_id() {
                return yx_id;
            }

            public void setYx_id(String yx_id) {
                this.yx_id = yx_id;
            }

            public String getXiangxi() {
                return xiangxi;
            }

            public void setXiangxi(String xiangxi) {
                this.xiangxi = xiangxi;
            }

            public String getXiangguan() {
                return xiangguan;
            }

            public void setXiangguan(String xiangguan) {
                this.xiangguan = xiangguan;
            }

            public String getJ_num() {
                return j_num;
            }

            public void setJ_num(String j_num) {
                this.j_num = j_num;
            }

            public String getJ_sex() {
                return j_sex;
            }

            public void setJ_sex(String j_sex) {
                this.j_sex = j_sex;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getAdd_p() {
                return add_p;
            }

            public void setAdd_p(String add_p) {
                this.add_p = add_p;
            }

            public String getAdd_c() {
                return add_c;
            }

            public void setAdd_c(String add_c) {
                this.add_c = add_c;
            }

            public String getAdd_q() {
                return add_q;
            }

            public void setAdd_q(String add_q) {
                this.add_q = add_q;
            }

            public String getAdd_str() {
                return add_str;
            }

            public void setAdd_str(String add_str) {
                this.add_str = add_str;
            }

            public String getJz_cq() {
                return jz_cq;
            }

            public void setJz_cq(String jz_cq) {
                this.jz_cq = jz_cq;
            }

            public String getJz_sb() {
                return jz_sb;
            }

            public void setJz_sb(String jz_sb) {
                this.jz_sb = jz_sb;
            }

            public String getJob_time() {
                return job_time;
            }

            public void setJob_time(String job_time) {
                this.job_time = job_time;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public int getIscheeck() {
                return ischeeck;
            }

            public void setIscheeck(int ischeeck) {
                this.ischeeck = ischeeck;
            }
        }
    }
}
