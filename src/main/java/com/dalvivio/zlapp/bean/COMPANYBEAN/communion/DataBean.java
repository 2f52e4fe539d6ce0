package com.dalvivio.zlapp.bean.COMPANYBEAN.communion;

import com.dalvivio.zlapp.bean.COMPANYBEAN.collect.ResumeBoxBean;

import java.io.Serializable;

/**
 * A job seeker the recruiter has talked with, and when.
 */
public class DataBean implements Serializable {
    private int resume_id;
    private String uptime;
    private ResumeBoxBean resume_info;

    public int getResume_id() {
        return resume_id;
    }

    public void setResume_id(int resume_id) {
        this.resume_id = resume_id;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public ResumeBoxBean getResume_info() {
        return resume_info;
    }

    public void setResume_info(ResumeBoxBean resume_info) {
        this.resume_info = resume_info;
    }
}
