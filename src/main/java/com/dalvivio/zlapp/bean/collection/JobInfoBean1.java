/*
 * Adds two unannotated int fields, cheeck and ischeeck, to the id and job_box pair. Gson matches
 * the two ints by their own field names. The constructor sets id, cheeck and jobBox and leaves
 * ischeeck at 0 until setIscheeck is called.
 */
package com.dalvivio.zlapp.bean.collection;

import com.dalvivio.zlapp.bean.JobBoxBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 工作信息Boss
 */

public class JobInfoBean1 implements Serializable{


    @SerializedName("id")
    private int id;
    private int cheeck;
    @SerializedName("job_box")
    private JobBoxBean jobBox;
    private int ischeeck;

    /**
     * The class has no no-arg constructor, so Gson creates instances without running this one. Any
     * field absent from the JSON then stays 0 or null.
     */
    public JobInfoBean1(int id, int cheeck, JobBoxBean jobBox) {
        this.id = id;
        this.cheeck = cheeck;
        this.jobBox = jobBox;
    }

    public int getIscheeck() {
        return ischeeck;
    }

    public void setIscheeck(int ischeeck) {
        this.ischeeck = ischeeck;
    }

    public int getCheeck() {
        return cheeck;
    }

    public void setCheeck(int cheeck) {
        this.cheeck = cheeck;
    }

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
