/*
 * Holds a result envelope made of an int status, a text field and one nested DataBean record,
 * which in turn holds a YxUInfoBean. The three classes are plain mutable holders: every getter
 * returns the field as stored and every setter overwrites it, with no validation, copying or
 * derived values. Field names keep their snake_case spelling, and each accessor pair repeats that
 * spelling after get or set, so getResult_status reads result_status. All three implement
 * Serializable, so a whole tree can be written as one Java-serialized object as long as each
 * nested value is present in serializable form.
 */
package com.dalvivio.zlapp.bean.FPART.currlist;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field here changes it, and bytes written with the older shape then fail to read
 * with InvalidClassException.
 */
public class CurrDetailBean implements Serializable {

    /**
     * Left at 0 when never assigned, so a zero status cannot be told apart from one that was never
     * filled in.
     */
    private int result_status;
    private String result_str;
    /**
     * Null until setData is called; code reading fields of the nested record must check it first
     * or get a NullPointerException.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a CurrDetailBean instance; its simple name
     * DataBean is shared with nested classes of other beans, so code that uses several of them
     * needs the qualified CurrDetailBean.DataBean.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String utel;
        /**
         * Holds a reference, not a copy: getYx_u_info returns the same object, so edits made
         * through it change this record. Null until set.
         */
        private YxUInfoBean yx_u_info;
        private int yx_id;
        private String class_name;
        /**
         * add_p, add_c and add_q are independent ints defaulting to 0; nothing here ties them to
         * add_str or checks their range.
         */
        private int add_p;
        private int add_c;
        private int add_q;
        private String add_str;
        private int is_guanzhu;
        private int jz_jingyan;
        private String jz_time;
        private String yx_info;
        private String intime;
        private String uptime;
        private int is_stop;
        private int uid;
        private int sh;

        public String getUtel() {
            return utel;
        }

        public void setUtel(String utel) {
            this.utel = utel;
        }

        public YxUInfoBean getYx_u_info() {
            return yx_u_info;
        }

        public void setYx_u_info(YxUInfoBean yx_u_info) {
            this.yx_u_info = yx_u_info;
        }

        /**
         * Placed among the accessors rather than with the other fields; placement has no effect,
         * and it behaves like the other ints, defaulting to 0.
         */
        private int is_fav;

        public int getId() {
            return id;
        }

        public int getIs_guanzhu() {
            return is_guanzhu;
        }

        public void setIs_guanzhu(int is_guanzhu) {
            this.is_guanzhu = is_guanzhu;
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

        public String getJz_time() {
            return jz_time;
        }

        public void setJz_time(String jz_time) {
            this.jz_time = jz_time;
        }

        public int getJz_jingyan() {
            return jz_jingyan;
        }

        public void setJz_jingyan(int jz_jingyan) {
            this.jz_jingyan = jz_jingyan;
        }

        public String getYx_info() {
            return yx_info;
        }

        public void setYx_info(String yx_info) {
            this.yx_info = yx_info;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(int is_stop) {
            this.is_stop = is_stop;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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
         * Static nested inside DataBean and reached through getYx_u_info; it must stay
         * Serializable, because serializing a DataBean whose yx_u_info is non-null writes this
         * object too, and a non-serializable type would throw NotSerializableException.
         */
        public static class YxUInfoBean implements Serializable {

            /**
             * Separate from DataBean.id and DataBean.uid; nothing in these classes keeps any of
             * them equal.
             */
            private int id;
            private String realname;
            private int usex;
            private String avatar;
            private int shengao;
            private int jz_nianxian;
            private String by_school;
            private String hx_id;

            /**
             * hx_id is a String that starts null and is stored exactly as given; no format check
             * is made.
             */
            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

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

            public int getShengao() {
                return shengao;
            }

            public void setShengao(int shengao) {
                this.shengao = shengao;
            }

            public int getJz_nianxian() {
                return jz_nianxian;
            }

            public void setJz_nianxian(int jz_nianxian) {
                this.jz_nianxian = jz_nianxian;
            }

            public String getBy_school() {
                return by_school;
            }

            public void setBy_school(String by_school) {
                this.by_school = by_school;
            }
        }
    }
}
