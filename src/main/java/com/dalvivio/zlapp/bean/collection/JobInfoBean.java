/*
 * Pairs a numeric id with a JobBoxBean, both filled by Gson from the JSON keys id and job_box.
 */
package com.dalvivio.zlapp.bean.collection;

import com.dalvivio.zlapp.bean.JobBoxBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 工作信息Boss
 */

public class JobInfoBean implements Serializable{

    /**
     * If the JSON has no id key, the int keeps its default of 0, because Gson leaves absent fields
     * untouched.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("job_box")
    private JobBoxBean jobBox;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public JobBoxBean getJobBox() {
        return jobBox;
    }

    public void setJobBox(JobBoxBean jobBox) {
        this.jobBox = jobBox;
    }

    @Override
    public String toString() {
        return "JobBoxBean{" +
                "id=" + id +
                ", jobBox=" + jobBox +
                '}';
    }
}
