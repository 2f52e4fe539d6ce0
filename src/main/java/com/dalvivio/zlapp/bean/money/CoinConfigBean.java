package com.dalvivio.zlapp.bean.money;

import java.io.Serializable;
import java.util.List;

/**
 * One page of coin records.
 */
public class CoinConfigBean implements Serializable {
    private int eid;
    private List<CoinDetailBean> data;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public List<CoinDetailBean> getData() {
        return data;
    }

    public void setData(List<CoinDetailBean> data) {
        this.data = data;
    }
}
