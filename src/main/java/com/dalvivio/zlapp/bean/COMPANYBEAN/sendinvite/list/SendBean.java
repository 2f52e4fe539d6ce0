/*
 * Wraps a response whose result_status and result_str sit beside one nested DataBean, which holds
 * two ints, a boolean and a list of JobListBean job records. Data goes in only through setters and
 * comes out through getters, with no checks or copies at any level. A caller therefore reaches a
 * job as getData().getJob_list().get(i) and must guard each step against null.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.sendinvite.list;

import java.io.Serializable;
import java.util.List;

public class SendBean implements Serializable{

    private int result_status=0;
    private String result_str;
    /**
     * Inside SendBean the name DataBean resolves to the nested class below, which shadows the
     * top-level DataBean of this package; code here that needs that one must use its full name.
     */
    private DataBean data;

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

    /**
     * Returns null until setData is called, so getData().getJob_list() fails on a fresh SendBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        private int zld_num;
        /**
         * sms_zld_num starts at 20 while zld_num starts at 0, so a fresh object reports 20 for it
         * until setSms_zld_num overwrites it, including with 0.
         */
        private int sms_zld_num=20;
        /**
         * Defaults to false and is read through isSet_pass, the boolean getter form, rather than a
         * get-prefixed method.
         */
        private boolean set_pass;
        /**
         * Stays null until set; the getter hands back the stored list itself, so changes made
         * through it change this bean.
         */
        private List<JobListBean> job_list;

        public int getZld_num() {
            return zld_num;
        }

        public void setZld_num(int zld_num) {
            this.zld_num = zld_num;
        }

        public int getSms_zld_num() {
            return sms_zld_num;
        }

        public void setSms_zld_num(int sms_zld_num) {
            this.sms_zld_num = sms_zld_num;
        }

        public boolean isSet_pass() {
            return set_pass;
        }

        public void setSet_pass(boolean set_pass) {
            this.set_pass = set_pass;
        }

        public List<JobListBean> getJob_list() {
            return job_list;
        }

        public void setJob_list(List<JobListBean> job_list) {
            this.job_list = job_list;
        }

        /**
         * JobListBean has the same twenty fields as the package-level DataBean but different
         * defaults: here job_name starts null and guimo, realname, avatar, zhiwei and hx_id start
         * as "", the reverse of that class, while add_str is null in both; no code converts
         * between the two types.
         */
        public static class JobListBean implements Serializable{

            private int id;
            private String job_name;
            /**
             * paylow and payhight are stored as given, with no check on their order.
             */
            private int paylow;
            private int payhight;
            private String nianxian="";
            private String xueli="";
            private String diqu="";
            private int is_del;
            private int is_stop;
            private int cid;
            private String nick_name="";
            private String guimo="";
            private int uid;
            private String realname="";
            private String avatar="";
            private String zhiwei="";
            private String hx_id="";
            private int fav_status;
            private int toudi_status;
            private String add_str;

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

            public String getDiqu() {
                return diqu;
            }

            public void setDiqu(String diqu) {
                this.diqu = diqu;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public int getIs_stop() {
                return is_stop;
            }

            public void setIs_stop(int is_stop) {
                this.is_stop = is_stop;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getGuimo() {
                return guimo;
            }

            public void setGuimo(String guimo) {
                this.guimo = guimo;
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

            public String getZhiwei() {
                return zhiwei;
            }

            public void setZhiwei(String zhiwei) {
                this.zhiwei = zhiwei;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public int getFav_status() {
                return fav_status;
            }

            public void setFav_status(int fav_status) {
                this.fav_status = fav_status;
            }

            public int getToudi_status() {
                return toudi_status;
            }

            public void setToudi_status(int toudi_status) {
                this.toudi_status = toudi_status;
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
