/*
 * Aggregates one detailed record made of scalar ids, age, counters and several int flags, a set of
 * strings, a nested XxBoxBean and lists of ResumeYxBean, ResumeGsBean and ResumeJyBean entries.
 * ResumeDetailsBean holds one instance as its data field. Each field has one getter and one setter
 * that store and return the value as given, so the lists and the nested object are shared with the
 * caller, not copied. Only two strings start non-null: share_url holds a scheme-only prefix and
 * utel is empty. Every other reference starts null and every int starts at 0.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil;

import com.dalvivio.zlapp.bean.ResumeGsBean;
import com.dalvivio.zlapp.bean.ResumeJyBean;
import com.dalvivio.zlapp.bean.ResumeYxBean;
import com.dalvivio.zlapp.bean.xxxh.XxBoxBean;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable {

    /**
     * Declared before the other fields, together with its accessors; it is an int, so it reads 0
     * until it is set.
     */
    private int resume_type;

    public int getResume_type() {
        return resume_type;
    }

    public void setResume_type(int resume_type) {
        this.resume_type = resume_type;
    }

    /**
     * getXx_info returns null until setXx_info is called, so a caller must check it before reading
     * through it.
     */
    private XxBoxBean xx_info;
    private int id;
    private int age;

    private String background_img;

    private String realname;
    private String avatar;
    private String hx_id;

    /**
     * is_guanzhu, is_jiaoliu, is_fav and is_show are ints, not booleans, so this class does not
     * limit the stored values to 0 and 1.
     */
    private int is_guanzhu;

    private int is_jiaoliu;

    private String share_url = "https://";


    private int usex;
    private String nianxian;
    private String xueli;
    private String add_str;
    private int now_job_id;
    /**
     * resume_view, resume_fav, resume_share and company_view_count are independent counters. The
     * class does no arithmetic on them, and they change only through their setters.
     */
    private int resume_view;
    private int resume_fav;
    private int resume_share;
    /**
     * Starts as an empty string, so getUtel returns "" rather than null until it is set;
     * setUtel(null) still stores null.
     */
    private String utel = "";
    private int is_fav;
    private int company_view_count;
    private int is_show;

    public int getCompany_view_count() {
        return company_view_count;
    }

    public void setCompany_view_count(int company_view_count) {
        this.company_view_count = company_view_count;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public String getUtel() {
        return utel;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public XxBoxBean getXx_info() {
        return xx_info;
    }

    public void setXx_info(XxBoxBean xx_info) {
        this.xx_info = xx_info;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * The three lists start null, not empty, so a caller iterating getYixiang, getGongsi or
     * getSchool on an unset record must check for null first.
     */
    private List<ResumeYxBean> yixiang;//意向岗位
    private List<ResumeGsBean> gongsi;//公司信息
    private List<ResumeJyBean> school;//教育经历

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

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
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

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public int getResume_view() {
        return resume_view;
    }

    public void setResume_view(int resume_view) {
        this.resume_view = resume_view;
    }

    public int getResume_fav() {
        return resume_fav;
    }

    public void setResume_fav(int resume_fav) {
        this.resume_fav = resume_fav;
    }

    public int getResume_share() {
        return resume_share;
    }

    public void setResume_share(int resume_share) {
        this.resume_share = resume_share;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public int getIs_jiaoliu() {
        return is_jiaoliu;
    }

    public void setIs_jiaoliu(int is_jiaoliu) {
        this.is_jiaoliu = is_jiaoliu;
    }

    public int getNow_job_id() {
        return now_job_id;
    }

    public void setNow_job_id(int now_job_id) {
        this.now_job_id = now_job_id;
    }

    public List<ResumeYxBean> getYixiang() {
        return yixiang;
    }

    public void setYixiang(List<ResumeYxBean> yixiang) {
        this.yixiang = yixiang;
    }

    public List<ResumeGsBean> getGongsi() {
        return gongsi;
    }

    public void setGongsi(List<ResumeGsBean> gongsi) {
        this.gongsi = gongsi;
    }

    public List<ResumeJyBean> getSchool() {
        return school;
    }

    public void setSchool(List<ResumeJyBean> school) {
        this.school = school;
    }
}
