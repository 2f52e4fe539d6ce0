package com.dalvivio.zlapp.bean.COMPANYBEAN.person.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One job posted by the recruiter.
 */
public class JobListBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("job_name")
    private String jobName;
    @SerializedName("paylow")
    private int paylow;
    @SerializedName("payhight")
    private int payhight;
    @SerializedName("diqu")
    private String diqu;
    @SerializedName("nianxian")
    private String nianxian;
    @SerializedName("xueli")
    private String xueli;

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

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }
}
