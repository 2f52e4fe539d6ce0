/*
 * Groups the paging counters total_count and page_size, several integer ids, a key string, two
 * lists of DataBean entries and a list of YixiangBeanX entries. CurrBean carries one instance as
 * its data field. Every accessor only stores or returns its field as given, so the lists are
 * shared with the caller, not copied. No field has an initializer, so the ints start at 0 and the
 * lists and key_str start at null.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.curr;

import java.io.Serializable;
import java.util.List;

public class DataBeanX implements Serializable {

    private int total_count;
    private int page_size;
    private int eid;
    /**
     * top_info and data share the same element type, so code that handles entries from one list
     * can handle entries from the other.
     */
    private List<DataBean> top_info;
    private List<DataBean> data;
    private List<YixiangBeanX> yixiang;
    /**
     * r_status, now_job_id and key_str are declared between the accessors; where a field is
     * declared has no effect here, because none of them has an initializer.
     */
    private int r_status;
    public int getR_status() {
        return r_status;
    }

    public void setR_status(int r_status) {
        this.r_status = r_status;
    }
    private int now_job_id;

    public int getNow_job_id() {
        return now_job_id;
    }

    public void setNow_job_id(int now_job_id) {
        this.now_job_id = now_job_id;
    }

    private String key_str;

    public String getKey_str() {
        return key_str;
    }

    public void setKey_str(String key_str) {
        this.key_str = key_str;
    }

    public List<DataBean> getTop_info() {
        return top_info;
    }

    public void setTop_info(List<DataBean> top_info) {
        this.top_info = top_info;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<YixiangBeanX> getYixiang() {
        return yixiang;
    }

    public void setYixiang(List<YixiangBeanX> yixiang) {
        this.yixiang = yixiang;
    }

}
