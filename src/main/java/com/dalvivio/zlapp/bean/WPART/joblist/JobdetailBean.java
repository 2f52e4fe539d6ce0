/*
 * Carries one detail response: an int status, a status string and a single DataBean record, which
 * in turn nests one JobUserInfoBean. Data only goes in through setters and comes out through
 * getters. No method reads another field, validates, converts or derives anything, so every value
 * comes back exactly as stored. Unset ints read as 0 and unset Strings and objects as null, so a
 * caller cannot tell an absent value from one set to 0. All three classes implement Serializable
 * with no declared serialVersionUID, so the JVM derives one from each class's members.
 */
package com.dalvivio.zlapp.bean.WPART.joblist;

import java.io.Serializable;

/**
 * Because the serialVersionUID is derived, adding, removing or renaming a field or non-private
 * method changes it, and streams written before the change then fail to deserialize with
 * InvalidClassException.
 */
public class JobdetailBean implements Serializable{

    /**
     * DataBean is a static nested class, so serializing it writes no reference back to this outer
     * object; if data is null, it is written as null and getData returns null after reading.
     */
    private DataBean data;
    private int result_status;
    private String result_str;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Detail record with flat int and String fields plus one nested JobUserInfoBean. Like its
     * enclosing class, it implements Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * is_jiaoliu, is_guanzhu and is_toudi are declared ahead of the other fields. Default
         * serialization sorts fields by kind and name rather than by declaration order, so moving
         * a declaration does not change the stream.
         */
        private int is_jiaoliu;
        public int getIs_jiaoliu() {
            return is_jiaoliu;
        }

        public void setIs_jiaoliu(int is_jiaoliu) {
            this.is_jiaoliu = is_jiaoliu;
        }
        private int is_guanzhu;
        public int getIs_guanzhu() {
            return is_guanzhu;
        }

        public void setIs_guanzhu(int is_guanzhu) {
            this.is_guanzhu = is_guanzhu;
        }

        /**
         * Like every int here, these fields accept any value; nothing limits them to 0 or 1.
         */
        private int is_toudi;

        public int getIs_toudi() {
            return is_toudi;
        }

        public void setIs_toudi(int is_toudi) {
            this.is_toudi = is_toudi;
        }

        /**
         * The flat fields below hold ids, text and numbers exactly as set. add_p, add_c and add_q
         * are independent ints and nothing builds add_str from them, just as pay_num is never
         * combined with pay_type or w_pay.
         */
        private int id;
        private int yx_id;
        private String class_name;
        private String title;
        private int add_p;
        private int add_c;
        private int add_q;
        private String add_str;
        private int j_sex;
        private int j_num;
        private String pay_type;
        private int pay_num;
        private String w_pay;
        private int is_changqi;
        private int is_shiduan;
        private String job_time_str;
        private String work_time_str;
        private String xiangguan;
        private String xiangxi;
        private int uid;
        private int is_stop;
        private int sh;
        private int is_fav;

        public JobUserInfoBean getJob_user_info() {
            return job_user_info;
        }

        public void setJob_user_info(JobUserInfoBean job_user_info) {
            this.job_user_info = job_user_info;
        }

        /**
         * job_user_info defaults to null, so a chain such as getJob_user_info().getRealname()
         * throws NullPointerException unless the caller checks it first.
         */
        private JobUserInfoBean job_user_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getYx_id() {
            return yx_id;
        }

        public void setYx_id(int yx_id) {
            this.yx_id = yx_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAdd_p() {
            return add_p;
        }

        public void setAdd_p(int add_p) {
            this.add_p = add_p;
        }

        public int getAdd_c() {
            return add_c;
        }

        public void setAdd_c(int add_c) {
            this.add_c = add_c;
        }

        public int getAdd_q() {
            return add_q;
        }

        public void setAdd_q(int add_q) {
            this.add_q = add_q;
        }

        public String getAdd_str() {
            return add_str;
        }

        public void setAdd_str(String add_str) {
            this.add_str = add_str;
        }

        public int getJ_sex() {
            return j_sex;
        }

        public void setJ_sex(int j_sex) {
            this.j_sex = j_sex;
        }

        public int getJ_num() {
            return j_num;
        }

        public void setJ_num(int j_num) {
            this.j_num = j_num;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getPay_num() {
            return pay_num;
        }

        public void setPay_num(int pay_num) {
            this.pay_num = pay_num;
        }

        public String getW_pay() {
            return w_pay;
        }

        public void setW_pay(String w_pay) {
            this.w_pay = w_pay;
        }

        public int getIs_changqi() {
            return is_changqi;
        }

        public void setIs_changqi(int is_changqi) {
            this.is_changqi = is_changqi;
        }

        public int getIs_shiduan() {
            return is_shiduan;
        }

        public void setIs_shiduan(int is_shiduan) {
            this.is_shiduan = is_shiduan;
        }

        public String getJob_time_str() {
            return job_time_str;
        }

        public void setJob_time_str(String job_time_str) {
            this.job_time_str = job_time_str;
        }

        public String getWork_time_str() {
            return work_time_str;
        }

        public void setWork_time_str(String work_time_str) {
            this.work_time_str = work_time_str;
        }

        public String getXiangguan() {
            return xiangguan;
        }

        public void setXiangguan(String xiangguan) {
            this.xiangguan = xiangguan;
        }

        public String getXiangxi() {
            return xiangxi;
        }

        public void setXiangxi(String xiangxi) {
            this.xiangxi = xiangxi;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        /**
         * cid is declared below its accessors. Placement has no effect, because a Java field is
         * visible to every method of its class wherever it is declared.
         */
        private int cid;
        public int getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(int is_stop) {
            this.is_stop = is_stop;
        }

        public int getSh() {
            return sh;
        }

        public void setSh(int sh) {
            this.sh = sh;
        }

        public int getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(int is_fav) {
            this.is_fav = is_fav;
        }
        /**
         * JobUserInfoBean must stay Serializable: DataBean holds one in job_user_info, and default
         * serialization of a non-null field whose object is not Serializable throws
         * NotSerializableException.
         */
        public static class JobUserInfoBean implements Serializable {
            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            /**
             * hx_id is a String and id is an int, so the two carry separate values. This id is
             * also separate from DataBean's id and uid, and nothing here links them.
             */
            private String hx_id;
            private int id;
            private String realname;
            private int usex;
            private String avatar;
            private String cname;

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

            public int getUsex() {
                return usex;
            }

            public void setUsex(int usex) {
                this.usex = usex;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }
        }
    }
}
