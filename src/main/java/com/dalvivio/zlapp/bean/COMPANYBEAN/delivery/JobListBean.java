package com.dalvivio.zlapp.bean.COMPANYBEAN.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A job of the recruiter; id 0 stands for all jobs.
 */
public class JobListBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("job_name")
    private String jobName;
    @SerializedName("count")
    private int count;

    public JobListBean(int id, String jobName, int count) {
        this.id = id;
        this.jobName = jobName;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
