package com.dalvivio.zlapp.bean.COMPANYBEAN.person.job;

import com.dalvivio.zlapp.bean.company.JobListBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A recruiter with the jobs they posted and who bound them.
 */
public class DataBean implements Serializable {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("realname")
    private String realname;
    @SerializedName("zhiwei")
    private String zhiwei;
    @SerializedName("bind_log")
    private BindLogBean bindLog;
    @SerializedName("job_list")
    private List<JobListBean> jobList;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public BindLogBean getBindLog() {
        return bindLog;
    }

    public void setBindLog(BindLogBean bindLog) {
        this.bindLog = bindLog;
    }

    public List<JobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListBean> jobList) {
        this.jobList = jobList;
    }

    public static class BindLogBean implements Serializable {
        @SerializedName("s_name")
        private String sName;
        @SerializedName("uptime")
        private String uptime;

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }
    }
}
