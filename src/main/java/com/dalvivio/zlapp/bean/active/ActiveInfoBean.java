/*
 * Maps the data part of that response: counts and paging ints, a UInfoBean and a list of
 * HydListBean, each bound from a snake_case JSON key through @SerializedName. Getters and setters
 * pass values through unchanged, and toString chains into the nested objects' own toString.
 */
package com.dalvivio.zlapp.bean.active;

import com.google.gson.annotations.SerializedName;
import com.dalvivio.zlapp.bean.beans.UInfoBean;

import java.io.Serializable;
import java.util.List;

public class ActiveInfoBean implements Serializable {

    /**
     * u_info : UInfoBean
     * hyd : 0
     * paiming : 0
     * total_count : 0
     * page : 0
     * page_size : 0
     * eid : 0
     * hyd_list : [HydListBean]
     */

    @SerializedName("eid")
    private int eid;
    @SerializedName("u_info")
    private UInfoBean uInfo;
    @SerializedName("hyd")
    private int hyd;
    @SerializedName("paiming")
    private int paiming;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("page")
    private int page;
    @SerializedName("page_size")
    private int pageSize;
    /**
     * Null when hyd_list is missing; getHydList returns this list itself rather than a copy.
     */
    @SerializedName("hyd_list")
    private List<HydListBean> hydList;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public UInfoBean getUInfo() {
        return uInfo;
    }

    public void setUInfo(UInfoBean uInfo) {
        this.uInfo = uInfo;
    }

    public int getHyd() {
        return hyd;
    }

    public void setHyd(int hyd) {
        this.hyd = hyd;
    }

    public int getPaiming() {
        return paiming;
    }

    public void setPaiming(int paiming) {
        this.paiming = paiming;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<HydListBean> getHydList() {
        return hydList;
    }

    public void setHydList(List<HydListBean> hydList) {
        this.hydList = hydList;
    }

    /**
     * Concatenating the list uses the list's own toString, which calls toString on each
     * HydListBean; with a null uInfo and a null list, the text contains uInfo=null and
     * hydList=null.
     */
    @Override
    public String toString() {
        return "ActiveInfoBean{" +
                "uInfo=" + uInfo +
                ", hyd=" + hyd +
                ", paiming=" + paiming +
                ", totalCount=" + totalCount +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", hydList=" + hydList +
                '}';
    }
}
