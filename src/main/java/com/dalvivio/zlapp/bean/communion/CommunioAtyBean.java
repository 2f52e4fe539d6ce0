package com.dalvivio.zlapp.bean.communion;

import com.dalvivio.zlapp.bean.invitation.JobInfoBean.JobInfoBean1;

import java.io.Serializable;

/**
 * A job the seeker has talked about with its recruiter.
 */
public class CommunioAtyBean implements Serializable {
    private int job_id;
    private String uptime;
    private JobInfoBean1 job_info;

    public int getJob_id() {
        return job_id;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public JobInfoBean1 getJob_info() {
        return job_info;
    }

    public void setJob_info(JobInfoBean1 job_info) {
        this.job_info = job_info;
    }
}
