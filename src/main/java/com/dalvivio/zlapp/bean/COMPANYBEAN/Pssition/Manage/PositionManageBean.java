/*
 * Holds a three-level result: an outer status, message and payload; a DataBeanX payload with an
 * eid, a CompanyBean and paging counts; and a list of DataBean rows whose counters are all
 * strings. Every class here is a plain mutable holder. Setters store the argument as given, and
 * getters hand back the same reference. A List taken from getData can therefore be changed by the
 * caller, and the change shows in the bean. Nothing checks that total_count, page_size and the
 * list size agree, so any paging arithmetic is up to the caller. All three nested classes are
 * static and Serializable, so the whole tree can go through Java serialization together.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.Manage;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and a mismatch in any class of the tree stops an older
 * serialized instance from being read back.
 */
public class PositionManageBean implements Serializable {

    /**
     * Explicitly starts at 0, which is also the int default. A bean whose status is never set
     * reports 0, so callers cannot tell an unset status from a real 0.
     */
    private int result_status = 0;
    private String result_str;
    /**
     * Stays null until setData is called. Until then getData returns null, so callers must check
     * it before reading eid, company or the row list.
     */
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

    /**
     * Payload of one page: the rows in data, plus total_count and page_size describing the paging.
     * It must be Serializable because the outer bean holds it in a field; otherwise serializing
     * PositionManageBean throws NotSerializableException.
     */
    public static class DataBeanX implements Serializable {

        private int eid;
        private CompanyBean company;
        /**
         * total_count and page_size both read 0 when unset. Example of caller arithmetic: with
         * total_count 45 and page_size 20, (45 + 20 - 1) / 20 gives 3 pages. A page_size of 0
         * would make that division throw ArithmeticException, and nothing here prevents it.
         */
        private int total_count;
        private int page_size;
        /**
         * Shares its name with the outer data field but holds the row list. The getter returns
         * this same List rather than a copy, and both null and an empty list are possible.
         */
        private List<DataBean> data;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Company details sent with the page. Int fields read 0 when absent while String fields
         * read null, so a missing value looks different depending on the field type. It is
         * Serializable for the same reason DataBeanX is.
         */
        public static class CompanyBean implements Serializable {

            private int vip;
            private int id;
            private String c_name;
            private String nick_name;
            private String hangye;
            private int hangye_id;
            private String hy_add;
            private int hy_add_id;
            private String guimo;
            private int guimo_id;
            private int sh_status;
            private String c_logo;
            private String c_web;
            private String c_info;
            /**
             * The paired limits and counts (u_max with u_count, job_max with job_count) are stored
             * independently. No code here keeps a count at or below its max.
             */
            private int u_max;
            private int job_max;
            private int u_count;
            private int job_count;
            private int xingxiang_max;
            private int product_max;
            private int add_p;
            private int add_c;
            private int add_q;
            /**
             * city_str is stored separately from add_p, add_c and add_q and is not derived from
             * them. Setting one side leaves the other unchanged.
             */
            private String city_str;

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
        }

        /**
         * One row of the page. Every field, counters included, is a String, so a caller doing
         * arithmetic on job_view, job_fav and the like must parse them first. Integer.parseInt
         * throws on null or non-numeric text.
         */
        public static class DataBean implements Serializable {

            private String id;
            private String job_name;
            /**
             * is_stop is a String here, unlike the int is_stop in JobSeekerBean, so comparisons
             * must be made against text rather than a number.
             */
            private String is_stop;
            private String job_uv;
            private String job_view;
            private String job_fav;
            private String job_share;
            private String job_send;
            private String share_url;

            public String getId() {
                return id;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getIs_stop() {
                return is_stop;
            }

            public void setIs_stop(String is_stop) {
                this.is_stop = is_stop;
            }

            public String getJob_uv() {
                return job_uv;
            }

            public void setJob_uv(String job_uv) {
                this.job_uv = job_uv;
            }

            public String getJob_view() {
                return job_view;
            }

            public void setJob_view(String job_view) {
                this.job_view = job_view;
            }

            public String getJob_fav() {
                return job_fav;
            }

            public void setJob_fav(String job_fav) {
                this.job_fav = job_fav;
            }

            public String getJob_share() {
                return job_share;
            }

            public void setJob_share(String job_share) {
                this.job_share = job_share;
            }

            public String getJob_send() {
                return job_send;
            }

            public void setJob_send(String job_send) {
                this.job_send = job_send;
            }
        }
    }
}
