package com.dalvivio.zlapp.bean.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of bean records.
 */
public class BeansRecordConfigBean implements Serializable {
    private int eid;
    private List<BeansRecordDetailBean> data;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public List<BeansRecordDetailBean> getData() {
        return data;
    }

    public void setData(List<BeansRecordDetailBean> data) {
        this.data = data;
    }
}
