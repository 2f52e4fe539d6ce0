/*
 * Holds the body of a preview: the user's UInfoBean, a background image, a share link, age, three
 * display strings, lists of ResumeGsBean, ResumeJyBean and ResumeYxBean entries, and view, fav and
 * share counters. RemPreviewBean carries an instance as its data, and nothing here is computed or
 * checked.
 */
package com.dalvivio.zlapp.bean.remesuPreview;

import com.dalvivio.zlapp.bean.ResumeGsBean;
import com.dalvivio.zlapp.bean.ResumeJyBean;
import com.dalvivio.zlapp.bean.ResumeYxBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取简历预览的
 */
public class DataBean implements Serializable{
    private UInfoBean u_info;
    private String background_img;
    private String share_url="https://";
    private int age;
    /**
     * xueli, nianxian and add_str start as empty strings, so reading one before any set gives ""
     * and not null; passing null to a setter still replaces that default.
     */
    private String xueli="";
    private String nianxian="";
    private String add_str="";
    /**
     * The three lists start as null, not empty, and each getter returns the stored list itself, so
     * callers must null-check and their changes show in this bean.
     */
    private List<ResumeGsBean> gongsi;
    private List<ResumeJyBean> school;
    /**
     * Set to 0 explicitly, matching the int default; the counters are only stored here and never
     * incremented.
     */
    private int resume_view=0;
    private int resume_fav=0;
    private int resume_share=0;

    private List<ResumeYxBean> yixiang;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public UInfoBean getU_info() {
        return u_info;
    }

    public void setU_info(UInfoBean u_info) {
        this.u_info = u_info;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public List<ResumeGsBean> getGongsi() {
        return gongsi;
    }

    public void setGongsi(List<ResumeGsBean> gongsi) {
        this.gongsi = gongsi;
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

    public List<ResumeYxBean> getYixiang() {
        return yixiang;
    }

    public void setYixiang(List<ResumeYxBean> yixiang) {
        this.yixiang = yixiang;
    }

    public List<ResumeJyBean> getSchool() {
        return school;
    }

    public void setSchool(List<ResumeJyBean> school) {
        this.school = school;
    }


}
