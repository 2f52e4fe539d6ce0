/*
 * Holds one entry made of a JobBoxBean, an intime string and an is_view int, with @SerializedName
 * tying each field to its JSON key for Gson, so renaming a Java field leaves the mapping intact.
 */
package com.dalvivio.zlapp.bean.message;

import com.google.gson.annotations.SerializedName;
import com.dalvivio.zlapp.bean.JobBoxBean;

import java.io.Serializable;

public class ScannedInfoBean implements Serializable {

    @SerializedName("job_info")
    private JobBoxBean jobInfo;
    @SerializedName("intime")
    private String intime;

    @SerializedName("is_view")
    private int  is_view;

    public int getIs_view() {
        return is_view;
    }

    public void setIs_view(int is_view) {
        this.is_view = is_view;
    }

    public JobBoxBean getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(JobBoxBean jobInfo) {
        this.jobInfo = jobInfo;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    /**
     * Leaves out is_view, and prints jobInfo through string concatenation, which gives null for a
     * missing job rather than throwing.
     */
    @Override
    public String toString() {
        return "ScannedInfoBean{" +
                "jobInfo=" + jobInfo +
                ", intime='" + intime + '\'' +
                '}';
    }
}
