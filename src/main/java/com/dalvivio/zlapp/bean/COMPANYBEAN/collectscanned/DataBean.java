/*
 * Pairs one ResumeInfoBean with a job_name, an intime string and an is_view int, each exposed
 * through a plain getter and setter.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned;

import java.io.Serializable;

public class DataBean implements Serializable {
    /**
     * resume_info holds the nested record by reference and is null until set.
     */
    private ResumeInfoBean resume_info;
    private String job_name;
    private String intime;
    /**
     * is_view is a plain int whose unset value is 0.
     */
    private int is_view;

    public ResumeInfoBean getResume_info() {
        return resume_info;
    }

    public void setResume_info(ResumeInfoBean resume_info) {
        this.resume_info = resume_info;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public int getIs_view() {
        return is_view;
    }

    public void setIs_view(int is_view) {
        this.is_view = is_view;
    }
}
