package com.dalvivio.zlapp.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * One page of jobs the user scanned.
 */
public class ScannedConfigBean implements Serializable {
    private int eid;
    private List<ScannedInfoBean> data;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public List<ScannedInfoBean> getData() {
        return data;
    }

    public void setData(List<ScannedInfoBean> data) {
        this.data = data;
    }
}
