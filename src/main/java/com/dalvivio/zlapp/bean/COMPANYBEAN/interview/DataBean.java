/*
 * Groups a date_str string with the list of MianshiListBean entries under it. Both start null, and
 * the getter returns the list itself, so changes to that list reach this bean.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.interview;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable {

    private String date_str;
    private List<MianshiListBean> mianshi_list;

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public List<MianshiListBean> getMianshi_list() {
        return mianshi_list;
    }

    public void setMianshi_list(List<MianshiListBean> mianshi_list) {
        this.mianshi_list = mianshi_list;
    }

}
