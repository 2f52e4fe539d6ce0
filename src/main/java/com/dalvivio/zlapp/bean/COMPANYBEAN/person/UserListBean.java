package com.dalvivio.zlapp.bean.COMPANYBEAN.person;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recruiter bound to the company.
 */
public class UserListBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("realname")
    private String realname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("job_count")
    private int jobCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }
}
