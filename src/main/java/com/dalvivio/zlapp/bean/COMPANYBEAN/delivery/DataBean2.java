/*
 * Holds one record decoded from JSON by Gson, whose @SerializedName annotations bind the
 * snake_case keys job_id, resume_box and is_view to camelCase fields. Plain getters and setters
 * expose these fields without any checks.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.delivery;

import com.google.gson.annotations.SerializedName;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collect.ResumeBoxBean;

import java.io.Serializable;

public class DataBean2 implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("job_id")
    private int jobId;
    /**
     * The same Gson pass decodes this nested object. A missing or null resume_box key leaves the
     * field null, so check it before reading from it.
     */
    @SerializedName("resume_box")
    private ResumeBoxBean resumeBox;
    @SerializedName("intime")
    private String intime;
    @SerializedName("is_view")
    private int isView;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public ResumeBoxBean getResumeBox() {
        return resumeBox;
    }

    public void setResumeBox(ResumeBoxBean resumeBox) {
        this.resumeBox = resumeBox;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public int getIsView() {
        return isView;
    }

    public void setIsView(int isView) {
        this.isView = isView;
    }

}
