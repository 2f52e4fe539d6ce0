package com.dalvivio.zlapp.bean.money;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wallet records grouped by month.
 */
public class MoneyConfigBean implements Serializable {
    private int eid;
    private List<MoneyListsBean> data;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public List<MoneyListsBean> getData() {
        return data;
    }

    public void setData(List<MoneyListsBean> data) {
        this.data = data;
    }
}
