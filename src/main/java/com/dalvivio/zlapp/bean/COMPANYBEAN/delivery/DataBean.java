package com.dalvivio.zlapp.bean.COMPANYBEAN.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of deliveries plus the recruiter's jobs to filter them by.
 */
public class DataBean implements Serializable {
    @SerializedName("eid")
    private int eid;
    @SerializedName("data")
    private List<DataBean2> data;
    @SerializedName("job_list")
    private List<JobListBean> jobList;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }

    public List<JobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListBean> jobList) {
        this.jobList = jobList;
    }
}
