/*
 * Holds a status int, a message string and a nested DataBean that groups one CInfoBean record with
 * a list of ImgDataBean entries. No field is annotated, so with Gson each field's snake_case name
 * is its JSON key. data and c_info nest as objects and pic_list as an array. Both nested classes
 * are static, so Gson or a caller can construct them without an enclosing CompanyImgBean. Values
 * are stored as received: a missing int reads 0, and a missing object, list or string reads null.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.company.img;

import java.io.Serializable;
import java.util.List;

public class CompanyImgBean implements Serializable {

    /**
     * Has no initializer, unlike CommunionBean's explicit 0, though an int field starts at 0
     * either way.
     */
    private int result_status;
    private String result_str;
    /**
     * Resolves to the nested DataBean declared below, not the base-package DataBean, whose flat
     * fields differ from this wrapper of c_info and pic_list.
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
     * Serializable, like the outer class, so Java serialization of a CompanyImgBean can include
     * non-null data.
     */
    public static class DataBean implements Serializable {
        /**
         * The key c_info holds an object here, while CInfoBean has its own c_info field that holds
         * a string. The same key name appears at two levels with different types.
         */
        private CInfoBean c_info;
        /**
         * Stays null, not an empty list, when pic_list is absent from the JSON, so code that
         * iterates over it must check for null first.
         */
        private List<ImgDataBean> pic_list;

        public CInfoBean getC_info() {
            return c_info;
        }

        public void setC_info(CInfoBean c_info) {
            this.c_info = c_info;
        }

        public List<ImgDataBean> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<ImgDataBean> pic_list) {
            this.pic_list = pic_list;
        }

        /**
         * Carries the same keys as the base-package DataBean except rongzi and rongzi_id. Here
         * they keep their raw snake_case names and have one accessor pair each, so moving values
         * between the two classes means copying them field by field.
         */
        public static class CInfoBean implements Serializable {
            private int id;

            private String c_name;

            private String nick_name;

            private String hangye;

            private int hangye_id;

            private int hy_add_id;

            private String hy_add; //行业地点

            private String guimo;

            private int guimo_id; //规模

            /**
             * Reads as 0 both when sh_status is missing and when it is sent as 0. The int cannot
             * tell these apart.
             */
            private int sh_status;// 审核状态

            private String c_logo;  // 公司logo

            /**
             * Has no empty-string default, unlike cWeb in the base-package DataBean, so this reads
             * null when c_web is missing.
             */
            private String c_web;//公司网络

            private String c_info;  //公司介绍

            /**
             * The u_max/u_count and job_max/job_count pairs are independent ints, and no setter
             * here compares a count with its limit.
             */
            private int u_max; //发布职位数量

            private int job_max;    //刷新职位数量

            private int u_count;//已用职位数量

            private int job_count; //已刷新职位数量

            private int vip;//会员级别


            private int xingxiang_max; //招聘形象上传数量

            private int product_max; //产品上传数量

            private int add_p;

            private int add_c;

            private int add_q;

            private String city_str;

            /**
             * A String, while hangye_id and guimo_id are ints, so Gson keeps a numeric id sent
             * here as text.
             */
            private String hangye_type_id;

            private String hangye_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getHangye() {
                return hangye;
            }

            public void setHangye(String hangye) {
                this.hangye = hangye;
            }

            public int getHangye_id() {
                return hangye_id;
            }

            public void setHangye_id(int hangye_id) {
                this.hangye_id = hangye_id;
            }

            public int getHy_add_id() {
                return hy_add_id;
            }

            public void setHy_add_id(int hy_add_id) {
                this.hy_add_id = hy_add_id;
            }

            public String getHy_add() {
                return hy_add;
            }

            public void setHy_add(String hy_add) {
                this.hy_add = hy_add;
            }


            public String getGuimo() {
                return guimo;
            }

            public void setGuimo(String guimo) {
                this.guimo = guimo;
            }

            public int getGuimo_id() {
                return guimo_id;
            }

            public void setGuimo_id(int guimo_id) {
                this.guimo_id = guimo_id;
            }


            public int getSh_status() {
                return sh_status;
            }

            public void setSh_status(int sh_status) {
                this.sh_status = sh_status;
            }


            public String getC_logo() {
                return c_logo;
            }

            public void setC_logo(String c_logo) {
                this.c_logo = c_logo;
            }

            public String getC_web() {
                return c_web;
            }

            public void setC_web(String c_web) {
                this.c_web = c_web;
            }

            public String getC_info() {
                return c_info;
            }

            public void setC_info(String c_info) {
                this.c_info = c_info;
            }

            public int getU_max() {
                return u_max;
            }

            public void setU_max(int u_max) {
                this.u_max = u_max;
            }

            public int getJob_max() {
                return job_max;
            }

            public void setJob_max(int job_max) {
                this.job_max = job_max;
            }

            public int getU_count() {
                return u_count;
            }

            public void setU_count(int u_count) {
                this.u_count = u_count;
            }

            public int getJob_count() {
                return job_count;
            }

            public void setJob_count(int job_count) {
                this.job_count = job_count;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public int getXingxiang_max() {
                return xingxiang_max;
            }

            public void setXingxiang_max(int xingxiang_max) {
                this.xingxiang_max = xingxiang_max;
            }

            public int getProduct_max() {
                return product_max;
            }

            public void setProduct_max(int product_max) {
                this.product_max = product_max;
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

            public String getCity_str() {
                return city_str;
            }

            public void setCity_str(String city_str) {
                this.city_str = city_str;
            }

            public String getHangye_type_id() {
                return hangye_type_id;
            }

            public void setHangye_type_id(String hangye_type_id) {
                this.hangye_type_id = hangye_type_id;
            }

            /**
             * Stored separately from hangye_type_id, so setting one never updates the other.
             */
            public String getHangye_type() {
                return hangye_type;
            }

            public void setHangye_type(String hangye_type) {
                this.hangye_type = hangye_type;
            }
        }

    }
}
