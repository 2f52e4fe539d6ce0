/*
 * Binds one entry of a resume's yixiang list through Gson, mapping the keys id, zhiwei, add_str,
 * paylow and payhight onto fields. Only add_str is renamed, to addStr.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YixiangBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("zhiwei")
    private String zhiwei;
    @SerializedName("add_str")
    private String addStr;
    /**
     * paylow and payhight are separate ints with nothing keeping paylow at or below payhight. The
     * JSON keys must stay spelled exactly as in the annotations for values to bind.
     */
    @SerializedName("paylow")
    private int paylow;
    @SerializedName("payhight")
    private int payhight;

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

    public void setAddStr(String addStr) {
        this.addStr = addStr;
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
