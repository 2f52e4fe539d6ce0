/*
 * Aggregates a company page. It holds the CompanyInfoBean profile, the tag text with its count,
 * several counters, the pingfen double, and lists of CompanyJifenBean, CompanyXingxiangBean,
 * ProductListBean, JobListBean and PinglunListBean entries, plus a share URL. Two nested types
 * define the comment entries and the jifen entries. CompanyJifenBean is Comparable, so a jifen
 * list can be sorted by jifen_count and then by jifen. List fields start as null, and the setters
 * store the given list itself, so mutating a list returned from a getter changes the bean's list
 * too.
 */
package com.dalvivio.zlapp.bean.company;

import java.io.Serializable;
import java.util.List;

public class CompanyInfoBeanS implements Serializable {

    /**
     * company_info stays null until setCompany_info runs, so a chained call such as
     * getCompany_info().getC_name() needs the profile set first.
     */
    private CompanyInfoBean company_info;
    private String company_tag;
    /**
     * company_tag_count and company_jifen_count are held apart from company_tag and company_jifen.
     * No setter keeps them equal to the tag content or the list size.
     */
    private int company_tag_count;
    private int company_jifen_count;
    private List<CompanyJifenBean> company_jifen;
    private int pinglun_count;
    /**
     * pingfen is a double while pinglun_count is an int, and neither is recomputed from
     * pinglun_list.
     */
    private double pingfen;
    private List<CompanyXingxiangBean> company_xingxiang;
    private List<ProductListBean> product_list;
    private List<PinglunListBean> pinglun_list;
    private String share_url = "http://";

    public String getShare_url() {
        return share_url;
    }

    public double getPingfen() {
        return pingfen;
    }

    public void setPingfen(double pingfen) {
        this.pingfen = pingfen;
    }

    public int getPinglun_count() {
        return pinglun_count;
    }

    public void setPinglun_count(int pinglun_count) {
        this.pinglun_count = pinglun_count;
    }

    public String getCompany_tag() {
        return company_tag;
    }

    public void setCompany_tag(String company_tag) {
        this.company_tag = company_tag;
    }

    public int getCompany_tag_count() {
        return company_tag_count;
    }

    public void setCompany_tag_count(int company_tag_count) {
        this.company_tag_count = company_tag_count;
    }

    public int getCompany_jifen_count() {
        return company_jifen_count;
    }

    public void setCompany_jifen_count(int company_jifen_count) {
        this.company_jifen_count = company_jifen_count;
    }

    public List<CompanyJifenBean> getCompany_jifen() {
        return company_jifen;
    }

    public void setCompany_jifen(List<CompanyJifenBean> company_jifen) {
        this.company_jifen = company_jifen;
    }

    public List<PinglunListBean> getPinglun_list() {
        return pinglun_list;
    }

    public void setPinglun_list(List<PinglunListBean> pinglun_list) {
        this.pinglun_list = pinglun_list;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public CompanyInfoBean getCompany_info() {
        return company_info;
    }

    public void setCompany_info(CompanyInfoBean company_info) {
        this.company_info = company_info;
    }

    public List<CompanyXingxiangBean> getCompany_xingxiang() {
        return company_xingxiang;
    }

    public void setCompany_xingxiang(List<CompanyXingxiangBean> company_xingxiang) {
        this.company_xingxiang = company_xingxiang;
    }



    public List<JobListBean> getJob_list() {
        return job_list;
    }

    public void setJob_list(List<JobListBean> job_list) {
        this.job_list = job_list;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    /**
     * job_list is declared after its accessors, which does not matter in Java. Like the other
     * lists, it starts null.
     */
    private List<JobListBean> job_list;

    /**
     * Holds one comment entry. intime and intime_str are separate strings, and nothing here
     * derives one from the other.
     */
    public static class PinglunListBean implements Serializable {

        private int id;
        /**
         * is_vouch is a raw int with no range check.
         */
        private int is_vouch;
        private String intime_str;
        private int cid;
        private int uid;
        private String pl_body;
        private String realname;
        private int jifen;
        private int zan;
        private String avatar;
        private String intime;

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

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public String getPl_body() {
            return pl_body;
        }

        public void setPl_body(String pl_body) {
            this.pl_body = pl_body;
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

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getIntime_str() {
            return intime_str;
        }

        public void setIntime_str(String intime_str) {
            this.intime_str = intime_str;
        }

        public int getIs_vouch() {
            return is_vouch;
        }

        public void setIs_vouch(int is_vouch) {
            this.is_vouch = is_vouch;
        }
    }

    /**
     * Comparable lets a jifen list be sorted ascending by jifen_count, with ties broken by jifen.
     */
    public static class CompanyJifenBean implements Serializable,Comparable<CompanyJifenBean> {

        private int jifen_count;
        private int jifen;

        // Orders by jifen_count first, then by jifen
        public int compareTo(CompanyJifenBean another){
            // Subtraction gives the ordering sign directly. Counts 3 and 5 give -2, so this entry
            // sorts first. The result is exact only while the difference fits in an int. A null
            // argument throws NullPointerException here.
            int jifen_count = this.getJifen_count() - another.getJifen_count();
            if(jifen_count==0){
                // Reached only when the counts are equal. Counts of 4 with jifen 10 and 7 give 3,
                // so the other entry sorts first. Equal jifen too gives 0, and a stable sort such
                // as Collections.sort then keeps those entries in their original order.
                return this.jifen - another.getJifen();
            }else{
                // A nonzero count difference decides the order on its own, and jifen is not
                // consulted.
                return jifen_count;
            }
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public int getJifen_count() {
            return jifen_count;
        }

        public void setJifen_count(int jifen_count) {
            this.jifen_count = jifen_count;
        }
    }


}
