package com.dalvivio.zlapp.bean.COMPANYBEAN.interview;

import java.io.Serializable;
import java.util.List;

/**
 * One page of interviews grouped by day, with the counts of both tabs.
 */
public class DataBeanX implements Serializable {
    private int msqr_count;
    private int tyms_count;
    private int eid;
    private List<DataBean> data;

    public int getMsqr_count() {
        return msqr_count;
    }

    public void setMsqr_count(int msqr_count) {
        this.msqr_count = msqr_count;
    }

    public int getTyms_count() {
        return tyms_count;
    }

    public void setTyms_count(int tyms_count) {
        this.tyms_count = tyms_count;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
