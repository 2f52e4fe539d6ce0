package com.dalvivio.zlapp.bean.COMPANYBEAN.collect;

import java.io.Serializable;
import java.util.List;

/**
 * One page of collected resumes.
 */
public class DataBean implements Serializable {
    private int eid;
    private List<DataBean2> data;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }
}
