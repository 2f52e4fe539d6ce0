package com.dalvivio.zlapp.bean.COMPANYBEAN.person;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The company's recruiters and how many more it may bind.
 */
public class DataBean implements Serializable {
    @SerializedName("company")
    private CompanyBean company;
    @SerializedName("user_list")
    private List<UserListBean> userList;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("renling")
    private int renling;

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRenling() {
        return renling;
    }

    public void setRenling(int renling) {
        this.renling = renling;
    }
}
