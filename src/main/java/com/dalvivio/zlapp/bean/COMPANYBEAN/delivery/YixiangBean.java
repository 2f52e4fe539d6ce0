/*
 * Carries one entry made of an id, a zhiwei string, two int pay bounds and an add_str string, each
 * bound to its JSON key by Gson. Its key set matches the field names of
 * DDataBean.ResumeInfoBean.YixiangBean.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YixiangBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("zhiwei")
    private String zhiwei;
    /**
     * paylow and payhight are independent ints, and this class keeps no ordering between them.
     */
    @SerializedName("paylow")
    private int paylow;
    @SerializedName("payhight")
    private int payhight;
    @SerializedName("add_str")
    private String addStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getAddStr() {
        return addStr;
    }

    /**
     * The parameter name differs from the field, but the value is stored in addStr, which Gson
     * reads and writes under the add_str key.
     */
    public void setAddStr(String paddStr) {
        this.addStr = paddStr;
    }

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

}
