package com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned;

import java.io.Serializable;
import java.util.List;

/**
 * One page of scanned resumes.
 */
public class DataBeanX implements Serializable {
    private int eid;
    private List<DataBean> data;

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
